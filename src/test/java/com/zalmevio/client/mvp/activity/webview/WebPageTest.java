/*
 * Three tests start the web page activities and reach through the container view to the WebView
 * inside it. They then read what Robolectric's shadow recorded: the URL last loaded and the object
 * registered as the JavaScript interface named "android". The first two tests call that bridge's
 * methods directly, as a page script would, and check the activities they start, the extras those
 * carry and the page's loading state. The third test compares the terms page opened from the about
 * screen with a local page given an install address, checking which of them shows the menu bar.
 */
package com.zalmevio.client.mvp.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.my.AboutActivity;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.PageStatusLayout;

/** The app's web pages (the X5 stand-in on Android's WebView) and the calls their scripts make. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aPageLoadsItsAddressAndItsScriptsReachTheApp() {
        AppHost.signIn("13900001506", "pw1506");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericWebViewActivity.class);
        Activity page = AppHost.start(intent.putExtra("web_url", "http://127.0.0.1/files/gift.html"));
        // wv_generic is a container, and the WebView is its first child, so this cast relies on
        // that child order.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.wv_generic)).getChildAt(0);
        assertEquals("http://127.0.0.1/files/gift.html", shadowOf(web).getLastLoadedUrl());
        // The bridge is looked up by the name it was registered under. Any other name yields no
        // object, and the calls below would then fail.
        GenericWebViewActivity.JsBridge bridge = (GenericWebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");
        // The token the page receives must equal the one that sign-in stored in preferences under
        // "token".
        assertEquals(PreferenceUtils.getString(page, "token"), bridge.getAccessToken());
        assertEquals("140", bridge.getVersionCode());
        bridge.addCarOfAndroid();
        // The brand screen is started asynchronously, so the test waits until an intent is queued.
        // Peeking leaves the intent in place for getNextStartedActivity below.
        AppHost.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent addCar = shadowOf(page).getNextStartedActivity();
        assertEquals(CarBrandActivity.class.getName(), addCar.getComponent().getClassName());
        assertTrue(addCar.getBooleanExtra("is_add", false));
        // The screen this starts must carry the share code in its intent extras.
        bridge.signActivityByAndroid("签到", "", "", "");
        assertEquals("QDHD", AppHost.next().getIntent().getStringExtra("shareCode"));
    }

    @Test
    public void aWeChatShareFromThePageLeavesThePageShown() {
        AppHost.signIn("13900001507", "pw1507");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericWebViewActivity.class);
        Activity page = AppHost.start(intent.putExtra("web_url", "http://127.0.0.1/files/gift.html"));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.wv_generic)).getChildAt(0);
        GenericWebViewActivity.JsBridge bridge = (GenericWebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");
        PageStatusLayout status = page.findViewById(R.id.psl_generic_wv);
        for (String type : new String[]{"wxhy", "pyq"}) {
            // Clearing the field before each share lets the wait below see that this type's share
            // set it again, not the previous one.
            ReflectionHelpers.setField(page, "shareListener", null);
            bridge.shareToolByAndroid(type, "", "http://127.0.0.1/files/gift.html", "礼包", "分享礼包");
            // the share has been handed on
            AppHost.until(() -> ReflectionHelpers.getField(page, "shareListener") != null);
            // The status layout must not be left loading after the share. The type is passed as
            // the failure message so a failure names the share that caused it.
            assertFalse(type, status.isLoading());
        }
    }

    @Test
    public void theTermsOpenInTheLocalPageWithoutTheBoxMenu() {
        Activity about = AppHost.start(AboutActivity.class);
        AppHost.tap(about.findViewById(R.id.about_fwtk));
        Activity terms = AppHost.next();
        WebView web = (WebView) ((ViewGroup) terms.findViewById(R.id.wb_protocol)).getChildAt(0);
        assertEquals("file:///android_asset/fwtk.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, terms.findViewById(R.id.ll_menu).getVisibility());
        // The box's install page shows the menu, whose car-state button opens the main screen.
        Bundle box = new Bundle();
        box.putString("local_url", "https://wx5.service.example/weixin/app/v2/1/installBox");
        // LocalWebViewActivity takes its address from the "local_url" extra in the bundle.
        Activity install = AppHost.start(new Intent(about, LocalWebViewActivity.class).putExtras(box));
        assertEquals(View.VISIBLE, install.findViewById(R.id.ll_menu).getVisibility());
        AppHost.tap(install.findViewById(R.id.btn_menu_carState));
        // Only the end of the class name is checked, so a MainActivity in any package passes.
        assertTrue(shadowOf(install).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity"));
    }
}
