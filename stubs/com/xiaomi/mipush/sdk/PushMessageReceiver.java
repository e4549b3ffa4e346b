// Stand-in for the Xiaomi push SDK's receiver: a BroadcastReceiver (action com.xiaomi.mipush.RECEIVE_MESSAGE) that
// hands a command result (extra "command_message") or a push message (extra "push_message", with "message_type"
// passthrough / arrived / clicked) to the callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Unlike the SDK's receiver, which gets its results from the push service, this one acts on any
 * broadcast carrying these extras; an absent or unknown message_type counts as pass-through.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("command_message");
        if (command != null) {
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) onReceiveRegisterResult(context, command);
            onCommandResult(context, command);
        }
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("push_message");
        if (message != null) {
            String type = intent.getStringExtra("message_type");
            if ("arrived".equals(type)) onNotificationMessageArrived(context, message);
            else if ("clicked".equals(type)) onNotificationMessageClicked(context, message);
            else onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
