package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.bean.UMaintainSuggestResponse;

import g.c.e_2;
import g.c.f_2;
import g.c.o;

import h.c_2;

/**
 * Coupon-based service lookups. Two calls use the "u/" prefix instead of "coupon/".
 */
public interface CouponService {
    @e_2
    @o(a = "coupon/getCouponServerList")
    c_2<ShopListResponse> getCouponServerList(@g.c.c_2(a = "couponNo") String couponNo, @g.c.c_2(a = "classCode") String classCode, @g.c.c_2(a = "attrCode") String attrCode, @g.c.c_2(a = "lng") String lng, @g.c.c_2(a = "lat") String lat, @g.c.c_2(a = "orderBy") String orderBy, @g.c.c_2(a = "searchValue") String searchValue, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);

    @e_2
    @o(a = "coupon/getCouponServerTypeList")
    c_2<ServiceTypeResponse> getCouponServerTypeList(@g.c.c_2(a = "couponNo") String couponNo);

    /**
     * This call and getUMaintainInfo share a response type but differ in key: shopInfoId here,
     * couponNo there.
     */
    @e_2
    @o(a = "u/ubyshopinfo")
    c_2<BusinessDetailResponse> getUMaintainDetail(@g.c.c_2(a = "shopInfoId") String shopInfoId);

    @e_2
    @o(a = "coupon/getUbaoyangInfo")
    c_2<BusinessDetailResponse> getUMaintainInfo(@g.c.c_2(a = "couponNo") String couponNo);

    /**
     * This takes no arguments.
     */
    @f_2(a = "u/baseInfo")
    c_2<UMaintainSuggestResponse> getUMaintainSuggest();
}
