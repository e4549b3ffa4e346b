/*
 * Holds a car's insurance state (end time, status and days left), a countdown threshold, a renewal
 * month count and a list of ad image and link pairs.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class InsureInfoResponse extends Base {

    public InsureInfo data;

    public class InsureInfo {
        public String carId;
        public int countdownThreshold;//开启倒计时的门槛
        public String insureEndTime;
        public int insureRenewMonth;//维持保险到期时间线以后的一段空间
        public int insureStatus;
        public int insureSurplusDay;
        public String userId;

        public List<InsureAdLink> adList;

        public class InsureAdLink {
            public String adImg;
            public String adLink;
        }
    }
}
