/*
 * Receives Xiaomi push callbacks and turns them into app actions. Arriving notifications can post
 * messages through MessageCenter and speak text aloud, and a clicked alias notification opens
 * MessageActivity. Successful command and registration results store the registration id, alias,
 * account, topic and accept-time window in instance fields. isBackground is a separate static
 * check of whether the app's process is in the foreground. Tools.playVoice writes spoken audio
 * under ./sdcard/sound, and the synthesizer listener here deletes that folder's files when speech
 * completes.
 */
package com.zalmevio.client.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.zalmevio.client.mvp.activity.message.MessageActivity;
import com.zalmevio.client.utils.SpeakListener;
import com.zalmevio.client.utils.Tools;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MIPushReceiver extends PushMessageReceiver {
    /**
     * Last values reported by push callbacks for this receiver instance.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Topic takes priority: the alias is recorded only when the message has no topic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();


            // Only an alias message without a topic opens MessageActivity; a topic message is just
            // recorded. Starting an activity from a receiver's context requires
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(context, MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    public static boolean isBackground(Context context) {
        boolean flag = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // Returns false when no process matches the package name. For the matching process, any
        // importance other than foreground counts as background, and the loop stops there.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(context.getPackageName())) {
                /*
                 * BACKGROUND=400 EMPTY=500 FOREGROUND=100
				 * GONE=1000 PERCEPTIBLE=130 SERVICE=300 VISIBLE=200
				 */
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台"
                            + appProcess.processName);
                    flag = true;
                } else {
                    Log.i(context.getPackageName(), "处于前台"
                            + appProcess.processName);
                    flag = false;
                }
                break;
            }
        }
        return flag;
    }

    private SynthesizerListener mSynListener = new SpeakListener() {
        @Override
        public void onCompleted(SpeechError speechError) {
            // Runs after each utterance completes and removes every file in the folder where
            // playVoice saves its audio.
            FileUtils.deleteAllFile("./sdcard/sound");
        }
    };

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();

        }
        // The three extra checks are independent, so one message can trigger all of them. An
        // offline extra whose value is offline posts an empty message with a fixed code.
        if ("offline".equals(message.getExtra().get("offline"))) {
            MessageCenter.getInstance().sendEmptyMessage(16777472);
        }

        if (!TextUtils.isEmpty(message.getExtra().get("sound"))) {
            // The sound extra is the text to speak. The voice saved under push_speaker is used, or
            // vixy when none is saved.
            if (!TextUtils.isEmpty(SPUtils.getString("push_speaker"))) {
                Tools.playVoice(context, SPUtils.getString("push_speaker"), message.getExtra().get("sound"), mSynListener);
            } else {
                Tools.playVoice(context, "vixy", message.getExtra().get("sound"), mSynListener);
            }
        }
        // Any non-empty boxInto value asks the UI to connect to the device.
        if (!TextUtils.isEmpty(message.getExtra().get("boxInto"))) {
            MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.CONNECT_TO_DEVICE);
        }


    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list yields null instead of throwing, so a field can be set
        // to null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Every branch acts only on result code 0, and failures leave the fields unchanged. Set
        // and unset both store the argument, so after unset-alias the field holds the alias that
        // was removed.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;

            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;

            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;

            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;

            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;

            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // Accept-time reports its window as two arguments, start then end.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;

            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Same rule as the register branch above: on code 0 the first argument becomes mRegId.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
            }
        } else {
            message.getReason();
        }
    }

}
