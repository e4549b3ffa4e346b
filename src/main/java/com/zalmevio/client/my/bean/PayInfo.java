/*
 * Describes one order for payment: number, name and plate number, the list price and the amount
 * actually paid, an optional bound coupon, and counts of usable and unusable coupons. The price
 * fields and both counts are primitives, so they read 0 when absent; bindCoupon and the strings
 * read null.
 */
package com.zalmevio.client.my.bean;

public class PayInfo {
    /**
     * orderId is a double, so a whole-number id such as 1234 becomes "1234.0" if turned straight
     * into a string.
     */
    private double orderId;
    private String orderNo;
    private String orderName;
    private String plateNumber;
    private double orderPrice;//原价
    private double orderRealPrice;//真实支付
    /**
     * The bound coupon is a nested CouponBean whose fields are read from that class, not from this
     * one.
     */
    private CouponBean bindCoupon;
    private int usableCouponCount;
    private int noUsableCouponCount;

    public CouponBean getBindCoupon() {
        return bindCoupon;
    }

    public void setBindCoupon(CouponBean bindCoupon) {
        this.bindCoupon = bindCoupon;
    }

    public int getNoUsableCouponCount() {
        return noUsableCouponCount;
    }

    public void setNoUsableCouponCount(int noUsableCouponCount) {
        this.noUsableCouponCount = noUsableCouponCount;
    }

    public int getUsableCouponCount() {
        return usableCouponCount;
    }

    public void setUsableCouponCount(int usableCouponCount) {
        this.usableCouponCount = usableCouponCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public double getOrderRealPrice() {
        return orderRealPrice;
    }

    public void setOrderRealPrice(double orderRealPrice) {
        this.orderRealPrice = orderRealPrice;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getOrderId() {
        return orderId;
    }

    public void setOrderId(double orderId) {
        this.orderId = orderId;
    }
}
