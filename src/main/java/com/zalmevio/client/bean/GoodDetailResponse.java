/*
 * Response for one product's detail: a GoodDetail with picture, names, description, stock, sale
 * count, four prices, a delivery flag, a sale window, images, a detail text, related goods in
 * goodsGroup, an activity list, and coupon rule and QQ fields. Unlike the other responses here,
 * every field declared in this file is private behind final getters and setters. All three classes
 * are final, so none can be subclassed.
 */
package com.zalmevio.client.bean;

import java.util.List;

public final class GoodDetailResponse extends Base {
    /**
     * Private, so callers go through getData, which returns null until a detail has been set.
     */
    private GoodDetail data;

    public final GoodDetail getData() {
        return this.data;
    }

    public final void setData(GoodDetail data) {
        this.data = data;
    }

    /**
     * A final, non-static inner class: creating one with new needs an enclosing
     * GoodDetailResponse.
     */
    public final class GoodDetail {
        private String GOODS_PICTURE;
        /**
         * GOODS_ID is a long, the same type as GoodsGroup.goodsId, so ids from the two compare
         * directly with ==.
         */
        private long GOODS_ID;
        private String GOODS_NAME;
        private String GOODS_TITLE;
        private String GOODS_DESC;
        private int GOODS_STOCK;
        private int SALE_COUNT;
        /**
         * The four prices are doubles. Binary floating point cannot hold most cent amounts
         * exactly: for example, 0.1 + 0.2 gives 0.30000000000000004, so round before you display
         * or compare prices.
         */
        private double SALE_PRICE;
        private double TRADE_PRICE;
        private double RETAIL_PRICE;
        private double EXPRESS_PRICE;
        /**
         * IS_DELIVERY is an int flag, not a boolean.
         */
        private int IS_DELIVERY;
        /**
         * The sale window is kept as two strings; no date parsing happens here.
         */
        private String ON_SALE_TIME;
        private String OFF_SALE_TIME;
        private List<String> imgList;
        private String GOODS_DETAIL;
        private List<GoodsGroup> goodsGroup;
        /**
         * The wildcard type lets this field hold a list of any ActivityItem subtype, which
         * setActivityList accepts.
         */
        private List<? extends GoodListResponse.Goods.ActivityItem> activityList;
        /**
         * The coupon rule id is a string, unlike the long GOODS_ID.
         */
        private String COUPON_RULE_ID;
        private String tmCustomServiceQQ;

        public final String getGOODS_PICTURE() {
            return this.GOODS_PICTURE;
        }

        public final void setGOODS_PICTURE(String goodsPicture) {
            this.GOODS_PICTURE = goodsPicture;
        }

        public final long getGOODS_ID() {
            return this.GOODS_ID;
        }

        public final void setGOODS_ID(long goodsId) {
            this.GOODS_ID = goodsId;
        }

        public final String getGOODS_NAME() {
            return this.GOODS_NAME;
        }

        public final void setGOODS_NAME(String goodsName) {
            this.GOODS_NAME = goodsName;
        }

        public final String getGOODS_TITLE() {
            return this.GOODS_TITLE;
        }

        public final void setGOODS_TITLE(String goodsTitle) {
            this.GOODS_TITLE = goodsTitle;
        }

        public final String getGOODS_DESC() {
            return this.GOODS_DESC;
        }

        public final void setGOODS_DESC(String goodsDesc) {
            this.GOODS_DESC = goodsDesc;
        }

        public final int getGOODS_STOCK() {
            return this.GOODS_STOCK;
        }

        public final void setGOODS_STOCK(int goodsStock) {
            this.GOODS_STOCK = goodsStock;
        }

        public final int getSALE_COUNT() {
            return this.SALE_COUNT;
        }

        public final void setSALE_COUNT(int saleCount) {
            this.SALE_COUNT = saleCount;
        }

        public final double getSALE_PRICE() {
            return this.SALE_PRICE;
        }

        public final void setSALE_PRICE(double salePrice) {
            this.SALE_PRICE = salePrice;
        }

        public final double getTRADE_PRICE() {
            return this.TRADE_PRICE;
        }

        public final void setTRADE_PRICE(double tradePrice) {
            this.TRADE_PRICE = tradePrice;
        }

        public final double getRETAIL_PRICE() {
            return this.RETAIL_PRICE;
        }

        public final void setRETAIL_PRICE(double retailPrice) {
            this.RETAIL_PRICE = retailPrice;
        }

        public final double getEXPRESS_PRICE() {
            return this.EXPRESS_PRICE;
        }

        public final void setEXPRESS_PRICE(double expressPrice) {
            this.EXPRESS_PRICE = expressPrice;
        }

        public final int getIS_DELIVERY() {
            return this.IS_DELIVERY;
        }

        public final void setIS_DELIVERY(int isDelivery) {
            this.IS_DELIVERY = isDelivery;
        }

        public final String getON_SALE_TIME() {
            return this.ON_SALE_TIME;
        }

        public final void setON_SALE_TIME(String onSaleTime) {
            this.ON_SALE_TIME = onSaleTime;
        }

        public final String getOFF_SALE_TIME() {
            return this.OFF_SALE_TIME;
        }

        public final void setOFF_SALE_TIME(String offSaleTime) {
            this.OFF_SALE_TIME = offSaleTime;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes to it change this
         * detail too.
         */
        public final List<String> getImgList() {
            return this.imgList;
        }

        public final void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public final String getGOODS_DETAIL() {
            return this.GOODS_DETAIL;
        }

        public final void setGOODS_DETAIL(String goodsDetail) {
            this.GOODS_DETAIL = goodsDetail;
        }

        /**
         * Like getImgList, returns the stored list itself.
         */
        public final List<GoodsGroup> getGoodsGroup() {
            return this.goodsGroup;
        }

        public final void setGoodsGroup(List<GoodsGroup> goodsGroup) {
            this.goodsGroup = goodsGroup;
        }

        /**
         * The unchecked cast only changes the static type: the same list object comes back, and
         * reads from it give ActivityItem values.
         */
        public final List<GoodListResponse.Goods.ActivityItem> getActivityList() {
            return (List<GoodListResponse.Goods.ActivityItem>) this.activityList;
        }

        /**
         * Keeps the given list itself, so later changes to it show through getActivityList.
         */
        public final void setActivityList(List<? extends GoodListResponse.Goods.ActivityItem> activityList) {
            this.activityList = activityList;
        }

        public final String getCOUPON_RULE_ID() {
            return this.COUPON_RULE_ID;
        }

        public final void setCOUPON_RULE_ID(String couponRuleId) {
            this.COUPON_RULE_ID = couponRuleId;
        }

        public final String getTmCustomServiceQQ() {
            return this.tmCustomServiceQQ;
        }

        public final void setTmCustomServiceQQ(String tmCustomServiceQQ) {
            this.tmCustomServiceQQ = tmCustomServiceQQ;
        }

        /**
         * Final inner class; each entry keeps an implicit reference to its enclosing GoodDetail.
         */
        public final class GoodsGroup {
            private String GOODS_PICTURE;
            private long goodsId;
            private String shortName;

            public final String getGOODS_PICTURE() {
                return this.GOODS_PICTURE;
            }

            public final void setGOODS_PICTURE(String goodsPicture) {
                this.GOODS_PICTURE = goodsPicture;
            }

            public final long getGoodsId() {
                return this.goodsId;
            }

            public final void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public final String getShortName() {
                return this.shortName;
            }

            public final void setShortName(String shortName) {
                this.shortName = shortName;
            }
        }
    }
}
