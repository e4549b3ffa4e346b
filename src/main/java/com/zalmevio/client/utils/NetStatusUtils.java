/*
 * Reports the active network's ConnectivityManager type, or -1 when none is active.
 */
package com.zalmevio.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStatusUtils {

	/**
	 * 获得当前网络类型
	 */
	public static int getNetStatus(Context context) {
		ConnectivityManager connect = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connect.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when nothing is connected.
		if (info == null) {
			return -1;
		}
		return info.getType();
	}

}
