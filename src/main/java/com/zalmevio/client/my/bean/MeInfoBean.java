/*
 * Groups summary counters: remaining flow kept as a string, order counts for two categories, and
 * coupon counts split into expired and usable. Every int counter reads 0 when it has not been set.
 */
package com.zalmevio.client.my.bean;

public class MeInfoBean {
    private String flowCountMb;//账户剩余流量
    /**
     * The accessors are getcSOrderCount and setcSOrderCount, with a lowercase c that follows the
     * field name cSOrderCount.
     */
    private int cSOrderCount;//车卫士订单数量
    private int othersOrderCount;//其他订单数量

    private int expiredCouponCount;//过期卡券数量

    private int usableCouponCount;//可用卡券数量

    public String getFlowCountMb() {
        return flowCountMb;
    }

    public void setFlowCountMb(String flowCountMb) {
        this.flowCountMb = flowCountMb;
    }

    public int getcSOrderCount() {
        return cSOrderCount;
    }

    public void setcSOrderCount(int cSOrderCount) {
        this.cSOrderCount = cSOrderCount;
    }

    public int getOthersOrderCount() {
        return othersOrderCount;
    }

    public void setOthersOrderCount(int othersOrderCount) {
        this.othersOrderCount = othersOrderCount;
    }

    public int getExpiredCouponCount() {
        return expiredCouponCount;
    }

    public void setExpiredCouponCount(int expiredCouponCount) {
        this.expiredCouponCount = expiredCouponCount;
    }

    public int getUsableCouponCount() {
        return usableCouponCount;
    }

    public void setUsableCouponCount(int usableCouponCount) {
        this.usableCouponCount = usableCouponCount;
    }
}
