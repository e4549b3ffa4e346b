/*
 * Client-side request layer for user accounts, cars, OBD device alarms and Wi-Fi, payments,
 * coupons, messages, maintenance data and WeChat sign-in. Most methods fill a string map with form
 * fields and POST it through NetUtils to a fixed endpoint. Each call passes a Callback and a pair
 * of MessageStates codes, usually the failure code followed by the success code, so outcomes reach
 * listeners by code rather than by return value. Some callbacks write into the SPUtils store or
 * the TMBJApplication car lists inside onSaveInfo, and later requests read those values back. The
 * user id saved by saveUserInfo after a password or WeChat login, and the device id chosen by
 * getHomeInfo, are sent by several alarm, voice and car calls, so those calls use whatever the
 * last login and home-info request stored. The WeChat path exchanges an authorization code for a
 * token and ids, fetches the profile, and then logs in to the app server with the openid and
 * unionid.
 */
package com.zalmevio.client.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.nostra13.universalimageloader.utils.L;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.db.CarInfoDBDao;
import com.zalmevio.client.db.UserDBDao;
import com.zalmevio.client.home.bean.GetHotCity;
import com.zalmevio.client.home.bean.KeepHandbookResponse;
import com.zalmevio.client.home.bean.KeepPlanInfoResponse;
import com.zalmevio.client.home.bean.MaintainInfoResponse;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.login.LoginBean;
import com.zalmevio.client.login.LoginResponse;
import com.zalmevio.client.login.WXLogin;
import com.zalmevio.client.login.WXLoginRespone;
import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.my.bean.AbbreviationResponse;
import com.zalmevio.client.my.bean.AddCarModel;
import com.zalmevio.client.my.bean.Alipay;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.my.bean.CarListResponse;
import com.zalmevio.client.my.bean.CarResponse;
import com.zalmevio.client.my.bean.CarSeries;
import com.zalmevio.client.my.bean.CarStyle;
import com.zalmevio.client.my.bean.CarXiHao;
import com.zalmevio.client.my.bean.CityJCBean;
import com.zalmevio.client.my.bean.CityJCList;
import com.zalmevio.client.my.bean.CouponsResponse;
import com.zalmevio.client.my.bean.FindCarDetail;
import com.zalmevio.client.my.bean.MeInfoResponse;
import com.zalmevio.client.my.bean.MsgListResponse;
import com.zalmevio.client.my.bean.MsgModel;
import com.zalmevio.client.my.bean.MsgTypeResponse;
import com.zalmevio.client.my.bean.RechargeResponse;
import com.zalmevio.client.my.bean.TXTwoModel;
import com.zalmevio.client.model.txsz.TXOneResult;
import com.zalmevio.client.my.bean.TwoResultBean;
import com.zalmevio.client.my.bean.UpdateDefaultCarResponse;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.my.bean.WXPay;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.my.bean.Wifi;
import com.zalmevio.client.my.bean.WifiBean;
import com.zalmevio.client.my.bean.WifiInfoResponse;
import com.zalmevio.client.my.user.bean.FindUserResponse;
import com.zalmevio.client.my.user.bean.MainInfoModel;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.my.user.bean.VoiceListResponse;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods that take no Context parameter use the context field inherited through BaseLogic, both
 * for building requests and for registering the push alias. Methods that do take one shadow that
 * field with the caller's Context.
 */
public class UserLogic extends BaseLogic implements IUserLogic {
    private final UserDBDao userDBDao;

    private final CarInfoDBDao carInfoDBDao;

    /**
     * Hands the Context to BaseLogic and builds both DAOs from the same Context.
     */
    public UserLogic(Context context) {
        super(context);
        userDBDao = new UserDBDao(context);
        carInfoDBDao = new CarInfoDBDao(context);
    }

    /**
     * Forwards to BaseLogic's implementation without changing the state code or payload.
     */
    @Override
    public void sendMessage(int state, Object data) {
        super.sendMessage(state, data);
    }

    /**
     * Password login. The account and password go out as userInfo.mobile and userInfo.passWord.
     * NetUtils.post gets this object's own context, while build gets the caller's mContext. On
     * success the decoded LoginBean is passed to saveUserInfo as a non-WeChat login.
     */
    @Override
    public void login(Context mContext, final String account, final String pwd) {

        Map<String, String> params = new HashMap<>();
        params.put("userInfo.mobile", account);
        params.put("userInfo.passWord", pwd);

        NetUtils.post("http://api.carapp.example/api/user/login", null, params, context).build(mContext).execute(new Callback<LoginResponse>() {
            // Receives the parsed reply. getData() is dereferenced without a check, so this path
            // expects a reply that carries data.
            @Override
            public void onSaveInfo(LoginResponse loginResponse) {
                LoginBean data = loginResponse.getData();

                // The entered account is kept both as the saved login account and as bind_mobile.
                // getHomeInfo and changeMobile may overwrite bind_mobile later.
                SPUtils.setValue("tmbj_login_save_account", account);
                SPUtils.setValue("tmbj_login_save_password", pwd);

                SPUtils.setValue("bind_mobile", account);
                // isWxLogin is passed as false here, and saveUserInfo stores it as weichat_login.
                // weiChatLogin passes true instead.
                saveUserInfo( data.getUserId(), false, data.getUserIcon(), data.getUserName(),
                        data.getSign(), data.getMiPushAlias(), data.isAddCar(), data.getCouponCount(),
                        data.getcSOrderCount(), data.getFlowCountMb(),  data.getOthersOrderCount(),
                        data.getSex());
            }

            @Override
            public void onResponse(LoginResponse loginResponse) {
            }


        }, MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_FAIL, MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_SUCCESS);
    }






    /**
     * 注册
     *
     * @param mobile
     * @param pwd
     */
    @Override
    public void register(Context context, String mobile, String pwd) {
        // Uses the same two userInfo keys as login. Nothing is stored locally, so the outcome is
        // carried only by the REGIST message codes.
        Map<String, String> params = new HashMap<>();
        params.put("userInfo.mobile", mobile);
        params.put("userInfo.passWord", pwd);
        NetUtils.post("http://api.carapp.example/api/user/register", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 }, MessageStates.UserMessage.TMBJ_MESSAGE_REGIST_FAIL
                , MessageStates.UserMessage.TMBJ_MESSAGE_REGIST_SUCCESS);
    }


    /**
     * 修改密码
     *
     * @param mobile
     * @param pwd
     */
    @Override
    public void updatePwd(Context context, String mobile, String pwd) {
        // Sends the mobile number with the new password under the same keys as register. No user
        // id and no old password are part of the request.
        Map<String, String> params = new HashMap<>();
        params.put("userInfo.mobile", mobile);
        params.put("userInfo.passWord", pwd);
        NetUtils.post("http://api.carapp.example/api/user/updatePassWord", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_FAIL,
                MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_SUCCESS);

    }

    /**
     * 修改服务号码
     *
     * @param context
     * @param userId
     * @param sosNo 紧急救援联系人
     * @param insuranceNumber 保险联系人
     * @param serverNumber 养车服务热线
     */
    @Override
    public void updateServiceNumber(Context context, String userId, String sosNo, String insuranceNumber, String serverNumber) {
        // The three numbers are sent exactly as given. getHomeInfo later reads the server's copy
        // back into user_fjjy_phone, user_yjbx_phone and user_lxfwd_phone.
        Map<String, String> params = new HashMap<>();
        params.put("serviceNumber.userId", userId);
        params.put("serviceNumber.sosNo", sosNo);//紧急救援联系人
        params.put("serviceNumber.insuranceNumber", insuranceNumber);//保险联系人
        params.put("serviceNumber.serverNumber", serverNumber);//养车服务热线
        NetUtils.post("http://api.carapp.example/api/user/updateServiceNumber", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 }, MessageStates.UserMessage.TMBJ_MESSAGE_UPDATESERVICENUMBER_FAIL,
                MessageStates.UserMessage.TMBJ_MESSAGE_UPDATESERVICENUMBER_SUCCESS);
    }

    @Override
    public void findUserInfo(Context context, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        NetUtils.post("http://api.carapp.example/api/user/findUserInfo", null, params, context).build(context).execute(new Callback<FindUserResponse>() {
            @Override
            public void onSaveInfo(FindUserResponse findUserResponse) {
                // Refreshes the icon, sign and name keys that saveUserInfo and weiChatUserInfo
                // also write. An empty or missing field leaves the stored value unchanged instead
                // of blanking it, and a null reply or null data writes nothing.
                if(findUserResponse != null && findUserResponse.getData() != null) {
                    if (!TextUtils.isEmpty(findUserResponse.getData().getUserIcon())) {
                        SPUtils.setValue("tmbj_login_save_usericon", findUserResponse.getData().getUserIcon());
                    }

                    if (!TextUtils.isEmpty(findUserResponse.getData().getSign())) {
                        SPUtils.setValue("tmbj_login_save_usersign", findUserResponse.getData().getSign());
                    }

                    if (!TextUtils.isEmpty(findUserResponse.getData().getUserName())) {
                        SPUtils.setValue("tmbj_login_save_username", findUserResponse.getData().getUserName());
                    }
                }
            }

            @Override
            public void onResponse(FindUserResponse response) {

            }
        }, MessageStates.UserMessage.TMBJ_MESSAGE_FINDUSERINFO_FAIL,
                MessageStates.UserMessage.TMBJ_MESSAGE_FINDUSERINFO_SUCCESS);
    }





    @Override
    public void updateUserInfo(Context context, String userId, String value, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("userInfo.id", userId);
        // type selects the one field being changed: 1 name, 2 sex, 3 sign, 4 driver year, 5 icon.
        // Any other type sends only userInfo.id. Example: updateUserInfo(ctx, "42", "1", 2) posts
        // userInfo.id=42 and userInfo.sex=1.
        if(type == 1) {
            params.put("userInfo.userName", value);
        }
        else if(type == 2){
            params.put("userInfo.sex", value);
        }
        else if(type == 3){
            params.put("userInfo.sign", value);
        }
        else if(type == 4){
            params.put("userInfo.driverYear", value);
        }
        else if(type == 5){
            params.put("userInfo.userIcon", value);
        }
        NetUtils.post("http://api.carapp.example/api/user/updateUserInfo", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 }, MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL,
                MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS);
    }

    /**
     * Loads the home screen data and turns it into shared state. This includes the app-wide car
     * lists and the SPUtils keys for the selected car, its bound device and password, the service
     * numbers, the Wi-Fi switch and the traffic threshold. The alarm and voice requests in this
     * class read current_obd_xlh, so they follow whatever device this call settles on.
     */
    @Override
    public void getHomeInfo(Context context, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        NetUtils.post("http://api.carapp.example/api/user/maininfo", null, params, context).build(context).execute(new Callback<MainInfoModel>() {
            @Override
            public void onSaveInfo(final MainInfoModel mainInfoModel) {

                // This runs before the code check, so the support number is saved from any reply
                // with data, even when code is not "0".
                SPUtils.setValue("tmbj_kefu_tel", mainInfoModel.getData().getKefuTel());//客服电话

                // Everything below is applied only when the server reports code "0".
                if ("0".equals(mainInfoModel.getCode())) {
                    // carlist is emptied and then refilled, so it mirrors this reply. A reply with
                    // no car list leaves it empty.
                    TMBJApplication.getInstance().carlist.clear();
                    if (mainInfoModel.getData().getUserCarInfo() != null) {
                        TMBJApplication.getInstance().carlist.addAll(mainInfoModel.getData().getUserCarInfo());
                    }

                    // bind_mobile is replaced by the server's contact number, overriding the
                    // account stored at login.
                    SPUtils.setValue("bind_mobile", mainInfoModel.getData().getLinkmanTel());

                    // The per-car pass runs only when at least one car is returned. carlist_xlh is
                    // cleared inside this branch, so an empty reply does not clear it.
                    if(mainInfoModel.getData().getUserCarInfo() != null && mainInfoModel.getData().getUserCarInfo().size() > 0) {
                        int carListSize = mainInfoModel.getData().getUserCarInfo().size();

                        //存放已绑定设备的车辆
                        TMBJApplication.getInstance().carlist_xlh.clear();

                        // Holds one flag per car, set to true when the car has a device id. In the
                        // end only the question "is any flag true" is kept.
                        List<Boolean> carStatusList = new ArrayList<Boolean>();
                        carStatusList.clear();

                        for (int i = 0; i < carListSize; i++) {
                            UserCarInfo userCarInfo = mainInfoModel.getData().getUserCarInfo().get(i);
                            String deviceId = userCarInfo.getDeviceId();
                            // Cars that have a non-empty device id are added to carlist_xlh in the
                            // server's order.
                            if (!TextUtils.isEmpty(deviceId)) {
                                TMBJApplication.getInstance().carlist_xlh.add(userCarInfo);
                            }

                            // The selected car seeds current_car_cph, default_car_id,
                            // activate_box_id, current_obd_xlh, jiehe_obd_mima and jiehe_obd_vin.
                            // If several cars are marked selected, the last one in the list wins.
                            if(userCarInfo.isSelected()) {//是否是默认车辆
                                SPUtils.setValue("current_car_cph", userCarInfo.getPlateNumber());
                                SPUtils.setValue("default_car_id", userCarInfo.getId());
                                //设置激活的车辆ID先赋值默认车辆ID
                                SPUtils.setValue("activate_box_id", userCarInfo.getId());
                                SPUtils.setValue("current_obd_xlh", userCarInfo.getDeviceId());

                                SPUtils.setValue("jiehe_obd_mima", userCarInfo.getDevicePassword());
                                SPUtils.setValue("jiehe_obd_vin", userCarInfo.getVINcode());
                            }

                            /*
                            * 如果返回的车辆信息集合中有和默认车辆ID(设备ID)相同的,说明默认车辆已经绑定并且在安全守护和车辆诊断里显示
                            * 如果没有对应则不显示车辆诊断以及安全守护
                            *
                            * */
                            if(mainInfoModel.getData().getDeviceId() != null) {
                                // When the reply names a current device, the car carrying it
                                // overrides current_obd_xlh and jiehe_obd_mima. Example: car A
                                // (selected, device D1) comes before car B (device D2), and the
                                // reply device is D2. A first writes D1 and A's password, then B
                                // overwrites them with D2 and B's password.
                                if(mainInfoModel.getData().getDeviceId().equals(deviceId)) {
                                    SPUtils.setValue("current_obd_xlh", deviceId);
                                    SPUtils.setValue("jiehe_obd_mima", userCarInfo.getDevicePassword());
                                }
                            }
                            else {
                                // With no current device in the reply, each of these three keys is
                                // rewritten as an empty string when it reads as null or empty. A
                                // key that already holds a value is left alone.
                                if(TextUtils.isEmpty(SPUtils.getString("default_car_id"))) {
                                    SPUtils.setValue("default_car_id", "");
                                }

                                if(TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))) {
                                    SPUtils.setValue("current_obd_xlh", "");
                                }

                                if(TextUtils.isEmpty(SPUtils.getString("jiehe_obd_mima"))) {
                                    SPUtils.setValue("jiehe_obd_mima", "");
                                }
                            }

                            // TextUtils.isEmpty treats null and "" alike, so a car counts as bound
                            // only when its device id has at least one character.
                            if(!TextUtils.isEmpty(userCarInfo.getDeviceId())) {
                                carStatusList.add(true);
                            }
                            else {
                                carStatusList.add(false);
                            }
                        }

                        // Example: device ids "", "D1", "" give the flags false, true, false, so
                        // current_car is stored as true. If every id is empty, it is stored as
                        // false.
                        SPUtils.setValue("current_car", carStatusList.contains(true));
                    }

                    // These three keys hold the numbers last sent through updateServiceNumber, as
                    // echoed back by the server.
                    SPUtils.setValue("user_fjjy_phone", mainInfoModel.getData().getServiceNumber().getSosNo());
                    SPUtils.setValue("user_yjbx_phone", mainInfoModel.getData().getServiceNumber().getInsuranceNumber());
                    SPUtils.setValue("user_lxfwd_phone", mainInfoModel.getData().getServiceNumber().getServerNumber());



                    //是否开启WiFi
                    SPUtils.setValue("is_open_wifi", mainInfoModel.getData().isWifi());
                    //流量阀值
                    SPUtils.setValue("default_flowalarm", mainInfoModel.getData().getFlowAlarm());

                    // A non-empty current device id always ends up in current_obd_xlh after the
                    // loop, whichever car was selected. The car with that device then supplies
                    // current_obd_pwd and car_last_score. With no matching car those two keys keep
                    // their old values, and with several matches the last one wins.
                    String currentObdId = mainInfoModel.getData().getDeviceId();
                    if(!TextUtils.isEmpty(currentObdId)) {//有绑定当前车辆
                        SPUtils.setValue("current_obd_xlh", mainInfoModel.getData().getDeviceId());
                        //循环找对应的OBD
                        for(int i = 0; i < mainInfoModel.getData().getUserCarInfo().size(); i++) {
                            if (currentObdId.equals(mainInfoModel.getData().getUserCarInfo().get(i).getDeviceId())) {
                                SPUtils.setValue("current_obd_pwd", mainInfoModel.getData().getUserCarInfo().get(i).getDevicePassword());

                                SPUtils.setValue("car_last_score", mainInfoModel.getData().getUserCarInfo().get(i).getScore());
                            }
                        }
                    }
                }

            }

            @Override
            public void onResponse(MainInfoModel response) {

            }
        }, MessageStates.UserMessage.TMBJ_MESSAGE_MAIN_INFO_FAIL,
                MessageStates.UserMessage.GET_MAIN_INFO_SUCCESS);
    }


    /**
     * 查询安全守护分组
     */
    @Override
    public void txszOne() {
        // Takes no arguments. The user id and device id come from SPUtils, so it sends whatever
        // login and getHomeInfo last stored. Its result is tagged with the OBD GET_WIFI_INFO
        // codes, the same pair that getWifiInfo uses.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        NetUtils.post("http://api.carapp.example/api/alarm/qureyMain", null, params, context).build(context).execute(new Callback<TXOneResult>() {
                     @Override
                     public void onSaveInfo(TXOneResult txOneResult) {

                     }

                     @Override
                     public void onResponse(TXOneResult response) {

                     }
                 },
                MessageStates.OBDMessage.GET_WIFI_INFO_FAIL,
                MessageStates.OBDMessage.GET_WIFI_INFO_SUCCESS);
    }

    /**
     * 查询指定安全守护信息
     *
     * @param warnId
     */
    @Override
    public void txszOther(String warnId) {
        // Uses the same stored user and device ids as txszOne, plus the warnId the caller chose.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("warnId", warnId);
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        NetUtils.post("http://api.carapp.example/api/alarm/queryList", null, params, context).build(context).execute(new Callback<TXTwoModel>() {
                     @Override
                     public void onSaveInfo(TXTwoModel txTwoModel) {

                     }

                     @Override
                     public void onResponse(TXTwoModel response) {

                     }
                 },
                MessageStates.UserMessage.TXSZ_OTHER_FAIL,
                MessageStates.UserMessage.TXSZ_OTHER_SUCCESS);
    }


    /**
     * 修改安全守护
     *
     * @param model
     */
    @Override
    public void modifyAlertTXSZ(TwoResultBean model, int msgtype) {
        // securityId and state come from the bean. modifySecurityStatus calls the same updateAlert
        // endpoint with warnId in place of securityId, and both report under the MODIFY_TXSZ
        // codes.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("securityId", model.getSecurityId());
        params.put("state", model.getState());
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        NetUtils.post("http://api.carapp.example/api/alarm/updateAlert", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.UserMessage.MODIFY_TXSZ_FAIL,
                MessageStates.UserMessage.MODIFY_TXSZ_SUCCESS);
    }

    /**
     * 修改安全守护状态
     *
     * @param warnId
     * @param status
     */
    @Override
    public void modifySecurityStatus(String warnId, String status) {
        // The caller supplies warnId and state directly rather than through a bean. The user and
        // device ids again come from SPUtils.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("warnId", warnId);
        params.put("state", status);
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        NetUtils.post("http://api.carapp.example/api/alarm/updateAlert", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.UserMessage.MODIFY_TXSZ_FAIL,
                MessageStates.UserMessage.MODIFY_TXSZ_SUCCESS);
    }

    /**
     * 修改声音警告
     *
     * @param model
     */
    @Override
    public void modifyVoiceAlert(TwoResultBean model) {
        // Sends the sound switch together with the current alert state, both taken from the bean.
        // It shares the MODIFY_TXSZ result codes with both updateAlert calls.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("securityId", model.getSecurityId());
        params.put("soundState", model.getSoundState());
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        params.put("state", model.getState());
        NetUtils.post("http://api.carapp.example/api/alarm/updateVoiceAlert", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.UserMessage.MODIFY_TXSZ_FAIL,
                MessageStates.UserMessage.MODIFY_TXSZ_SUCCESS);
    }

    /**
     * 修改灵敏度
     *
     * @param sensLevel
     */
    @Override
    public void updateSensLevel(String sensLevel) {
        // sensLevel is forwarded as a string, and no range is checked on this side.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("sensLevel", sensLevel);
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        NetUtils.post("http://api.carapp.example/api/alarm/updateSensLevel", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.UserMessage.UPDATE_SENSLEVEL_FAIL,
                MessageStates.UserMessage.UPDATE_SENSLEVEL_SUCCESS);
    }

    /**
     * 更新头像
     *
     * @param context
     * @param path
     */
    @Override
    public void updateHeadIcon(Context context, String path) {
        // Reads the whole image file into memory and Base64-encodes it with the DEFAULT flag,
        // which inserts line breaks into the output. Only that text is posted, as headIcon.
        Map<String, String> params = new HashMap<>();
        try {
            byte[] bytes = FileUtils.getBytes(new File(path));
            String photo = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);//Base64编码

            params.put("headIcon", photo);


            NetUtils.post("http://api.carapp.example/api/user/updateHeadIcon", null, params, context).build(context).execute(new Callback<UpdateResponse>() {
                @Override
                public void onSaveInfo(UpdateResponse updateResponse) {
                }

                @Override
                public void onResponse(UpdateResponse updateResponse) {

                }
            }, MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERICON_FAIL,
                    MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERICON_SUCCESS);
        } catch (FileNotFoundException e) {
            // A missing or unreadable file is printed and swallowed. In that case no request is
            // sent, and this method posts no UPDATEUSERICON code.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询车辆列表
     *
     * @param context
     * @param userId
     */
    @Override
    public void findCarList(Context context, String userId) {
        // The user id in the request is the one stored at login.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        NetUtils.post("http://api.carapp.example/api/user/findCarList", null, params, context).build(context).execute(new Callback<CarListResponse>() {
                     @Override
                     public void onSaveInfo(CarListResponse carListResponse) {

                     }

                     @Override
                     public void onResponse(CarListResponse response) {

                     }
                 }, MessageStates.UserMessage.FIND_CAR_LIST_FAIL,
                MessageStates.UserMessage.FIND_CAR_LIST_SUCCESS);

    }

    /**
     * 查询车辆详情
     *
     * @param context
     * @param carId
     */
    @Override
    public void findCarDetail(Context context, String carId) {
        // Calls the same findCarDetail endpoint as getCarInfo, but parses the reply as CarResponse
        // and reports under the UserMessage codes. getCarInfo uses FindCarDetail and the
        // CarMessage codes.
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        NetUtils.post("http://api.carapp.example/api/user/findCarDetail", null, params, context).build(context).execute(new Callback<CarResponse>() {
                     @Override
                     public void onSaveInfo(CarResponse carResponse) {

                     }

                     @Override
                     public void onResponse(CarResponse response) {

                     }
                 }, MessageStates.UserMessage.FIND_CAR_DETAIL_FAIL,
                MessageStates.UserMessage.FIND_CAR_DETAIL_SUCCESS);
    }

    /**
     * 获取车牌简写
     *
     * @param context
     */
    @Override
    public void getPlateAbbreviation(Context context) {
        // Posts with no parameter map. getCityJC calls the same endpoint and additionally picks an
        // abbreviation that matches the stored address.
        NetUtils.post("http://api.carapp.example/api/user/getPlateAbbreviation", null, null, context).build(context).execute(new Callback<AbbreviationResponse>() {
                     @Override
                     public void onSaveInfo(AbbreviationResponse abbreviationResponse) {

                     }

                     @Override
                     public void onResponse(AbbreviationResponse response) {

                     }
                 }, MessageStates.UserMessage.GET_PLATE_ABBREVIATION_FAIL,
                MessageStates.UserMessage.GET_PLATE_ABBREVIATION_SUCCESS);
    }


    /**
     * 修改车辆信息
     *
     * @param context
     * @param car
     */
    @Override
    public void updateCar(Context context, Car car) {
        // The car's id and its editable fields go out under carBaseInfo keys. The owner is the
        // stored login id, not a field of Car. The VIN is sent as carBaseInfo.VINcode, the same
        // key addCarInfo uses.
        Map<String, String> params = new HashMap<>();
        params.put("carBaseInfo.id", car.getId());
        params.put("carBaseInfo.userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("carBaseInfo.carInfoId", car.getCarInfoId());
        params.put("carBaseInfo.plateNumber", car.getPlateNumber());
        params.put("carBaseInfo.mileage", car.getMileage());
        params.put("carBaseInfo.fuelType", car.getFuelType());
        params.put("carBaseInfo.VINcode", car.getVin());
        params.put("carBaseInfo.fdjNo", car.getFdjNo());

        NetUtils.post("http://api.carapp.example/api/user/updateCar", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 }, MessageStates.UserMessage.UPDATE_CAR_FAIL,
                MessageStates.UserMessage.UPDATE_CAR_SUCCESS);
    }


    /**
     * 微信充值订单生成
     *
     * @param orderId
     */
    @Override
    public void createWXpayOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Asks the server to prepare a WeChat Pay order for an existing orderId. Nothing from the
        // reply is stored here.
        NetUtils.post("http://api.carapp.example/api/pay/createWXpayOrder", null, params, context).build(context).execute(new Callback<WXPay>() {
                     @Override
                     public void onSaveInfo(WXPay wxPay) {

                     }

                     @Override
                     public void onResponse(WXPay response) {

                     }
                 }, MessageStates.UserMessage.CREATE_WXPAY_FAIL,
                MessageStates.UserMessage.CREATE_WXPAY_SUCCESS);
    }

    /**
     * 获取支付宝支付信息
     */
    @Override
    public void getAlipayInfo() {
        Map<String, String> params = new HashMap<>();
        NetUtils.post("http://api.carapp.example/api/pay/getAlipayInfo", null, params, context).build(context).execute(new Callback<Alipay>() {
                     @Override
                     public void onSaveInfo(Alipay alipay) {

                     }

                     @Override
                     public void onResponse(Alipay response) {

                     }
                 }, MessageStates.UserMessage.GET_ALIPAY_FAIL,
                MessageStates.UserMessage.GET_ALIPAY_SUCCESS);
    }


    /**
     * 获取消息类型列表
     *
     * @param userId
     */
    @Override
    public void getMessage(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Fetches the user's list of message types from getUserMsgTypeList, not the messages
        // themselves; getUserMsgList fetches those.
        NetUtils.post("http://api.carapp.example/api/user/getUserMsgTypeList", null, params, context).build(context).execute(new Callback<MsgTypeResponse>() {
                     @Override
                     public void onSaveInfo(MsgTypeResponse msgTypeResponse) {

                     }

                     @Override
                     public void onResponse(MsgTypeResponse response) {

                     }
                 }, MessageStates.UserMessage.GET_MSG_FAIL,
                MessageStates.UserMessage.GET_MSG_SUCCESS);
    }

    /**
     * 获取是否有新消息的未读数
     */
    @Override
    public void getMsgCount() {
        // The unread count is requested for the stored login id and is not cached locally.
        String userId = SPUtils.getString("tmbj_login_save_userid");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        NetUtils.post("http://api.carapp.example/api/user/msgCount", null, params, context).build(context).execute(new Callback<MsgModel>() {
                     @Override
                     public void onSaveInfo(MsgModel msgModel) {

                     }

                     @Override
                     public void onResponse(MsgModel response) {

                     }
                 }, MessageStates.UserMessage.GET_MSG_COUNT_FAIL,
                MessageStates.UserMessage.GET_MSG_COUNT_SUCCESS);
    }


    /**
     * 获取热门城市
     */
    @Override
    public void getHotCity() {
        // Sends no parameter map, like getPlateAbbreviation.
        NetUtils.post("http://api.carapp.example/api/user/getHotCity", null, null, context).build(context).execute(new Callback<GetHotCity>() {
                     @Override
                     public void onSaveInfo(GetHotCity o) {

                     }

                     @Override
                     public void onResponse(GetHotCity response) {

                     }
                 }, MessageStates.UserMessage.GET_HOT_CITY_FAIL,
                MessageStates.UserMessage.GET_HOT_CITY_SUCCESS);
    }


    /**
     * 查询车辆品牌型号
     *
     * @param type
     * @param modelSeries
     * @param modelName
     */
    @Override
    public void getCarType(String type, String modelSeries, String modelName) {
        // The three filters go into the map before branching, so every level receives all of them.
        // All levels use the same endpoint through getCarTypeExecute. A type other than "1", "2"
        // or "3" sends no request at all.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("modelSeries", modelSeries);
        params.put("modelName", modelName);

        /*
            型号
         */
        if ("1".equals(type)) {
            // "1" parses CarStyle under the GET_NEW_CAR codes. "2" and "3" below use CarSeries and
            // CarXiHao with the codes suffixed 01 and 02, so listeners can tell the levels apart.
            getCarTypeExecute(new Callback<CarStyle>() {
                         @Override
                         public void onSaveInfo(CarStyle carStyle) {

                         }

                         @Override
                         public void onResponse(CarStyle response) {

                         }
                     },
                    params, MessageStates.CarMessage.GET_NEW_CAR_FAIL,
                    MessageStates.CarMessage.GET_NEW_CAR_SUCCESS);
        }
        /*
            车系
         */
        else if ("2".equals(type)) {
            getCarTypeExecute(new Callback<CarSeries>() {
                         @Override
                         public void onSaveInfo(CarSeries carSeries) {

                         }

                         @Override
                         public void onResponse(CarSeries response) {

                         }
                     }, params,
                    MessageStates.CarMessage.GET_NEW_CAR_FAIL01,
                    MessageStates.CarMessage.GET_NEW_CAR_SUCCESS01);
        }
        /*
            车型
         */
        else if ("3".equals(type)) {
            getCarTypeExecute(new Callback<CarXiHao>() {
                         @Override
                         public void onSaveInfo(CarXiHao carXiHao) {

                         }

                         @Override
                         public void onResponse(CarXiHao response) {

                         }
                     },
                    params, MessageStates.CarMessage.GET_NEW_CAR_FAIL02,
                    MessageStates.CarMessage.GET_NEW_CAR_SUCCESS02);
        }
    }

    /**
     * 查询车辆信息
     *
     * @param carId
     */
    @Override
    public void getCarInfo(String carId) {
        // Reports under CarMessage.GET_CARINFO, so it reaches different listeners from
        // findCarDetail even though the request is identical.
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        NetUtils.post("http://api.carapp.example/api/user/findCarDetail", null, params, context).build(context).execute(new Callback<FindCarDetail>() {
            @Override
            public void onSaveInfo(FindCarDetail findCarDetail) {

            }

            @Override
            public void onResponse(FindCarDetail findCarDetail) {

            }
        }, MessageStates.CarMessage.GET_CARINFO_FAIL,
                MessageStates.CarMessage.GET_CARINFO_SUCCESS);
    }

    /**
     * 添加车辆信息
     *
     * @param carInfoId
     * @param plateNumber
     * @param mileage
     * @param fuelType
     * @param fdjNo
     * @param vinCode
     * @param userId
     */
    @Override
    public void addCarInfo(String carInfoId, String plateNumber, String mileage, String fuelType,
                           String fdjNo, String vinCode, String userId) {
        // userId comes from the caller here, whereas updateCar reads it from SPUtils. The field
        // keys match updateCar's, except that no car id is sent.
        Map<String, String> params = new HashMap<>();
        params.put("carBaseInfo.userId", userId);//当前登录的
        params.put("carBaseInfo.carInfoId", carInfoId);//选择的车型型号id
        params.put("carBaseInfo.plateNumber", plateNumber);
        params.put("carBaseInfo.mileage", mileage);
        params.put("carBaseInfo.fuelType", fuelType);
        params.put("carBaseInfo.fdjNo", fdjNo);
        params.put("carBaseInfo.VINcode", vinCode);
        NetUtils.post("http://api.carapp.example/api/user/addCar", null, params, context).build(context).execute(new Callback<AddCarModel>() {
                     @Override
                     public void onSaveInfo(AddCarModel addCarModel) {

                     }

                     @Override
                     public void onResponse(AddCarModel addCarModel) {

                     }
                 }, MessageStates.CarMessage.ADD_CAR_FAIL,
                MessageStates.CarMessage.ADD_CAR_SUCCESS);
    }



    @Override
    public void getCityJC() {
        NetUtils.post("http://api.carapp.example/api/user/getPlateAbbreviation", null, null, context).build(context).execute(new Callback<CityJCList>() {
            @Override
            public void onSaveInfo(CityJCList cityJCLists) {
                // Compares each province name with the stored address tmbj_car_detailaddress and
                // saves the matching abbreviation as last_city_abbreviation. With several matches
                // the last one in the list wins, and with none the old value stays.
                List<CityJCBean> cityJCLists2 = cityJCLists.data;
                for (CityJCBean item : cityJCLists2) {
                    if(SPUtils.getString("tmbj_car_detailaddress").contains(item.getProvinces())) {
                        SPUtils.setValue("last_city_abbreviation", item.getAbbreviation());
                    }
                }
            }

            @Override
            public void onResponse(CityJCList cityJCLists) {

            }
        }, MessageStates.CarMessage.GET_CITY_JC_FAIL,
                MessageStates.CarMessage.GET_CITY_JC_SUCCESS);
    }

    /**
     * Shared sender for the three getCarType levels. The raw Callback type lets each branch pass a
     * callback bound to a different bean, and both codes are forwarded in failure-then-success
     * order.
     */
    private void getCarTypeExecute(Callback callback, Map<String, String> params, int code_fail, int code_success) {
        NetUtils.post("http://api.carapp.example/api/user/findCarInfoDetail", null, params, context).build(context)
                .execute(callback, code_fail, code_success);
    }



    /*
        删除车辆
     */
    @Override
    public void deleteCar(String carId) {
        // Only the car id is sent. The TMBJApplication car lists are not touched here; the next
        // successful getHomeInfo rebuilds carlist from the server.
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        NetUtils.post("http://api.carapp.example/api/user/deleteCar", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.UserMessage.TMBJ_MESSAGE_DELETECAR_FAIL,
                MessageStates.UserMessage.TMBJ_MESSAGE_DELETECAR_SUCCESS);

    }

    /*
            更新默认车辆
         */
    @Override
    public void updateDefaultCar(String carId, final String oldCarId) {
        // Both the new default (carBaseInfo.id) and the previous default (oldCarId) are sent.
        Map<String, String> params = new HashMap<>();
        params.put("carBaseInfo.id", carId);
        params.put("oldCarId", oldCarId);
        NetUtils.post("http://api.carapp.example/api/user/updateDefaultCar", null, params, context).build(context).execute(new Callback<UpdateDefaultCarResponse>() {
                     @Override
                     public void onSaveInfo(UpdateDefaultCarResponse updateDefaultCarResponse) {
                         // carId is captured by this callback, so it must stay effectively final
                         // in the method. On success it becomes default_car_id and all_test_show
                         // is reset to false. current_obd_xlh and the other device keys keep their
                         // values until getHomeInfo runs again.
                         SPUtils.setValue("default_car_id", carId);
                         SPUtils.setValue("all_test_show", false);
                     }

                     @Override
                     public void onResponse(UpdateDefaultCarResponse updateDefaultCarResponse) {

                     }
                 },
                MessageStates.UserMessage.UPDATE_DEFAULT_CAR_FAIL,
                MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS);
    }

    /**
     * 查询wifi信息
     *
     * @param obdId
     */
    @Override
    public void queryWifiInfo(String obdId) {
        // The device id is an argument here, rather than the stored current_obd_xlh used by the
        // alarm calls.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", obdId);
        NetUtils.post("http://api.carapp.example/api/user/wifiIndex", null, params, context).build(context).execute(new Callback<WifiInfoResponse>() {
                     @Override
                     public void onSaveInfo(WifiInfoResponse wifiInfoResponse) {

                     }

                     @Override
                     public void onResponse(WifiInfoResponse wifiInfoResponse) {

                     }
                 },
                MessageStates.CarMessage.WIFI_INFO_FAIL,
                MessageStates.CarMessage.WIFI_INFO_SUCCESS);
    }

    /**
     * 设置流量值/阀值
     * @param obdId
     * @param flowAlarm
     */
    @Override
    public void setFlowAlarm(String obdId, String flowAlarm) {
        // flowAlarm is sent as given. getHomeInfo later reads the server's value back into
        // default_flowalarm.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", obdId);
        params.put("flowAlarm", flowAlarm);
        NetUtils.post("http://api.carapp.example/api/user/setFlowAlarm", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 }, MessageStates.UserMessage.SET_FLOWALARM_FAIL,
                MessageStates.UserMessage.SET_FLOWALARM_SUCCESS);
    }


    /**
     * 修改wifi信息
     *
     * @param wifiBean
     */
    @Override
    public void modifyWifiInfo(WifiBean wifiBean) {
        // Booleans from the bean become "true" or "false" through String.valueOf. The device goes
        // under obd.obdId, while the other Wi-Fi calls send deviceId.
        Map<String, String> params = new HashMap<>();
        params.put("obd.isDormancy", String.valueOf(wifiBean.isDormancy()));
        params.put("obd.flowAlarm", wifiBean.getFlowAlarm());
        params.put("obd.wifiPassWord", wifiBean.getWifiPassWord());
        params.put("obd.isWifi", String.valueOf(wifiBean.isWifi()));
        params.put("obd.obdId", wifiBean.getObdId());
        NetUtils.post("http://api.carapp.example/api/user/updateWifi", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 }, MessageStates.CarMessage.MODIFY_WIFI_FAIL,
                MessageStates.CarMessage.MODIFY_WIFI_SUCCESS);
    }


    /**
     * 开关WiFi
     *
     * @param obdId WIFI OBD设备ID
     * @param onOff
     */
    @Override
    public void switchWifi(String obdId, String onOff) {
        // onOff is forwarded as the caller's string, and its accepted values are not checked here.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", obdId);
        params.put("onOff", onOff);
        NetUtils.post("http://api.carapp.example/api/user/wifiOnOff", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.CarMessage.WIFI_CODE_FAIL,
                MessageStates.CarMessage.WIFI_CODE_SUCCESS);
    }

    /**
     * 查询wifi
     */
    @Override
    public void getWifiInfo(String obdId) {
        // Shares the OBD GET_WIFI_INFO codes with txszOne, so listeners on that pair receive both
        // replies.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", obdId);
        NetUtils.post("http://api.carapp.example/api/user/getWifiInfo", null, params, context).build(context).execute(new Callback<Wifi>() {
                     @Override
                     public void onSaveInfo(Wifi wifi) {

                     }

                     @Override
                     public void onResponse(Wifi response) {
                     }
                 }, MessageStates.OBDMessage.GET_WIFI_INFO_FAIL,
                MessageStates.OBDMessage.GET_WIFI_INFO_SUCCESS);

    }


    /**
     * 保存wifi名和密码
     */
    @Override
    public void saveWifi(String obdId, String wifiName, String wifiPwd) {
        // Name and password are sent together for the given device, and nothing is cached locally.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", obdId);
        params.put("wifiName", wifiName);
        params.put("wifiPassWord", wifiPwd);
        NetUtils.post("http://api.carapp.example/api/user/saveWifi", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {

                     }
                 },
                MessageStates.OBDMessage.SAVE_WIFI_INFO_FAIL,
                MessageStates.OBDMessage.SAVE_WIFI_INFO_SUCCESS);
    }

    @Override
    public void getCZItem() {
        // Fetches the recharge item list with no parameters, and nothing from the reply is stored.
        NetUtils.post("http://api.carapp.example/api/operators/rechargeList", null, null, context).build(context).execute(new Callback<RechargeResponse>() {
                     @Override
                     public void onSaveInfo(RechargeResponse rechargeResponse) {

                     }

                     @Override
                     public void onResponse(RechargeResponse rechargeResponse) {
                     }
                 },
                MessageStates.CarMessage.GET_CZ_FAIL,
                MessageStates.CarMessage.GET_CZ_SUCCESS);
    }

    @Override
    public void getWeiChatToken(String code) {
        //http请求
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" +  "&code=" +
                code +
                "&grant_type=authorization_code";
        NetUtils.get(url, null, context).build(context).execute(new Callback<WeiChatBean>() {
                    @Override
                    public void onSaveInfo(WeiChatBean o) {
                        // weiChatLogin later needs the openid and unionid stored here.
                        SPUtils.setValue("weichat_open_id", o.getOpenid());
                        SPUtils.setValue("weichat_union_id", o.getUnionid());
                    }

                    @Override
                    public void onResponse(WeiChatBean weiChatBean) {

                    }
                    // Overrides the three-argument onResponse. It posts the parsed token object
                    // under the success code through MessageCenter and then calls onSaveInfo
                    // itself, so the ids are stored after that message has been posted.
                    @Override
                    public void onResponse(WeiChatBean o, int fail, int success) {
                        MessageCenter.getInstance().sendMessage(success, o);
                        onSaveInfo(o);
                    }
                },

                MessageStates.UserMessage.GET_WEICHAT_TOKEN_FAIL,
                MessageStates.UserMessage.GET_WEICHAT_TOKEN_SUCCESS);
    }

    @Override
    public void weiChatUserInfo(String accessToken, String openId) {
        //http请求
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" +
                accessToken + "&openid=" + openId;
        // Fetches the WeChat profile using the access token and openid from the token exchange.
        NetUtils.get(url, null, context).build(context).execute(new Callback<WeiChatUserInfo>() {
            @Override
            public void onSaveInfo(WeiChatUserInfo weiChatUserInfo) {
                // Overwrites the icon and name keys with the WeChat avatar URL and nickname, with
                // no empty-value check.
                SPUtils.setValue("tmbj_login_save_usericon", weiChatUserInfo.getHeadimgurl());
                SPUtils.setValue("tmbj_login_save_username", weiChatUserInfo.getNickname());
            }

            @Override
            public void onResponse(WeiChatUserInfo weiChatUserInfo) {
            }

            // This override only posts the profile under the success code. Unlike
            // getWeiChatToken's override, it does not call onSaveInfo.
            @Override
            public void onResponse(WeiChatUserInfo weiChatUserInfo, int fail, int success) {
                MessageCenter.getInstance().sendMessage(success, weiChatUserInfo);
            }


        },

                MessageStates.UserMessage.WEICHAT_USERINFO_FAIL,
                MessageStates.UserMessage.WEICHAT_USERINFO_SUCCESS);
    }


    /**
     * 微信第三方登录到自己服务器
     * @param openId
     * @param unionId
     */
    @Override
    public void weiChatLogin(String openId, String unionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("unionid", unionId);
        // Logs in to the app server with the WeChat ids. A successful reply goes through
        // saveUserInfo just like a password login, except that isWxLogin is true.
        NetUtils.post("http://api.carapp.example/api/user/weixinLogin", null, params, context).build(context).execute(new
                Callback<WXLoginRespone>() {
                     @Override
                     public void onSaveInfo(WXLoginRespone wxLoginRespone) {
                         WXLogin data = wxLoginRespone.getData();
                         saveUserInfo( data.getUserId(), true, data.getUserIcon(), data.getUserName(),
                                 data.getSign(), data.getMiPushAlias(), data.isAddCar(), data.getCouponCount(),
                                 data.getcSOrderCount(), data.getFlowCountMb(), data.getOthersOrderCount(), data.getSex());
                     }

                     @Override
                     public void onResponse(WXLoginRespone wxLoginRespone) {

                     }
                 }, MessageStates.UserMessage.WEICHAT_LOGIN_FAIL, MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS);
    }


    /**
     * 保存用户信息
     */
    private void saveUserInfo(String userId, boolean isWxLogin, String userIcon, String userName, String sign, String miPushAlias, boolean isAddCar, int couponCount, int cSOrderCount, String flowCountMb, int othersOrderCount, int sex) {
        // Stores a login result for later requests. Many methods here read tmbj_login_save_userid
        // as the current user.
        SPUtils.setValue("tmbj_login_save_userid", userId); //保存userId

        // Registers the server-supplied alias with Xiaomi push for this device. It then records
        // whether this was a WeChat login and keeps the alias under xiaomi_alias.
        MiPushClient.setAlias(context, miPushAlias, null);
        SPUtils.setValue("weichat_login", isWxLogin);
        L.e("alias:" + miPushAlias);
        SPUtils.setValue("xiaomi_alias", miPushAlias);//小米推送别名

        // If an icon is present, its URL is stored. Otherwise only the sex is stored, and any
        // earlier icon key is left as it was.
        if(!TextUtils.isEmpty(userIcon)) {//有头像则赋值头像
            SPUtils.setValue("tmbj_login_save_usericon", userIcon);//头像
        }
        else {
            SPUtils.setValue("tmbj_default_sex", sex);//保存默认头像性别
        }

        // An empty name keeps the previously stored name, whereas the sign below is written even
        // when empty or null.
        if(!TextUtils.isEmpty(userName)) {
            SPUtils.setValue("tmbj_login_save_username", userName);//昵称
        }

        SPUtils.setValue("tmbj_login_save_usersign", sign);//签名
        L.e("isaddcar:" + isAddCar);
        // The flags and counts from the login reply are cached as they are, and flowCountMb stays
        // a string.
        SPUtils.setValue("is_add_car", isAddCar);//是否添加车辆
        SPUtils.setValue("couponcount", couponCount);//优惠券数量
        SPUtils.setValue("csordercount", cSOrderCount);
        SPUtils.setValue("flowcountmb", flowCountMb);//流量值
        SPUtils.setValue("othersordercount", othersOrderCount);//其他订单数量
    }

    @Override
    public void changeMobile(final String mobile, String code) {
        // Sends the new number, the caller's code and the stored user id. bind_mobile is switched
        // to the new number only inside onSaveInfo.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("mobile", mobile);
        params.put("code", code);
        NetUtils.post("http://api.carapp.example/api/user/changeMobile", null, params, context).build(context)
                .execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {
                        SPUtils.setValue("bind_mobile", mobile);
                    }
                    @Override
                    public void onResponse(Base o) {

                    }
                }, MessageStates.UserMessage.CHANGE_MOBILE_FAIL, MessageStates.UserMessage.CHANGE_MOBILE_SUCCESS);
    }

    /**
     * 查询用户声音列表
     * @param userId
     */
    @Override
    public void getUserVoiceList(String userId) {
        // The device id is the stored current_obd_xlh, so the list belongs to the device that
        // getHomeInfo last settled on.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        NetUtils.post("http://api.carapp.example/api/user/getUserVoiceList", null, params, context).build(context)
                .execute(new Callback<VoiceListResponse>() {
                    @Override
                    public void onSaveInfo(VoiceListResponse o) {

                    }

                    @Override
                    public void onResponse(VoiceListResponse o) {

                    }
                }, MessageStates.UserMessage.GET_USER_VOICE_LIST_FAIL, MessageStates.UserMessage.GET_USER_VOICE_LIST_SUCCESS);
    }

    /**
     * 修改用户声音
     * @param userId
     * @param voiceId
     */
    @Override
    public void updateVoice(String userId, String voiceId) {
        // Sends the chosen voiceId for the stored current device.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("voiceId", voiceId);
        params.put("deviceId", SPUtils.getString("current_obd_xlh"));
        NetUtils.post("http://api.carapp.example/api/user/updateVoice", null, params, context).build(context)
                .execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base base) {

                     }
                 },
                        MessageStates.UserMessage.GET_USER_UPDATE_VOICE_FAIL, MessageStates.UserMessage.GET_USER_UPDATE_VOICE_SUCCESS);
    }

    /**
     * 查询用户优惠券
     * @param userId
     * @param couponType
     */
    @Override
    public void getUserCoupon(String userId, String couponType, String orderNo, int pageNum, int pageSize) {
        // couponType "5" selects the NOUSER coupon codes, and every other type uses the USER
        // codes. The endpoint and parameters are identical, so only the listener differs. Page
        // values become strings, so pageNum 2 is sent as "2".
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("couponType", couponType);
        params.put("orderNo", orderNo);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        if("5".equals(couponType)) {//过期
            NetUtils.post("http://api.carapp.example/api/user/getUserCoupon", null, params, context).build(context)
                    .execute(new Callback<CouponsResponse>() {
                        @Override
                        public void onSaveInfo(CouponsResponse o) {

                        }

                        @Override
                        public void onResponse(CouponsResponse o) {
                        }
                    }, MessageStates.UserMessage.GET_NOUSER_COUPON_FAIL, MessageStates.UserMessage.GET_NOUSER_COUPON_SUCCESS);
        }
        else {
            NetUtils.post("http://api.carapp.example/api/user/getUserCoupon", null, params, context).build(context)
                    .execute(new Callback<CouponsResponse>() {
                        @Override
                        public void onSaveInfo(CouponsResponse o) {

                        }

                        @Override
                        public void onResponse(CouponsResponse o) {

                        }
                    }, MessageStates.UserMessage.GET_USER_COUPON_FAIL, MessageStates.UserMessage.GET_USER_COUPON_SUCCESS);
        }
    }


    /**
     * 查询初始化信息（已过期优惠券个数 ，可用优惠券个数）
     * @param userId
     */
    @Override
    public void getMeInitInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        NetUtils.post("http://api.carapp.example/api/user/getMeInitInfo", null, params, context).build(context)
                .execute(new Callback<MeInfoResponse>() {
                     @Override
                     public void onSaveInfo(MeInfoResponse meInfoResponse) {
                         // Both counts are stored as strings (3 becomes "3"), and nothing is
                         // written when the reply or its data is null.
                         if(meInfoResponse != null && meInfoResponse.getData() != null) {
                             SPUtils.setValue("usableCouponCount", "" + meInfoResponse.getData().getUsableCouponCount());//可用优惠券个数
                             SPUtils.setValue("expiredCouponCount", "" + meInfoResponse.getData().getExpiredCouponCount());//已过期个数
                         }
                     }

                     @Override
                     public void onResponse(MeInfoResponse meInfoResponse) {
                     }
                 },
                        MessageStates.UserMessage.GET_ME_INIT_INFO_FAIL, MessageStates.UserMessage.GET_ME_INIT_INFO_SUCCESS);
    }


    @Override
    public void updateData4Service(String userId, WeiChatUserInfo weiChatUserInfo) {
        // Sends the WeChat profile to the same updateUserInfo endpoint in a single request,
        // setting name, sex and icon together. updateUserInfo, by contrast, changes one field per
        // call. Sex is converted with "" + getSex().
        Map<String, String> params = new HashMap<>();
        params.put("userInfo.id", userId);
        params.put("userInfo.userName", weiChatUserInfo.getNickname());
        params.put("userInfo.sex", "" + weiChatUserInfo.getSex());
        params.put("userInfo.userIcon", weiChatUserInfo.getHeadimgurl());
        NetUtils.post("http://api.carapp.example/api/user/updateUserInfo", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base response) {
                     }
                 }, MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL,
                MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS);
    }

    /**
     * 查询用户消息列表
     * @param userId
     * @param msgTypeId
     * @param pageNum
     */
    @Override
    public void getUserMsgList(String userId, String msgTypeId, int pageNum) {
        // Page size is fixed at 30, and only the page number varies between calls.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("msgTypeId", msgTypeId);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "30");
        NetUtils.post("http://api.carapp.example/api/user/getUserMsgList", null, params, context).build(context).execute(new Callback<MsgListResponse>() {
                     @Override
                     public void onSaveInfo(MsgListResponse msgListResponse) {

                     }

                     @Override
                     public void onResponse(MsgListResponse msgListResponse) {
                     }
                 }, MessageStates.UserMessage.GET_USERMSGLIST_FAIL,
                MessageStates.UserMessage.GET_USERMSGLIST_SUCCESS);
    }

    /**
     * 保存用户意见/反馈
     * @param adviceContent
     * @param linkManTel
     */
    @Override
    public void saveUserAdviceInfo(String adviceContent, String linkManTel) {
        // Besides the text and contact number, it attaches the stored screen resolution, the
        // device brand from DeviceUtils and the stored address.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        params.put("adviceContent", adviceContent);
        params.put("linkmanTel", linkManTel);
        params.put("screenResolution", SPUtils.getString("my_phone_pixel"));
        params.put("mobileModel", DeviceUtils.getDeviceBrand());
        params.put("userAddress", SPUtils.getString("tmbj_car_detailaddress"));

        NetUtils.post("http://api.carapp.example/api/user/saveUserAdviceInfo", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base baseResponse) {
                     }
                 }, MessageStates.UserMessage.GET_USERMSGLIST_SUCCESS,
                MessageStates.UserMessage.GET_USERMSGLIST_FAIL);
    }

    /**
     * 设置信息已读状态
     * @param userId
     * @param msgTypeId
     */
    @Override
    public void setUserMsgStatus(String userId, String msgTypeId) {
        // Sends only the user id and message-type id, and nothing local is updated.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("msgTypeId", msgTypeId);
        NetUtils.post("http://api.carapp.example/api/user/setUserMsgStatus", null, params, context).build(context).execute(new Callback<Base>() {
                     @Override
                     public void onSaveInfo(Base base) {

                     }

                     @Override
                     public void onResponse(Base baseResponse) {

                     }
                 },
                MessageStates.UserMessage.READ_MESSAGE_FAIL,
                MessageStates.UserMessage.READ_MESSAGE_SUCCESS);
    }

    /**
     * 查询保养车辆信息
     * @param userId
     * @param carId
     */
    @Override
    public void getKeepCarInfo(String userId, String carId) {
        // The three maintenance queries take the same userId and carId pair. They differ only in
        // endpoint, response type and message codes, and none of them stores anything locally.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("carId", carId);
        NetUtils.post("http://api.carapp.example/api/user/getKeepCarInfo", null, params, context).build(context).execute(new Callback<MaintainInfoResponse>() {
                     @Override
                     public void onSaveInfo(MaintainInfoResponse maintainInfoResponse) {

                     }

                     @Override
                     public void onResponse(MaintainInfoResponse baseResponse) {

                     }
                 },
                MessageStates.UserMessage.GET_KEEP_CAR_INFO_FAIL,
                MessageStates.UserMessage.GET_KEEP_CAR_INFO_SUCCESS);
    }

    /**
     * 查询保养计划信息
     * @param userId
     * @param carId
     */
    @Override
    public void getKeepPlanInfo(String userId, String carId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("carId", carId);
        NetUtils.post("http://api.carapp.example/api/user/getKeepPlanInfo", null, params, context).build(context).execute(new Callback<KeepPlanInfoResponse>() {
                     @Override
                     public void onSaveInfo(KeepPlanInfoResponse maintainInfoResponse) {

                     }

                     @Override
                     public void onResponse(KeepPlanInfoResponse baseResponse) {

                     }
                 },
                MessageStates.UserMessage.GET_KEEP_PLAN_INFO_FAIL,
                MessageStates.UserMessage.GET_KEEP_PLAN_INFO_SUCCESS);
    }

    /**
     * 查询车辆保养手册信息
     * @param userId
     * @param carId
     */
    @Override
    public void getKeepHandbook(String userId, String carId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("carId", carId);
        NetUtils.post("http://api.carapp.example/api/user/getKeepHandbook", null, params, context).build(context).execute(new Callback<KeepHandbookResponse>() {
                     @Override
                     public void onSaveInfo(KeepHandbookResponse keepHandbookResponse) {

                     }

                     @Override
                     public void onResponse(KeepHandbookResponse baseResponse) {

                     }
                 },
                MessageStates.UserMessage.GET_KEEPHANDBOOK_FAIL,
                MessageStates.UserMessage.GET_KEEPHANDBOOK_SUCCESS);
    }
}
