package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.GoodDetailResponse;
import com.zalmevio.client.bean.GoodListResponse;

import g.c.e_2;
import g.c.f_2;
import g.c.o;
import g.c.t;

import h.c_2;

/**
 * Goods lookups.
 */
public interface GoodsService {
    /**
     * goodsId is a long here, while the order and list calls send goodsId as a String.
     */
    @f_2(a = "goods/getGoodsDetail")
    c_2<GoodDetailResponse> getGoodsDetail(@t(a = "goodsId") long goodsId);

    @e_2
    @o(a = "goods/getGoodsList")
    c_2<GoodListResponse> getGoodsList(@g.c.c_2(a = "goodsTypeId") String goodsTypeId, @g.c.c_2(a = "activityId") String activityId, @g.c.c_2(a = "shopId") String shopId, @g.c.c_2(a = "searchValue") String searchValue, @g.c.c_2(a = "orderBy") String orderBy, @g.c.c_2(a = "orderByType") String orderByType, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);
}
