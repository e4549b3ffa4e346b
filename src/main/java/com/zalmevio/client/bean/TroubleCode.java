/*
 * Response that extends Base; its data holds three string fields of trouble-code values in the
 * inner TroubleCodeBean.
 */
package com.zalmevio.client.bean;

public class TroubleCode extends Base {

    public TroubleCodeBean data;

    public class TroubleCodeBean {

        public String troubleCodeIds;
        public String troubleCodes;
        public String eobdFaultList;
    }
}
