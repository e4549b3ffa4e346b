/*
 * Exercises the older car data, diagnosis, box activation and box order screens under Robolectric
 * against a backend started once for the class. Most tests sign a user in with
 * AppHost.olderSignIn, create a car through the older API, and often bind a box with
 * signInWithBox. They then start a screen and drive it by clicking views. AppHost.until or
 * untilShown polls until the backend's answer reaches the screen, and the test checks the texts,
 * toasts and started intents, and the backend's data afterwards. Each box a test binds is recorded
 * in bound and unbound after the test, because every test shares the one backend. The rows and
 * collect helpers flatten list rows into their visible texts so a whole list can be compared with
 * nested lists.
 */
package com.zalmevio.client.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import com.zalmevio.client.golo.activity.ActivateBox1;
import com.zalmevio.client.golo.activity.ActivateBox2;
import com.zalmevio.client.golo.activity.DeviceMangerActivity;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.lib.tools.Constants;
import com.zalmevio.lib.tools.SPUtils;

/** The older car data, diagnosis and box screens, on the older logics and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderCarDataScreensTest {
    /** Box 860000000001: driving at 42 km/h, three trips in 2019, faults P0301 and P0420. */
    private static final String BOX = "860000000001", PWD = "123456";
    /**
     * JUnit builds a new instance for each test method, so this list holds only the boxes bound by
     * the running test.
     */
    private final List<String> bound = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class; every test then shares this backend's state,
        // which is why bound boxes are handed back after each test.
        AppHost.startBackend();
    }

    /** The boxes go back to the stand-in's pool, so the next test's user can bind them. */
    @After
    public void unbind() {
        // @After runs even when the test failed, so a box recorded before a failing assertion is
        // still released; deleteObd is called once per recorded serial.
        for (String box : bound) AppHost.olderApi("obdDevice/deleteObd", "deviceId", box);
    }

    /** A signed-in user whose car has the box bound; the home info stores it as the default car. */
    private String signInWithBox(String mobile, String plate, String box, String pwd) {
        // Order matters: the sign-in stores the user id and token that the following addCar and
        // activatedObd calls rely on.
        AppHost.olderSignIn(mobile);
        // The car must exist before the box can be bound to its carBaseInfoId on the next line.
        String carId = addCar(plate);
        // The serial is recorded in bound only after this call returns, so @After releases it.
        AppHost.olderApi("obdDevice/activatedObd", "carBaseInfoId", carId, "deviceId", box, "devicePwd", pwd);
        bound.add(box);
        // The home info request stores the default car in preferences when its answer arrives, so
        // the result is awaited on the next line and not here.
        new UserLogic(RuntimeEnvironment.getApplication()).getHomeInfo(RuntimeEnvironment.getApplication(),
                SPUtils.getString("tmbj_login_save_userid"));
        // Compares with this car's id rather than checking for any value, so a caller never
        // proceeds on a different car's id.
        AppHost.until(() -> carId.equals(SPUtils.getString("default_car_id")));
        return carId;
    }

    /**
     * Creates a car of car info 1001 with the given plate and fuel type, and returns the
     * carBaseInfoId from the backend's answer, which later calls use as the car id.
     */
    private static String addCar(String plate) {
        return AppHost.olderApi("user/addCar", "carBaseInfo.carInfoId", "1001", "carBaseInfo.plateNumber", plate,
                "carBaseInfo.fuelType", "汽油").get("carBaseInfoId").getAsString();
    }

    /**
     * setText fills the field without key events, which is enough for screens that read the
     * field's text when a button is clicked.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the row once the list shows it (its rows come from the stand-in). */
    private static void tapRow(Activity activity, int listId, int position) {
        // Rows only exist once the backend's answer has filled the adapter.
        ListView list = activity.findViewById(listId);
        // The count must exceed the position: tapping position 1 waits for at least 2 rows.
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // getView builds a fresh row view, which performItemClick passes to the listener together
        // with the position as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Runs the app until the screen shows the texts (what the stand-in answered), at most AppHost.WAIT. */
    private static void assertShows(Activity activity, String... texts) {
        // Reads the texts once and asserts each one is among them; a missing text fails with the
        // whole shown list in the message.
        List<String> shown = AppHost.texts(activity);
        for (String text : texts) assertTrue(text + " not in " + shown, shown.contains(text));
    }

    /**
     * Builds an explicit intent for the screen, so a test can add the extras the calling screen
     * would pass.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * The full activation path: step one checks serial and password, step two binds with the VIN,
     * and step three receives the car.
     */
    @Test
    public void activationValidatesTheBoxThenBindsItWithTheVinAndGoesOnToDownload() {
        AppHost.olderSignIn("13911000601");
        String carId = addCar("京A60001");
        // The activation screens take the car from this preference, so it has to be stored before
        // the first step starts; step three is later checked to carry the same id.
        SPUtils.setValue("activate_box_id", carId);
        Activity step1 = AppHost.start(ActivateBox1.class);
        type(step1, R.id.obd_ui01_phone, "860000000002");
        type(step1, R.id.obd_ui01_code, "654321");
        // With both fields filled, the step-one button opens step two and finishes step one.
        step1.findViewById(R.id.activate_box_step_01).performClick();
        Activity step2 = AppHost.next();
        assertTrue(step1.isFinishing());
        // The find-VIN entry opens a help screen whose button only closes it, leaving step two in
        // place.
        step2.findViewById(R.id.activate_obd_find_vin).performClick();
        Activity noVin = AppHost.next();
        noVin.findViewById(R.id.activate_03_01_tv).performClick();
        assertTrue(noVin.isFinishing());
        // A 17-character VIN, the length step two accepts (see the 16-character refusal in the
        // next test).
        type(step2, R.id.activate_box_vin, "LFV2A21K000000001");
        step2.findViewById(R.id.activate_box_step_02).performClick();
        // Recorded right after the bind click and before the checks below, so the box is released
        // even if they fail.
        bound.add("860000000002");
        Activity step3 = AppHost.next();
        assertEquals("com.zalmevio.client.golo.activity.ActivateBox3", step3.getClass().getName());
        assertEquals(carId, step3.getIntent().getStringExtra("carId"));
        // The backend's car detail proves the bind really stored both the serial and the VIN for
        // this car.
        JsonObject car = AppHost.olderApi("user/findCarDetail", "carId", carId);
        assertEquals("860000000002", car.get("deviceId").getAsString());
        assertEquals("LFV2A21K000000001", car.get("VINcode").getAsString());
    }

    /**
     * The checks come in a fixed order, and each toast names the first field missing: serial, then
     * code, then the backend's refusal of a wrong password.
     */
    @Test
    public void activationChecksSerialPasswordAndVin() {
        AppHost.olderSignIn("13911000602");
        SPUtils.setValue("activate_box_id", addCar("京A60002"));
        Activity step1 = AppHost.start(ActivateBox1.class);
        step1.findViewById(R.id.activate_box_step_01).performClick();
        assertEquals(step1.getString(R.string.obd_ui_01_qsrxlh_01), ShadowToast.getTextOfLatestToast());
        type(step1, R.id.obd_ui01_phone, "860000000002");
        step1.findViewById(R.id.activate_box_step_01).performClick();
        assertEquals(step1.getString(R.string.obd_ui_01_qsrhzyzm_01), ShadowToast.getTextOfLatestToast());
        type(step1, R.id.obd_ui01_code, "000000");
        // With a wrong password the request reaches the backend, so the toast comes later and is
        // awaited.
        step1.findViewById(R.id.activate_box_step_01).performClick();
        // the stand-in's refusal shows
        AppHost.until(() -> !step1.getString(R.string.obd_ui_01_qsrhzyzm_01).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设备号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused serial keeps the user on step one.
        assertFalse(step1.isFinishing());

        // Starts step two directly with the extras step one would pass, so only its VIN checks are
        // under test.
        Activity step2 = AppHost.start(intent(ActivateBox2.class).putExtra("xlh", "860000000002").putExtra("code", "654321")
                .putExtra("carId", SPUtils.getString("activate_box_id")));
        type(step2, R.id.activate_box_vin, "");
        step2.findViewById(R.id.activate_box_step_02).performClick();
        // An empty VIN is refused before its length is checked.
        assertEquals("VIN不能为空！", ShadowToast.getTextOfLatestToast());
        // 16 characters, one short of 17, so the length message shows instead.
        type(step2, R.id.activate_box_vin, "LFV2A21K00000000");
        step2.findViewById(R.id.activate_box_step_02).performClick();
        assertEquals("请输入17位的VIN！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Binds BOX, opens the manager for its serial, and unbinds it through the confirm dialog.
     */
    @Test
    public void deviceManagerShowsTheBoxAndUnbindsIt() {
        String carId = signInWithBox("13911000603", "京A60003", BOX, PWD);
        Activity manager = AppHost.start(intent(DeviceMangerActivity.class).putExtra("xlh", BOX));
        // The serial, version and date come from the backend, so the screen is polled until all
        // three appear.
        AppHost.untilShown(manager, BOX, "1.0.3", "2018-10-01");
        assertShows(manager, BOX, "1.0.3", "2018-10-01");
        // The exit button only asks; the dialog's left button confirms the unbinding.
        manager.findViewById(R.id.obd_exit_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.left).performClick();
        AppHost.until(manager::isFinishing);
        assertTrue(manager.isFinishing());
        // After unbinding, the backend's car detail no longer holds a deviceId at all.
        assertFalse(AppHost.olderApi("user/findCarDetail", "carId", carId).has("deviceId"));
    }

    @Test
    public void drivingShowsTheLiveRouteAndOpensTheTripsAndATripsDetailToShare() {
        signInWithBox("13911000604", "京A60004", BOX, PWD);
        Activity driving = AppHost.start(DrivingActivity.class);
        // Both the trip time and the hidden no-GPS notice come from the live data, so the wait
        // covers both before either is asserted.
        AppHost.until(() -> AppHost.texts(driving).contains("26min") && driving.findViewById(R.id.tv_no_gps).getVisibility() == View.GONE);
        assertShows(driving, "26min");
        assertEquals(View.GONE, driving.findViewById(R.id.tv_no_gps).getVisibility());
        driving.findViewById(R.id.driving_jilu).performClick();
        Activity record = AppHost.next();
        AppHost.until(() -> ((ListView) record.findViewById(R.id.driving_record_listview)).getAdapter() != null);
        // BOX has three trips on the backend, so the record list has three rows.
        assertEquals(3, ((ListView) record.findViewById(R.id.driving_record_listview)).getAdapter().getCount());
        // The latest trip first: 2019-03-02 10:00 to 10:25, 6.4 km.
        tapRow(record, R.id.driving_record_listview, 0);
        Activity trip = AppHost.next();
        // The figures agree: 6.4 km in 25 min is 15.36 km/h, shown as 15.4, and 0.6 L over 6.4 km
        // is 9.375 L/100km, shown as 9.4.
        AppHost.untilShown(trip, "开始10:00", "10:25", "25min", "6.4km", "0.6L", "15.4km/h", "9.4L/100km", "3min");
        assertShows(trip, "开始10:00", "10:25", "25min", "6.4km", "0.6L", "15.4km/h", "9.4L/100km", "3min");
        assertEquals(View.GONE, trip.findViewById(R.id.rl_no_gps).getVisibility());
        trip.findViewById(R.id.iv_icon_right).performClick();
        Activity share = AppHost.next();
        // The trip screen opens the share screen with location 6; the clear-code note uses 9.
        assertEquals(6, share.getIntent().getIntExtra("location", -1));
        share.findViewById(R.id.share_item_03).performClick();
        // No messaging app is installed under Robolectric, so share_item_03 shows the install
        // prompt instead of sharing.
        assertEquals("请先安装微信客服端", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.share_cancel_btn).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void drivingDataShowsTodaysStatisticsOfTheBox() {
        // Uses its own box and password, whose data holds today's two trips, so the totals do not
        // depend on BOX's trips.
        signInWithBox("13911000605", "京A60005", "860000000120", "120120");
        Activity data = AppHost.start(DrivingDataActivity.class);
        // The totals agree: 3.5 L over 37.8 km is about 9.26 L/100km, shown as 9.3.
        AppHost.untilShown(data, "37.8km", "3.5L", "1h40min", "2次", "9.3L/100km");
        // Today's two trips of the box.
        assertShows(data, "37.8km", "3.5L", "1h40min", "2次", "9.3L/100km");
    }

    @Test
    public void carReportListsTheCheckupsAndOpensTheReportAndItsAdvice() {
        signInWithBox("13911000606", "京A60006", BOX, PWD);
        // Creates a checkup report on the backend for the box, so the report list has a row to
        // open.
        AppHost.olderApi("checkup/checkupCar", "deviceId", BOX);
        Activity reports = AppHost.start(MyCarReportActivity.class);
        // Row 0 is the list's pull header.
        tapRow(reports, R.id.lv_car_report, 1);
        Activity report = AppHost.next();
        // The report shows the plate and a count of abnormal data items prefixed with 2, which
        // matches the two faults listed below.
        AppHost.untilShown(report, "京A60006", "2" + report.getString(R.string.chejianbaogaoxiangqing_shujuliuyichang));
        assertShows(report, "京A60006", "2" + report.getString(R.string.chejianbaogaoxiangqing_shujuliuyichang));
        report.findViewById(R.id.tv_test_detail_abnormal).performClick();
        Activity advice = AppHost.next();
        ListView faults = advice.findViewById(R.id.data_error);
        AppHost.until(() -> faults.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < faults.getAdapter().getCount(); i++) {
            // Only DataError items are named; the adapter may hold other kinds of items, which are
            // skipped.
            Object item = faults.getAdapter().getItem(i);
            if (item instanceof com.zalmevio.client.car.bean.DataError) names.add(((com.zalmevio.client.car.bean.DataError) item).getEobdName());
        }
        // The fault names, in the order the adapter holds them.
        assertEquals(java.util.Arrays.asList("1缸失火", "三元催化效率低"), names);
    }

    /**
     * First test, then the check screen: the full check is refused, and the quick check leads to
     * the package download with test_type 1.
     */
    @Test
    public void firstTestGoesOnToTheCheckScreenWhichOffersOnlyTheQuickCheckWithoutAPackage() {
        String carId = signInWithBox("13911000607", "京A60007", BOX, PWD);
        Activity first = AppHost.start(intent(FristTestActivity.class).putExtra("carId", carId));
        first.findViewById(R.id.obd_bottom_right).performClick();
        Activity check = AppHost.next();
        // The check screen comes up before the first-test screen has finished, so that finish is
        // awaited.
        AppHost.until(first::isFinishing);
        assertEquals(AiCarActivity.class, check.getClass());
        assertTrue(first.isFinishing());
        check.findViewById(R.id.ll_total_test).performClick();
        // The full check is refused by toast and the screen stays.
        assertEquals("您的车型，暂时不支持全车体检", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.ll_fast_test).performClick();
        // the check begins (its entries turn off at once) and, not on WiFi, the screen asks before it downloads the package
        assertFalse(check.findViewById(R.id.ll_fast_test).isEnabled());
        // The download confirm dialog appears only after the check has started, so the test polls
        // for a showing dialog.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        Activity download = AppHost.next();
        assertEquals(DownLoadZIPActivity.class, download.getClass());
        // test_type 1 is what the quick check passes to the download screen.
        assertEquals(1, download.getIntent().getIntExtra("test_type", -1));
    }

    @Test
    public void boxOrderTakesTheCityFromThePickerAndChecksTheAddressFields() {
        AppHost.olderSignIn("13911000608");
        // No box is needed: the order screen only lists the goods and takes an address.
        Activity order = AppHost.start(OrderOBDActivity.class);
        // The box on sale and its price, as the goods list sells it.
        assertTrue(AppHost.until(() -> AppHost.texts(order).containsAll(java.util.Arrays.asList("云驰智能终端", "399.0元"))));
        // With nothing picked, the region is checked first.
        order.findViewById(R.id.order_btn).performClick();
        assertEquals("省市区不能为空", ShadowToast.getTextOfLatestToast());
        // The city row is a compound view: the clickable part is its inner rl_pay_view.
        order.findViewById(R.id.order_city).findViewById(R.id.rl_pay_view).performClick();
        Activity cities = AppHost.next();
        // the picker shows once the address data is read
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !withText(ShadowDialog.getLatestDialog(), "确定").isEmpty());
        // findViewsWithText matches any view whose text contains the word, so the first match is
        // taken as the confirm button.
        List<View> confirm = withText(ShadowDialog.getLatestDialog(), "确定");
        confirm.get(0).performClick();
        AppHost.until(cities::isFinishing);
        assertTrue(cities.isFinishing());
        // Hands control back from the picker screen, after which the order screen shows the picked
        // region.
        AppHost.back(order, cities);
        // The picker starts on the first entries of the address data.
        assertShows(order, "北京市北京市东城区");
        // With the region set, the next field checked is the detailed address.
        order.findViewById(R.id.order_btn).performClick();
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** The views of the dialog that show the text. */
    private static ArrayList<View> withText(Dialog dialog, String text) {
        // FIND_VIEWS_WITH_TEXT matches text case-insensitively as a substring and searches the
        // dialog's whole decor view tree.
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void checkAnimationShowsTheProgressAndStopsTheDiagnosisWhenTheUserConfirmsTheClose() {
        // Its wave animations run until the screen closes, so the looper never idles: step it.
        org.robolectric.android.controller.ActivityController<AnimTestActivity> controller =
                org.robolectric.Robolectric.buildActivity(AnimTestActivity.class).create().start();
        // The screen is driven through its controller instead of AppHost, so the test has to step
        // the looper and destroy the screen itself.
        Activity check = controller.get();
        android.widget.TextView progress = check.findViewById(R.id.car_test_progress);
        // The initial progress text, before any progress message has arrived.
        assertEquals("检测进度\n 0 %", progress.getText().toString());
        // The progress reaches the screen as a MessageCenter message carrying the percentage as a
        // string.
        com.zalmevio.lib.message.MessageCenter.getInstance().sendMessage(1342177289, "40");
        // Runs at most 50 main-looper tasks, one at a time, stopping once the 0 % text has
        // changed, so a missing update fails the assertion instead of hanging.
        for (int i = 0; i < 50 && progress.getText().toString().contains(" 0 %"); i++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        // The screen formats 40 without the spaces it shows around 0.
        assertEquals("检测进度\n40%", progress.getText().toString());
        check.findViewById(R.id.car_test_ui_close).performClick();
        // Closing asks first; the left button confirms and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        assertTrue(check.isFinishing());
        // The wave animations run until the screen is destroyed, so the controller is taken
        // through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void clearCodeShareNoteForwardsItsTextToTheShareScreen() {
        Activity note = AppHost.start(intent(ShareActivity01.class).putExtra("content", "清除了2个故障码"));
        assertShows(note, "清除了2个故障码");
        note.findViewById(R.id.yjqm_share_btn).performClick();
        // getNextStartedActivity consumes the intent without starting the share screen.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("清除了2个故障码", share.getStringExtra("share_data"));
        // The note passes its text as share_data and location 9.
        assertEquals(9, share.getIntExtra("location", -1));
        assertTrue(note.isFinishing());
    }

    @Test
    public void activationStepThreeShowsTheCarDownloadsTheBoxsPackageAndGoesOnToTheFirstTest() {
        // Step three, started with the extras step two passes, for a car that already has BOX
        // bound.
        String carId = signInWithBox("13911000613", "京A60013", BOX, PWD);
        Activity step3 = AppHost.start(intent(com.zalmevio.client.golo.activity.ActivateBox3.class)
                .putExtra("xlh", BOX).putExtra("code", PWD).putExtra("carId", carId));
        // The car model names come from the backend's car data.
        AppHost.untilShown(step3, "2018款 30周年 40TFSI 进取型", "一汽-大众奥迪 奥迪A4L");
        // and the box's packages are known: the download step turns on
        AppHost.until(() -> step3.findViewById(R.id.activate_box_step_03).isClickable());
        // See settingsFile: the package is unpacked only after this file is present, so the copy
        // into the package can happen.
        AppHost.until(settingsFile(BOX)::isFile);
        assertShows(step3, "2018款 30周年 40TFSI 进取型", "一汽-大众奥迪 奥迪A4L");
        // Clickable only once the backend has named the box's packages.
        step3.findViewById(R.id.activate_box_step_03).performClick();
        // Not on WiFi: the screen asks before it downloads.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        Activity first = AppHost.next();
        // After the download, activation ends on the first test screen for the same car.
        assertEquals(FristTestActivity.class, first.getClass());
        assertEquals(carId, first.getIntent().getStringExtra("carId"));
        assertTrue(step3.isFinishing());
        // Step three stores the sign of the box's diagnosis package.
        assertEquals("EOBD103", SPUtils.getString("jiehe_obd_eobd_sign"));
        File ini = new File(Constants.TIJIANZIP_ROOT + BOX + "/zip/eobd/EOBD103cn/dpusys.ini");
        // The ini is copied into the unpacked package, so this waits for the unpacking.
        AppHost.until(ini::isFile); // copied once the package is unpacked
        assertTrue(ini.isFile());
    }

    /**
     * The box's settings file. A download screen fetches it, unseen, along with the box's packages, and copies it
     * into a package once that is unpacked; a package unpacked before it has come misses it (the app does not wait
     * for it), so the tests let it come first, as the time a user takes to read the screen did.
     */
    private static File settingsFile(String box) {
        // The path is the download root, then the serial, then the package's ini folder from the
        // app's config constants.
        return new File(Constants.TIJIANZIP_ROOT + box + com.zalmevio.client.config.Constants.INI_EOBD_PATH + "dpusys.ini");
    }

    /** The visible texts of each row the list's adapter makes. */
    private static List<List<String>> rows(Activity activity, int listId) {
        // getView builds every row with no recycled view, so rows outside the visible layout are
        // read too.
        ListView list = activity.findViewById(listId);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so a row lists only what a user would read.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        // Depth-first through children in child order, so texts come in layout order.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void troubleCodeListShowsTheBoxsCodesAndDownloadsTheDiagnosisPackageBeforeClearingThem() {
        // Uses its own box, whose backend data holds the two codes; BOX is not involved.
        signInWithBox("13911000610", "京A60010", "860000000201", "201201");
        Activity list = AppHost.start(TroubleCodeListActivity.class);
        AppHost.until(() -> ((ListView) list.findViewById(R.id.lv_clear_report)).getAdapter() != null);
        // Each row lists its visible texts: P0420 carries an extra label, the one for a code that
        // cannot be cleared, so its row has three texts and P0301's has two.
        assertEquals(Arrays.asList(Arrays.asList("P0301", "检测到第1缸失火"), Arrays.asList("P0420", "无法清除", "催化转换器效率低于阈值")),
                rows(list, R.id.lv_clear_report));
        // A code opens its maintenance advice.
        tapRow(list, R.id.lv_clear_report, 0);
        // The row tap only starts the advice page, whose URL ends with the code's id.
        Intent advice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.zalmevio.client.webview.WebViewActivity.class.getName(), advice.getComponent().getClassName());
        assertTrue(advice.getStringExtra("byjy_url"), advice.getStringExtra("byjy_url").endsWith("troubleCodeIds=P0301"));
        // Without the unpacked diagnosis package the download screen opens first.
        list.findViewById(R.id.btn_clear_all).performClick();
        Activity download = AppHost.next();
        assertEquals(DownLoadZIPActivity.class, download.getClass());
        // the car's packages are known: the screen offers the download
        AppHost.until(() -> download.findViewById(R.id.download_peizi_tv).getVisibility() == View.VISIBLE);
        // As in step three, the ini has to be present before the unpacking starts.
        AppHost.until(settingsFile("860000000201")::isFile);
        download.findViewById(R.id.download_peizi_tv).performClick();
        AppHost.until(download::isFinishing);
        assertTrue(download.isFinishing());
        // Where the download unpacks this box's diagnosis package; stored as a preference below.
        String path = Constants.TIJIANZIP_ROOT + "860000000201/zip/eobd/EOBD103cn/";
        assertTrue(new File(path, "eobd.txt").isFile());
        assertTrue(new File(path, "dpusys.ini").isFile());
        // Back on the list with the package unpacked, clearing goes straight to the clear screen.
        AppHost.back(list, download);
        list.findViewById(R.id.btn_clear_all).performClick();
        // peekNextStartedActivity waits without consuming, so the next line can still take the
        // intent.
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent clear = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClearCodeActivity.class.getName(), clear.getComponent().getClassName());
        // The list passes 100 as carIds to the clear screen; the clearing test starts it with the
        // same value.
        assertEquals(100, clear.getIntExtra("carIds", -1));
        assertEquals(path, SPUtils.getString("jiehe_obd_eobd_jieya_path"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void clearingCodesShowsTheDiagnosisAnswerAndCloses() {
        // No box is bound: the clear screen reads the box and package path from preferences alone.
        AppHost.olderSignIn("13911000613");
        // the box and its unpacked diagnosis package, as the car list and the trouble code list store them
        SPUtils.setValue("current_obd_xlh", "860000000203");
        SPUtils.setValue("jiehe_obd_eobd_jieya_path", Constants.TIJIANZIP_ROOT + "860000000203/zip/eobd/EOBD103cn/");
        Activity clearing = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ClearCodeActivity.class).putExtra("carIds", 100));
        // No diagnosis device answers here: the screen says so and closes.
        AppHost.until(clearing::isFinishing);
        assertTrue(clearing.isFinishing());
        assertEquals("diagnosis device not connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void troubleCodeListOffersNoClearingWhenTheCarHasNoBox() {
        AppHost.olderSignIn("13911000611");
        SPUtils.setValue("default_car_id", addCar("京A60011"));
        Activity list = AppHost.start(TroubleCodeListActivity.class);
        // the stand-in has answered: the screen's loading ends
        AppHost.until(() -> !((Dialog) org.robolectric.util.ReflectionHelpers.getField(list, "loadingDialog")).isShowing());
        assertEquals(View.GONE, list.findViewById(R.id.btn_clear_all).getVisibility());
        // No adapter is set at all, rather than an empty one.
        assertEquals(null, ((ListView) list.findViewById(R.id.lv_clear_report)).getAdapter());
    }

    @Test
    public void clearReportShowsTheClearedCodesFirstThenTheOnesLeftAndSharesTheCount() {
        String carId = signInWithBox("13911000612", "京A60012", "860000000202", "202202");
        // The diagnosis cleared P0301; P0420 stays on the box.
        AppHost.olderApi("obdDevice/clearTroubleCode", "carBaseInfoId", carId, "jsonStr", "P0301", "reportType", "2");
        Activity reports = AppHost.start(MyCarReportActivity.class);
        // Row 1, as row 0 of the report list is its pull header.
        tapRow(reports, R.id.lv_car_report, 1);
        Activity report = AppHost.next();
        AppHost.until(() -> ((ListView) report.findViewById(R.id.lv_clear_report)).getAdapter() != null);
        assertEquals(ClearCodeReportActivity.class, report.getClass());
        // Opening a report finishes the report list.
        assertTrue(reports.isFinishing());
        List<List<String>> rows = rows(report, R.id.lv_clear_report);
        // The cleared codes come first under their heading, followed by the ones left.
        assertEquals(Arrays.asList("成功清除爱车故障码", "P0301", "检测到第1缸失火"), rows.get(0));
        assertEquals(Arrays.asList("清除失败(维修之后才能清除)", "P0420", "催化转换器效率低于阈值"), rows.get(1));
        assertEquals(View.VISIBLE, report.findViewById(R.id.rl_clear_report).getVisibility());
        // Opened from the report list, no share note pops up; the title's icon shares the count.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        report.findViewById(R.id.iv_icon_right).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // One code was cleared, so the share text counts 1.
        assertTrue(share.getStringExtra("share_data"), share.getStringExtra("share_data").contains("清除了爱车1个故障码"));
        // Back leads to the report list, which now holds the clear report.
        report.onBackPressed();
        // Back starts the report list afresh, because it finished when the report opened.
        assertEquals(MyCarReportActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        com.google.gson.JsonArray left = AppHost.olderApi("obdDevice/carTroubleCodes", "carBaseInfoId", carId).getAsJsonArray("data");
        assertEquals(1, left.size());
        // The backend's codes for the car now hold only P0420.
        assertEquals("P0420", left.get(0).getAsJsonObject().get("DTC_CODE").getAsString());
    }
}
