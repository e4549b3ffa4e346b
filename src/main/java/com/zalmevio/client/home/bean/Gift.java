package com.zalmevio.client.home.bean;

/**
 * One gift of an activity; isShow 1 shows it first.
 */
public class Gift {
    private int isShow;
    private String goodsName;
    private String goodsPicture;

    public int getIsShow() {
        return isShow;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }
}
