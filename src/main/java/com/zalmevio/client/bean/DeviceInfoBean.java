/*
 * Flat set of device and app facts, all strings: SIM and OBD serials, package, screen size and
 * pixels, network, model, brand, system version, location and city codes.
 */
package com.zalmevio.client.bean;

public class DeviceInfoBean {
    public String sim_serialNumber;
    public String app_pakeage;
    public String equipment_size;
    public String city_code;
    public String mobile_network;
    public String equipment_pixel;
    public String app_channel;
    public String flowcard_type;
    public String use_place;
    public String tmbj_city;
    public String tmbj_city_id;
    public String equipment_model;
    public String equipment_brand;
    public String tmbj_city_code;
    public String use_time;
    public String obd_serialNumber;
    public String carBaseInfoId;
    public String use_latAndlng;
    public String system_version;
}
