/*
 * Maintenance plan for one car: first road date, last service mileage and time, an advised next
 * mileage and time, and the list of projects.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class KeepPlanResponse extends Base {

    public KeepPlanInfo data;

    public class KeepPlanInfo {
        /**
         * adviceKeep holds the advised values; every mileage and time in this class is a String.
         */
        public KeepAdvice adviceKeep;
        public String carId;
        public String fristRoadTime;
        public String lastKeepMileage;
        public String lastKeepTime;
        public String userId;

        public List<KeepProject> keepProjectList;

        public class KeepProject {
            public String keepProjectIcon;
            public String keepProjectId;
            public String keepProjectName;
            public String keepProjectUrl;
        }

        public class KeepAdvice {
            public String adviceKeepMileage;
            public String adviceKeepTime;
        }
    }
}
