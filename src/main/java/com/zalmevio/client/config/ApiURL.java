/*
 * Builds an H5 page address from the fixed base and a method name, and takes scheme, host and port
 * from backend.url when that property parses. It then adds the query and the user and device
 * parameters.
 */
package com.zalmevio.client.config;

import android.content.Context;

import com.zalmevio.client.utils.WebUrlLauncher;

import okhttp3.HttpUrl;

/**
 * 接口与H5页面地址
 */
public class ApiURL {
    private static final String H5_URL = "https://wx.carservice.example/weixin/app/";

    /**
     * H5页面地址: H5_URL + method, 带上服务类型、车辆及用户和设备参数;
     * 设置了 -Dbackend.url 时页面取该地址的主机 (同 OkHttpUtils)
     */
    public static String getH5Method(String method, String type, Context context, String carId) {
        HttpUrl url = HttpUrl.parse(H5_URL + method);
        // When the property is missing or is not a valid URL, parse returns null and the base host
        // stays.
        HttpUrl backend = HttpUrl.parse(System.getProperty("backend.url", ""));
        if (backend != null) {
            url = url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
        }
        // User parameters are appended before device parameters, and type and carId go in as
        // given.
        return WebUrlLauncher.appendDeviceParams(WebUrlLauncher.appendUserParams(
                url + "?serviceType=" + type + "&carId=" + carId, context), context);
    }
}
