/*
 * Service detail: service info with prices, score, sub-services and attributes; shop info with
 * contact, hours and images; and a list of user comments.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class ServiceDetailResponse extends Base {

    public ServiceDetail data;

    public class ServiceDetail {

        public ServiceInfo serviceInfo;
        public ShopInfo shopInfo;

        public List<Comment> commentList;

        public class ServiceInfo {
            public String serviceInfoId;
            public String projectName;
            /**
             * retailPrice and favorablePrice are doubles.
             */
            public double retailPrice;
            public double favorablePrice;
            public String remarks;
            public float serviceScore;
            public int commentCount;
            public int saleCount;
            public String servicesType;

            /**
             * name : 洗车
             * price : 50.0
             */

            public List<SubService> subServices;

            public List<Attr> attrList;

            /**
             * The sample SubService has the name 洗车 and the price 50.0.
             */
            public class SubService {
                public String name;
                public double price;
            }

            public class Attr {
                public String sttrVal;
                public String attrName;
                public String attrCode;
                public String attrId;
            }
        }

        public class ShopInfo {
            public String shopInfoId;
            public String shopName;
            public String addressDetail;
            public String shopMobile;
            public int commentCount;
            public String businessTime;
            public String distance;

            public List<Img> shopImgList;

            /**
             * Inside ShopInfo, the name Img refers to this nested type, with imgType and imgUrl
             * fields, not to the top-level Img.
             */
            public class Img {
                public String imgType;
                public String imgUrl;
            }
        }

        public class Comment {
            public String icon;
            public String name;
            public float score;
            public String time;
            public String comment;
            /**
             * Comment images use the top-level Img, which has a single img field.
             */
            public List<com.zalmevio.client.bean.Img> imgList;
        }
    }
}
