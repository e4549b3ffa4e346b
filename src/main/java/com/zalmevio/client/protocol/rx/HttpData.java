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
     * @param devicePwd
     * @param resultCallback
     */
    public void activeObd(String carBaseInfoId, String obdSerialNo, String devicePwd, String VINcode, Observer<Base> resultCallback) {
        setSubscribe(createOBDService().activatedObd(carBaseInfoId, obdSerialNo, devicePwd, VINcode), resultCallback);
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
     * @param warnId
     * @param resultCallback
     */
    public void queryList(String userId, String warnId, String deviceId, Observer<QueryListAlarmResponse> resultCallback) {

        setSubscribe(createOBDService().queryList(userId, warnId, deviceId), resultCallback);
    }

    /**
     * (五)obd绑定信息更新接口
     *
     * @param userId
     * @param securityId
     * @param state
     * @param rxEventCallback
     */
    public void updateAlert(String userId, String securityId, String state, String deviceId, Observer<Base> rxEventCallback) {
        setSubscribe(createOBDService().updateAlert(userId, securityId, state, deviceId), rxEventCallback);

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
     * @param pageNum
     * @param rxEventCallback
     */
    public void examinationList(String carBaseInfoId, int pageNum, Observer<TestReportResponse> rxEventCallback) {
        setSubscribe(createOBDService().examinationList(carBaseInfoId, pageNum), rxEventCallback);

    }

    /**
     * (十三) 查询故障码详细信息接口
     *
     * @param reportId
     * @param rxEventCallback
     */
    public void getExaminationDetail(String reportId, Observer<TroubleCode> rxEventCallback) {
        setSubscribe(createOBDService().getExaminationDetail(reportId), rxEventCallback);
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
    public void validateDevice(String carBaseInfoId, String deviceNo, String devicePwd, Observer<ValidateDeviceResponse> rxEventCallback) {
        setSubscribe(createOBDService().validateDevice(carBaseInfoId, deviceNo, devicePwd), rxEventCallback);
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
     * @param securityId
     * @param soundState
     * @param state
     * @param deviceId
     * @param rxEventCallback
     */
    public void updateVoiceAlert(String userId, String securityId, String soundState, String state, String deviceId, Observer<Base> rxEventCallback) {
        setSubscribe(createOBDService().updateVoiceAlert(userId, securityId, soundState, state, deviceId), rxEventCallback);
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
     * @param carId
     * @param rxEventCallback
     */
    public void getInsureInfo(String userId, String carId, Observer<InsureInfoResponse> rxEventCallback) {
        setSubscribe(createInsureService().getCarInsure(userId, carId), rxEventCallback);
    }


    /**
     * 保险信息保存
     *
     * @param orderNo
     * @param idcardFrontImg
     * @param idcardBackImg
     * @param driveCardOriginalImg
     * @param driveCardDuplicateImg
     * @param rxEventCallback
     */
    public void saveOrderImg(String orderNo, String idcardFrontImg, String idcardBackImg, String driveCardOriginalImg, String driveCardDuplicateImg, Observer<Base> rxEventCallback) {
        setSubscribe(createInsureService().saveOrderImg(orderNo, idcardFrontImg, idcardBackImg, driveCardOriginalImg, driveCardDuplicateImg), rxEventCallback);
    }

    /**
     * 保险日期保存
     *
     * @param userId
     * @param carId
     * @param insureEndTime
     * @param lastKeepTime
     * @param lastKeepMileage
     * @param rxEventCallback
     */
    public void updateInsureEndTime(String userId, String carId, String insureEndTime, String insureStartTime, String nowMileage, String fristRoadTime, String lastKeepTime, String lastKeepMileage, Observer<Base> rxEventCallback) {
        // All eight values are Strings, so the compiler cannot catch two of them being swapped.
        // The order here must match updateInsureEndTime on the insurance service exactly. Note
        // that insureEndTime comes before insureStartTime.
        setSubscribe(createInsureService().updateInsureEndTime(userId, carId, insureEndTime, insureStartTime, nowMileage, fristRoadTime, lastKeepTime, lastKeepMileage), rxEventCallback);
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
    public void getHotList(String hotType, String servicesType, Observer<HotListResponse> resultCallback) {
        setSubscribe(createSystemService().getHotList(hotType, servicesType), resultCallback);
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
    public void getAdsInfoList(String userId, Observer<SystemADResponse> resultCallback) {
        setSubscribe(createSystemService().getAdsInfoList(userId), resultCallback);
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
    public void WXLogin(String openId, String unionId, Observer<LoginResponse> resultCallback) {
        setSubscribe(createUserService().WXLogin(openId, unionId), resultCallback);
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
    public void register(String mobile, String passWord, String sign, String code, Observer<LoginResponse> resultCallback) {
        setSubscribe(createUserService().register(mobile, passWord, sign, code), resultCallback);
    }

    /**
     * 修改密码
     */
    public void updatePassWord(String userName, String passWord, String sign, String code, Observer<LoginResponse> resultCallback) {
        setSubscribe(createUserService().updatePassWord(userName, passWord, sign, code), resultCallback);
    }

    /**
     * 修改用户信息
     */

    public void updateUserInfo(String id, String userName, int sex, String sign, String driverYear, String userIcon, Observer<Base> resultCallback) {
        setSubscribe(createUserService().updateUserInfo(id, userName, sex, sign, driverYear, userIcon), resultCallback);
    }

    /**
     * 发送验证码
     */
    public void getVerificationCode(String mobile, String type, String timeStamp, String encryptionContent, Observer<LoginResponse> resultCallback) {
        setSubscribe(createSystemService().getVerificationCode(mobile, type, timeStamp, encryptionContent), resultCallback);
    }

    /**
     * 验证码校验（注册）
     */
    public void checkVerification(String mobile, String code, Observer<LoginResponse> resultCallback) {
        setSubscribe(createSystemService().checkVerification(mobile, code), resultCallback);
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
    public void uploadImg(String imgStr, String userId, Observer<UploadResponse> resultCallback) {
        setSubscribe(createSystemService().uploadImg(imgStr, userId), resultCallback);
    }

    /**
     * 查询车品牌
     */
    public void getCarBrandList(int type, String modelSeries, String modelName, Observer<CarBrandResponse> resultCallback) {
        setSubscribe(createUserService().getCarBrandList(type, modelSeries, modelName), resultCallback);
    }

    /**
     * 查询车型号
     */
    public void getCarStyleList(int type, String modelSeries, String modelName, Observer<CarStyleResponse> resultCallback) {
        setSubscribe(createUserService().getCarStyleList(type, modelSeries, modelName), resultCallback);
    }

    /**
     * 查询具体车辆数据
     */
    public void getCarModelList(int type, String modelSeries, String modelName, Observer<CarModelResponse> resultCallback) {
        setSubscribe(createUserService().getCarModelList(type, modelSeries, modelName), resultCallback);
    }

    /**
     * 增加车辆
     */
    public void addCar(String userId, String carInfoId, String plateNumber, String xszRegDate, String fuelType, String fdjNo, String VINcode, String mileage, Observer<AddCarResult> resultCallback) {
        // All eight car fields are Strings, so a swapped pair still compiles. They are passed in
        // the order xszRegDate, fuelType, fdjNo, which differs from the order in updateCarInfo.
        setSubscribe(createUserService().addCar(userId, carInfoId, plateNumber, xszRegDate, fuelType, fdjNo, VINcode, mileage), resultCallback);
    }

    /**
     * 默认车辆设置
     */
    public void updateDefaultCar(String id, String oldCarId, Observer<UpdateDefaultCarResponse> resultCallback) {
        setSubscribe(createUserService().updateDefaultCar(id, oldCarId), resultCallback);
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
    public void updateCarInfo(String id, String userId, String carInfoId, String plateNumber, String mileage, String fuelType, String VINcode, String fdjNo, String xszRegDate, Observer<Base> resultCallback) {
        // The order here (userId, carInfoId, plateNumber, mileage, ...) is not the same as in addCar.
        // Any change to the updateCar signature has to be mirrored field by field, because the
        // compiler cannot tell swapped Strings apart.
        setSubscribe(createUserService().updateCar(id, userId, carInfoId, plateNumber, mileage, fuelType, VINcode, fdjNo, xszRegDate), resultCallback);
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
    public void cancelOrder(String orderNo, String cancelMsg, Observer<Base> resultCallback) {
        setSubscribe(createOrderService().cancelOrder(orderNo, cancelMsg), resultCallback);
    }


    /**
     * 确认订单（跳转支付页面前）
     */
    public void confirmOrder(String orderNo, String couponNo, String payModeCode, String payType, String userId, String remark, Observer<Base> resultCallback) {
        setSubscribe(createOrderService().confirmOrder(orderNo, couponNo, payModeCode, payType, userId, remark), resultCallback);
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
    public void getGoodList(String goodsTypeId, String activityId, String shopId, String searchValue, String sort, String orderByType, int no, int rows, Observer<GoodListResponse> resultCallback) {
        setSubscribe(createGoodsService().getGoodsList(goodsTypeId, activityId, shopId, searchValue, sort, orderByType, no, rows), resultCallback);
    }

    /**
     * 搜索新闻列表
     */
    public void getNews(String categoryId, int no, int rows, Observer<NewsResponse> resultCallback) {
        setSubscribe(createNewsService().getNews(categoryId, no, rows), resultCallback);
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
    public void getCarServerDetail(String serviceInfoId, Observer<ServiceDetailResponse> resultCallback) {
        setSubscribe(createCarServerService().getCarServerDetail(serviceInfoId), resultCallback);
    }

    /**
     * 查询服务商列表
     */

    public void getCarServerList(String servicesType, String userId, String lng, String lat, String shopInfoId, String attrCode, String searchValue, String orderBy, int no, int rows, Observer<ShopListResponse> resultCallback) {

        setSubscribe(createCarServerService().getCarServerList(servicesType, userId, lng, lat, shopInfoId, attrCode, searchValue, orderBy, no, rows), resultCallback);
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
    public void getTopShop(String userId, String lng, String lat, String cityName, String searchValue, String serviceType, String orderBy, int no, int rows, Observer<ShopListResponse> resultCallback) {
        // The parameter list is identical to getShopList and getCouponServerList. Only the
        // endpoint differs, so a call can be moved to the wrong one without any compile error.
        setSubscribe(createCarServerService().getTopShop(userId, lng, lat, cityName, searchValue, serviceType, orderBy, no, rows), resultCallback);
    }


    /**
     * 查询店铺列表
     */
    public void getShopList(String userId, String lng, String lat, String cityName, String searchValue, String serviceType, String orderBy, int no, int rows, Observer<ShopListResponse> sub) {
        setSubscribe(createCarServerService().getShopList(userId, lng, lat, cityName, searchValue, serviceType, orderBy, no, rows), sub);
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
    public void getAccessList(String shopInfoId, String serviceInfoId, String type, int no, int rows, Observer<AccessListResponse> resultCallback) {
        setSubscribe(createCommentService().getShopCommentList(shopInfoId, serviceInfoId, type, no, rows), resultCallback);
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
    public void saveTravelCard(String userId, String carId, String frontIcon, String backIcon, String carIcon, String type, Observer<Base> resultCallback) {
        setSubscribe(createUserService().saveTravelCard(userId, carId, frontIcon, backIcon, carIcon, type), resultCallback);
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
    public void getUserMsgList(String userId, String msgTypeId, int no, int rows, Observer<MsgListResponse> resultCallback) {
        setSubscribe(createUserService().getUserMsgList(userId, msgTypeId, no, rows), resultCallback);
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
    public void getOrderList(String userId, String status, String type, String payStatus, int no, int rows, Observer<OrderListResponse> resultCallback) {
        setSubscribe(createOrderService().getOrderList(userId, status, type, payStatus, no, rows), resultCallback);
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
     */
    public void delTraverRecord(String tripId, Observer<Base> resultCallback) {
        setSubscribe(createAnalysisService().delTraverRecord(tripId), resultCallback);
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
     * @param carBaseInfoId
     * @param resultCallback
     */
    public void carCurrentPlace(String carBaseInfoId, Observer<CarPositionModel> resultCallback) {
        setSubscribe(createAnalysisService().carCurrentPlace(carBaseInfoId), resultCallback);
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
    public void saveWifi(String devId, String wifiName, String wifiPassWord, Observer<Base> resultCallback) {
        setSubscribe(createUserService().saveWifi(devId, wifiName, wifiPassWord), resultCallback);
    }

    /**
     * 修改设备流量监听设置
     */
    public void setFlowAlarm(String devId, String onOff, Observer<Base> resultCallback) {
        setSubscribe(createUserService().setFlowAlarm(devId, onOff), resultCallback);
    }

    /**
     * msgTypeId is passed through as a single String. Building it and matching the format the service
     * expects is left to the caller.
     */
    public void setUserMsgStatus(String userId, String msgTypeId, Observer<Base> setSub) {
        setSubscribe(createUserService().setUserMsgStatus(userId, msgTypeId), setSub);
    }

    /**
     * 更换手机号
     */
    public void changeMobile(String userId, String newMobile, String code, Observer<Base> resultCallback) {
        setSubscribe(createUserService().changeMobile(userId, newMobile, code), resultCallback);
    }

    /**
     * 合并投诉与建议接口
     */
    public void saveUserAdviceInfo(String userId, String adviceContent, String linkManTel, Observer<Base> baseRxEventCallback) {
        setSubscribe(createUserService().saveUserAdviceInfo(userId, adviceContent, linkManTel), baseRxEventCallback);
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
    public void saveUserAddress(String userId, String deliveryId, String name, String mobile, String province, String city, String district, String addressDetail, int defAddr, Observer<DeliveryResponse> resultCallback) {
        // defAddr is the only int. Everything else is a String, and the order must match
        // saveUserAddress on the user service, because swapped Strings are not detected at compile
        // time.
        setSubscribe(createUserService().saveUserAddress(userId, deliveryId, name, mobile, province, city, district, addressDetail, defAddr), resultCallback);
    }

    /**
     * 删除地址
     */
    public void deleteUserAddress(String userId, String deliveryId, Observer<Base> resultCallback) {
        setSubscribe(createUserService().deleteUserAddress(userId, deliveryId), resultCallback);
    }

    /**
     * 修改订单状态为已评价
     *
     * @param orderNo           订单No
     * @param qualityScore
     * @param prescriptionScore
     * @param attitudeScore
     * @param commentContent    评论内容
     * @param isAnonymous
     * @param images            上传的图片文件名、文件路径拼接字符串
     */
    public void commentOrder(String orderNo, String qualityScore, String prescriptionScore, String attitudeScore, String commentContent, String isAnonymous, String images, Observer<Base> resultCallback) {
        setSubscribe(createCommentService().commentOrder(orderNo, qualityScore, prescriptionScore, attitudeScore, commentContent, isAnonymous, images), resultCallback);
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
    public void updateVoice(String userId, String voiceId, String deviceId, Observer<Base> rxEventCallback) {
        setSubscribe(createUserService().updateVoice(userId, voiceId, deviceId), rxEventCallback);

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
    public void getUserCoupon(String userId, int couponType, int no, int rows, Observer<UserCouponResponse> resultCallback) {
        setSubscribe(createUserService().getUserCoupon(userId, couponType, no, rows), resultCallback);
    }

    /**
     * 计算实付款
     */

    public void reckonOrderPrice(String couponNo, String orderType, String orderNo, int buyNum, String serviceInfoId, String goodsId, Observer<CheckOutResponse> headRxEventCallback) {
        setSubscribe(createOrderService().reckonOrderPrice(couponNo, orderType, orderNo, buyNum, serviceInfoId, goodsId), headRxEventCallback);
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
    public void getCouponServerList(String couponNo, String classCode, String attrCode, String lng, String lat, String orderBy, String searchValue, int no, int rows, Observer<ShopListResponse> shopListResponseRxEventCallback) {
        setSubscribe(createCouponService().getCouponServerList(couponNo, classCode, attrCode, lng, lat, orderBy, searchValue, no, rows), shopListResponseRxEventCallback);
    }

    /**
     * This follows the single-argument pattern of getCarServerTypeList but goes through the coupon
     * service group instead of the car server group.
     */
    public void getCouponServerTypeList(String couponNo, Observer<ServiceTypeResponse> serviceTypeResponseRxEventCallback) {
        setSubscribe(createCouponService().getCouponServerTypeList(couponNo), serviceTypeResponseRxEventCallback);
    }

    /**
     * 获取优惠券记录
     */
    public void getCouponRecord(String userId, String couponNo, int no, int rows, Observer<CouponRecordResponse> couponRecordResponseRxEventCallback) {
        // Note that the request goes to getUserCouponHistory.
        setSubscribe(createUserService().getUserCouponHistory(userId, couponNo, no, rows), couponRecordResponseRxEventCallback);

    }

    /**
     * 确认服务完成（用户）
     */
    public void completeOrder(String shopInfoId, String authCode, Observer<CompleteResponse> resultCallback) {
        setSubscribe(createOrderService().completeOrder(shopInfoId, authCode), resultCallback);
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
    public void createOrder(String orderType, String payModeCode, String deliveryCode, String shopId, String activityId, String goodsId, String buyNum, String buyerMsg, String userId, String userMobile, String deviceId, String name, String mobile, String province, String city, String district, String addressDetail, String serviceInfoId, String insure, String couponNo, String dealerId, Observer<OrderInfoResponse> rxEventCallback) {
        setSubscribe(createOrderService().createOrder(orderType, payModeCode, deliveryCode, shopId, activityId, goodsId, buyNum, buyerMsg, userId, userMobile, deviceId, name, mobile, province, city, district, addressDetail, serviceInfoId, insure, couponNo, dealerId), rxEventCallback);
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
