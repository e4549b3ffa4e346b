/*
 * Wraps a list of hot entries, each carrying only a name.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class HotListResponse extends Base {

    /**
     * name : 洗车
     */

    public List<HotBean> data;

    public class HotBean {
        public String name;
    }
}
