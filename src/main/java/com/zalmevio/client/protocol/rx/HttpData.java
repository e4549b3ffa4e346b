package com.zalmevio.client.protocol.rx;

import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AccessListResponse;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.AppVersionResponse;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.CarBrandResponse;
import com.zalmevio.client.bean.CarDetailResponse;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.CarModelResponse;
import com.zalmevio.client.bean.CarPositionModel;
import com.zalmevio.client.bean.CarStyleResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CityListResponse;
import com.zalmevio.client.bean.CompleteResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.CouponRecordResponse;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.bean.CustomerInfo;
import com.zalmevio.client.bean.DataErrorResponse;
import com.zalmevio.client.bean.DeliveryResponse;
import com.zalmevio.client.bean.DrivingLicenseResponse;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.bean.FindUserResponse;
import com.zalmevio.client.bean.FlowResponse;
import com.zalmevio.client.bean.GPRSResult;
import com.zalmevio.client.bean.GoodDetailResponse;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.HotListResponse;
import com.zalmevio.client.bean.InsureImgResponse;
import com.zalmevio.client.bean.InsureInfoResponse;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.bean.KeepPlanResponse;
import com.zalmevio.client.bean.LastExam;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.bean.MainInfoResponse;
import com.zalmevio.client.bean.MaintainInfoResponse;
import com.zalmevio.client.bean.MessageBean;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.bean.MsgListResponse;
import com.zalmevio.client.bean.MyInfoResponse;
import com.zalmevio.client.bean.NJInfoResponse;
import com.zalmevio.client.bean.NewsResponse;
import com.zalmevio.client.bean.NewsTypeResponse;
import com.zalmevio.client.bean.OBDManagerResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.bean.OrderListResponse;
import com.zalmevio.client.bean.OrderPayModeResponse;
import com.zalmevio.client.bean.OrderStateResponse;
import com.zalmevio.client.bean.QueryListAlarmResponse;
import com.zalmevio.client.bean.QueryMainAlarmResponse;
import com.zalmevio.client.bean.ServerNotifyResponse;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.bean.ServiceTypeListResponse;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShareInfoResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.bean.StatisticResponse;
import com.zalmevio.client.bean.StringDataResponse;
import com.zalmevio.client.bean.SystemADResponse;
import com.zalmevio.client.bean.TestReportResponse;
import com.zalmevio.client.bean.TestResponse;
import com.zalmevio.client.bean.TrackPointResponse;
import com.zalmevio.client.bean.TroubleCode;
import com.zalmevio.client.bean.UMaintainSuggestResponse;
import com.zalmevio.client.bean.UnionPayResponse;
import com.zalmevio.client.bean.UpdateDefaultCarResponse;
import com.zalmevio.client.bean.UploadResponse;
import com.zalmevio.client.bean.UserCouponResponse;
import com.zalmevio.client.bean.ValidateDeviceResponse;
import com.zalmevio.client.bean.VoiceListResponse;
import com.zalmevio.client.bean.WXPayResponse;
import com.zalmevio.client.bean.WeatherResponse;
import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.bean.WifiInfoResponse;
import com.zalmevio.client.protocol.VinoProtocol;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each public method picks a service group from VinoProtocol (createUserService, createOBDService,
 * createOrderService and so on), builds the request and passes it with the caller's callback to
 * setSubscribe. accessToken and getWXUserInfo are the only ones that skip setSubscribe. The
 * methods hold no state, so a single shared instance serves every caller.
 */
public class HttpData extends VinoProtocol {

    /**
     * The instance is created on the first call here, not when HttpData itself is loaded. The JVM
     * runs a class initializer exactly once, so concurrent first calls still get one instance and
     * need no locking.
     */
    public static HttpData getInstance() {
        return HttpData.SingletonHolder.INSTANCE;
    }

    /**
     * A nested holder class delays creation until getInstance first touches it. Referencing
     * SingletonHolder from anywhere else would trigger construction early.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    /**
     * 设置线程调度并订阅，订阅句柄交给回调保存
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> resultCallback) {
        // Every request in this class goes through this chain. Editing the chained calls changes
        // how all of them are scheduled and delivered. The result of the last call is the only
        // handle that can cancel the request later.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
        // The handle is kept only when the callback is a BaseSubscriber. For any other Observer
        // implementation it is dropped when this method returns, and such a request cannot be
        // cancelled through its callback.
        if (resultCallback instanceof BaseSubscriber) {
            ((BaseSubscriber) resultCallback).setSubscription(subscription);
        }
    }

    /**
     * 检测升级
     *
     * @param current
     * @param resultCallback
     */
    public void checkUpdate(String current, Observer<AppVersionResponse> resultCallback) {
        // current is concatenated into the path without URL encoding. A value containing '/', '?'
        // or '#' changes which path is requested. For example, "2.1.0" makes "/2.1.0" the last
        // segment.
        setSubscribe(createPublicService().getAppVersion(System.getProperty("backend.update.url", "https://update.vendor.example/app/") + "checkup/1/3/" + current), resultCallback);
    }

    /**
     * 获取服务器公告
     *
     * @param current
     * @param resultCallback
     */
    public void getServerNotify(String current, Observer<ServerNotifyResponse> resultCallback) {
        // The address is built the same way as in checkUpdate, so the same rule applies: current
        // must not contain path or query characters.
        setSubscribe(createPublicService().getServerNotify(System.getProperty("backend.update.url", "https://update.vendor.example/app/") + "notify/1/3/" + current), resultCallback);
    }

    /**
     * 启动广告图
     *
     * @param resultCallback
     */
    public void getAd(String adType, Observer<BannerBean> resultCallback) {
        setSubscribe(createPublicService().getAd(adType), resultCallback);
    }

    /*----------------------OBD接口----------------------*/

    /**
     * 绑定OBD
     *
     * @param carBaseInfoId
     * @param obdSerialNo
     * @param carId
     * @param resultCallback
     */
    public void activeObd(String carBaseInfoId, String obdSerialNo, String carId, String sensLevel, Observer<Base> resultCallback) {
        setSubscribe(createOBDService().activatedObd(carBaseInfoId, obdSerialNo, carId, sensLevel), resultCallback);
    }

    /**
     * 车辆状态查询接口
     *
     * @param obdSerialNo
     * @param resultCallback
     */
    public void queryMain(String userId, String obdSerialNo, Observer<QueryMainAlarmResponse> resultCallback) {
        setSubscribe(createOBDService().queryMain(userId, obdSerialNo), resultCallback);
    }

    /**
     * 汽车故障码查询接口
     *
     * @param userId
     * @param obdSerialNo
     * @param resultCallback
     */
    public void queryList(String userId, String obdSerialNo, String number, Observer<QueryListAlarmResponse> resultCallback) {

        setSubscribe(createOBDService().queryList(userId, obdSerialNo, number), resultCallback);
    }

    /**
     * (五)obd绑定信息更新接口
     *
     * @param obdId
     * @param obdNo
     * @param phone
     * @param rxEventCallback
     */
    public void updateAlert(String obdId, String obdNo, String phone, String carId, Observer<Base> rxEventCallback) {
        setSubscribe(createOBDService().updateAlert(obdId, obdNo, phone, carId), rxEventCallback);

    }

    /**
     * (十一) eOBD信息查询接口
     *
     * @param eobdFaultList
     * @param rxEventCallback
     */
    public void eobdInfo(String eobdFaultList, Observer<DataErrorResponse> rxEventCallback) {
        setSubscribe(createOBDService().eobdInfo(eobdFaultList), rxEventCallback);
    }

    /**
     * (十二) 查询历史c检测报告列表
     *
     * @param carBaseInfoId
     * @param lastTime
     * @param rxEventCallback
     */
    public void examinationList(String carBaseInfoId, int lastTime, Observer<TestReportResponse> rxEventCallback) {
        setSubscribe(createOBDService().examinationList(carBaseInfoId, lastTime), rxEventCallback);

    }

    /**
     * (十三) 查询故障码详细信息接口
     *
     * @param codeName
     * @param rxEventCallback
     */
    public void getExaminationDetail(String codeName, Observer<TroubleCode> rxEventCallback) {
        setSubscribe(createOBDService().getExaminationDetail(codeName), rxEventCallback);
    }

    /**
     * 最近一次检测报告接口
     */
    public void getLastExamination(String carBaseInfoId, Observer<LastExam> rxEventCallback) {
        setSubscribe(createOBDService().getLastExamination(carBaseInfoId), rxEventCallback);
    }

    /**
     * 开始检测接口
     */
    public void checkUpCar(String deviceId, Observer<TestResponse> rxEventCallback) {
        setSubscribe(createOBDService().checkupCar(deviceId), rxEventCallback);
    }

    /**
     * 查询OBD绑定情况接口
     *
     * @param deviceId
     * @param rxEventCallback
     */
    public void showObdInfo(String deviceId, Observer<OBDManagerResponse> rxEventCallback) {
        setSubscribe(createOBDService().showObdInfo(deviceId), rxEventCallback);
    }

    /**
     * (四）obd解绑接口
     *
     * @param obdId
     * @param rxEventCallback
     */
    public void deleteObd(String obdId, Observer<Base> rxEventCallback) {
        setSubscribe(createOBDService().deleteObd(obdId), rxEventCallback);
    }

    /**
     * 验证设备号接口
     *
     * @param carBaseInfoId
     * @param deviceNo
     * @param rxEventCallback
     */
    public void validateDevice(String carBaseInfoId, String deviceNo, String carId, Observer<ValidateDeviceResponse> rxEventCallback) {
        setSubscribe(createOBDService().validateDevice(carBaseInfoId, deviceNo, carId), rxEventCallback);
    }

    /**
     * 更新灵敏度等级
     *
     * @param rxEventCallback
     */
    public void updateSensLevel(String userId, String sensLevel, String deviceId, Observer<Base> rxEventCallback) {
        setSubscribe(createOBDService().updateSensLevel(userId, sensLevel, deviceId), rxEventCallback);
    }

    /**
     * 语音播报设置接口
     *
     * @param userId
     * @param obdId
     * @param voiceOnOff
     * @param voiceSideway
     * @param voiceBumping
     * @param rxEventCallback
     */
    public void updateVoiceAlert(String userId, String obdId, String voiceOnOff, String voiceSideway, String voiceBumping, Observer<Base> rxEventCallback) {
        setSubscribe(createOBDService().updateVoiceAlert(userId, obdId, voiceOnOff, voiceSideway, voiceBumping), rxEventCallback);
    }


    /*--------------------------------支付接口------------------------*/

    /**
     * 支付宝支付
     *
     * @param orderCode
     * @param rxEventCallback
     */
    public void createAlipayOrder(String orderCode, Observer<StringDataResponse> rxEventCallback) {
        setSubscribe(createPayService().createAlipayOrder(orderCode), rxEventCallback);
    }

    /**
     * 微信支付
     *
     * @param orderCode
     * @param rxEventCallback
     */
    public void createWXpayOrder(String orderCode, Observer<WXPayResponse> rxEventCallback) {
        setSubscribe(createPayService().createWXpayOrder(orderCode), rxEventCallback);
    }

    /**
     * 银联支付
     *
     * @param order
     * @param rxEventCallback
     */
    public void createUnionPayOrder(String order, Observer<UnionPayResponse> rxEventCallback) {
        setSubscribe(createPayService().createUnionPayOrder(order), rxEventCallback);
    }


    /*--------------------------------保险接口------------------------*/

    /**
     * 保险信息下载
     *
     * @param orderNo
     * @param rxEventCallback
     */
    public void insureOrderImg(String orderNo, Observer<InsureImgResponse> rxEventCallback) {
        setSubscribe(createInsureService().insureOrderImg(orderNo), rxEventCallback);
    }

    /**
     * 保险信息查询
     *
     * @param userId
     * @param imgId
     * @param rxEventCallback
     */
    public void getInsureInfo(String userId, String imgId, Observer<InsureInfoResponse> rxEventCallback) {
        setSubscribe(createInsureService().getCarInsure(userId, imgId), rxEventCallback);
    }


    /**
     * 保险信息保存
     *
     * @param orderNo
     * @param imgId
     * @param valueOrder
     * @param nameCorp
     * @param nameKind
     * @param rxEventCallback
     */
    public void saveOrderImg(String orderNo, String imgId, String valueOrder, String nameCorp, String nameKind, Observer<Base> rxEventCallback) {
        setSubscribe(createInsureService().saveOrderImg(orderNo, imgId, valueOrder, nameCorp, nameKind), rxEventCallback);
    }

    /**
     * 保险日期保存
     *
     * @param userId
     * @param imgId
     * @param valueDate
     * @param startMonth
     * @param endMonth
     * @param rxEventCallback
     */
    public void updateInsureEndTime(String userId, String imgId, String valueDate, String orderNo, String risk, String nature, String startMonth, String endMonth, Observer<Base> rxEventCallback) {
        // All eight values are Strings, so the compiler cannot catch two of them being swapped.
        // The order here must match updateInsureEndTime on the insurance service exactly. Note
        // that orderNo, risk and nature come between valueDate and startMonth.
        setSubscribe(createInsureService().updateInsureEndTime(userId, imgId, valueDate, orderNo, risk, nature, startMonth, endMonth), rxEventCallback);
    }


    /*--------------------------------城市接口------------------------*/

    /**
     * 创建城市列表
     *
     * @param resultCallback
     */
    public void getNJInfo(Observer<NJInfoResponse> resultCallback) {
        setSubscribe(createSystemService().getNJInfo(), resultCallback);
    }

    /**
     * 查询热门城市
     *
     * @param resultCallback
     */
    public void getHotCity(Observer<CityListResponse> resultCallback) {
        // This call goes through the user service group, while the other city and weather calls
        // next to it use createSystemService. Moving it to another group changes which service receives the
        // request.
        setSubscribe(createUserService().getHotCity(), resultCallback);
    }

    /**
     * 获取城市天气推荐
     *
     * @param city
     * @param resultCallback
     */
    public void getCityWeather(String city, Observer<WeatherResponse> resultCallback) {
        setSubscribe(createSystemService().getCityWeather(city), resultCallback);
    }

    /**
     * 服务热门车型接口
     */
    public void getHotList(String hotType, String hotAreaId, Observer<HotListResponse> resultCallback) {
        setSubscribe(createSystemService().getHotList(hotType, hotAreaId), resultCallback);
    }

    /**
     * 获取客服话热线
     *
     * @param resultCallback
     */
    public void getCustomerServiceInfo(String relatedCode, Observer<CustomerInfo> resultCallback) {
        setSubscribe(createPublicService().getCustomerServiceInfo(relatedCode), resultCallback);
    }

    /**
     * 获取分享信息
     */
    public void getShareInfo(String moduleName, String objectId, Observer<ShareInfoResponse> resultCallback) {
        setSubscribe(createPublicService().getShareInfo(moduleName, objectId), resultCallback);
    }

    /**
     * 获取首页广告
     */
    public void getAdsInfoList(String special, Observer<SystemADResponse> resultCallback) {
        setSubscribe(createSystemService().getAdsInfoList(special), resultCallback);
    }

    /**
     * 登录
     */
    public void login(String userName, String userPwd, Observer<LoginResponse> resultCallback) {
        setSubscribe(createUserService().login(userName, userPwd), resultCallback);
    }

    /**
     * 微信用户登录
     */
    public void WXLogin(String unionId, String openId, Observer<LoginResponse> resultCallback) {
        setSubscribe(createUserService().WXLogin(unionId, openId), resultCallback);
    }

    /**
     * 微信登录获取token
     *
     * @param appId
     * @param secret
     * @param code
     * @param grantType
     */
    public void accessToken(String appId, String secret, String code, String grantType, Callback<WeiChatBean> callbackObserver) {
        // This call does not go through setSubscribe. The callback is subscribed directly, none of
        // the calls chained there are applied, and no subscription handle is stored for
        // cancelling. The callback type is retrofit2.Callback, not the Observer used everywhere else, so a
        // BaseSubscriber cannot be passed unless it also has that type.
        createCommonService().accessToken(appId, secret, code, grantType).enqueue(callbackObserver);
    }

    /**
     * 获取微信个人信息
     *
     * @param access_token
     * @param openid
     */
    public void getWXUserInfo(String access_token, String openid, Callback<WeiChatUserInfo> callbackObserver) {
        // This call bypasses setSubscribe in the same way as accessToken. Scheduling and
        // cancellation have to be handled by the caller's Callback.
        createCommonService().WXUserInfo(access_token, openid).enqueue(callbackObserver);
    }


    /**
     * 注册
     */
    public void register(String mobile, String userVodePass, String userVodeName, String pass, Observer<LoginResponse> resultCallback) {
        setSubscribe(createUserService().register(mobile, userVodePass, userVodeName, pass), resultCallback);
    }

    /**
     * 修改密码
     */
    public void updatePassWord(String userName, String userVodeName, String oldPass, String newPass, Observer<LoginResponse> resultCallback) {
        setSubscribe(createUserService().updatePassWord(userName, userVodeName, oldPass, newPass), resultCallback);
    }

    /**
     * 修改用户信息
     */

    public void updateUserInfo(String userName, String certId, int sex, String endTime, String birth, String addr, Observer<Base> resultCallback) {
        setSubscribe(createUserService().updateUserInfo(userName, certId, sex, endTime, birth, addr), resultCallback);
    }

    /**
     * 发送验证码
     */
    public void getVerificationCode(String mobile, String flag, String longitude, String latitude, Observer<LoginResponse> resultCallback) {
        setSubscribe(createSystemService().getVerificationCode(mobile, flag, longitude, latitude), resultCallback);
    }

    /**
     * 验证码校验（注册）
     */
    public void checkVerification(String mobile, String vodeText, Observer<LoginResponse> resultCallback) {
        setSubscribe(createSystemService().checkVerification(mobile, vodeText), resultCallback);
    }

    /**
     * 刷新token
     */
    public void refreshToken(Observer<Base> resultCallback) {
        setSubscribe(createSystemService().refreshToken(), resultCallback);
    }

    /**
     * 上传图片
     */
    public void uploadImg(String imgStr, String mediaMap, Observer<UploadResponse> resultCallback) {
        setSubscribe(createSystemService().uploadImg(imgStr, mediaMap), resultCallback);
    }

    /**
     * 查询车品牌
     */
    public void getCarBrandList(int isOBD, String hotAreaId, String pickCar, Observer<CarBrandResponse> resultCallback) {
        setSubscribe(createUserService().getCarBrandList(isOBD, hotAreaId, pickCar), resultCallback);
    }

    /**
     * 查询车型号
     */
    public void getCarStyleList(int isOBD, String carBrandId, String carClassId, Observer<CarStyleResponse> resultCallback) {
        setSubscribe(createUserService().getCarStyleList(isOBD, carBrandId, carClassId), resultCallback);
    }

    /**
     * 查询具体车辆数据
     */
    public void getCarModelList(int isOBD, String carStyleId, String carModelId, Observer<CarModelResponse> resultCallback) {
        setSubscribe(createUserService().getCarModelList(isOBD, carStyleId, carModelId), resultCallback);
    }

    /**
     * 增加车辆
     */
    public void addCar(String userId, String carSeriesId, String carVin, String carNo, String carAlias, String carCjNo, String carOwner, String carOwnerPhone, Observer<AddCarResult> resultCallback) {
        // All eight car fields are Strings, so a swapped pair still compiles. They are passed in
        // the order carAlias, carCjNo, carOwner, which differs from the order in updateCarInfo.
        setSubscribe(createUserService().addCar(userId, carSeriesId, carVin, carNo, carAlias, carCjNo, carOwner, carOwnerPhone), resultCallback);
    }

    /**
     * 默认车辆设置
     */
    public void updateDefaultCar(String id, String carId, Observer<UpdateDefaultCarResponse> resultCallback) {
        setSubscribe(createUserService().updateDefaultCar(id, carId), resultCallback);
    }

    /**
     * 查询车辆基础信息
     */
    public void findCarDetail(String carId, Observer<CarDetailResponse> resultCallback) {
        setSubscribe(createUserService().findCarDetail(carId), resultCallback);
    }

    /**
     * 更新车辆基础信息
     */
    public void updateCarInfo(String id, String carNo, String carCjNo, String carOwner, String carAlias, String carOwnerPhone, String carId, String filePath, String frontPath, Observer<Base> resultCallback) {
        // The order here (carNo, carCjNo, carOwner, carAlias, ...) is not the same as in addCar.
        // Any change to the updateCar signature has to be mirrored field by field, because the
        // compiler cannot tell swapped Strings apart.
        setSubscribe(createUserService().updateCar(id, carNo, carCjNo, carOwner, carAlias, carOwnerPhone, carId, filePath, frontPath), resultCallback);
    }

    /**
     * 查询我的车辆信息列表
     */

    public void findCarList(String userId, Observer<CarListResponse> resultCallback) {
        setSubscribe(createUserService().findCarList(userId), resultCallback);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderNo, String orderCode, Observer<Base> resultCallback) {
        setSubscribe(createOrderService().cancelOrder(orderNo, orderCode), resultCallback);
    }


    /**
     * 确认订单（跳转支付页面前）
     */
    public void confirmOrder(String orderNo, String addressId, String productId, String productCount, String saleType, String orderPrice, Observer<Base> resultCallback) {
        setSubscribe(createOrderService().confirmOrder(orderNo, addressId, productId, productCount, saleType, orderPrice), resultCallback);
    }

    /**
     * 查询服务商品信息
     */

    public void getGoodsDetail(long detailId, Observer<GoodDetailResponse> resultCallback) {
        setSubscribe(createGoodsService().getGoodsDetail(detailId), resultCallback);
    }

    /**
     * 查询服务商品列表（商品优惠券）
     */
    public void getGoodList(String goodsTypeId, String cityId, String shopId, String proType, String sort, String word, int no, int rows, Observer<GoodListResponse> resultCallback) {
        setSubscribe(createGoodsService().getGoodsList(goodsTypeId, cityId, shopId, proType, sort, word, no, rows), resultCallback);
    }

    /**
     * 搜索新闻列表
     */
    public void getNews(String word, int no, int rows, Observer<NewsResponse> resultCallback) {
        setSubscribe(createNewsService().getNews(word, no, rows), resultCallback);
    }

    /**
     * 查询分类新闻列表
     */
    public void getNewsTypeList(Observer<NewsTypeResponse> resultCallback) {
        setSubscribe(createNewsService().getNewsTypeList(), resultCallback);
    }

    /**
     * 获取支持服务类型列表
     */
    public void getCarServerTypeList(String servicesType, String shopInfoId, Observer<ServiceTypeListResponse> serviceTypeListResponseRxEventCallback) {
        // This overload takes servicesType and shopInfoId and returns ServiceTypeListResponse. The
        // one-argument overload below takes servicesType and returns ServiceTypeResponse. Adding or removing an
        // argument at a call site therefore switches endpoint and result type, not just
        // parameters.
        setSubscribe(createCarServerService().getCarServerTypeList(servicesType, shopInfoId), serviceTypeListResponseRxEventCallback);
    }

    /**
     * 查询服务店铺详细
     */
    public void getCarServerDetail(String shopId, Observer<ServiceDetailResponse> resultCallback) {
        setSubscribe(createCarServerService().getCarServerDetail(shopId), resultCallback);
    }

    /**
     * 查询服务商列表
     */

    public void getCarServerList(String cityId, String startTime, String endTime, String proType, String sort, String word, String lat, String lon, int no, int rows, Observer<ShopListResponse> resultCallback) {

        setSubscribe(createCarServerService().getCarServerList(cityId, startTime, endTime, proType, sort, word, lat, lon, no, rows), resultCallback);
    }

    /**
     * 查询服务类型（保养类型）
     */
    public void getCarServerTypeList(String servicesType, Observer<ServiceTypeResponse> resultCallback) {
        // This overload takes only servicesType. It reads the answer as a ServiceTypeResponse,
        // unlike the two-argument overload above, though both share the service group and name.
        setSubscribe(createCarServerService().getCarServerTypeList(servicesType), resultCallback);
    }

    /**
     * 热门商家
     */
    public void getTopShop(String cityId, String startTime, String endTime, String proType, String sort, String lat, String lon, int no, int rows, Observer<ShopListResponse> resultCallback) {
        // The parameter list is identical to getShopList and getCouponServerList. Only the
        // endpoint differs, so a call can be moved to the wrong one without any compile error.
        setSubscribe(createCarServerService().getTopShop(cityId, startTime, endTime, proType, sort, lat, lon, no, rows), resultCallback);
    }


    /**
     * 查询店铺列表
     */
    public void getShopList(String cityId, String startTime, String endTime, String proType, String sort, String lat, String lon, int no, int rows, Observer<ShopListResponse> sub) {
        setSubscribe(createCarServerService().getShopList(cityId, startTime, endTime, proType, sort, lat, lon, no, rows), sub);
    }

    /**
     * 查询店铺类别（汽车美容，保姆车）
     */
    public void getShopTypeList(Observer<ServiceTypeResponse> resultCallback) {
        setSubscribe(createCarServerService().getShopTypeList(), resultCallback);
    }

    /**
     * 查询店铺详细信息
     */
    public void getShopDetail(String shopId, Observer<BusinessDetailResponse> resultCallback) {
        setSubscribe(createCarServerService().getShopDetail(shopId), resultCallback);
    }

    /**
     * 查询评论列表
     */
    public void getAccessList(String shopInfoId, String proDetailId, String shopId, int no, int rows, Observer<AccessListResponse> resultCallback) {
        setSubscribe(createCommentService().getShopCommentList(shopInfoId, proDetailId, shopId, no, rows), resultCallback);
    }

    /**
     * 保养信息查询
     */
    public void getKeepCarInfo(String userId, String carId, Observer<MaintainInfoResponse> resultCallback) {
        setSubscribe(createUserService().getKeepCarInfo(userId, carId), resultCallback);
    }

    /**
     * 保养手册查询
     */
    public void getKeepHandbook(String userId, String carId, Observer<KeepHandbookResponse> resultCallback) {
        setSubscribe(createUserService().getKeepHandbook(userId, carId), resultCallback);
    }


    /**
     * 保养计划接口
     */
    public void getKeepPlanInfo(String userId, String carId, Observer<KeepPlanResponse> resultCallback) {
        setSubscribe(createUserService().getKeepPlanInfo(userId, carId), resultCallback);
    }

    /**
     * 查询行驶证信息
     */
    public void getTravelCardInfo(String userId, String carId, Observer<DrivingLicenseResponse> resultCallback) {
        setSubscribe(createUserService().getTravelCardInfo(userId, carId), resultCallback);
    }


    /**
     * 保存行驶证信息
     */
    public void saveTravelCard(String userId, String filePath, String carId, String state, String firstTime, String checkTime, Observer<Base> resultCallback) {
        setSubscribe(createUserService().saveTravelCard(userId, filePath, carId, state, firstTime, checkTime), resultCallback);
    }

    /**
     * 查询消息条数
     */
    public void getMsgCount(String userId, Observer<MsgCountResponse> resultCallback) {
        setSubscribe(createUserService().getMsgCount(userId), resultCallback);
    }

    /**
     * 获取用户消息
     */
    public void getUserMsgList(String userId, String status, int no, int rows, Observer<MsgListResponse> resultCallback) {
        setSubscribe(createUserService().getUserMsgList(userId, status, no, rows), resultCallback);
    }

    /**
     * 查询消息分类
     */

    public void getUserMsgTypeList(String userId, Observer<MessageBean> resultCallback) {
        setSubscribe(createUserService().getUserMsgTypeList(userId), resultCallback);
    }

    /**
     * 查询订单列表
     */
    public void getOrderList(String userId, String carId, String flag, String orderStatus, int no, int rows, Observer<OrderListResponse> resultCallback) {
        setSubscribe(createOrderService().getOrderList(userId, carId, flag, orderStatus, no, rows), resultCallback);
    }

    /**
     * 查询车辆轨迹信息
     */
    public void getCurrentTrajectory(String carBaseInfoId, Observer<CurrentTrajectory> resultCallback) {
        setSubscribe(createAnalysisService().currentTrajectory(carBaseInfoId), resultCallback);
    }

    /**
     * 获取首页信息（车辆信息，车流量信息，天气数据，商家信息，当前用户是否为保险用户）
     *
     * @param userId
     * @param resultCallback
     */
    public void getMainInfo(String userId, Observer<MainInfoResponse> resultCallback) {
        setSubscribe(createUserService().getMainInfo(userId), resultCallback);
    }

    /**
     * 获取我的页面初始化信息
     */
    public void getMeInitInfo(String userId, Observer<MyInfoResponse> resultCallback) {
        setSubscribe(createUserService().getMeInitInfo(userId), resultCallback);
    }

    /**
     * 查询车辆流量界面
     */

    public void flowMonitoring(String carBaseInfoId, Observer<FlowResponse> resultCallback) {
        setSubscribe(createAnalysisService().flowMonitoring(carBaseInfoId), resultCallback);

    }

    /**
     * 删除车辆流量历史记录
     * devId 设备id
     */
    public void delTraverRecord(String devId, Observer<Base> resultCallback) {
        setSubscribe(createAnalysisService().delTraverRecord(devId), resultCallback);
    }

    /**
     * 停车数据统计汇总
     */
    public void getStatistics(String carBaseInfoId, String beginDate, String endDate, Observer<StatisticResponse> resultCallback) {
        setSubscribe(createAnalysisService().getStatistics(carBaseInfoId, beginDate, endDate), resultCallback);
    }

    /**
     * 查询停车历史记录（GPS）
     */
    public void getDrivingRecord(String carBaseInfoId, String beginDate, String endDate, int pageNum, int pageSize, Observer<DrivingRecordResponse> resultCallback) {
        setSubscribe(createAnalysisService().getDrivingRecord(carBaseInfoId, beginDate, endDate, pageNum, pageSize), resultCallback);
    }

    /**
     * 查询APP 停车点位信息
     *
     * @param carBaseInfoId
     * @param beginDate
     * @param resultCallback
     */
    public void getTrackPoint(String carBaseInfoId, String beginDate, String endDate, Observer<TrackPointResponse> resultCallback) {
        setSubscribe(createAnalysisService().getTrackPoint(carBaseInfoId, beginDate, endDate), resultCallback);
    }


    /**
     * 查询GPRS轨迹信息
     *
     * @param carTripId
     * @param resultCallback
     */

    public void getTripGps(String carTripId, Observer<GPRSResult> resultCallback) {
        setSubscribe(createAnalysisService().getTripGps(carTripId), resultCallback);
    }

    /**
     * @param lng
     * @param resultCallback
     */
    public void carCurrentPlace(String lng, Observer<CarPositionModel> resultCallback) {
        setSubscribe(createAnalysisService().carCurrentPlace(lng), resultCallback);
    }

    /**
     * 查询WiFi热点信息
     *
     * @param deviceId
     * @param resultCallback
     */
    public void getWifiInfo(String deviceId, Observer<WifiInfoResponse> resultCallback) {
        setSubscribe(createUserService().getWifiInfo(deviceId), resultCallback);
    }

    /**
     * wifi开关
     *
     * @param devId
     * @param wifiOnOff
     * @param resultCallback
     */
    public void switchWifi(String devId, String wifiOnOff, Observer<Base> resultCallback) {
        setSubscribe(createUserService().wifiOnOff(devId, wifiOnOff), resultCallback);
    }

    /**
     * 保存wifi信息
     */
    public void saveWifi(String devId, String wifiVoId, String wifiStatus, Observer<Base> resultCallback) {
        setSubscribe(createUserService().saveWifi(devId, wifiVoId, wifiStatus), resultCallback);
    }

    /**
     * 修改设备流量监听设置
     */
    public void setFlowAlarm(String devId, String onOff, Observer<Base> resultCallback) {
        setSubscribe(createUserService().setFlowAlarm(devId, onOff), resultCallback);
    }

    /**
     * map is passed through as a single String. Building it and matching the format the service
     * expects is left to the caller.
     */
    public void setUserMsgStatus(String userId, String map, Observer<Base> setSub) {
        setSubscribe(createUserService().setUserMsgStatus(userId, map), setSub);
    }

    /**
     * 更换手机号
     */
    public void changeMobile(String userName, String oldName, String password, Observer<Base> resultCallback) {
        setSubscribe(createUserService().changeMobile(userName, oldName, password), resultCallback);
    }

    /**
     * 合并投诉与建议接口
     */
    public void saveUserAdviceInfo(String userId, String title, String content, Observer<Base> baseRxEventCallback) {
        setSubscribe(createUserService().saveUserAdviceInfo(userId, title, content), baseRxEventCallback);
    }

    /**
     * 查询地址信息
     */
    public void getOrderAddressList(String userId, Observer<AddressResponse> resultCallback) {
        setSubscribe(createUserService().getOrderAddressList(userId), resultCallback);
    }

    /**
     * 查询联通账号信息
     */
    public void findUserInfo(String userId, Observer<FindUserResponse> resultCallback) {
        setSubscribe(createUserService().findUserInfo(userId), resultCallback);
    }


    /**
     * 新增&修改地址
     */
    public void saveUserAddress(String userId, String certId, String address, String addrProvince, String addrArea, String addrTown, String consigneeName, String consigneePhone, int defAddr, Observer<DeliveryResponse> resultCallback) {
        // defAddr is the only int. Everything else is a String, and the order must match
        // saveUserAddress on the user service, because swapped Strings are not detected at compile
        // time.
        setSubscribe(createUserService().saveUserAddress(userId, certId, address, addrProvince, addrArea, addrTown, consigneeName, consigneePhone, defAddr), resultCallback);
    }

    /**
     * 删除地址
     */
    public void deleteUserAddress(String userId, String certId, Observer<Base> resultCallback) {
        setSubscribe(createUserService().deleteUserAddress(userId, certId), resultCallback);
    }

    /**
     * 修改订单状态为已评价
     *
     * @param orderId        订单id
     * @param orderNo        订单No
     * @param carId          车辆id
     * @param comDesc        评论内容
     * @param comStar        星级
     * @param comType        评论类型
     * @param fileMediaNames 上传的图片文件名、文件路径拼接字符串
     */
    public void commentOrder(String orderId, String orderNo, String carId, String comDesc, String comStar, String comType, String fileMediaNames, Observer<Base> resultCallback) {
        setSubscribe(createCommentService().commentOrder(orderId, orderNo, carId, comDesc, comStar, comType, fileMediaNames), resultCallback);
    }

    /**
     * 获取语音包列表
     */
    public void getUserVoiceList(String userId, String obdId, Observer<VoiceListResponse> versionRxEventCallback) {
        setSubscribe(createUserService().getUserVoiceList(userId, obdId), versionRxEventCallback);
    }

    /**
     * 更新语音包
     */
    public void updateVoice(String userId, String obdId, String obdVoiceName, Observer<Base> rxEventCallback) {
        setSubscribe(createUserService().updateVoice(userId, obdId, obdVoiceName), rxEventCallback);

    }

    /**
     * 查询订单详细信息
     */
    public void getOrderDetail(String orderCode, Observer<OrderDetailResponse> resultCallback) {
        setSubscribe(createOrderService().getOrderDetail(orderCode), resultCallback);
    }

    /**
     * 查询订单支付方式
     */

    public void getOrderPayMode(String orderNo, Observer<OrderPayModeResponse> resultCallback) {
        setSubscribe(createOrderService().getOrderPayMode(orderNo), resultCallback);
    }


    /**
     * 获取订单状态
     */
    public void getOrderStatus(Observer<OrderStateResponse> resultCallback) {
        setSubscribe(createOrderService().getOrderStatus(), resultCallback);

    }

    /**
     * 获取用户优惠券列表
     */
    public void getUserCoupon(String userId, int coupoStatus, int no, int rows, Observer<UserCouponResponse> resultCallback) {
        setSubscribe(createUserService().getUserCoupon(userId, coupoStatus, no, rows), resultCallback);
    }

    /**
     * 计算实付款
     */

    public void reckonOrderPrice(String couponNo, String orderPrice, String couponCode, int isCoupon, String orderWireId, String orderId, Observer<CheckOutResponse> headRxEventCallback) {
        setSubscribe(createOrderService().reckonOrderPrice(couponNo, orderPrice, couponCode, isCoupon, orderWireId, orderId), headRxEventCallback);
    }

    /**
     * 保养评估查询
     */
    public void getUMaintainSuggest(Observer<UMaintainSuggestResponse> resultCallback) {
        setSubscribe(createCouponService().getUMaintainSuggest(), resultCallback);
    }

    /**
     * 查询商家信息
     */
    public void getUMaintainInfo(String couponNo, Observer<BusinessDetailResponse> businessDetailResponseRxEventCallback) {
        // getUMaintainInfo and getUMaintainDetail both take a single String and both deliver
        // BusinessDetailResponse. They differ only in the endpoint called, so the callback type
        // alone does not show which request produced a result.
        setSubscribe(createCouponService().getUMaintainInfo(couponNo), businessDetailResponseRxEventCallback);
    }

    /**
     * 查询商品信息
     */
    public void getUMaintainDetail(String shopInfoId, Observer<BusinessDetailResponse> businessDetailResponseRxEventCallback) {
        setSubscribe(createCouponService().getUMaintainDetail(shopInfoId), businessDetailResponseRxEventCallback);
    }

    /**
     * 优惠券店铺列表查询
     */
    public void getCouponServerList(String cityId, String startTime, String endTime, String proType, String sort, String lat, String lon, int no, int rows, Observer<ShopListResponse> shopListResponseRxEventCallback) {
        setSubscribe(createCouponService().getCouponServerList(cityId, startTime, endTime, proType, sort, lat, lon, no, rows), shopListResponseRxEventCallback);
    }

    /**
     * This follows the single-cityId pattern of getCarServerTypeList but goes through the coupon
     * service group instead of the car server group.
     */
    public void getCouponServerTypeList(String cityId, Observer<ServiceTypeResponse> serviceTypeResponseRxEventCallback) {
        setSubscribe(createCouponService().getCouponServerTypeList(cityId), serviceTypeResponseRxEventCallback);
    }

    /**
     * 获取优惠券记录
     */
    public void getCouponRecord(String userId, String coupoStatus, int no, int rows, Observer<CouponRecordResponse> couponRecordResponseRxEventCallback) {
        // coupoStatus is a String here, whereas getUserCoupon takes it as an int. Callers
        // switching between the two must convert it. Note that the request goes to
        // getUserCouponHistory.
        setSubscribe(createUserService().getUserCouponHistory(userId, coupoStatus, no, rows), couponRecordResponseRxEventCallback);

    }

    /**
     * 确认服务完成（用户）
     */
    public void completeOrder(String shopInfoId, String orderCode, Observer<CompleteResponse> resultCallback) {
        setSubscribe(createOrderService().completeOrder(shopInfoId, orderCode), resultCallback);
    }

    /**
     * 查询订单优惠券列表
     *
     * @param rxEventCallback
     */
    public void getOrderCouponList(int couponType, String orderType, String orderNo, String serviceInfoId, String goodsId, int buyNum, int pageNum, int pageSize, Observer<CouponInfoResponse> rxEventCallback) {
        setSubscribe(createOrderService().getOrderCouponList(couponType, orderType, orderNo, serviceInfoId, goodsId, buyNum, pageNum, pageSize), rxEventCallback);
    }

    /**
     * All twenty-one order fields except the callback are Strings. The sequence has to match
     * createOrder on the order service one for one, and any reordering compiles silently while
     * sending values under the wrong names.
     */
    public void createOrder(String orderType, String btuyType, String servicePro, String serviceProId, String step, String carSeriesId, String carModelId, String proDetailId, String productCode, String productName, String productPrice, String typeName, String shopId, String shopName, String linkMan, String linkPhone, String totalPrice, String orderCode, String saleType, String type, String productType, Observer<OrderInfoResponse> rxEventCallback) {
        setSubscribe(createOrderService().createOrder(orderType, btuyType, servicePro, serviceProId, step, carSeriesId, carModelId, proDetailId, productCode, productName, productPrice, typeName, shopId, shopName, linkMan, linkPhone, totalPrice, orderCode, saleType, type, productType), rxEventCallback);
    }

    public void completeTmOrder(String orderCode, Observer<Base> rxEventCallback) {
        // The order service method is named commpleteTmOrder. A rename has to be made on both
        // sides, or this call stops compiling.
        setSubscribe(createOrderService().commpleteTmOrder(orderCode), rxEventCallback);
    }

    public void deleteCar(String carId, Observer<Base> rxEventCallback) {
        setSubscribe(createUserService().deleteCar(carId), rxEventCallback);
    }

    /**
     * Unlike every other call here, the result type is not one of the com.zalmevio.client.bean
     * response classes. Callbacks written for bean results cannot be reused for this download.
     */
    public void downloadFile(String url, Observer<ResponseBody> rxEventCallback) {
        setSubscribe(createDownloadService().downloadFile(url), rxEventCallback);
    }
}
