/*
 * Counts the network as available for any type NetworkUtils gives other than 0, Wi-Fi or not.
 */
package com.zalmevio.client.tools;

import android.content.Context;

import com.zalmevio.client.utils.NetworkUtils;

/**
 * 网络状态
 */
public class UtilNetwork {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.getNetworkType(context) != 0;
    }
}
