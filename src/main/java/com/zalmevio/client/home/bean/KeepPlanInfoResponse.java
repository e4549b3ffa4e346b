/*
 * Response extending Base describing a car's maintenance state. It holds the last keep mileage and
 * time, the first road date, the advised next mileage and time, and a list of KeepProject entries.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class KeepPlanInfoResponse extends Base {
    public KeepPlanInfo data;

    public class KeepPlanInfo {
        public String carId;
        public String userId;
        public String lastKeepMileage;//上次保养里程数
        public String fristRoadTime;//初次上路日期
        public String lastKeepTime;//最后保养时间
        public List<KeepProject> keepProjectList;
        public KeepAdvice adviceKeep;// 保养建议

        public class KeepAdvice {
            public String adviceKeepMileage;
            public String adviceKeepTime;
        }

        /**
         * Mirrors the fields of KeepProjectItem as public fields on an inner class, so the two
         * types are not interchangeable.
         */
        public class KeepProject {
            public String keepProjectId;
            public String keepProjectName;
            public String keepProjectIcon;
            public String keepProjectUrl;
        }
    }
}
