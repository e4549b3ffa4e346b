/*
 * Check-up detail: an item count, fault list text, per-item results, and the score and date.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class TestDetailData {

    public int count;
    public String eobdFaultList;
    public List<TestDetailModel> list;

    public TestInfo testInfo;

    public class TestDetailModel {
        public String name;

        public String gzCode;
        public String gzCodeID;
        public int state;   //0,1,2分别对应未知、良好、故障
    }

    public class TestInfo {
        /**
         * score is a String here, whereas LastExam keeps it as an int.
         */
        public String score;
        public String date;
    }
}
