/*
 * Writes error messages with their throwable to the Android log at error level under one fixed
 * tag.
 */
package com.dravelix.wifi.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void logError(String msg, Throwable t) {
        Log.e("devlog", msg, t);
    }
}
