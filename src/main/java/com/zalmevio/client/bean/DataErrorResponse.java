/*
 * Response listing error entries, each with an eobdName, desc, advice, maintain text and id.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class DataErrorResponse extends Base {
    public List<DataError> data;

    public class DataError {
        public String maintain;
        public String eobdName;
        public String desc;
        public String advice;
        public String id;
    }
}
