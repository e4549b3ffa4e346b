/*
 * Declares the Retrofit endpoints under the user path: login, registration and password change,
 * the user's cars, profile, device voice and Wi-Fi settings, keep handbook and plan data, travel
 * card data, delivery addresses, feedback, coupons and messages. Each call returns an RxJava
 * Observable of a response class. All but getHotCity post form-encoded bodies whose keys are
 * written literally in each @Field, including dotted prefixes such as userInfo. and carBaseInfo.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CarBrandResponse;
import com.zalmevio.client.bean.CarDetailResponse;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.CarModelResponse;
import com.zalmevio.client.bean.CarStyleResponse;
import com.zalmevio.client.bean.CityListResponse;
import com.zalmevio.client.bean.CouponRecordResponse;
import com.zalmevio.client.bean.DeliveryResponse;
import com.zalmevio.client.bean.DrivingLicenseResponse;
import com.zalmevio.client.bean.FindUserResponse;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.bean.KeepPlanResponse;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.bean.MainInfoResponse;
import com.zalmevio.client.bean.MaintainInfoResponse;
import com.zalmevio.client.bean.MessageBean;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.bean.MsgListResponse;
import com.zalmevio.client.bean.MyInfoResponse;
import com.zalmevio.client.bean.UpdateDefaultCarResponse;
import com.zalmevio.client.bean.UserCouponResponse;
import com.zalmevio.client.bean.VoiceListResponse;
import com.zalmevio.client.bean.WifiInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 用户接口
 */

public interface UserService {
    /**
     * The key split across two literals is joined at compile time into userInfo.passWord.
     * Annotation values must be constants, so this concatenation is allowed.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginResponse> login(@Field("userInfo.mobile") String mobile, @Field("userInfo" +
            ".passWord") String passWord);

    /**
     * Logs in with an openid and unionid pair instead of mobile and password, and returns the same
     * LoginResponse type as login.
     */
    @FormUrlEncoded
    @POST("user/weixinLogin")
    Observable<LoginResponse> WXLogin(@Field("openid") String openId, @Field("unionid") String unionId);

    /**
     * Uses the same userInfo.-prefixed keys as login plus sign and code. All four are Strings, so
     * swapping two arguments still compiles and sends the wrong values.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<LoginResponse> register(@Field("userInfo.mobile") String mobile, @Field("userInfo.passWord") String passWord,
                                @Field("sign") String sign, @Field("code") String code);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/updatePassWord")
    Observable<LoginResponse> updatePassWord(@Field("userInfo.mobile") String mobile,
                                      @Field("userInfo.passWord") String passWord,
                                      @Field("sign") String sign,
                                      @Field("code") String code);

    @FormUrlEncoded
    @POST("user/maininfo")
    Observable<MainInfoResponse> getMainInfo(@Field("userId") String userId);

    /**
     * Every key carries the carBaseInfo. prefix, and the eight Strings are bound by position. Here
     * xszRegDate is fourth and mileage is last, while updateCar puts mileage fifth and the date
     * last.
     */
    @FormUrlEncoded
    @POST("user/addCar")
    Observable<AddCarResult> addCar(@Field("carBaseInfo.userId") String userId, @Field
            ("carBaseInfo.carInfoId") String carInfoId, @Field("carBaseInfo.plateNumber") String plateNumber,
                             @Field("carBaseInfo.xszRegDate") String xszRegDate,
                             @Field("carBaseInfo.fuelType") String fuelType,
                             @Field("carBaseInfo.fdjNo") String fdjNo,
                             @Field("carBaseInfo.VINcode") String VINcode,
                             @Field("carBaseInfo.mileage") String mileage);

    @FormUrlEncoded
    @POST("user/deleteCar")
    Observable<Base> deleteCar(@Field("carId") String carId);

    /**
     * Takes the car's own id as carBaseInfo.id plus the same fields as addCar in a different
     * order. Converting an addCar call into this one needs the arguments reordered, not just the
     * id prepended.
     */
    @FormUrlEncoded
    @POST("user/updateCar")
    Observable<Base> updateCar(@Field("carBaseInfo.id") String id, @Field("carBaseInfo.userId") String userId,
                        @Field("carBaseInfo.carInfoId") String carInfoId,
                        @Field("carBaseInfo.plateNumber") String plateNumber,
                        @Field("carBaseInfo.mileage") String mileage,
                        @Field("carBaseInfo.fuelType") String fuelType,
                        @Field("carBaseInfo.VINcode") String VINcode,
                        @Field("carBaseInfo.fdjNo") String fdjNo,
                        @Field("carBaseInfo.xszRegDate") String xszRegDate);

    @FormUrlEncoded
    @POST("user/findCarList")
    Observable<CarListResponse> findCarList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("user/findCarDetail")
    Observable<CarDetailResponse> findCarDetail(@Field("carId") String carId);

    /**
     * The new default car goes under carBaseInfo.id and the previous one under the unprefixed
     * oldCarId key. Passing the two String ids reversed is not caught at compile time.
     */
    @FormUrlEncoded
    @POST("user/updateDefaultCar")
    Observable<UpdateDefaultCarResponse> updateDefaultCar(@Field("carBaseInfo.id") String id,
                                                   @Field("oldCarId") String oldCarId);

    /**
     * sex is an int and is written into the form as its decimal text, so 1 is sent as "1".
     */
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Observable<Base> updateUserInfo(@Field("userInfo.id") String id,
                             @Field("userInfo.userName") String userName,
                             @Field("userInfo.sex") int sex,
                             @Field("userInfo.sign") String sign,
                             @Field("userInfo.driverYear") String driverYear,
                             @Field("userInfo.userIcon") String userIcon);

    @FormUrlEncoded
    @POST("user/findUserInfo")
    Observable<FindUserResponse> findUserInfo(@Field("userId") String userId);

    /**
     * 更换手机
     */
    @FormUrlEncoded
    @POST("user/changeMobile")
    Observable<Base> changeMobile(@Field("userId") String userId,
                           @Field("mobile") String newMobile,
                           @Field("code") String code);

    /**
     * This method and the next two post identical forms to the same findCarInfoDetail endpoint.
     * They differ only in the class the response body is converted into, so the method chosen
     * decides how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("user/findCarInfoDetail")
    Observable<CarBrandResponse> getCarBrandList(@Field("type") int type, @Field("modelSeries") String modelSeries,
                                          @Field("modelName") String modelName);

    @FormUrlEncoded
    @POST("user/findCarInfoDetail")
    Observable<CarModelResponse> getCarModelList(@Field("type") int type, @Field("modelSeries") String modelSeries,
                                          @Field("modelName") String modelName);

    @FormUrlEncoded
    @POST("user/findCarInfoDetail")
    Observable<CarStyleResponse> getCarStyleList(@Field("type") int type, @Field("modelSeries") String modelSeries,
                                          @Field("modelName") String modelName);

    @FormUrlEncoded
    @POST("user/getMeInitInfo")
    Observable<MyInfoResponse> getMeInitInfo(@Field("userId") String userId);

    /**
     * Voice data is keyed by both userId and deviceId. updateVoice below sends that pair plus the
     * chosen voiceId.
     */
    @FormUrlEncoded
    @POST("user/getUserVoiceList")
    Observable<VoiceListResponse> getUserVoiceList(@Field("userId") String userId, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("user/updateVoice")
    Observable<Base> updateVoice(@Field("userId") String userId, @Field("voiceId") String voiceId, @Field("deviceId") String deviceId);

    /**
     * The Wi-Fi and flow-alarm calls here and below identify the target by deviceId alone, without
     * userId.
     */
    @FormUrlEncoded
    @POST("user/getWifiInfo")
    Observable<WifiInfoResponse> getWifiInfo(@Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("user/saveWifi")
    Observable<Base> saveWifi(@Field("deviceId") String deviceId, @Field("wifiName") String wifiName, @Field
            ("wifiPassWord") String wifiPassWord);

    /**
     * onOff and flowAlarm are free Strings, so no value range is checked on the client side.
     */
    @FormUrlEncoded
    @POST("user/wifiOnOff")
    Observable<Base> wifiOnOff(@Field("deviceId") String deviceId, @Field("onOff") String onOff);

    @FormUrlEncoded
    @POST("user/setFlowAlarm")
    Observable<Base> setFlowAlarm(@Field("deviceId") String deviceId, @Field("flowAlarm") String flowAlarm);

    /**
     * The three keep calls share the userId and carId pair and differ only in path and response
     * type.
     */
    @FormUrlEncoded
    @POST("user/getKeepHandbook")
    Observable<KeepHandbookResponse> getKeepHandbook(@Field("userId") String userId, @Field("carId") String carId);

    @FormUrlEncoded
    @POST("user/getKeepCarInfo")
    Observable<MaintainInfoResponse> getKeepCarInfo(@Field("userId") String userId, @Field("carId") String carId);

    @FormUrlEncoded
    @POST("user/getKeepPlanInfo")
    Observable<KeepPlanResponse> getKeepPlanInfo(@Field("userId") String userId, @Field("carId") String carId);

    @FormUrlEncoded
    @POST("user/getOrderAddressList")
    Observable<AddressResponse> getOrderAddressList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("user/getTravelCardInfo")
    Observable<DrivingLicenseResponse> getTravelCardInfo(@Field("userId") String userId, @Field("carId") String carId);

    /**
     * frontIcon, backIcon and carIcon are String form fields, so the images must already be in
     * string form. All six parameters are Strings bound by position.
     */
    @FormUrlEncoded
    @POST("user/saveTravelCard")
    Observable<Base> saveTravelCard(@Field("userId") String userId, @Field("carId") String carId, @Field
            ("frontIcon") String frontIcon, @Field("backIcon") String backIcon, @Field("carIcon") String
                                     carIcon, @Field("type") String type);

    /**
     * Eight Strings in a fixed order plus isDefault as an int, sent as decimal text. A null
     * String, such as an absent deliveryId, is left out of the form by Retrofit rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("user/saveUserAddress")
    Observable<DeliveryResponse> saveUserAddress(@Field("userId") String userId, @Field("deliveryId") String deliveryId,
                                          @Field("name") String name, @Field("mobile") String mobile,
                                          @Field("province") String province, @Field("city") String city,
                                          @Field("district") String district, @Field("addressDetail") String addressDetail,
                                          @Field("isDefault") int isDefault);

    @FormUrlEncoded
    @POST("user/deleteUserAddress")
    Observable<Base> deleteUserAddress(@Field("userId") String userId, @Field("deliveryId") String deliveryId);

    @GET("user/getHotCity")
    Observable<CityListResponse> getHotCity();

    /**
     * The parameter linkManTel is sent under the key linkmanTel, with a lowercase m. The server
     * receives the key string, not the Java name.
     */
    @FormUrlEncoded
    @POST("user/saveUserAdviceInfo")
    Observable<Base> saveUserAdviceInfo(@Field("userId") String userId, @Field("adviceContent") String adviceContent,
                                 @Field("linkmanTel") String linkManTel);

    /**
     * pageNum and pageSize are ints sent as decimal text. The same paging pair recurs in the
     * coupon history and message list calls.
     */
    @FormUrlEncoded
    @POST("user/getUserCoupon")
    Observable<UserCouponResponse> getUserCoupon(@Field("userId") String userId, @Field("couponType") int couponType, @Field
            ("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/getUserCouponHistory")
    Observable<CouponRecordResponse> getUserCouponHistory(@Field("userId") String userId, @Field("couponNo") String couponNo,
                                                   @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/getUserMsgTypeList")
    Observable<MessageBean> getUserMsgTypeList(@Field("userId") String userId);

    /**
     * msgTypeId is a String here, while couponType above is an int.
     */
    @FormUrlEncoded
    @POST("user/getUserMsgList")
    Observable<MsgListResponse> getUserMsgList(@Field("userId") String userId, @Field("msgTypeId") String msgTypeId, @Field("pageNum") int pageNum,
                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/msgCount")
    Observable<MsgCountResponse> getMsgCount(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("user/setUserMsgStatus")
    Observable<Base> setUserMsgStatus(@Field("userId") String userId, @Field("msgTypeId") String msgTypeId);
}
