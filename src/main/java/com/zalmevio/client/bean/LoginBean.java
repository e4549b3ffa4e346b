/*
 * Profile of the logged-in user, with order and coupon counts, sex, flags and links returned at
 * login.
 */
package com.zalmevio.client.bean;

public class LoginBean {
    public String userId;
    public String userName;
    public String userIcon;
    public int couponCount;
    public int cSOrderCount;
    public int othersOrderCount;
    public int sex;//0代表未知，1代表男，2代表女
    public String miPushAlias;

    public boolean isAddCar;//true 已添加车辆

    /**
     * flowCountMb is a String, so the total is passed on as formatted text.
     */
    public String flowCountMb;// (流量总数)
    public String aboutUrl;
    public String sign;
}
