/*
 * Response listing car types, each with a brand name, type name, id and a ranyou string.
 */
package com.zalmevio.client.bean;

import java.util.List;

/***
 * 汽车品牌
 */
public class CarStyleResponse extends Base {
    /***
     * 品牌数据
     */
    public List<CarStyleItem> data;

    /***
     * 品牌数据
     */
    public class CarStyleItem {
        public String ranyou;
        public String brandName;
        public String id;
        public String typeName;
    }
}
