/*
 * Coupon row with read-only text fields and an int usedState; show_User is the only field with a
 * setter, so it is the only one that can be changed in place.
 */
package com.zalmevio.client.my.bean;

/**
 * One coupon; usedState 2 means used. show_User marks the first row of the usable ones.
 */
public class CouponBean {
    private String couponNo;
    private String couponName;
    /**
     * The amount is text; parse it before adding or comparing.
     */
    private String couponAmt;
    private String couponDesc;
    private String couponDetail;
    private String couponEndDate;
    /**
     * An int field that is never set reads 0, which is not the used value 2.
     */
    private int usedState;
    private boolean show_User;

    public String getCouponNo() {
        return couponNo;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponAmt() {
        return couponAmt;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public String getCouponEndDate() {
        return couponEndDate;
    }

    public int getUsedState() {
        return usedState;
    }

    public boolean isShow_User() {
        return show_User;
    }

    /**
     * Changes the flag on this object only; other rows keep their own.
     */
    public void setShow_User(boolean show_User) {
        this.show_User = show_User;
    }
}
