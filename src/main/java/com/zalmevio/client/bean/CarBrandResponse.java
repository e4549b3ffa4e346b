/*
 * Response with a flat list of car brands, each with an id, names, an icon and a firstLetter
 * string.
 */
package com.zalmevio.client.bean;

import java.util.List;

/**
 * list
 */
public class CarBrandResponse extends Base {
    /**
     * 回复的数据
     */
    public List<CarBrandItem> data;

    /**
     * 汽车品牌
     */
    public class CarBrandItem {
        public String firstLetter;
        public String brandId;
        public String makeName;
        public String brandName;
        public String icon;
    }
}
