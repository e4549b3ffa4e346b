/*
 * Read-only goods item: ids, name and texts, with price and sale count kept as strings, plus a
 * list of activities that leads on to their gifts.
 */
package com.zalmevio.client.home.bean;

import java.util.ArrayList;

/**
 * One goods item for sale (flow packages, gift cards).
 */
public class Goods {
    private String goodsId;
    private String goodsName;
    private String goodsDesc;
    /**
     * Price and count are both text; parse them before doing arithmetic or comparing amounts.
     */
    private String salePrice;
    private String saleCount;
    private String goodsInfo;
    /**
     * Each ActivityItem carries its own gift list; the getter returns this list as held.
     */
    private ArrayList<ActivityItem> activityList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public ArrayList<ActivityItem> getActivityList() {
        return activityList;
    }
}
