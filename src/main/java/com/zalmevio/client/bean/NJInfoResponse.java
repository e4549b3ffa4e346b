/*
 * Price information for one service at one shop, together with a status flag.
 */
package com.zalmevio.client.bean;

public class NJInfoResponse extends Base {

    /**
     * data : {"info":{"favorablePrice":590,"retailPrice":790,"serviceInfoId":"11","shopInfoId":"10639"},"status":1}
     */

    public NJInfo data;

    public class NJInfo {
        /**
         * favorablePrice : 590
         * retailPrice : 790
         * serviceInfoId : 11
         * shopInfoId : 10639
         */
        public Info info;

        /**
         * status : 1
         */

        public int status;

        /**
         * Prices are doubles. In the sample, favorablePrice 590 against retailPrice 790 is a
         * difference of 200.
         */
        public class Info {
            public double favorablePrice;
            public double retailPrice;
            public String serviceInfoId;
            public String shopInfoId;
        }
    }
}
