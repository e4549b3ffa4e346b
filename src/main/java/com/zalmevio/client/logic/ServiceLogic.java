/*
 * Wraps the service requests behind the home, shop, gift and OBD order screens. Each public method
 * fills a parameter map or query string and builds a request through NetUtils with the context
 * inherited from BaseLogic. It then executes the request with a typed Callback plus a failure
 * message code and a success message code, in that order. No method returns a value or keeps state
 * in this class. Several methods read the signed-in user id and the stored car latitude and
 * longitude from SPUtils instead of taking them as arguments, so those entries should be saved
 * before calling, or the request carries whatever SPUtils returns for a missing key.
 */
package com.zalmevio.client.logic;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.car.bean.ObdInfoModel;
import com.zalmevio.client.car.bean.ObdPayResult;
import com.zalmevio.client.home.bean.ActivityShopResponse;
import com.zalmevio.client.home.bean.BannerBean;
import com.zalmevio.client.home.bean.CreateGiftResponse;
import com.zalmevio.client.home.bean.CreateOrderRespone;
import com.zalmevio.client.home.bean.GiftListResponse;
import com.zalmevio.client.home.bean.PrepareOrderInfo;
import com.zalmevio.client.home.bean.TopShopBean;
import com.zalmevio.client.home.bean.WeatherData;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.HashMap;
import java.util.Map;

public class ServiceLogic extends BaseLogic implements IServicesLogic {

    public ServiceLogic(Context context) {
        super(context);
    }

    @Override
    public void getWeatherData(String city) {
        // Sends the city as the only form field; a null city still goes into the map, because
        // HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        NetUtils.post("http://api.carservice.example/api/system/getWeatherData", null, params, context).build(context).execute(new Callback<WeatherData>() {
            @Override
            public void onSaveInfo(WeatherData weatherData) {

            }

            @Override
            public void onResponse(WeatherData weatherData) {

            }
        }, MessageStates.ServiceMsg.GET_WEATHER_FAIL, MessageStates.ServiceMsg.GET_WEATHER_SUCCESS);
    }

    @Override
    public void getTopShop(String userId, String lng, String lat, String cityName, String shopCount) {

        // Builds the path and query by plain concatenation, so each value goes out exactly as
        // given: for userId "7", lng "116.4", lat "39.9", cityName "A" and shopCount "5" the
        // result is carServer/topShop?userId=7&lng=116.4&lat=39.9&cityName=A&shopCount=5, and a
        // null argument becomes the text "null".
        String topShopParams = "carServer/topShop" +
                "?userId=" + userId +
                "&lng=" + lng +
                "&lat=" + lat +
                "&cityName=" + cityName +
                "&shopCount=" + shopCount;

        // Uses GET rather than POST, with the whole query already carried in the URL built above.
        NetUtils.get("http://api.carservice.example/api/" + topShopParams, null, context).build(context).execute(new Callback<TopShopBean>() {
            @Override
            public void onSaveInfo(TopShopBean topShopBean) {

            }

            @Override
            public void onResponse(TopShopBean topShopBean) {

            }
        }, MessageStates.ServiceMsg.GET_TOPSHOP_FAIL, MessageStates.ServiceMsg.GET_TOPSHOP_SUCCESS);
    }

    @Override
    public void getAdUrl() {
        // Posts with a null parameter map, so the ad type travels only in the query string;
        // getGoodsBanner calls the same endpoint with a different adType and different message
        // codes.
        NetUtils.post("http://api.carservice.example/api/publicUrl/ad" + "?adType=" + "shouye", null, null, context).build(context).execute(new Callback<BannerBean>() {
            @Override
            public void onSaveInfo(BannerBean bannerBean) {

            }

            @Override
            public void onResponse(BannerBean bannerBean) {

            }
        }, MessageStates.ServiceMsg.GET_BANNER_FAIL, MessageStates.ServiceMsg.GET_BANNER_SUCCESS);
    }

    @Override
    public void getGoodsBanner() {
        // Same request shape as getAdUrl, but this is the only request in the class whose
        // onSaveInfo hook does any work.
        NetUtils.post("http://api.carservice.example/api/publicUrl/ad" + "?adType=" + "goods_banner", null, null, context)
                .build(context)
                .execute(new Callback<BannerBean>() {
                    @Override
                    public void onSaveInfo(BannerBean bannerBean) {
                        // The checks run left to right and stop at the first one that fails, so
                        // get(0) is reached only when the list exists and has at least one entry;
                        // a null data, a null or empty list, or an empty first URL means nothing
                        // is written.
                        if (bannerBean != null
                                && bannerBean.data != null
                                && bannerBean.data.dataList != null
                                && !bannerBean.data.dataList.isEmpty()
                                && !TextUtils.isEmpty(bannerBean.data.dataList.get(0).url)) {
                            L.e("--------------------->>>>>>>>" + bannerBean.data.dataList.get(0).url);
                            // Only the first banner's URL is kept, under the limt_action_url key;
                            // later entries in dataList are ignored, and each qualifying response
                            // overwrites the value saved by the previous one.
                            SPUtils.setValue("limt_action_url",
                                    bannerBean.data.dataList.get(0).url);
                        }
                    }

                    @Override
                    public void onResponse(BannerBean bannerBean) {

                    }
                }, MessageStates.ServiceMsg.GET_GOODS_BANNER_FAIL, MessageStates.ServiceMsg.GET_GOODS_BANNER_SUCCESS);
    }

    @Override
    public void createObdOrder(String name, String mobile, String province, String city, String district, String addressDetail, String userMobile, String price, String payType, String commName, String commMobile, String commAccount) {
        // Maps each of the twelve arguments to a field of the same name, then adds the stored user
        // id, giving thirteen fields in all.
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("addressDetail", addressDetail);
        // The user id is not a parameter here, so a caller cannot place an order for any user
        // other than the one whose id is saved under this key.
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("userMobile", userMobile);
        params.put("price", price);
        params.put("payType", payType);
        params.put("commName", commName);
        params.put("commMobile", commMobile);
        params.put("commAccount", commAccount);

        // This request and getObdOrderDetail are the only ones here that report through
        // MessageStates.UserMessage codes; the rest use ServiceMsg codes.
        NetUtils.post("http://api.carservice.example/api/carServer/createOBDOrder", null, params, context).build(context).execute(new Callback<ObdPayResult>() {
            @Override
            public void onSaveInfo(ObdPayResult obdPayResult) {

            }

            @Override
            public void onResponse(ObdPayResult obdPayResult) {

            }
        }, MessageStates.UserMessage.UPLOAD_OBDINFO_FAILED, MessageStates.UserMessage.UPLOAD_OBDINFO_SUCCESS);
    }

    @Override
    public void getObdOrderDetail() {
        // Posts no parameters of its own, so no argument here chooses which order detail comes
        // back.
        NetUtils.post("http://api.carservice.example/api/carServer/payOrderDetail", null, null, context).build(context).execute(new Callback<ObdInfoModel>() {
            @Override
            public void onSaveInfo(ObdInfoModel obdInfoModel) {

            }

            @Override
            public void onResponse(ObdInfoModel obdInfoModel) {

            }
        }, MessageStates.UserMessage.GET_OBDINFO_FAILED, MessageStates.UserMessage.GET_OBDINFO_SUCCESS);
    }

    @Override
    public void prepareOrderInfo(String serviceInfoId) {
        // Sends just two fields: the service id from the caller and the stored user id.
        Map<String, String> params = new HashMap<>();
        params.put("serviceInfoId", serviceInfoId);
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));

        NetUtils.post("http://api.carservice.example/api/carServer/prepareOrderInfo", null, params, context)
                .build(context)
                .execute(new Callback<PrepareOrderInfo>() {
                    @Override
                    public void onSaveInfo(PrepareOrderInfo info) {
                    }

                    @Override
                    public void onResponse(PrepareOrderInfo orderInfo) {
                    }
                }, MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_FAIL, MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_SUCCESS);
    }

    @Override
    public void createServiceOrder(String serviceInfoId, String shopInfoId, String userMobile) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceInfoId", serviceInfoId);
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        // Latitude and longitude come from the car position kept in SPUtils, under the keys
        // spelled as stored, including longtitude, not from arguments.
        params.put("lat", SPUtils.getString("tmbj_car_latitude"));
        params.put("lng", SPUtils.getString("tmbj_car_longtitude"));
        params.put("shopInfoId", shopInfoId);
        params.put("userMobile", userMobile);
        // payType is fixed to the string "3" here, whereas createObdOrder takes the pay type from
        // its caller.
        params.put("payType", "3");

        NetUtils.post("http://api.carservice.example/api/carServer/createOrder", null, params, context)
                .build(context)
                .execute(new Callback<CreateOrderRespone>() {
                    @Override
                    public void onSaveInfo(CreateOrderRespone info) {
                    }

                    @Override
                    public void onResponse(CreateOrderRespone orderInfo) {
                    }
                }, MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_FAIL, MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_SUCCESS);
    }

    @Override
    public void activitySearchShopInfo(String activityId, String searchValue, String serviceType, String goodsTypeId, int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("searchValue", searchValue);
        params.put("serviceType", serviceType);
        // Location is read from storage on each call, so a search uses the last saved position
        // rather than one passed in.
        params.put("lat", SPUtils.getString("tmbj_car_latitude"));
        params.put("lng", SPUtils.getString("tmbj_car_longtitude"));
        params.put("goodsTypeId", goodsTypeId);
        // Page values are sent as decimal text, so pageNum 2 and pageSize 20 become "2" and "20";
        // zero or negative values pass through unchanged.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        NetUtils.post("http://api.carservice.example/api/shop/searchShopInfo", null, params, context)
                .build(context)
                .execute(new Callback<ActivityShopResponse>() {
                    @Override
                    public void onSaveInfo(ActivityShopResponse info) {
                    }

                    @Override
                    public void onResponse(ActivityShopResponse response) {
                    }
                }, MessageStates.ServiceMsg.GET_ACTIVITY_SHOP_INFO_FAIL, MessageStates.ServiceMsg.GET_ACTIVITY_SHOP_INFO_SUCCESS);
    }

    @Override
    public void createGiftIndent(String shopId, String activityId, String goodsId, String userMobile, String orderType, String deviceId) {
        // Combines six caller arguments with the stored user id, longitude and latitude, nine
        // fields in all.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("activityId", activityId);
        params.put("goodsId", goodsId);
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("userMobile", userMobile);
        params.put("orderType", orderType);
        params.put("deviceId", deviceId);
        params.put("lng", SPUtils.getString("tmbj_car_longtitude"));
        params.put("lat", SPUtils.getString("tmbj_car_latitude"));

        NetUtils.post("http://api.carservice.example/api/goods/createOrder", null, params, context)
                .build(context)
                .execute(new Callback<CreateGiftResponse>() {
                    @Override
                    public void onSaveInfo(CreateGiftResponse info) {
                    }

                    @Override
                    public void onResponse(CreateGiftResponse orderInfo) {
                    }
                }, MessageStates.ServiceMsg.CREATE_GIFT_INDENT_FAIL, MessageStates.ServiceMsg.CREATE_GIFT_INDENT_SUCCESS);

    }

    @Override
    public void getGiftList(int pageNum, int pageSize, String data, String goodsTypeId) {
        Map<String, String> params = new HashMap<>();
        // goodsTypeId is always put, even when null, while h5_data below is added only under a
        // condition.
        params.put("goodsTypeId", goodsTypeId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and the empty string, so in either case the
        // h5_data field is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(data)) {
            params.put("h5_data", data);
        }

        NetUtils.post("http://api.carservice.example/api/goods/getGoodsList", null, params, context)
                .build(context)
                .execute(new Callback<GiftListResponse>() {
                    @Override
                    public void onSaveInfo(GiftListResponse info) {
                    }

                    @Override
                    public void onResponse(GiftListResponse response) {
                    }
                }, MessageStates.ServiceMsg.GET_GIFT_LIST_FAIL, MessageStates.ServiceMsg.GET_GIFT_LIST_SUCCESS);

    }
}
