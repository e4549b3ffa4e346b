/*
 * Declares the home and service requests that ServiceLogic implements: weather, top shops,
 * banners, OBD, service and gift orders, shop search and gift lists. Each method is void and takes
 * only request values, never a Context.
 */
package com.zalmevio.client.logic.i;

import com.zalmevio.lib.base.IBaseLogic;

public interface IServicesLogic extends IBaseLogic {
    void getWeatherData(String city);

    /**
     * All five values are strings, including shopCount and the coordinates, and ServiceLogic
     * places them in the query unchanged.
     */
    void getTopShop(String userId, String lng, String lat, String cityName, String shopCount);

    void getAdUrl();

    void getGoodsBanner();

    //车保家人订单
    void createObdOrder(String name, String mobile, String province, String city, String district, String addressDetail,
                        String userMobile, String price, String payType, String commName, String commMobile, String commAccount);

    void getObdOrderDetail();

    //准备订单信息
    void prepareOrderInfo(String serviceInfoId);

    //创建一元保养订单
    void createServiceOrder(String serviceInfoId, String shopInfoId, String userMobile);

    //商家搜索
    void activitySearchShopInfo(String activityId, String searchValue, String serviceType, String goodsTypeId, int pageNum, int pageSize);

    //创建定单  shopId,activityId, goodsId,userId,userMobile,orderType,deviceId
    void createGiftIndent(String shopId, String activityId, String goodsId, String userMobile, String orderType, String deviceId);


    //豪华礼获取列表
    void getGiftList(int pageNum, int pageSize, String data, String goodsTypeId);
}
