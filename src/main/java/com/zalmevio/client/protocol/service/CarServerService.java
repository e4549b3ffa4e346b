package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.bean.ServiceTypeListResponse;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopListResponse;

import g.c.e_2;
import g.c.f_2;
import g.c.o;
import g.c.t;

import h.c_2;

/**
 * Service and shop listings. Two annotation styles are mixed here, and the key servicesType
 * differs from serviceType.
 */
public interface CarServerService {
    @e_2
    @o(a = "carServer/getCarServerDetail")
    c_2<ServiceDetailResponse> getCarServerDetail(@g.c.c_2(a = "serviceInfoId") String serviceInfoId);

    /**
     * This list uses the key servicesType, while getShopList and getTopShop use serviceType.
     */
    @e_2
    @o(a = "carServer/getCarServerList")
    c_2<ShopListResponse> getCarServerList(@g.c.c_2(a = "servicesType") String servicesType, @g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "lng") String lng, @g.c.c_2(a = "lat") String lat, @g.c.c_2(a = "shopInfoId") String shopInfoId, @g.c.c_2(a = "attrCode") String attrCode, @g.c.c_2(a = "searchValue") String searchValue, @g.c.c_2(a = "orderBy") String orderBy, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);

    /**
     * Both overloads use the same path. Adding shopInfoId changes the response type to
     * ServiceTypeListResponse.
     */
    @e_2
    @o(a = "carServer/getCarServerTypeList")
    c_2<ServiceTypeResponse> getCarServerTypeList(@g.c.c_2(a = "servicesType") String servicesType);

    @e_2
    @o(a = "carServer/getCarServerTypeList")
    c_2<ServiceTypeListResponse> getCarServerTypeList(@g.c.c_2(a = "servicesType") String servicesType, @g.c.c_2(a = "shopInfoId") String shopInfoId);

    @e_2
    @o(a = "carServer/getShopDetail")
    c_2<BusinessDetailResponse> getShopDetail(@g.c.c_2(a = "shopInfoId") String shopInfoId);

    @f_2(a = "carServer/shopList")
    c_2<ShopListResponse> getShopList(@t(a = "userId") String userId, @t(a = "lng") String lng, @t(a = "lat") String lat, @t(a = "cityName") String cityName, @t(a = "searchValue") String searchValue, @t(a = "serviceType") String serviceType, @t(a = "orderBy") String orderBy, @t(a = "pageNum") int pageNum, @t(a = "pageSize") int pageSize);

    @f_2(a = "carServer/shopTypeList")
    c_2<ServiceTypeResponse> getShopTypeList();

    /**
     * This has the same arguments and response type as getShopList; only the path differs.
     */
    @f_2(a = "carServer/topShop")
    c_2<ShopListResponse> getTopShop(@t(a = "userId") String userId, @t(a = "lng") String lng, @t(a = "lat") String lat, @t(a = "cityName") String cityName, @t(a = "searchValue") String searchValue, @t(a = "serviceType") String serviceType, @t(a = "orderBy") String orderBy, @t(a = "pageNum") int pageNum, @t(a = "pageSize") int pageSize);
}
