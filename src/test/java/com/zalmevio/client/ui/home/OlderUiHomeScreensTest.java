package com.zalmevio.client.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.ui.car_service.ServiceFragment;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.lib.tools.SPUtils;

/** The oldest home screens (ui.home, ui.js, ui.car_service), on the older logics, MessageCenter and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderUiHomeScreensTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** A plain activity of the older base holding one older fragment, as the older main screen held its tabs. */
    public static class Host extends BaseActivity {
        static Class<? extends android.support.v4.app.Fragment> fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.content);
            setContentView(frame);
            try {
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment.newInstance()).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Activity host(Class<? extends android.support.v4.app.Fragment> fragment) {
        Host.fragment = fragment;
        Activity host = AppHost.start(Host.class);
        AppHost.run(1500);
        return host;
    }

    /** The older sign-in: its logic stores the user id and token; then the home info it fetches. */
    private static void signIn(String mobile) {
        UserLogic logic = AppHost.olderSignIn(mobile);
        logic.getHomeInfo(RuntimeEnvironment.getApplication(), SPUtils.getString("tmbj_login_save_userid"));
        for (int i = 0; i < 100 && SPUtils.getString("user_yjbx_phone").isEmpty(); i++) AppHost.run(50);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Calls a method of the object that the page's script sees under the given name. */
    private static void script(WebView web, String name, String method, String... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getDeclaredMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    @Test
    public void homeEntriesOpenTheRescueNumbersAndAskToAddACarBeforeTheDrivingPages() {
        signIn("13911000501");
        Activity home = host(HomeFragment.class);
        home.findViewById(R.id.home_bxjy_tv).performClick();
        assertEquals(HomeBXJYActivity.class.getName(), nextStarted().getComponent().getClassName());
        // no box bound and no car: the check and driving entries ask to add a car first
        home.findViewById(R.id.home_djcj_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有添加车辆，是否现在添加？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.right).performClick();
        assertEquals(com.zalmevio.client.ui.my.car.CarListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rescueNumbersDialTheInsuranceNumberOfTheHomeInfoAndLeadToTheSettingForAnUnsetOne() {
        signIn("13911000502");
        Activity numbers = AppHost.start(intent(HomeBXJYActivity.class)); // as the home entry opens it
        assertEquals("400-000-0001", ((TextView) numbers.findViewById(R.id.home_yijianbaoxian_tv)).getText().toString());
        assertEquals("暂未设置", ((TextView) numbers.findViewById(R.id.home_fujiaojiuyuan_tv)).getText().toString());
        numbers.findViewById(R.id.home_yijianbaoxian_rv).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL + " tel:400-000-0001", call.getAction() + " " + call.getData());
        numbers.findViewById(R.id.home_fujiaojiuyuan_rl).performClick();
        assertEquals(com.zalmevio.client.ui.my.bxjy.ModifyBXJYActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(numbers.isFinishing());
    }

    @Test
    public void firstTestGoesOnToTheCheckAndClosesOrJustCloses() {
        Activity first = AppHost.start(intent(FristTestActivity.class)); // as ActivateOBD4 opens it
        first.findViewById(R.id.obd_bottom_right).performClick();
        AppHost.run(200);
        assertEquals(AiCarActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
        Activity again = AppHost.start(intent(FristTestActivity.class));
        again.findViewById(R.id.obd_bottom_left).performClick();
        AppHost.run(200);
        assertTrue(again.isFinishing());
    }

    @Test
    public void sharePromptOpensTheShareSheetForTheClearedCodesAndCloses() {
        Activity prompt = AppHost.start(intent(ShareActivity01.class)); // as YiJianQingMaActivity opens it
        prompt.findViewById(R.id.yjqm_share_btn).performClick();
        AppHost.run(200);
        Intent share = nextStarted();
        assertEquals(com.zalmevio.client.car.activity.ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(8, share.getIntExtra("location", -1));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void mapNavigationAsksForAMissingMapAppAndRoutesInAnInstalledOneWithConvertedPoints() {
        Intent open = intent(MapNavigationActivity.class).putExtra("location_name", "我家")
                .putExtra("location_latitude", 39.915).putExtra("location_longitude", 116.404)
                .putExtra("location_endlatitude", 39.925).putExtra("location_endlongitude", 116.414);
        Activity map = AppHost.start(open);
        map.findViewById(R.id.aice_gaode_rv).performClick();
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        map.findViewById(R.id.aice_gaode_rv).performClick();
        Intent route = nextStarted();
        String[] start = MapNavigationActivity.Convert_BD09_To_GCJ02(39.915, 116.404).split(",");
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?")
                && route.getDataString().contains("&slat=" + Double.parseDouble(start[0]) + "&slon=" + Double.parseDouble(start[1]))
                && route.getDataString().contains("&dname=我家"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void bookingPageLoadsTheServicePageAndNavigatesOnlyFromIt() throws Exception {
        Activity page = AppHost.start(intent(Webview4JSActivity.class)); // as the service page's booking opens it
        AppHost.run(500);
        WebView web = page.findViewById(R.id.webview_js);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://wx.service.example/weixin/service/orderApp?") && url.endsWith("&type=Android"));
        // a page of another host gets no navigation
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/x", null);
        script(web, "android", "navigationByAndroid", "116.414", "39.925");
        assertEquals(null, nextStarted());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        script(web, "android", "navigationByAndroid", "116.414", "39.925");
        Intent nav = nextStarted();
        assertEquals(MapNavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals(39.925, nav.getDoubleExtra("location_endlatitude", 0), 1e-9);
        page.findViewById(R.id.tv_webview_js_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void serviceTabLoadsTheServicePageAndOpensBookingAndNavigationFromIt() throws Exception {
        Activity host = host(ServiceFragment.class);
        WebView web = host.findViewById(R.id.service_wv);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://wx.carservice.example/weixin/service/app?") && url.endsWith("&type=Android"));
        script(web, "android", "yuyueOfAndroid");
        assertEquals(Webview4JSActivity.class.getName(), nextStarted().getComponent().getClassName());
        script(web, "android", "navigationByAndroid", "116.414", "39.925");
        Intent nav = nextStarted();
        assertEquals(MapNavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals(116.414, nav.getDoubleExtra("location_endlongitude", 0), 1e-9);
    }

    @Test
    public void clearCodesRefusesToStartWithoutABoundBox() {
        SPUtils.setValue("jiehe_obd_xuliehao", "");
        Activity clear = AppHost.start(intent(YiJianQingMaActivity.class)); // as the report's clear button opens it
        assertEquals("传入参数有误！", ShadowToast.getTextOfLatestToast());
        assertTrue(clear.isFinishing());
    }
}
