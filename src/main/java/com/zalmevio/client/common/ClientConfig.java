/*
 * Static wrapper that forwards settings reads and writes to SPUtils.
 */
package com.zalmevio.client.common;

import com.zalmevio.lib.tools.SPUtils;

/**
 * 客户端配置: 键值存在SharedPreferences中 (SPUtils)
 */
public class ClientConfig {

    /**
     * null删除该键
     */
    public static void setValue(String key, Object value) {
        SPUtils.setValue(key, value);
    }

    public static String getString(String key) {
        return SPUtils.getString(key);
    }

    public static boolean getBoolean(String key) {
        return SPUtils.getBoolean(key);
    }

    public static int getInt(String key) {
        return SPUtils.getInt(key);
    }

    /**
     * 切换车辆之前, 清空本地保存的当前车辆信息
     */
    public static void clearCarInfo() {
        // Nulls remove the serial, password and VIN keys as well as the icon and last score. Any
        // key for the current car added elsewhere must also be cleared here.
        setValue("jiehe_obd_xuliehao", null);
        setValue("jiehe_obd_mima", null);
        setValue("jiehe_obd_vin", null);
        setValue("car_icon", null);
        setValue("car_last_score", null);
    }
}
