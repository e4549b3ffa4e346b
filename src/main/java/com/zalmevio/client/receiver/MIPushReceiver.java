/*
 * Receives Mi Push callbacks, remembers the latest registration id, alias, account, topic and
 * accept-time window in instance fields, and turns arriving notifications into Message objects
 * sent on RxBus. Command results change fields only on success, while the notification and
 * pass-through callbacks overwrite mTopic or mAlias from the message, preferring the topic. An
 * arriving notification with a sound extra is also spoken through SpeechHelper, and mSynListener
 * deletes the audio file once synthesis completes. A clicked notification that carries an alias
 * sends the user to login or to MessageActivity, depending on the offline flag and the saved
 * token.
 */
package com.zalmevio.client.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.zalmevio.client.TMBJApplicationLike;
import com.zalmevio.client.listener.SpeechListenerAdapter;
import com.zalmevio.client.mvp.activity.message.MessageActivity;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.FileUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.SpeechHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * @Description: 用于接收消息
 */
public class MIPushReceiver extends PushMessageReceiver {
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


    /**
     * One listener is shared by every speak call in this receiver; only onCompleted is overridden,
     * so other synthesis events fall through to SpeechListenerAdapter.
     */
    private SynthesizerListener mSynListener = new SpeechListenerAdapter() {
        @Override
        public void onCompleted(SpeechError error) {
            // 播报完成后删除音频文件
            FileUtils.deleteFile("./sdcard/sound");
        }
    };


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Each command stores its argument only when getResultCode() returns 0; other results leave the fields
        // as they were.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list yields null instead of throwing, so an accept-time
        // result with a single argument leaves cmdArg2 null and sets mEndTime to null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            // unset-alias and unset-account assign the argument just as the set commands do, so
            // the field holds the name from the last successful set or unset.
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
                // accept-time is the only command that reads two arguments: the first goes to
                // mStartTime and the second to mEndTime.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, final MiPushMessage miMessage) {
        LogUtils.logError("guoxing", "onNotificationMessageArrived========================");
        //收到推送消息，会在通知栏展示，并且触发此回调
        if (!TextUtils.isEmpty(miMessage.getTopic())) {
            // Only one of mTopic and mAlias changes per message; when both are present the topic
            // is kept and the alias is ignored.
            mTopic = miMessage.getTopic();
        } else if (!TextUtils.isEmpty(miMessage.getAlias())) {
            mAlias = miMessage.getAlias();
        }

        // The same Message instance is filled and sent by the offline or non-offline branch below
        // and by the boxInto task at the end.
        final Message message = Message.obtain();
        // A message counts as offline only when the extra "offline" equals the string "offline";
        // any other value, including an absent one, sends code 10010 at once.
        if ("offline".equals(miMessage.getExtra().get("offline"))) {
            //是否为离线消息
            final String time = miMessage.getExtra().get("time");
            AppUtils.postTask(new Runnable() {
                @Override
                public void run() {
                    // An offline message with a time but an empty getContent() sends nothing at all.
                    if (!TextUtils.isEmpty(time)) {
                        if (!TextUtils.isEmpty(miMessage.getContent())) {
                            // With both a time and content, code 10002 carries the content text as
                            // obj.
                            message.what = 10002;
                            message.obj = miMessage.getContent();
                            RxBus.getInstance().send(message);
                        }
                    } else {
                        // With no time extra, code 10005 is sent without obj, whatever the
                        // content.
                        message.what = 10005;
                        RxBus.getInstance().send(message);
                    }
                }
            });
        } else {
            //非离线消息
            message.what = 10010;
            RxBus.getInstance().send(message);
        }
        //处理推送过来的语音播报
        if (!TextUtils.isEmpty(miMessage.getExtra().get("sound"))) {
            //获取用户选择的音色类型
            if (!TextUtils.isEmpty(PreferenceUtils.getString(context, "push_speaker"))) {
                // Speech runs only when the sound extra is non-empty; a saved push_speaker voice
                // is used when present, otherwise the fixed voice name "vixy" is passed.
                SpeechHelper.speak(context, PreferenceUtils.getString(context, "push_speaker"), miMessage.getExtra().get("sound"), mSynListener);
            } else {
                SpeechHelper.speak(context, "vixy", miMessage.getExtra().get("sound"), mSynListener);
            }
        }

        // This task runs whatever the offline flag is, so one arriving notification can lead to
        // two bus sends, for example 10010 above and 10001 here.
        AppUtils.postTask(new Runnable() {
            @Override
            public void run() {
                //处理推送中的 boxInto 与 deviceModel 字段
                if (!TextUtils.isEmpty(miMessage.getExtra().get("boxInto")) && !TextUtils.isEmpty(miMessage.getExtra().get("deviceModel"))) {
                    // boxInto together with deviceModel sends 10001 and boxInto alone sends 10003;
                    // deviceModel without boxInto sends nothing.
                    message.what = 10001;
                    RxBus.getInstance().send(message);
                } else if (!TextUtils.isEmpty(miMessage.getExtra().get("boxInto"))) {
                    message.what = 10003;
                    RxBus.getInstance().send(message);
                }
            }
        });
    }

    @Override
    public void onNotificationMessageClicked(Context context, final MiPushMessage miMessage) {
        //用户点击了通知栏，会触发此回调
        if (!TextUtils.isEmpty(miMessage.getTopic())) {
            mTopic = miMessage.getTopic();
        } else if (!TextUtils.isEmpty(miMessage.getAlias())) {
            mAlias = miMessage.getAlias();
            // Navigation happens only when the message has no topic but has an alias, so a topic
            // message just updates mTopic. Offline messages go to login whatever the token.
            if ("offline".equals(miMessage.getExtra().get("offline"))) {
                //是否为离线消息，是需要跳登录界面
                TMBJApplicationLike.getInstance().toLogin();
            } else {
                //如果未登陆跳登录界面，已登录跳转消息页面
                if (TextUtils.isEmpty(PreferenceUtils.getString(context, "token"))) {
                    TMBJApplicationLike.getInstance().toLogin();
                } else {
                    Intent intent = new Intent(context, MessageActivity.class);
                    // The context is the receiver's context rather than an Activity, and Android
                    // requires FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miMessage) {
        // Pass-through messages only refresh mTopic or mAlias with the same topic-first rule;
        // nothing is sent or shown.
        if (!TextUtils.isEmpty(miMessage.getTopic())) {
            mTopic = miMessage.getTopic();
        } else if (!TextUtils.isEmpty(miMessage.getAlias())) {
            mAlias = miMessage.getAlias();
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only the first argument is read here, because register needs no second value.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Same rule as the register branch of onCommandResult: store the first argument only when
        // getResultCode() returns 0.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
            }
        } else {
            message.getReason();
        }
    }
}
