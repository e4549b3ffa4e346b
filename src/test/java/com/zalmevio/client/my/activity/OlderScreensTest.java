/*
 * Drives screens of the older package, one per test. Each test starts an activity, acts on it by
 * clicks or direct calls, waits with AppHost.until where the work is asynchronous, and checks
 * intents, toasts, preferences, backend data or files. State carries across tests through SPUtils,
 * the application shadow's started-activity queue and the backend. For that reason several tests
 * register or sign in a mobile number of their own. couponNames reads the coupon names out of the
 * list's adapter for the two coupon tests.
 */
package com.zalmevio.client.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;

/** Screens of the older versions, on the older logic, its MessageCenter and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void contactUsFetchesTheServiceNumberThroughItsLogicAndDialsIt() {
        // Granted on the application shadow before the screen starts, so that the click below can
        // lead to a dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity callUs = AppHost.start(CallUsActivity.class);
        // The number is fetched asynchronously into customerTelephone, so the test waits on that
        // field by reflection before it clicks.
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(callUs, "customerTelephone") != null);
        callUs.findViewById(R.id.ll_contact_phone).performClick();
        // The dial intent is taken from the application's queue of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void clearCodeRunsTheGoloDiagnosisAndShowsItsFailureThenCloses() {
        // the device idle: a screen of an earlier test may have left its diagnosis running
        com.cnlaunch.golo.inspection.entrance.InspectionManager.getInstance().diagCancel();
        // The serial number and the unpack path are stored before the activity is built, so they
        // are in place when it starts. The temp directory gives the path a real folder.
        com.zalmevio.lib.tools.SPUtils.setValue("current_obd_xlh", "979990000001");
        com.zalmevio.lib.tools.SPUtils.setValue("jiehe_obd_eobd_jieya_path", System.getProperty("java.io.tmpdir"));
        // Its progress wheel re-sends its tick until the screen is destroyed, so the looper never idles: step it.
        org.robolectric.android.controller.ActivityController<?> clear = org.robolectric.Robolectric
                .buildActivity(com.zalmevio.client.car.activity.ClearCodeActivity.class).create().start();
        // Runs at most 200 main-looper tasks one by one and stops early once the screen is
        // finishing. The bound ends the loop even if the screen never finishes.
        for (int i = 0; i < 200 && !clear.get().isFinishing(); i++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        // Destroying the screen ends the repeated tick, so the looper is not left busy for later
        // tests.
        clear.pause().stop().destroy();
        // The failure toast is still the latest toast after the lifecycle calls.
        assertEquals("diagnosis device not connected", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(clear.get().isFinishing());
    }

    @Test
    public void couponListLoadsTheWelcomeCouponsAfterTheOlderSignIn() {
        AppHost.register("13911000201", "abc12345");
        // Signs in through the older UserLogic directly rather than through a screen.
        new com.zalmevio.client.logic.UserLogic(RuntimeEnvironment.getApplication())
                .login(RuntimeEnvironment.getApplication(), "13911000201", "abc12345");
        // Sign-in is complete once a user id is stored under "tmbj_login_save_userid". Until then
        // that value is empty.
        AppHost.until(() -> !com.zalmevio.lib.tools.SPUtils.getString("tmbj_login_save_userid").isEmpty());
        // An empty orderNo opens the list without tying it to an order.
        Activity coupons = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class).putExtra("orderNo", ""));
        // The list holds the coupons the stand-in gave the new account (the test window lays out only its header).
        AppHost.until(() -> !couponNames(coupons).isEmpty());
        assertEquals(java.util.Arrays.asList("洗车券", "商城满减券"), couponNames(coupons));
    }

    @Test
    public void couponListShowsTheUsableCouponsAgainAfterTheExpiredTabWasSeen() {
        AppHost.olderSignIn("13911000202");
        Activity coupons = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class).putExtra("orderNo", ""));
        AppHost.until(() -> !couponNames(coupons).isEmpty());
        android.view.ViewGroup tabs = coupons.findViewById(R.id.tabindicator_coupon);
        AppHost.tap(tabs.getChildAt(1)); // the new account has no expired coupons
        // The second tab's list has to become empty before the first tab is tapped again.
        AppHost.until(() -> couponNames(coupons).isEmpty());
        AppHost.tap(tabs.getChildAt(0));
        // The usable tab's list (the first) shows its own coupons again.
        AppHost.until(() -> couponNames(coupons).size() == 2);
        assertEquals(java.util.Arrays.asList("洗车券", "商城满减券"), couponNames(coupons));
    }

    /**
     * Reads the adapter of lv_coupon and keeps only the items that are CouponBean, so rows of
     * other types are skipped.
     */
    private static java.util.List<String> couponNames(Activity coupons) {
        android.widget.ListAdapter list = ((android.widget.ListView) coupons.findViewById(R.id.lv_coupon)).getAdapter();
        java.util.List<String> names = new java.util.ArrayList<>();
        // The null check sits in the loop condition, so an adapter that is not yet set gives an
        // empty list. The waits can therefore poll this before the data loads.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (list.getItem(i) instanceof com.zalmevio.client.my.bean.CouponBean) names.add(((com.zalmevio.client.my.bean.CouponBean) list.getItem(i)).getCouponName());
        }
        return names;
    }

    @Test
    public void rescueNumberTypedOnTheAdviceScreenIsSavedForTheUser() {
        AppHost.olderSignIn("13912000020");
        Activity bxjy = AppHost.start(BXJYActivity.class);
        // Both rescue rows use the inner id rescue_item_phone, so each field is found inside its
        // own row first.
        android.widget.EditText sos = bxjy.findViewById(R.id.rescue_phone).findViewById(R.id.rescue_item_phone);
        sos.requestFocus();
        sos.setText("13912000020");
        bxjy.findViewById(R.id.rescue_risk).findViewById(R.id.rescue_item_phone).requestFocus(); // editing ends
        // The number is saved when editing ends, so the test waits for the preference to change.
        AppHost.until(() -> com.zalmevio.lib.tools.SPUtils.getString("tmbj_my_bxjy_fjjy").equals("13912000020"));
        assertEquals("13912000020", com.zalmevio.lib.tools.SPUtils.getString("tmbj_my_bxjy_fjjy"));
        // The backend must hold the same number in the user's service numbers, which shows the
        // save reached it as well as the local preference.
        assertEquals("13912000020", AppHost.olderApi("user/maininfo").getAsJsonObject("serviceNumber").get("sosNo").getAsString());
    }

    @Test
    public void plateAbbreviationPickedFromAddCarIsShownOnIt() {
        Activity add = AppHost.start(AddCarActivity.class);
        add.findViewById(R.id.city_jc_rl).performClick();
        Activity pick = AppHost.next();
        android.widget.GridView grid = pick.findViewById(R.id.city_item_jc);
        AppHost.until(() -> grid.getAdapter() != null);
        // The picker must offer 31 abbreviations.
        assertEquals(31, grid.getAdapter().getCount());
        grid.performItemClick(null, 9, 0);
        assertTrue(pick.isFinishing());
        // The picker finishes itself on the click. Going back to the add screen lets that screen
        // show the abbreviation that was picked.
        AppHost.back(add, pick);
        assertEquals("苏", ((android.widget.TextView) add.findViewById(R.id.addcar_city_jc)).getText().toString());
    }

    @Test
    public void aboutFromTheOlderSettingsOffersTheNewVersionAndDownloadsIt() throws java.io.IOException {
        Activity more = AppHost.start(com.zalmevio.client.my.user.activity.MoreSettingActivity.class);
        more.findViewById(R.id.more_about).performClick();
        Activity about = AppHost.next();
        // The update label appears only after the version check has answered.
        AppHost.until(() -> AppHost.texts(about).contains("更新到1.4.0"));
        assertTrue(AppHost.texts(about).toString(), AppHost.texts(about).contains("更新到1.4.0"));
        // The clickable content is the car_detail_content view inside the about_update_app row.
        about.findViewById(R.id.about_update_app).findViewById(R.id.car_detail_content).performClick();
        android.app.Dialog update = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("发现新版本1.4.0", ((android.widget.TextView) update.findViewById(R.id.tv_update_title)).getText().toString());
        update.findViewById(R.id.tv_update_double).performClick();
        // Not on Wi-Fi: the app asks first; the user goes on.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        // The about screen finishes once the download is under way. The saved package under
        // TMBJ_DOWNFILE_ROOT must then hold the body the backend served.
        AppHost.until(about::isFinishing);
        assertTrue(about.isFinishing());
        java.io.File apk = new java.io.File(com.zalmevio.client.config.Constants.TMBJ_DOWNFILE_ROOT, "tmbj.apk");
        assertEquals("package 1.4.0", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void mapNavigationAsksForBaiduMapAndRoutesInItOnceInstalled() {
        // as the older car position screen opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.zalmevio.client.my.indent.MapNavigationActivity.class)
                .putExtra("location_name", "国贸").putExtra("location_latitude", 39.915).putExtra("location_longitude", 116.404)
                .putExtra("location_endlatitude", 39.909).putExtra("location_endlongitude", 116.461);
        Activity map = AppHost.start(open);
        map.findViewById(R.id.aice_baidu_rl).performClick();
        // With no map app installed, the click only shows this toast and starts nothing.
        assertEquals(map.getString(R.string.share_qxzdt_01), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering a package of that name on the shadow package manager makes the app treat the
        // map app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        map.findViewById(R.id.aice_baidu_rl).performClick();
        // The route intent targets that package. Its data is built from the start and end extras:
        // origin 39.915,116.404 and destination 39.909,116.461.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().contains("origin=latlng:39.915,116.404")
                && route.getDataString().contains("destination=latlng:39.909,116.461"));
        // The screen closes after handing the route on.
        assertTrue(map.isFinishing());
    }

    @Test
    public void pushNotificationTappedOpensTheMessagesOnlyWhenSentToTheUser() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The first message, with an empty second argument and "all" as the third, must start
        // nothing. The second one, with a mobile number as its second argument, must open the
        // messages screen.
        new com.zalmevio.client.push.MIPushReceiver().onNotificationMessageClicked(app,
                new com.xiaomi.mipush.sdk.MiPushMessage("公告", "", "all", new java.util.HashMap<String, String>()));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        new com.zalmevio.client.push.MIPushReceiver().onNotificationMessageClicked(app,
                new com.xiaomi.mipush.sdk.MiPushMessage("车辆已熄火", "13912000023", "", new java.util.HashMap<String, String>()));
        assertEquals(com.zalmevio.client.mvp.activity.message.MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiverSendsATappedNotificationToTheMessagesWhenSignedInElseToLogin() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.xiaomi.mipush.sdk.MiPushMessage tapped = new com.xiaomi.mipush.sdk.MiPushMessage("车辆已熄火", "13912000024", "", new java.util.HashMap<String, String>());
        // With no one signed in, the tapped notification is sent to the login screen.
        new com.zalmevio.client.receiver.MIPushReceiver().onNotificationMessageClicked(app, tapped);
        assertEquals(com.zalmevio.client.mvp.activity.enter.LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppHost.signIn("13912000024", "abc12345");
        // Clears the queue of any activities started by signing in, so the next read sees only the
        // receiver's intent.
        shadowOf(app).clearNextStartedActivities();
        new com.zalmevio.client.receiver.MIPushReceiver().onNotificationMessageClicked(app, tapped);
        assertEquals(com.zalmevio.client.mvp.activity.message.MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
