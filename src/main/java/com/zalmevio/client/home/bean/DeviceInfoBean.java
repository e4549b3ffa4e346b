package com.zalmevio.client.home.bean;

/**
 * 渠道设备号需要的客户信息
 */
public class DeviceInfoBean {
    /**
     * Every field is a String, so numeric values such as use_time or coordinates must be formatted
     * before they are set.
     */
    public String carBaseInfoId;// 车型id
    public String obd_serialNumber;// obd序列号
    public String sim_serialNumber; //sim序列号
    public String equipment_pixel;//手机像素
    public String equipment_size;//手机尺寸 ：屏幕分辨率
    public String equipment_brand;//手机厂商
    public String equipment_model;// 手机型号
    public String system_version;// 手机系统版本号
    public String city_code; //系统城市code
    public String tmbj_city_code;// tmbj主导航城市code
    public String tmbj_city; //  tmbj主导航城市
    public String use_latAndlng;//使用地点中心点的经纬度
    public String use_time;// 使用时长
    public String use_place;//使用地点
    public String app_pakeage; //主导航app包名
    public String flowcard_type; //流量卡类型
}
