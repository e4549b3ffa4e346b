/*
 * Picks where a link or coupon tap leads based on redirectPage. Page 3 opens the web URL only when
 * it contains "umaintain" and otherwise opens ServiceActivity with the coupon number. Pages 4 and
 * -1 return to MainActivity, and any other value opens the URL through WebUrlLauncher.
 */
package com.zalmevio.client.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalmevio.client.mvp.activity.home.ServiceActivity;
import com.zalmevio.client.mvp.activity.main.MainActivity;

/**
 * @Description: 链接跳转分发器
 */

public class UrlDispatcher {

    public static void dispatch(int redirectPage, String url, int urlType, String couponNo, Activity context) {
        if(redirectPage == 3) {
            // On page 3 a null or empty url goes to the ServiceActivity branch, since
            // TextUtils.isEmpty covers both.
            if (!TextUtils.isEmpty(url) && url.contains("umaintain")) {
                LogUtils.logError("guoxing", "urlType:" + urlType + ",url:" + url);
                //跳转网页
                WebUrlLauncher.openUrlByType(urlType, url, context);
            } else {
                Intent intent = new Intent(context, ServiceActivity.class);
                intent.putExtra("isUseCoupon", true);
                intent.putExtra("couponNO", couponNo);
                AppUtils.startActivityWithAnim(context, intent);
            }
        } else if(redirectPage == 4 || redirectPage == -1) {
            // The static flag is set before the start call, so it is already true when
            // MainActivity comes up.
            MainActivity.switchToHomeOnResume = true;
            AppUtils.startActivity(context,MainActivity.class);
        } else {
            if(url.contains("flowRecharge")) {
                // flowRecharge links need a saved device_id; without one a toast is shown and
                // nothing opens.
                if(TextUtils.isEmpty(PreferenceUtils.getString(context,"device_id"))) {
                    AppUtils.showShortToast("当前车辆无法使用该券");
                } else {
                    LogUtils.logError("guoxing", "urlType:" + urlType + ",url:" + url);
                    //跳转网页
                    WebUrlLauncher.openUrlByType(urlType, url, context);
                }
            } else {
                LogUtils.logError("guoxing", "urlType:" + urlType + ",url:" + url);
                //跳转网页
                WebUrlLauncher.openUrlByType(urlType, url, context);
            }
        }
    }

}
