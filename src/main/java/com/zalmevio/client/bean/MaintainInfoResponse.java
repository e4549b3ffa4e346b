/*
 * Maintenance status for a car: first road date, insurance window, last service, current mileage
 * and a change flag.
 */
package com.zalmevio.client.bean;

public class MaintainInfoResponse extends Base {

    public MaintainInfo data;

    public class MaintainInfo {
        public String carId;
        public String fristRoadTime;
        public String insureEndTime;
        public String insureStartTime;
        /**
         * Because isChange is a String, it can be empty, which the note beside it counts as
         * normal.
         */
        public String isChange;//1或者空保养正常，2 保养即将到期 0 保养过期
        public String lastKeepMileage;
        public String lastKeepTime;
        public String newMileage;
        public String userId;


    }
}
