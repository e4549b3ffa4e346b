/*
 * Service categories, each with an id, code, name and icon.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class ServiceTypeListResponse extends Base {

    public List<ServiceBean> data;

    /**
     * This ServiceBean is a different type from the top-level ServiceBean and from
     * ShopBean.ServiceBean.
     */
    public class ServiceBean {
        public int classId;
        public String classCode;
        public String className;
        public String icon;
        /**
         * hadLoad starts as false until it is set.
         */
        public boolean hadLoad;
    }
}
