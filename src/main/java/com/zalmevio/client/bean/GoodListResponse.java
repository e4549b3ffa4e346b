/*
 * Holds a list of goods, each with prices, stock, sales, delivery and special-goods flags, and a
 * list of activities whose gifts describe what comes with the item.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class GoodListResponse extends Base {

    /**
     * Goods is a non-static inner class, so each instance is tied to an enclosing
     * GoodListResponse.
     */
    public List<Goods> data;
    public class Goods {
        public String goodsDesc;
        public long goodsId;
        public String goodsInfo;
        public String goodsName;
        public String goodsPicture;
        public String goodsStock;
        public String goodsTitle;
        public String goodsTypeId;
        public String goodsTypeName;
        public int isDelivery;
        public int isSpecialGoods;
        public String retailPrice;
        public int saleCount;
        public String specialGoodsUrl;
        public int specialGoodsUrlType;
        /**
         * deliveryPrice is a double while retailPrice and salePrice are Strings, so any arithmetic
         * with those two prices needs parsing first.
         */
        public double deliveryPrice;
        public String salePrice;
        public List<ActivityItem> activityList;

        public class ActivityItem {
            public String activityDesc;
            public String activityIcon;
            public String activityId;
            public String activityName;

            public List<Gift> giftList;

            public class Gift {
                /**
                 * Gift keeps goodsId as a String, unlike the long goodsId on Goods.
                 */
                public String goodsId;
                public String goodsName;
                public String goodsPicture;
                public int giftCount;
                public int giftType;
                public int isShow;
            }
        }
    }
}
