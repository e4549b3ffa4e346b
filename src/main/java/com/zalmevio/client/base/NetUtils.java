/*
 * Builds OkHttpUtils request builders for GET, form POST and PUT that all carry the same default
 * headers, plus a token header when one is stored. Each builder method merges the caller's headers
 * with getDefaultHeader. That method packs a device and location snapshot from getDeviceInfo into
 * a JSON "deviceinfo" header, next to a device id header. Values are read from SPUtils preferences
 * and DeviceUtils at call time, so each request reflects the state when its builder was made.
 * Callers finish and run the returned builders themselves.
 */
package com.zalmevio.client.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.zalmevio.client.home.bean.DeviceInfoBean;
import com.zalmevio.lib.net.OkHttpUtils;
import com.zalmevio.lib.net.builder.GetBuilder;
import com.zalmevio.lib.net.builder.OtherRequestBuilder;
import com.zalmevio.lib.net.builder.PostFormBuilder;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetUtils {
    /**
     * Logs the URL and returns a GET builder that has not been executed.
     */
    public static GetBuilder get(String url, Map<String, String> headers, Context mContext) {
        L.e("get请求url:"+url);
        GetBuilder getBuilder;
        if (headers == null) {
            getBuilder = OkHttpUtils.get().url(url).headers(getDefaultHeader(mContext));
        } else {
            // The caller's map is changed in place: the default headers are added to it and
            // replace any caller entries under "deviceinfo" or "tmbj-mobile-code".
            headers.putAll(getDefaultHeader(mContext));
            getBuilder = OkHttpUtils.get().url(url).headers(headers);
        }
        // The token is read from preferences on every call, so a request built after it is saved
        // carries it, and one built while it is empty gets no tmbj-token header.
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_token")))
            getBuilder.addHeader("tmbj-token", SPUtils.getString("tmbj_token"));
        return getBuilder;
    }

    /**
     * Merges headers the same way as get and attaches params as the form fields.
     */
    public static PostFormBuilder post(String url, Map<String, String> headers, Map<String, String>
            params, Context mContext) {
        L.e("post请求url:"+url);
        PostFormBuilder postFormBuilder;
        if (headers == null) {
            postFormBuilder = OkHttpUtils.post().url(url).headers(getDefaultHeader(mContext)).params
                    (params);
        } else {
            headers.putAll(getDefaultHeader(mContext));
            postFormBuilder = OkHttpUtils.post().url(url).headers(headers).params
                    (params);
        }
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_token"))) {
            postFormBuilder.addHeader("tmbj-token", SPUtils.getString("tmbj_token"));
        }
        return postFormBuilder;
    }

    /**
     * Sends params as the raw request body, with headers merged and the token added as in get.
     */
    public static com.zalmevio.lib.net.builder.OtherRequestBuilder put(String url, HashMap<String,
            String> headers, String params, Context mContext) {
        L.e("请求的url:" + url);
        com.zalmevio.lib.net.builder.OtherRequestBuilder otherRequestBuilder;
        if (headers == null) {
            otherRequestBuilder = OkHttpUtils.put().url(url).headers(getDefaultHeader(mContext)).requestBody
                    (RequestBody.create(MediaType.parse(String.format("multipart/form-data;" +
                                    "boundary=%s",
                            params)), params));
        } else {
            headers.putAll(getDefaultHeader(mContext));
            otherRequestBuilder = OkHttpUtils.put().url(url).headers(headers).requestBody
                    (RequestBody.create(MediaType.parse(String.format("multipart/form-data;" +
                                    "boundary=%s",
                            params)), params));
        }
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_token")))
            otherRequestBuilder.addHeader("tmbj-token", SPUtils
                    .getString("tmbj_token"));
        return otherRequestBuilder;
    }

    /**
     * Both helpers forward to the builder and return it, so calls can be chained.
     */
    public static PostFormBuilder addHeader(PostFormBuilder postFormBuilder, String key, String value)
    {
        return postFormBuilder.addHeader(key, value);
    }

    public static PostFormBuilder addParams(PostFormBuilder postFormBuilder, String key, String
            value) {
        return postFormBuilder.addParams(key, value);
    }

    /**
     * 默认请求头部参数
     *
     * @param mContext
     * @return
     */
    public static Map<String, String> getDefaultHeader(Context mContext) {
        // A new map is made on each call, so a caller that changes the result does not affect
        // later requests.
        Map<String, String> defaulHeader = new HashMap<>();
        String mDeviceInfo = getDeviceInfo(mContext);
        defaulHeader.put("deviceinfo", mDeviceInfo);
        defaulHeader.put("tmbj-mobile-code", DeviceUtils.getDeviceId(mContext));
        return defaulHeader;
    }

    /**
     * Gathers package name, stored car and OBD ids, device brand, model and SDK level, SIM serial,
     * location and city fields into one bean, then returns it as JSON.
     */
    public static String getDeviceInfo(Context mContext) {
        DeviceInfoBean mDeviceInfoBean = new DeviceInfoBean();
        mDeviceInfoBean.app_pakeage = mContext.getPackageName();
        mDeviceInfoBean.carBaseInfoId = SPUtils.getString("default_car_id");
        mDeviceInfoBean.equipment_brand = DeviceUtils.getDeviceBrand();
        mDeviceInfoBean.equipment_model = DeviceUtils.getDeviceModel();
        mDeviceInfoBean.equipment_pixel = SPUtils.getString("my_phone_pixel");
        mDeviceInfoBean.obd_serialNumber = SPUtils.getString("obd_xuliehao");
        mDeviceInfoBean.sim_serialNumber = DeviceUtils.getSimSerialNumber(mContext);
        mDeviceInfoBean.system_version = String.valueOf(DeviceUtils.getSdkVersion());
        // Joins the stored latitude and longitude with a comma, so "31.2" and "121.4" give
        // "31.2,121.4".
        mDeviceInfoBean.use_latAndlng = SPUtils.getString("tmbj_car_latitude") + ","
                + SPUtils.getString("tmbj_car_longtitude");
        mDeviceInfoBean.use_time = DateUtils.getStringTime();
        // The city names are Base64 encoded from their bytes in the platform default charset, so
        // characters outside ASCII reach the header as ASCII text.
        mDeviceInfoBean.tmbj_city = Base64.encodeToString(SPUtils.getString("tmbj_last_city")
                .getBytes(), Base64.DEFAULT);
        mDeviceInfoBean.use_place = Base64.encodeToString(SPUtils.getString("current_city")
                .getBytes(), Base64.DEFAULT);
        mDeviceInfoBean.city_code = SPUtils.getString("current_city_code");
        mDeviceInfoBean.tmbj_city_code = SPUtils.getString("select_city_code");

        L.e("current:"+SPUtils.getString("current_city")+",last:"+SPUtils.getString("tmbj_last_city"));

        // A new Gson instance serializes the bean's fields, and the resulting string becomes the
        // "deviceinfo" header value.
        return new Gson().toJson(mDeviceInfoBean);
    }
}
