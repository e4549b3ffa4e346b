/*
 * News categories as id and name pairs; for example, id 1001 is named 推荐.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class NewsTypeResponse extends Base {

    /**
     * id : 1001
     * name : 推荐
     */

    public List<NewsType> data;

    public class NewsType {
        public String id;
        public String name;
    }
}
