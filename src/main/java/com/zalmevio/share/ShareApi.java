/*
 * Builds one holder for the WeChat, QQ and Weibo SDK entry points from the app context on first
 * use, and shares web pages through each. WeChat shares go to the registered IWXAPI as a
 * SendMessageToWX request. QQ and QZone shares put the page fields into a Bundle and need an
 * Activity context, and their results come back through the given IUiListener. Weibo shares send
 * an ACTION_SEND intent to the Weibo app, guarded by the SDK's install check.
 */
package com.zalmevio.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.zalmevio.client.utils.AppUtils;

import java.util.ArrayList;

/**
 * The share module: the WeChat API (sign-in and share), the QQ instance and the Weibo API, made
 * once with the app's context, and the shares of a web page to each.
 */
public class ShareApi {
    /**
     * These ids go into the SDK factories in the constructor, and WX_APP_ID is also registered
     * with WeChat there.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    private static ShareApi instance;

    public final IWXAPI api;
    public final Tencent mTencent;
    public final IWeiboShareAPI mWeiboShareAPI;

    private ShareApi(Context context) {
        // The third argument asks the WeChat SDK to check signatures. registerApp follows at once,
        // so the api is registered before any share sends a request.
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, context);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, WEIBO_APP_KEY);
    }

    /**
     * The holder is synchronized and created lazily, and it is built from the app context, so it
     * does not keep an activity alive.
     */
    public static synchronized ShareApi getInstance() {
        if (instance == null) {
            instance = new ShareApi(AppUtils.getAppContext());
        }
        return instance;
    }

    /** scene 0 sends the page to a WeChat chat, 1 to the moments. */
    public void shareWX(Context context, String title, String description, String url, Bitmap thumb, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-stamped transaction gives each share request its own id. The context parameter
        // is not used.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /** imageUrl is a web address or a local file. */
    public void shareQQFriend(Context context, String title, String summary, String imageUrl, String targetUrl, IUiListener listener) {
        Bundle params = page(title, summary, targetUrl);
        // The key is chosen by prefix: "http" and "https" addresses go under imageUrl, and
        // anything else, including null, goes under imageLocalUrl.
        params.putString(imageUrl != null && imageUrl.startsWith("http") ? "imageUrl" : "imageLocalUrl", imageUrl);
        // The context is cast to Activity, so any other Context throws ClassCastException.
        mTencent.shareToQQ((Activity) context, params, listener);
    }

    public void shareQZone(Context context, String title, String summary, String imageUrl, String targetUrl, IUiListener listener) {
        Bundle params = page(title, summary, targetUrl);
        ArrayList<String> images = new ArrayList<>();
        // QZone expects a list, which here holds one entry. A null imageUrl adds a null entry.
        images.add(imageUrl);
        params.putStringArrayList("imageUrl", images);
        mTencent.shareToQzone((Activity) context, params, listener);
    }

    private static Bundle page(String title, String summary, String targetUrl) {
        Bundle params = new Bundle();
        // Both QQ shares use this same request type and these same page fields.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        return params;
    }

    /** Hands the text and the page to the Weibo app; without it the user is told to install it. */
    public void shareWeiBo(Context context, String text, String title, Bitmap image, String url) {
        // The image parameter is not used. Text and url are joined by one space, and setPackage
        // limits the intent to the Weibo app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.sina.weibo")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + " " + url);
        try {
            // Throwing here sends a missing app to the same toast as a failed startActivity.
            if (!mWeiboShareAPI.isWeiboAppInstalled()) throw new ActivityNotFoundException();
            context.startActivity(send);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装微博客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
