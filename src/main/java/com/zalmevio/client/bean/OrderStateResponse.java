/*
 * Order filter states, each with a type and a name plus a status set and its name.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class OrderStateResponse extends Base {

    /**
     * type : 2
     * typeName : 服务
     * status : 0,1,2,3,4,5,6
     * statusName : 全部
     */

    public List<OrderState> data;

    public class OrderState {
        public String type;
        public String typeName;
        /**
         * status is comma-joined; in the sample, "0,1,2,3,4,5,6" is named 全部.
         */
        public String status;
        public String statusName;

        /**
         * selected does not appear in the sample payload and starts as false.
         */
        public boolean selected;
    }
}
