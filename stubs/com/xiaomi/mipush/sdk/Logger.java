// Stand-in for the Xiaomi push SDK's log switch: the stand-in client logs its commands to the given logger.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface l) {
        logger = l;
    }
}
