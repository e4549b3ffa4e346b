package com.zalmevio.client.home.bean;

/**
 * 基础商户类
 */
public class BaseShopBean {

    public String shopInfoId;//       商户编号
    public String shopImg;//         商户图片
    public String shopName;//        商户名称
    public String shopType;//        商户类型 为 0  或 1
    public String shopTypeIcon;//    图标url
    public String addressDetail;//    详细地址
    /**
     * distance is a string, so parse it before comparing or sorting shops.
     */
    public String distance;// 距离
}
