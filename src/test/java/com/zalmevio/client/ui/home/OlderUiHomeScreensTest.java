/*
 * Drives the oldest home, script-page and car-service screens under Robolectric against the
 * backend that AppHost starts once for the class, checking started intents, toasts, dialogs and
 * the server state read back through AppHost.olderApi. Tests that need a bound box go through
 * signInWithBox, which records the box in bound so that the @After method can unbind it and delete
 * the package folders left by CAR_BOX downloads. Fragments are shown inside Host, whose static
 * fragment field host sets just before starting it, so that field must be set before each start.
 * Methods that a page's script calls are reached by reflection through script, which looks up the
 * object the WebView registered under a name.
 */
package com.zalmevio.client.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.ui.car_service.ServiceFragment;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.lib.tools.SPUtils;

/** The oldest home screens (ui.home, ui.js, ui.car_service), on the older logics, MessageCenter and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderUiHomeScreensTest {

    /**
     * Two box id and password pairs: BOX with PWD for the reminder, driving and check tests, and
     * CAR_BOX with CAR_PWD for the tests that download car packages, whose folders unbind deletes.
     */
    private static final String BOX = "860000000501", PWD = "501501", CAR_BOX = "860000000502", CAR_PWD = "502502";
    /**
     * Box that signInWithBox bound in the current test, or null when none was bound. JUnit builds
     * a fresh instance for each test, so it starts null every time.
     */
    private String bound;

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The box goes back to the stand-in's pool. */
    @After
    public void unbind() {
        // Only a bound box is deleted, so tests that never call signInWithBox skip the call.
        if (bound != null) AppHost.olderApi("obdDevice/deleteObd", "deviceId", bound);
        // Both CAR_BOX and CAR_BOX + "CN" are removed. Downloads write zips under the first (see
        // the CAR103.zip check) and unpack into the second (see the CN/CAR103/ path), so each test
        // starts without packages.
        com.zalmevio.lib.tools.FileUtils.deleteAllFile(ClientGlobal.TIJIANZIP_ROOT + CAR_BOX); // its downloaded packages
        com.zalmevio.lib.tools.FileUtils.deleteAllFile(ClientGlobal.TIJIANZIP_ROOT + CAR_BOX + "CN");
    }

    /** A signed-in older user whose only car has the box bound; returns the car's id. */
    private String signInWithBox(String mobile) {
        return signInWithBox(mobile, BOX, PWD);
    }

    /**
     * Adds one car with car info id 1001 and a plate of "京B" plus the mobile from index 6 on. For
     * "13911000519" that is "京B00519", the plate the check report shows. It then activates the box
     * on that car.
     */
    private String signInWithBox(String mobile, String box, String pwd) {
        AppHost.olderSignIn(mobile);
        // The id returned under carBaseInfoId is the one the activation call binds to and the one
        // callers store as the car id.
        String carId = AppHost.olderApi("user/addCar", "carBaseInfo.carInfoId", "1001", "carBaseInfo.plateNumber",
                "京B" + mobile.substring(6), "carBaseInfo.fuelType", "汽油").get("carBaseInfoId").getAsString();
        AppHost.olderApi("obdDevice/activatedObd", "carBaseInfoId", carId, "deviceId", box, "devicePwd", pwd);
        bound = box;
        return carId;
    }

    /**
     * Builds the row view from the adapter and passes it to performItemClick, with the position as
     * both position and id, so the list's item-click listener fires. It does not wait for rows, so
     * callers must wait until the adapter is filled.
     */
    private static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A plain activity of the older base holding one older fragment, as the older main screen held its tabs. */
    public static class Host extends BaseActivity {
        /**
         * Static because the framework creates Host from its class and no constructor argument can
         * reach it. host sets this field before each start, and onCreate reads it.
         */
        static Class<? extends android.support.v4.app.Fragment> fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame takes R.id.content so that the transaction below finds its container by
            // that id.
            frame.setId(R.id.content);
            setContentView(frame);
            try {
                // commitNow adds the fragment synchronously, so its views exist as soon as
                // onCreate returns and tests can look them up right after host returns.
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment.newInstance()).commitNow();
            } catch (ReflectiveOperationException e) {
                // A fragment class without an accessible no-argument constructor fails the start
                // here instead of leaving an empty screen.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns the Host activity itself, whose view tree holds the fragment's views such as
     * service_wv.
     */
    private static Activity host(Class<? extends android.support.v4.app.Fragment> fragment) {
        Host.fragment = fragment;
        return AppHost.start(Host.class);
    }

    /** The older sign-in: its logic stores the user id and token; then the home info it fetches. */
    private static void signIn(String mobile) {
        // The UserLogic that olderSignIn returns then fetches the home info for the stored user
        // id. The wait ends once "user_yjbx_phone" is non-empty, which shows that the home info's
        // answer has been stored.
        UserLogic logic = AppHost.olderSignIn(mobile);
        logic.getHomeInfo(RuntimeEnvironment.getApplication(), SPUtils.getString("tmbj_login_save_userid"));
        AppHost.until(() -> !SPUtils.getString("user_yjbx_phone").isEmpty());
    }

    /**
     * Takes the next recorded activity intent from the application shadow, so each call consumes
     * one start. It returns null when none is left, which the foreign-host check relies on.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Calls a method of the object that the page's script sees under the given name. */
    private static void script(WebView web, String name, String method, String... args) throws Exception {
        // Looks up the bridge by name and finds a declared method with exactly args.length String
        // parameters. setAccessible lets a non-public method be called. With no args it finds the
        // no-argument method, as for yuyueOfAndroid.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getDeclaredMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    @Test
    public void homeEntriesOpenTheRescueNumbersAndAskToAddACarBeforeTheDrivingPages() {
        // The signed-in user has no car and no box, which is what makes the check entry ask for a
        // car first.
        signIn("13911000501");
        Activity home = host(HomeFragment.class);
        home.findViewById(R.id.home_bxjy_tv).performClick();
        assertEquals(HomeBXJYActivity.class.getName(), nextStarted().getComponent().getClassName());
        // no box bound and no car: the check and driving entries ask to add a car first
        home.findViewById(R.id.home_djcj_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有添加车辆，是否现在添加？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The dialog's right button leads to CarListActivity.
        dialog.findViewById(R.id.right).performClick();
        assertEquals(com.zalmevio.client.ui.my.car.CarListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rescueNumbersDialTheInsuranceNumberOfTheHomeInfoAndLeadToTheSettingForAnUnsetOne() {
        // The first sign-in only makes the update call act as this user. The second sign-in then
        // fetches home info that already carries the emptied sos number.
        AppHost.olderSignIn("13911000502");
        AppHost.olderApi("user/updateServiceNumber", "serviceNumber.sosNo", ""); // no rescue number set
        signIn("13911000502");
        Activity numbers = AppHost.start(intent(HomeBXJYActivity.class)); // as the home entry opens it
        // 400-000-0001 is the insurance number in the backend's home info, and the emptied rescue
        // number shows as 暂未设置.
        assertEquals("400-000-0001", ((TextView) numbers.findViewById(R.id.home_yijianbaoxian_tv)).getText().toString());
        assertEquals("暂未设置", ((TextView) numbers.findViewById(R.id.home_fujiaojiuyuan_tv)).getText().toString());
        numbers.findViewById(R.id.home_yijianbaoxian_rv).performClick();
        Intent call = nextStarted();
        // Action and data are joined into one string so that a mismatch in either shows in one
        // message.
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0001", call.getAction() + " " + call.getData());
        numbers.findViewById(R.id.home_fujiaojiuyuan_rl).performClick();
        assertEquals(com.zalmevio.client.ui.my.bxjy.ModifyBXJYActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening the setting screen also finishes the numbers screen.
        assertTrue(numbers.isFinishing());
    }

    @Test
    public void firstTestGoesOnToTheCheckAndClosesOrJustCloses() {
        // obd_bottom_right goes on to AiCarActivity and finishes. obd_bottom_left only finishes,
        // so a second instance is started to check it.
        Activity first = AppHost.start(intent(FristTestActivity.class)); // as ActivateOBD4 opens it
        first.findViewById(R.id.obd_bottom_right).performClick();
        AppHost.until(first::isFinishing);
        assertEquals(AiCarActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
        Activity again = AppHost.start(intent(FristTestActivity.class));
        again.findViewById(R.id.obd_bottom_left).performClick();
        AppHost.until(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void sharePromptOpensTheShareSheetForTheClearedCodesAndCloses() {
        Activity prompt = AppHost.start(intent(ShareActivity01.class)); // as YiJianQingMaActivity opens it
        prompt.findViewById(R.id.yjqm_share_btn).performClick();
        AppHost.until(prompt::isFinishing);
        Intent share = nextStarted();
        assertEquals(com.zalmevio.client.car.activity.ShareActivity.class.getName(), share.getComponent().getClassName());
        // The prompt passes the share screen location 8, compared as the exact extra.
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
        // Once a package named com.autonavi.minimap is in the shadow package manager, the second
        // tap routes instead of showing the install toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        map.findViewById(R.id.aice_gaode_rv).performClick();
        Intent route = nextStarted();
        // Convert_BD09_To_GCJ02 returns "lat,lon". Each part is parsed to a double so that the
        // expected text uses Java's double formatting, the form the route URL is checked against.
        String[] start = MapNavigationActivity.Convert_BD09_To_GCJ02(39.915, 116.404).split(",");
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?")
                && route.getDataString().contains("&slat=" + Double.parseDouble(start[0]) + "&slon=" + Double.parseDouble(start[1]))
                && "我家".equals(route.getData().getQueryParameter("dname")));
        // Launching the route also finishes the map screen.
        assertTrue(map.isFinishing());
    }

    @Test
    public void bookingPageLoadsTheServicePageAndNavigatesOnlyFromIt() throws Exception {
        // Started with no extras, the page loads its own service URL, which ends in &type=Android.
        Activity page = AppHost.start(intent(Webview4JSActivity.class)); // as the service page's booking opens it
        WebView web = page.findViewById(R.id.webview_js);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://wx.service.example/weixin/service/orderApp?") && url.endsWith("&type=Android"));
        // a page of another host gets no navigation
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/x", null);
        script(web, "android", "navigationByAndroid", "116.414", "39.925");
        assertEquals(null, nextStarted());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // Arguments go in longitude-then-latitude order: 116.414 and 39.925 come back as
        // location_endlatitude 39.925 here and as location_endlongitude 116.414 in the service tab
        // test.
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
        // yuyueOfAndroid takes no arguments and opens the booking page.
        script(web, "android", "yuyueOfAndroid");
        assertEquals(Webview4JSActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Here navigation is accepted without any onPageStarted call, since the tab's own URL is
        // the page loaded.
        script(web, "android", "navigationByAndroid", "116.414", "39.925");
        Intent nav = nextStarted();
        assertEquals(MapNavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals(116.414, nav.getDoubleExtra("location_endlongitude", 0), 1e-9);
    }

    @Test
    public void clearCodesRefusesToStartWithoutABoundBox() {
        // An empty jiehe_obd_xuliehao makes the screen toast 传入参数有误！ and finish as soon as it
        // starts.
        SPUtils.setValue("jiehe_obd_xuliehao", "");
        Activity clear = AppHost.start(intent(YiJianQingMaActivity.class)); // as the report's clear button opens it
        assertEquals("传入参数有误！", ShadowToast.getTextOfLatestToast());
        assertTrue(clear.isFinishing());
    }

    @Test
    public void rescueNumbersAreEditedSavedAtTheServerAndShown() {
        AppHost.olderSignIn("13911000510");
        Activity numbers = AppHost.start(com.zalmevio.client.ui.my.bxjy.BXJYActivity.class); // as the my tab opens it
        // With no rescue number set, the fjju tag toasts instead of dialing.
        numbers.findViewById(R.id.fjju_number_tag_tv).performClick();
        assertEquals("救援号码不能为空！", ShadowToast.getTextOfLatestToast());
        numbers.findViewById(R.id.right_tv).performClick();
        Activity modify = AppHost.next();
        ((EditText) modify.findViewById(R.id.fjju_number_ev)).setText("110");
        ((EditText) modify.findViewById(R.id.yjbx_number_ev)).setText("95518");
        ((EditText) modify.findViewById(R.id.lxfud_number_ev)).setText("4001234567");
        // right_tv on the modify screen saves the three numbers and finishes once the server has
        // answered.
        modify.findViewById(R.id.right_tv).performClick();
        AppHost.until(modify::isFinishing);
        assertTrue(modify.isFinishing());
        // The yjbx field's 95518 is stored at the server as insuranceNumber.
        assertEquals("95518", AppHost.olderApi("user/maininfo").getAsJsonObject("serviceNumber").get("insuranceNumber").getAsString());
        // After returning from modify, the numbers screen shows the saved fjju number 110. The
        // lxfud tag then dials the saved 4001234567.
        AppHost.back(numbers, modify);
        assertEquals("110", ((TextView) numbers.findViewById(R.id.fjju_number_tv)).getText().toString());
        numbers.findViewById(R.id.lxfud_number_tag_tv).performClick();
        assertEquals("tel:4001234567", nextStarted().getData().toString());
    }

    @Test
    public void reminderGroupListsItsRemindersAndSwitchesOneAtTheServer() {
        signInWithBox("13911000511");
        // txsz_type "1" opens the first group, the same one firstAlert queries with warnId "1".
        Activity group = AppHost.start(intent(com.zalmevio.client.ui.my.txsz.TXSZListActivity.class).putExtra("txsz_type", "1"));
        AppHost.until(() -> AppHost.texts(group).contains("侧翻提醒"));
        assertTrue(AppHost.texts(group).toString(), AppHost.texts(group).contains("侧翻提醒"));
        tapRow(group, R.id.txsz_item_other, 0);
        // the server has it off, and the screen, reloaded, shows it off
        AppHost.until(() -> "N".equals(firstAlert().get("state").getAsString()) && !firstShownOn(group));
        assertEquals("N", firstAlert().get("state").getAsString());
        assertEquals(false, firstShownOn(group));
    }

    /** The box's first alarm of the first group, as the stand-in keeps it. */
    private static JsonObject firstAlert() {
        // Reads data[0].columenBase[0] of alarm/queryList for BOX and warnId "1".
        return AppHost.olderApi("alarm/queryList", "deviceId", BOX, "warnId", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("columenBase").get(0).getAsJsonObject();
    }

    /** Whether the group screen's first reminder shows as switched on. */
    private static boolean firstShownOn(Activity group) {
        // Row 0 is built fresh from the adapter with no parent, so its checkbox reflects the
        // adapter's current data rather than a view drawn earlier.
        return ((android.widget.CheckBox) ((ListView) group.findViewById(R.id.txsz_item_other)).getAdapter()
                .getView(0, null, null).findViewById(R.id.txsz_state)).isChecked();
    }

    @Test
    public void reminderSettingListsTheBoxsAlarmGroupsSwitchesOneAtTheServerAndOpensAGroup() {
        signInWithBox("13911000590");
        Activity groups = AppHost.start(com.zalmevio.client.ui.my.txsz.TiXingSettingActivity.class);
        AppHost.until(() -> AppHost.texts(groups).containsAll(java.util.Arrays.asList("震动报警", "非法点火", "低电压报警")));
        assertTrue(AppHost.texts(groups).toString(), AppHost.texts(groups).containsAll(java.util.Arrays.asList("震动报警", "非法点火", "低电压报警")));
        ListView list = groups.findViewById(R.id.txsz_setting_lv);
        // Clicks the state control inside row 1's view rather than the row itself. This switches
        // that group at the server instead of opening it.
        list.getAdapter().getView(1, null, list).findViewById(R.id.car_tx_state).performClick();
        AppHost.until(() -> "Y".equals(AppHost.olderApi("alarm/qureyMain", "deviceId", BOX).getAsJsonArray("data").get(1).getAsJsonObject().get("state").getAsString()));
        JsonObject second = AppHost.olderApi("alarm/qureyMain", "deviceId", BOX).getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("Y", second.get("state").getAsString()); // the screen's "on", sent for a group that was not "Y"
        // Tapping row 1 as a row opens its group with txsz_type "2".
        tapRow(groups, R.id.txsz_setting_lv, 1);
        assertEquals("2", nextStarted().getStringExtra("txsz_type"));
    }

    @Test
    public void flowStationListsTheFlowPacks() {
        AppHost.olderSignIn("13911000512");
        Activity station = AppHost.start(com.zalmevio.client.ui.my.wifi.TrafficStationActivity.class); // as the first Wi-Fi screen opens it
        AppHost.until(() -> AppHost.texts(station).containsAll(java.util.Arrays.asList("1G流量包", "20.00元")));
        assertTrue(AppHost.texts(station).toString(), AppHost.texts(station).contains("1G流量包"));
        assertTrue(AppHost.texts(station).contains("20.00元"));
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        AppHost.olderSignIn("13911000513");
        Activity about = AppHost.start(com.zalmevio.client.ui.my.about.AboutActivity.class);
        // the stand-in's newest version has come back
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(about, "bean") != null);
        about.findViewById(R.id.about_update_app).performClick();
        Activity load = AppHost.next();
        load.findViewById(R.id.download_apk_tv).performClick();
        // The wait needs both the load screen finishing and a start queued.
        // peekNextStartedActivity leaves that start for nextStarted.
        AppHost.until(() -> load.isFinishing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is handed the downloaded file, whose path is the install intent's data and
        // whose content is the backend's body "package 1.4.0".
        assertEquals("package 1.4.0", new String(java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath()), "UTF-8"));
        assertTrue(load.isFinishing());
    }

    @Test
    public void cityPickerListsTheHotCitiesFirstAndStoresTheChosenOne() {
        Activity cities = AppHost.start(intent(com.zalmevio.client.component.city.CityListActivity.class).putExtra("dw_city", "成都")); // as the home tab opens it
        // The adapter appears once the city list has loaded, and the dw_city extra shows as the
        // located city.
        AppHost.until(() -> ((ListView) cities.findViewById(R.id.city_list)).getAdapter() != null);
        assertEquals("成都", ((TextView) cities.findViewById(R.id.dw_city_tv)).getText().toString());
        // Row 0 is the first hot city, 北京. It is stored under select_city in ClientConfig, and the
        // picker finishes.
        tapRow(cities, R.id.city_list, 0);
        assertEquals("北京", ClientConfig.getString("select_city"));
        assertTrue(cities.isFinishing());
    }

    @Test
    public void drivingRecordListsTheTripsAndOpensATripsDetail() {
        ClientConfig.setValue("jiehe_obd_carid", signInWithBox("13911000514")); // as the car info screen's box entry stores it
        Activity record = AppHost.start(DrivingRecordActivity.class); // as the driving screen opens it
        ListView trips = record.findViewById(R.id.driving_record_listview);
        AppHost.until(() -> trips.getAdapter() != null && trips.getAdapter().getCount() > 0); // the first page, as it opens
        record.findViewById(R.id.qtz_model_home_list_btn).performClick(); // empties the list and loads it again
        AppHost.until(() -> trips.getAdapter().getCount() > 0);
        // Reloading replaces the list rather than appending to it, so exactly one trip remains.
        assertEquals(1, ((ListView) record.findViewById(R.id.driving_record_listview)).getAdapter().getCount());
        tapRow(record, R.id.driving_record_listview, 0);
        Activity trip = AppHost.next();
        // Opening the trip shows its start and end times, 开始07:30 and 08:15.
        AppHost.until(() -> AppHost.texts(trip).containsAll(java.util.Arrays.asList("开始07:30", "08:15")));
        assertTrue(AppHost.texts(trip).toString(), AppHost.texts(trip).containsAll(java.util.Arrays.asList("开始07:30", "08:15")));
    }

    @Test
    public void drivingDataShowsTodaysStatistics() {
        ClientConfig.setValue("jiehe_obd_carid", signInWithBox("13911000515"));
        Activity data = AppHost.start(DrivingDataActivity.class); // as the driving screen opens it
        // "18.6km\n行程" is a single text view's content, with its newline.
        AppHost.until(() -> AppHost.texts(data).contains("18.6km\n行程"));
        assertTrue(AppHost.texts(data).toString(), AppHost.texts(data).contains("18.6km\n行程"));
    }

    @Test
    public void drivingShowsTheLiveDataOfTheCarAndOpensItsTrips() {
        ClientConfig.setValue("jiehe_obd_carid", signInWithBox("13911000516"));
        Activity driving = AppHost.start(DrivingActivity.class); // as the home tab opens it
        // current_driving_time fills with "26min" once the live data has come back.
        AppHost.until(() -> "26min".equals(((TextView) driving.findViewById(R.id.current_driving_time)).getText().toString()));
        assertEquals("26min", ((TextView) driving.findViewById(R.id.current_driving_time)).getText().toString());
        // sharing reads the speed the box sends, "42km/h", with its unit
        driving.findViewById(R.id.right_jsfx_ll).performClick();
        assertEquals(driving.getString(R.string.aijiance_share_07), nextStarted().getStringExtra("shareContent"));
        driving.findViewById(R.id.driving_jilu).performClick();
        // driving_jilu opens DrivingRecordActivity.
        assertEquals(DrivingRecordActivity.class, AppHost.next().getClass());
    }

    @Test
    public void checkReportMarksTheSystemOfItsFaultAndShares() {
        // Builds one fault, P0301 with id 7. The list is wrapped in java.util.ArrayList because
        // putExtra needs a Serializable, and the List type that Arrays.asList returns is not
        // declared as one.
        com.zalmevio.client.model.GZCode fault = new com.zalmevio.client.model.GZCode();
        fault.setTroubleCode("P0301");
        fault.setTroubleCodeId("7");
        Activity report = AppHost.start(intent(CeJianBaoGaoXQActivity.class).putExtra("cph", "京B00517").putExtra("score", 80)
                .putExtra("inspectionIds", 7).putExtra("gzCode", new java.util.ArrayList<>(java.util.Arrays.asList(fault))));
        // bgxq_dlxt_ll is clicked before the list is read, and the list's adapter is what is
        // checked.
        report.findViewById(R.id.bgxq_dlxt_ll).performClick();
        assertEquals("京B00517", ((TextView) report.findViewById(R.id.cejianbaogao_xq_ui_cph)).getText().toString());
        android.widget.ListAdapter systems = ((ListView) report.findViewById(R.id.cejianbaogao_xq_ui_lv)).getAdapter();
        // Item 5 is 启动系统 with state 0, while item 0 carries state 1, the marked system of the
        // fault passed in.
        com.zalmevio.client.car.bean.TestDetailModel start = (com.zalmevio.client.car.bean.TestDetailModel) systems.getItem(5);
        assertEquals("启动系统 0", start.getName() + " " + start.getState());
        assertEquals(1, ((com.zalmevio.client.car.bean.TestDetailModel) systems.getItem(0)).getState());
        report.findViewById(R.id.right_btn).performClick();
        // Sharing from the report sends location 2.
        assertEquals(2, nextStarted().getIntExtra("location", -1));
    }

    @Test
    public void checkScreenListsTheReportsAndOpensOneWithItsFaults() {
        ClientConfig.setValue("jiehe_obd_carid", signInWithBox("13911000519"));
        // checkupCar runs first so that the backend has a report for BOX to list.
        AppHost.olderApi("checkup/checkupCar", "deviceId", BOX);
        Activity check = AppHost.start(AiCarActivity.class); // as the home tab opens it
        check.findViewById(R.id.qtz_acjc_cjbg_tv).performClick();
        // lists is the screen's report list, read by reflection until it is non-empty.
        AppHost.until(() -> !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(check, "lists")).isEmpty());
        tapRow(check, R.id.qtz_acjc_cjbg_lv, 1); // row 0 is the list's pull header
        Activity report = AppHost.next();
        assertEquals("京B00519", ((TextView) report.findViewById(R.id.cejianbaogao_xq_ui_cph)).getText().toString());
        report.findViewById(R.id.bgxq_dlxt_ll).performClick();
        Object start = ((ListView) report.findViewById(R.id.cejianbaogao_xq_ui_lv)).getAdapter().getItem(5);
        // The report opened from the list leaves 启动系统 at item 5 with state 0.
        assertEquals(0, ((com.zalmevio.client.car.bean.TestDetailModel) start).getState());
    }

    /** The car package screen of a signed-in user whose car has the box with a car package, after its download. */
    private Activity downloadCarPackage(String mobile) {
        // CAR_BOX is bound, so unbind removes its package folders after the test.
        ClientConfig.setValue("jiehe_obd_carid", signInWithBox(mobile, CAR_BOX, CAR_PWD)); // as the car info screen's box entry stores them
        ClientConfig.setValue("jiehe_obd_xuliehao", CAR_BOX);
        ClientConfig.setValue("jiehe_obd_mima", CAR_PWD); // as the older home info stores it
        Activity download = AppHost.start(DownLoadZIPActivity.class); // as the check screen opens it without a package
        // The download tap fetches and unpacks the package, and the screen finishes when both are
        // done.
        download.findViewById(R.id.download_peizi_tv).performClick();
        AppHost.until(download::isFinishing);
        return download;
    }

    @Test
    public void carPackageIsDownloadedUnpackedWithItsDpusysIniAndItsPathStored() throws Exception {
        Activity download = downloadCarPackage("13911000560");
        assertTrue(download.isFinishing());
        // Unpacked into TIJIANZIP_ROOT + CAR_BOX + "CN/CAR103/", the path also stored under
        // jiehe_obd_eobd_jieya_path.
        String path = ClientGlobal.TIJIANZIP_ROOT + CAR_BOX + "CN/CAR103/";
        assertEquals(path, ClientConfig.getString("jiehe_obd_eobd_jieya_path"));
        assertEquals("car package CAR103 for " + CAR_BOX, new String(java.nio.file.Files.readAllBytes(new java.io.File(path, "car.txt").toPath()), "UTF-8"));
        // The unpacked dpusys.ini carries SerialNo= with CAR_BOX.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(path, "dpusys.ini").toPath()), "UTF-8").contains("SerialNo=" + CAR_BOX));
    }

    @Test
    public void clearCodesStartsTheDiagnosisOnTheUnpackedPackageAndClosesOnItsFailure() {
        downloadCarPackage("13911000561");
        // as the report screen opens it; shown without running its queue to the end: each progress step posts the next
        org.robolectric.android.controller.ActivityController<YiJianQingMaActivity> clear = org.robolectric.Robolectric.buildActivity(YiJianQingMaActivity.class,
                intent(YiJianQingMaActivity.class).putExtra("carIds", 1).putExtra("yjqm_gzcode", "P0301|P0420")).create().start().resume();
        // The limit of 20 tasks keeps the loop finite if the screen never finishes, so the
        // assertions fail instead of the test hanging.
        for (int i = 0; i < 20 && !clear.get().isFinishing(); i++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        // The diagnosis fails to connect, toasts that message and finishes the screen.
        assertEquals("diagnosis device not connected", ShadowToast.getTextOfLatestToast());
        assertTrue(clear.get().isFinishing());
        clear.pause().stop().destroy(); // as the system ends the finished screen
    }

    @Test
    public void activationStep4DownloadsTheCarPackageAndGoesOnToTheFirstTest() {
        SPUtils.setValue("need_car_activite_id", signInWithBox("13911000562", CAR_BOX, CAR_PWD)); // as the earlier steps store them
        SPUtils.setValue("new_jiehe_obd_xuliehao", CAR_BOX);
        SPUtils.setValue("new_jiehe_obd_mima", CAR_PWD);
        Activity step4 = AppHost.start(com.zalmevio.client.ui.my.obd.ActivateOBD4.class); // as step 3 opens it
        // the box's packages are known
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(step4, "info") != null);
        // activate_obd_05_xz downloads the car package and goes on to FristTestActivity, finishing
        // step 4.
        step4.findViewById(R.id.activate_obd_05_xz).performClick();
        assertEquals(FristTestActivity.class, AppHost.next().getClass());
        assertTrue(step4.isFinishing());
        // The zip lands under CAR_BOX/zip/car/ as CAR103.zip, and CAR103 is stored under
        // jiehe_obd_car_sign.
        assertTrue(new java.io.File(ClientGlobal.TIJIANZIP_ROOT + CAR_BOX + "/zip/car/CAR103.zip").isFile());
        assertEquals("CAR103", SPUtils.getString("jiehe_obd_car_sign"));
    }
}
