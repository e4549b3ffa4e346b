/*
 * Response with one shop's details: address, hours, location, scores, credit badges, images and
 * two kinds of service offers. ubaoyangList is a flat offer list, and serviceTypeList groups
 * service items under a category. ServiceTypeItem and ServiceBean also carry isCheck, isSelect and
 * position fields, which default to false and 0 until something sets them.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class BusinessDetailResponse extends Base {
    public BusinessDetailBean data;

    public class BusinessDetailBean {
        public int commentCount;
        public String addressDetail;
        /**
         * isBussness is a string, not a boolean, so compare its text.
         */
        public String isBussness;
        public List<Credits> credits;
        public String shopName;
        public String bussnessTime;
        public String oilBrandName;
        public List<ShopImg> shopImgList;
        /**
         * Scores are floats here but strings in AccessListResponse.
         */
        public float shopScore;
        public String shopType;  // 店铺类型
        public float qualityScore;       //服务质量
        public float attitudeScore;      //服务态度
        public float prescriptionScore;  //服务处方
        public String shopInfoId;
        public int saleCount;
        /**
         * Coordinates are doubles here, unlike the string lat and lng in CurrentTrajectory.
         */
        public double lat;
        public double lng;
        public String shopMobile;
        public String distance;
        public String shopTypeIcon;
        public List<UMaintain> ubaoyangList;   // u保养list;
        public List<ServiceTypeItem> serviceTypeList; //服务类型数据;

        public class ShopImg {
            public String imgType;
            public String imgUrl;
        }

        public class Credits {
            public int creditCode;
            public String colorCode;
            public String icon;
            public String creditName;
        }

        public class UMaintain {
            public String projectName;
            public String remarks;
            /**
             * Each offer has two double prices, retailPrice and favorablePrice, plus an optional
             * coupon number and name.
             */
            public double retailPrice;
            public double favorablePrice;
            public String shopInfoId;
            public String classPcode;
            public String couponNo;
            public String couponName;
            public String servicesType;
            public String serviceInfoId;
            public String ext_mark_code;
        }

        /***
         * 服务分类Item
         */
        public class ServiceTypeItem {
            public List<ServiceBean> serviceList;  //具体的服务项目
            public int titlePosition;              // 在分类中的索引;
            public String classCode;       //服务类型
            public String classId;         //服务类型id
            public String className;
            /**
             * The Java default false holds until the client sets it; the server need not send it.
             */
            public boolean isCheck;        //  默认off;

            /***
             * 服务项目
             */
            public class ServiceBean {
                public String shopInfoId;
                public String className;      //服务分类名称
                public String remarks;
                public String projectName;
                public double favorablePrice; //优惠价格
                public double retailPrice;    //零售价格
                /**
                 * Like isCheck, this starts false, and typePosition starts at 0 until it is
                 * assigned.
                 */
                public boolean isSelect;
                public int typePosition;
                public boolean spareTire;      // 是否需要备胎;
                public String servicesType;    //服务分类代表的id;
                public String serviceInfoId;

            }
        }
    }
}
