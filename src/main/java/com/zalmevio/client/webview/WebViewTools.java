/*
 * Starts screens through Intents: goTo opens any activity with optional extras, and basisUrl2App
 * builds an app link and picks the screen from its method.
 */
package com.zalmevio.client.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalmevio.client.home.activity.GiftCardActivity;

/**
 * 网页跳转工具
 */
public class WebViewTools {

    /**
     * 打开页面cls, 参数放在extras中
     */
    public static void goTo(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // An activity started from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 应用链接(tmbj scheme)的method打开对应页面: 礼品卡列表, 其余为服务H5页面
     */
    public static void basisUrl2App(Activity activity, String method, Bundle bundle, String carId,
                                    String deviceId, String plateNumber) {
        Uri uri = new Uri.Builder().scheme("tmbj").authority("app").appendQueryParameter("method", method)
                .appendQueryParameter("carId", carId).appendQueryParameter("deviceId", deviceId)
                .appendQueryParameter("plateNumber", plateNumber).build();
        Intent intent = new Intent(activity, "getGoodsList".equals(method) ? GiftCardActivity.class
                : ServiceWebViewActivity.class);
        intent.setData(uri);
        intent.putExtras(bundle);
        // The link is passed both as the intent's data and as the "service_url" extra.
        intent.putExtra("service_url", uri.toString());
        activity.startActivity(intent);
    }
}
