/*
 * Keeps one app-wide WeChat API object in static fields and sends web-page shares through it.
 * initWXAPI must run before share, because share uses the static api directly.
 */
package com.vino.tencent;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat entry: holds the app's IWXAPI (sign-in, pay) and shares web pages.
 */
public class WX {

    public static final WX INSTANCE = new WX();

    public static IWXAPI api;

    public static String appId;

    public void initWXAPI(Context context, String appId) {
        // Runs once: later calls, even with another appId, keep the first api and appId.
        if (api == null) {
            WX.appId = appId;
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            // Registers the app id with WeChat so that later requests are accepted under it.
            api.registerApp(appId);
        }
    }

    /**
     * Shares a web page; mode 0 sends it to a chat, 1 to the moments timeline.
     */
    public void share(String title, String description, String url, Bitmap thumb, int mode) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each request's transaction id distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // The mode goes straight into the scene, so values other than 0 and 1 pass through
        // unchecked.
        req.scene = mode;
        api.sendReq(req);
    }
}
