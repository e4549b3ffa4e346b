/*
 * Alarm settings grouped by column type; each entry has a name, state, id, sensitivity level and
 * sound state.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class QueryListAlarmResponse extends Base {
    public List<TXTwoResult> data;

    public class TXTwoResult {
        public String columnTypeName;
        public List<TwoResultBean> columenBase;

        public class TwoResultBean {
            public String columnName;
            public String state;
            public String securityId;
            /**
             * sensLevel and soundState are Strings, like state.
             */
            public String sensLevel;
            public String soundState;
        }
    }
}
