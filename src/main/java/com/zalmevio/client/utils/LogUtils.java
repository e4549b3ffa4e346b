/*
 * Sends errors to Log.e only when debugEnabled is set and the level is at least 6; with the flag
 * initialized false, nothing is logged.
 */
package com.zalmevio.client.utils;

import android.util.Log;

public class LogUtils {

    private static boolean debugEnabled = false;

    private static int logLevel = 7;

    public static void logError(String tag, String message) {
        if (debugEnabled && logLevel >= 6)
            Log.e(tag, message);
    }
}
