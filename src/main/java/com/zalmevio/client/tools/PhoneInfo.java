/*
 * Checks whether a package is installed, passing the call straight to
 * DeviceUtils.isPackageInstalled.
 */
package com.zalmevio.client.tools;

import android.content.Context;

import com.zalmevio.client.utils.DeviceUtils;

/**
 * 手机信息
 */
public class PhoneInfo {

    /**
     * 是否安装了包名为packageName的应用
     */
    public static boolean CheckInstall(Context context, String packageName) {
        return DeviceUtils.isPackageInstalled(context, packageName);
    }
}
