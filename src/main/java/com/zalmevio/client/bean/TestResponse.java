/*
 * Result of a check-up: size, fault list text, score, icon, plate, a clear flag, the report id and
 * the trouble codes.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;
import java.util.List;

public class TestResponse extends Base {

    public TestResult data;

    public class TestResult {
        public int dSize;
        public String eobdFaultList;
        public String score;
        public String icon;
        public String plateNumber;
        public boolean clearCode;
        public int carInspectionReportId;

        public List<GZCode> troubleCodeInfo;

        /**
         * GZCode is Serializable, and TestReportBean reuses it for its trouble codes.
         */
        public class GZCode implements Serializable {
            public String troubleCode;
            public String troubleCodeId;
        }
    }
}
