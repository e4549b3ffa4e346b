/*
 * Response extending Base reporting a car's insurance start and end dates, last keep date and
 * mileage, first road date, next mileage and isChange, all as strings.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class MaintainInfoResponse extends Base {

    public MaintainInfo data;

    public class MaintainInfo {
        public String carId;
        public String userId;
        public String insureStartTime;//保险开始日期
        public String insureEndTime;// 保险结束日期
        public String lastKeepTime;//最后保养日期
        public String fristRoadTime;//    初次上路日期
        public String lastKeepMileage;//最后保养里程
        public String newMileage;// 最后保养下次里程数
        public String isChange;// 保险是否过期
    }
}
