/*
 * Writes debug and error lines through android.util.Log under one fixed tag, so all of the app's
 * log output can be filtered by that tag.
 */
package com.zalmevio.lib.tools;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "TMBJ";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
