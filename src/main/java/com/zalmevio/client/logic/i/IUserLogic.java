/*
 * Declares the user account, car, alert, message, coupon, maintenance, voice, wifi and login
 * calls, and every method returns void. Some methods take a Context while others, such as the
 * message and wifi calls, take none. Some take a userId argument, while others, such as
 * getMsgCount and changeMobile, take no user id at all.
 */
package com.zalmevio.client.logic.i;

import android.content.Context;

import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.my.bean.TwoResultBean;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.my.bean.WifiBean;
import com.zalmevio.lib.base.IBaseLogic;

/**
 * updateCar, the two alert setters and modifyWifiInfo receive a whole Car, TwoResultBean or
 * WifiBean object rather than separate fields.
 */
public interface IUserLogic extends IBaseLogic {

    // 用户注册接口
    void register(Context context, String mobile, String pwd);

    // 用户登录接口
    void login(Context context, String mobile, String pwd);

    // 获取首页初始化信息
    void getHomeInfo(Context context, String userId);

    // 获取我的界面初始化数据
    void getMeInitInfo(String userId);

    // 读取某车型车系年现有车辆品牌列表接口
    void getCarType(String type, String modelSeries, String modelName);

    // 获取车客户车辆信息接口
    void getCarInfo(String carId);

    // 查询车牌简称接口
    void getPlateAbbreviation(Context context);

    // 根据车系报养路信息接口
    void updateServiceNumber(Context context, String userId, String sosNo, String insuranceNumber, String serverNumber);

    // 车客户添加车接口
    void addCarInfo(String carInfoId, String plateNumber, String mileage, String fuelType, String fdjNo, String vinCode, String userId);

    // 修改车的信息
    void updateCar(Context context, Car car);

    // 设置默认车
    void updateDefaultCar(String carId, String oldCarId);

    // 删除车辆
    void deleteCar(String carId);

    // 查询车辆详细信息接口
    void findCarDetail(Context context, String carId);

    // 查询车辆列表（有参）接口
    void findCarList(Context context, String userId);

    // 查询用户信息
    void findUserInfo(Context context, String userId);

    // 用户修改登录密码
    void updatePwd(Context context, String mobile, String pwd);

    // 修改车辆预警车速接口
    void modifyAlertTXSZ(TwoResultBean bean, int alertType);

    // 更改车辆防盗状态
    void modifySecurityStatus(String warnId, String status);

    // 设置车辆车车辆预警信息
    void modifyVoiceAlert(TwoResultBean bean);

    // 车辆警报开关其它接口
    void txszOther(String warnId);

    // 车辆警报分组及开关
    void txszOne();

    /**
     * Takes no arguments, like txszOne above and getMsgCount below.
     */
    void getAlipayInfo();

    // 修改用户头像
    void updateHeadIcon(Context context, String path);

    // 获取用户消息列表接口
    void getUserMsgList(String userId, String msgTypeId, int pageNum);

    // 修改用户消息状态接口
    void setUserMsgStatus(String userId, String msgTypeId);

    // 获取消息详情接口
    void getMessage(String userId);

    // 获取未读消息数量接口
    void getMsgCount();

    // 车辆即将抄表信息获取
    void getCZItem();

    // 获取用户账户信息
    void updateUserInfo(Context context, String userId, String value, int type);

    // 更改用户手机号码
    void changeMobile(String mobile, String code);

    // 查询用户优惠券信息
    void getUserCoupon(String userId, String couponType, String orderNo, int pageNum, int pageSize);


    //客户意见
    void saveUserAdviceInfo(String adviceContent, String linkManTel);

    //获取保养车辆相关信息
    void getKeepCarInfo(String userId, String carId);

    //根据车系获取保养计划与维护手册
    void getKeepPlanInfo(String userId, String carId);

    //获取保养工具书相关数据
    void getKeepHandbook(String userId, String carId);

    //获取语音包列表
    void getUserVoiceList(String userId);

    //修改用户语音包
    void updateVoice(String userId, String voiceId);


    /**
     * Takes one code string and returns nothing, so the token it names must reach callers another
     * way.
     */
    void getWeiChatToken(String code);

    /**
     * Needs both an accessToken and an openId, unlike weiChatLogin, which pairs an openId with a
     * unionId.
     */
    void weiChatUserInfo(String accessToken, String openId);


    /**
     * Takes a whole WeiChatUserInfo object together with a separate userId.
     */
    void updateData4Service(String userId, WeiChatUserInfo weiChatUserInfo);


    //获取wifi信息
    void getWifiInfo(String obdId);

    //微信登陆
    void weiChatLogin(String openId, String unionId);

    // 设置流量预警
    void setFlowAlarm(String obdId, String flowAlarm);

    //保存wifi信息
    void saveWifi(String obdId, String wifiName, String wifiPwd);

    //打开或关闭wifi
    void switchWifi(String obdId, String onOff);

    /**
     * Takes only an orderId; no amount or pay type is passed.
     */
    void createWXpayOrder(String orderId);

    /**
     * Passes a whole WifiBean, whereas saveWifi takes the obdId, name and password as separate
     * strings.
     */
    void modifyWifiInfo(WifiBean wifiBean);

    /**
     * Queries by obdId, the same key that getWifiInfo, setFlowAlarm, saveWifi and switchWifi use.
     */
    void queryWifiInfo(String obdId);

    /**
     * Takes the level as a string, with no car, device or user id.
     */
    void updateSensLevel(String sensLevel);

    //获取数据统计中心城市接口
    void getCityJC();

    //获取热门城市接口
    void getHotCity();
}
