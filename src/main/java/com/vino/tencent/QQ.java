package com.vino.tencent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * QQ entry: holds the app's Tencent instance and shares web pages to a QQ friend or to QZone.
 * The bundle keys are the QQ SDK's share keys.
 */
public class QQ {

    public static final QQ INSTANCE = new QQ();

    public static Tencent tencent;

    public void initQQAPI(Context context, String appId) {
        if (tencent == null) {
            tencent = Tencent.createInstance(appId, context.getApplicationContext());
        }
    }

    /**
     * imageUrl is a web address or a local file path.
     */
    public void shareToQFriend(Activity activity, String title, String summary, String imageUrl, String targetUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString(imageUrl != null && imageUrl.startsWith("http") ? "imageUrl" : "imageLocalUrl", imageUrl);
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQZone(Activity activity, String title, String summary, String imageUrl, String targetUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        params.putStringArrayList("imageUrl", images);
        tencent.shareToQzone(activity, params, listener);
    }
}
