/*
 * Full order detail: delivery address, order info, insurance info, shop info and coupons.
 * OrderInfo holds pricing, payment, delivery and contact mobiles. InsureInfo holds policy numbers,
 * confirmed prices, insured items and extra registration info. ShopInfo holds location and score.
 * Every nested class is non-static, so each instance belongs to an enclosing instance of its outer
 * class.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class OrderDetailResponse extends Base {

    public OrderDetailBean data;
    public class OrderDetailBean {
        public Address address;

        public OrderInfo orderInfo;
        public InsureInfo insureInfo;
        public ShopInfo shopInfo;
        /**
         * couponInfo has no access modifier, so only code in this package can read it directly.
         */
        List<CouponItem> couponInfo;

        public class OrderInfo {
            public String orderName;
            public String orderNo;
            /**
             * orderPrice and orderRealPrice are Strings, while deliveryPrice and
             * orderDiscountPrice are boxed Doubles, which may be null and throw
             * NullPointerException when unboxed.
             */
            public String orderPrice;
            public String orderRealPrice;
            public String orderTime;
            public String orderType;//1(普通汽车) 或者其他
            public String payModeCode;
            public String payModeName;
            public int payStatus;//1支付0未支付
            public String payStatusTxt;
            public String payTypeName;
            public String rqCodeContent;
            public String serviceInfoId;
            public String orderIcon;
            public String orderStatus;
            public String orderStatusTxt;
            public String deliveryCode;//配送方式
            public String deliveryName;//配送方式
            public Double deliveryPrice;//配送费用
            public int goodsCount;
            public Double orderDiscountPrice;
            public List<OrderMobile> orderMobileList;

            public class OrderMobile {
                public String mobile;
                public String name;
            }
        }

        public class InsureInfo {
            public InsureConfirmInfo insureConfirmInfo;
            public String insureNo;
            public String jqxInsureNo;
            /**
             * Items in insureList use name-only equality, so a HashSet or contains() treats two
             * items with the same name as one, even if their prices differ.
             */
            public List<InsureItem> insureList;
            public String insureUrl;
            public String insureDesc;
            public OtherInfo otherInfo;//新车上牌

            public class InsureConfirmInfo {
                public String insureNo;
                public String jqxInsureNo;
                public String jqxPrice;
                public String syxPrice;
                public String totalPrice;
            }

            public class InsureItem {
                public String name;
                public String parentCode;
                public String insureValue;
                public String price;

                /**
                 * Equal only to another InsureItem with the same name, and name must be non-null
                 * or this throws NullPointerException. For any other type it falls back to
                 * identity, which is false because o cannot be this.
                 */
                @Override
                public boolean equals(Object o) {
                    if (o instanceof InsureItem){
                        return name.equals(((InsureItem) o).name);
                    } else {
                        return super.equals(o);
                    }
                }

                /**
                 * Hashes by name alone, which matches equals, so equal items land in the same
                 * bucket; a null name throws here too.
                 */
                @Override
                public int hashCode() {
                    return name.hashCode();
                }
            }

            public class OtherInfo {
                public String cityName;
                public String mobile;
                public String saleServiceShop;
                public String teamPurchase;
            }
        }

        public class ShopInfo {
            public String addressDetail;
            public String shopInfoId;
            public String shopName;
            /**
             * Coordinates are Strings here, while shopScore is a float.
             */
            public String shopLat;
            public String shopLng;
            public String distance;
            public float shopScore;
            public String shopImg;
        }

        public class Address {
            public String address;
            public String mobile;
            public String name;
        }

        public class CouponItem {
            public String couponAmt;
            public String couponName;
            public int couponType;
        }
    }
}
