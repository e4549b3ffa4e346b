package com.zalmevio.client.ui.observer;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.zalmevio.client.config.MessageStates;

/**
 * Watches the SMS store while a verification code is awaited: when a new inbox message holds a
 * 4 to 6 digit code, the code is sent to the handler as message UserMessage.TXSZ_OTHER_FAIL (obj = the code). The
 * mobile number is the one the code was asked for; the message body alone carries the code.
 */
public class SMSObserver extends ContentObserver {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private final Activity activity;
    private final Handler handler;

    public SMSObserver(Activity activity, Handler handler, String mobile) {
        super(handler);
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0));
                if (matcher.find()) {
                    handler.obtainMessage(MessageStates.UserMessage.TXSZ_OTHER_FAIL, matcher.group()).sendToTarget();
                }
            }
        } finally {
            cursor.close();
        }
    }
}
