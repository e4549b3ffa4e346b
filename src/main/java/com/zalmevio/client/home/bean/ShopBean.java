package com.zalmevio.client.home.bean;

import java.util.List;

/**
 * 商户列表
 */
public class ShopBean extends BaseShopBean {
    public List<Credits> credits;// 信用标签
    public List<ServiceBean> services;// 服务项目

    public class ServiceBean {
        /**
         * carType is an int, while BaseShopBean.shopType is a string; compare each one with a
         * value of the matching type.
         */
        public int carType;//车型分类 0 油车 1 电车
        public String serviceInfoId;// 商家服务id
        public String projectName;// 服务名称
        public String servicesType;//   项目类型
        public double favorablePrice;// 优惠价
        public double retailPrice; //打折价
        public String remarks;// 备注
    }

    public class Credits {
        public String creditName;//信用名称
        public int creditCode;//  标记code
        public String icon;// 信用图标url
        public String colorCode;//    颜色code
    }
}
