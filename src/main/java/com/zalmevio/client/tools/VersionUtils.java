/*
 * Returns the app's version name as DeviceUtils reports it.
 */
package com.zalmevio.client.tools;

import android.content.Context;

import com.zalmevio.client.utils.DeviceUtils;

/**
 * 版本信息
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        return DeviceUtils.getVersionName(context);
    }
}
