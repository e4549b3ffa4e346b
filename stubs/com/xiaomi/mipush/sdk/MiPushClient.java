// Stand-in for the Xiaomi push client. There is no push server: each command is logged and answered, to the app's
// own PushMessageReceiver by broadcast, with a failed result (code 70000001, service unavailable).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

public abstract class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    public static void registerPush(Context context, String appId, String appKey) {
        answer(context, COMMAND_REGISTER, appId);
    }

    public static void setAlias(Context context, String alias, String category) {
        answer(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        answer(context, COMMAND_UNSET_ALIAS, alias);
    }

    private static void answer(Context context, String command, String argument) {
        if (Logger.logger != null) Logger.logger.log("MiPushClient " + command + " " + argument + ": push service unavailable");
        Intent intent = new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName());
        intent.putExtra("command_message", new MiPushCommandMessage(command, Arrays.asList(argument), 70000001L, "push service unavailable"));
        context.sendBroadcast(intent);
    }
}
