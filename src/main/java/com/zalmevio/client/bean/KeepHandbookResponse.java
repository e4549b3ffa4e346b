/*
 * A car's maintenance handbook: a list of plans, each with a name, mileage and next service time,
 * plus the projects that plan covers.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class KeepHandbookResponse extends Base {

    public KeepHandbook data;

    public class KeepHandbook {
        public String carId;

        public List<KeepPlanItem> keepPalnList;

        public class KeepPlanItem {
            public String keepPlanName;
            public String newMileage;
            public String nextKeepTime;

            public List<KeepProjectItem> keepProjectList;

            /**
             * KeepProjectItem has the same four fields as KeepPlanResponse.KeepProject, but it is
             * a separate type, so one cannot be assigned to the other.
             */
            public class KeepProjectItem {
                public String keepProjectIcon;
                public String keepProjectId;
                public String keepProjectName;
                public String keepProjectUrl;
            }
        }
    }
}
