/*
 * Extends BaseShopBean with a goodsList of Good items, each with ids, names and two double prices.
 */
package com.zalmevio.client.home.bean;

import java.util.List;

/**
 * 商户信息
 */
public class ShopInfo extends BaseShopBean {

    public List<Good> goodsList;

    public class Good {
        public String goodsId;//       商品id
        public String goodsName;// 商品名称
        public String goodsTypeId;// 商品类型id
        public String goodsTypeName;//商品类型名称
        public double salePrice;//   商品面价
        public double retailPrice;// 商品现价
    }
}
