/*
 * Drives the box screens in Robolectric: activation typed or scanned from a QR frame fed to the
 * camera shadow, VIN help, the device manager, Wi-Fi, voice and alerts. Every test binds one
 * shared serial. withBox signs in a new user, adds a car, binds the box at the backend, and sends
 * the reload message until Main stores device_id, and unbind frees the serial after each test.
 * Tests that talk to the box start a BoxServer first and put its port in the box.port system
 * property. Backend state outlives a test, so tests that change the box's Wi-Fi set it back.
 */
package com.zalmevio.client.mvp.activity.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import box.BoxServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.FlowResponse;
import com.zalmevio.client.bean.QueryListAlarmResponse;
import com.zalmevio.client.bean.QueryMainAlarmResponse;
import com.zalmevio.client.bean.VoiceInfo;
import com.zalmevio.client.mvp.activity.my.ModifyCarInfoActivity;
import com.zalmevio.client.mvp.activity.my.ModifyWifiPwdActivity;
import com.zalmevio.client.mvp.activity.my.NotifySettingActivity;
import com.zalmevio.client.mvp.activity.my.WifiMangerActivity;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.PreferenceUtils;

/** The box: activate (typed or scanned), VIN help, device manager, Wi-Fi, voice and alerts. */
@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {
    /**
     * Every test binds this same serial to its own user's car, which is why unbind runs after each
     * one.
     */
    private static final String BOX = "860000000110", PWD = "110110";

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** Each test's box goes back to the stand-in unbound, for the next user. */
    @After
    public void unbind() {
        // The unbind is awaited so it has finished before the next test signs in and binds the
        // serial again.
        AppHost.<Base>await(o -> HttpData.getInstance().deleteObd(BOX, o));
    }

    @Test
    public void scannedBoxIsActivatedOnTheDefaultCar() throws Exception {
        // Registers camera 0 with Robolectric's camera shadow, so the scanner has a camera to
        // open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity main = AppHost.signIn("13900001101", "pw1101");
        // As the car info screen does before it opens activation.
        PreferenceUtils.saveString(main, "default_car_id", addCar("京B11001"));
        Activity activate = AppHost.start(ActivateBoxActivity.class);
        AppHost.tap(activate.findViewById(R.id.activate_obd_01_sm));
        Activity scanner = AppHost.next();
        // The scanner view's private mCamera is read by reflection to reach the camera shadow that
        // preview frames are fed through.
        Camera camera = ReflectionHelpers.getField(scanner.findViewById(R.id.zxingview), "mCamera");
        // The scanner asks the camera for a preview frame.
        AppHost.until(() -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null);
        // The scanned text joins serial and password with a dash; the frame is built for this
        // camera's preview size.
        shadowOf(camera).invokePreviewCallback(qrFrame(BOX + "-" + PWD, camera));
        AppHost.until(scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        // The scanner's result is passed back to activate by hand, with the scanner's own result
        // code and intent; the serial field is then filled from it.
        shadowOf(activate).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(BOX, ((EditText) activate.findViewById(R.id.obd_ui01_phone)).getText().toString());
        AppHost.tap(activate.findViewById(R.id.activate_box));
        Activity guide = AppHost.next();
        assertEquals("T1", guide.getIntent().getStringExtra("deviceModel"));
        // device_id changes only after Main reloads the cars; the wait's result is unchecked, so
        // the assert below is what fails the test if the reload never arrived.
        AppHost.until(() -> BOX.equals(PreferenceUtils.getString(main, "device_id")));
        // Main reloaded the user's cars from the stand-in: the default car now has the box.
        assertEquals(BOX, PreferenceUtils.getString(main, "device_id"));
    }

    @Test
    public void activationChecksItsFieldsAndRefusesAWrongPassword() {
        Activity main = AppHost.signIn("13900001102", "pw1102");
        PreferenceUtils.saveString(main, "default_car_id", addCar("京B11002"));
        Activity activate = AppHost.start(ActivateBoxActivity.class);
        // Empty fields are refused in order, the serial first and then the code, each with its own
        // toast.
        AppHost.tap(activate.findViewById(R.id.activate_box));
        assertEquals("请输入盒子序列号", ShadowToast.getTextOfLatestToast());
        ((EditText) activate.findViewById(R.id.obd_ui01_phone)).setText(BOX);
        AppHost.tap(activate.findViewById(R.id.activate_box));
        assertEquals("请输入盒子验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activate.findViewById(R.id.obd_ui01_code)).setText("999999");
        AppHost.tap(activate.findViewById(R.id.activate_box));
        // next(3000) returning null shows that no screen followed the wrong code within that wait.
        assertNull(AppHost.next(3000));
        assertFalse(activate.isFinishing());
        // A scanned code without the serial-code dash is refused.
        AppHost.tap(activate.findViewById(R.id.activate_obd_01_sm));
        // The started scan intent is popped only to serve as the request that the hand-made
        // results answer; the scanner itself never runs in this test.
        Intent scan = shadowOf(activate).getNextStartedActivity();
        shadowOf(activate).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", BOX));
        assertEquals("扫描数据异常", ShadowToast.getTextOfLatestToast());
        // A code with nothing after the dash fills the serial and leaves the code empty.
        shadowOf(activate).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", BOX + "-"));
        assertEquals(BOX, ((EditText) activate.findViewById(R.id.obd_ui01_phone)).getText().toString());
        assertEquals("", ((EditText) activate.findViewById(R.id.obd_ui01_code)).getText().toString());
    }

    @Test
    public void vinHelpOpensFromTheCarFormAndCloses() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ModifyCarInfoActivity.class).putExtra("is_add", true);
        Activity form = AppHost.start(add);
        // The help button is looked up inside add_carinfo_cjh, so it is that row's help that is
        // tapped.
        AppHost.tap(form.findViewById(R.id.add_carinfo_cjh).findViewById(R.id.add_car_help));
        Activity vin = AppHost.next();
        assertTrue(vin instanceof FindVINActivity);
        // The tap finishes the VIN screen straight away, so it is checked without a wait.
        AppHost.tap(vin.findViewById(R.id.activate_03_01_tv));
        assertTrue(vin.isFinishing());
    }

    @Test
    public void deviceManagerShowsTheBoundBoxAndUnbindsIt() {
        Activity main = withBox("13900001104");
        Activity manager = AppHost.start(new Intent(main, DeviceMangerActivity.class).putExtra("xlh", BOX)
                .putExtra("carId", PreferenceUtils.getString(main, "default_car_id")).putExtra("mileage", "0"));
        // Today's date is formatted yyyy-MM-dd in the JVM's default time zone and must prefix one
        // of the texts on the screen.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AppHost.until(() -> AppHost.texts(manager).contains(BOX) && AppHost.texts(manager).stream().anyMatch(t -> t.startsWith(today)));
        List<String> texts = AppHost.texts(manager);
        assertTrue(texts.toString(), texts.contains(BOX) && texts.stream().anyMatch(t -> t.startsWith(today)));
        AppHost.tap(manager.findViewById(R.id.obd_exit_btn));
        // The left button of the confirmation dialog is the one the test expects to unbind the
        // box.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        // Unbound at the stand-in: the screen closes and Main reloads the user's cars.
        AppHost.until(() -> manager.isFinishing() && TextUtils.isEmpty(PreferenceUtils.getString(main, "device_id")));
        assertTrue(manager.isFinishing());
        assertTrue(TextUtils.isEmpty(PreferenceUtils.getString(main, "device_id")));
    }

    @Test
    public void wifiManagerShowsTheFlowAndSetsTheBoxSleepTime() throws IOException {
        // The box is started before withBox, so box.port is set before any screen that reaches the
        // box opens.
        BoxServer box = startBox();
        withBox("13900001105");
        Activity wifi = AppHost.start(WifiMangerActivity.class);
        // The flow text is matched together with the newline the screen puts between the label and
        // the amount.
        AppHost.until(() -> AppHost.texts(wifi).containsAll(Arrays.asList("本月已用\n256.00M", "768")));
        assertTrue(AppHost.texts(wifi).toString(), AppHost.texts(wifi).containsAll(Arrays.asList("本月已用\n256.00M", "768")));
        AppHost.tap(wifi.findViewById(R.id.rb_sleep_30));
        // sleepTime is read from the BoxServer itself, so 30 there shows the command reached the
        // box rather than only the screen.
        AppHost.until(() -> box.sleepTime == 30);
        assertEquals(30, box.sleepTime);
        // The screen opened again reads the sleep time back from the box.
        Activity again = AppHost.start(WifiMangerActivity.class);
        AppHost.until(() -> ((RadioButton) again.findViewById(R.id.rb_sleep_30)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_sleep_30)).isChecked());
        box.stop();
    }

    @Test
    public void wifiSwitchStateIsKeptWhenTheScreenOpensAgain() {
        withBox("13900001110");
        Activity wifi = AppHost.start(WifiMangerActivity.class);
        CheckBox on = wifi.findViewById(R.id.switch_state);
        assertTrue(AppHost.until(on::isChecked));
        // before is the latest dialog or null; the wait needs a different object, meaning a new
        // dialog, not one left over from earlier.
        Object before = ShadowDialog.getLatestDialog();
        AppHost.tap(on);
        // Switched off: once the box is off the screen warns.
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != before));
        Activity again = AppHost.start(WifiMangerActivity.class);
        // The flow text marks the reopened screen as loaded before its switch state is read.
        assertTrue(AppHost.until(() -> AppHost.texts(again).contains("本月已用\n256.00M")));
        CheckBox off = again.findViewById(R.id.switch_state);
        assertFalse(off.isChecked());
        AppHost.tap(off);
        // Switched on: the stand-in holds it once the request has answered.
        String carId = PreferenceUtils.getString(again, "default_car_id");
        // The await sits inside until, so each poll sends a new flowMonitoring request; the wait
        // ends only when the backend itself reports isWifi.
        assertTrue(AppHost.until(() -> AppHost.<FlowResponse>await(o -> HttpData.getInstance().flowMonitoring(carId, o)).data.isWifi));
        Activity third = AppHost.start(WifiMangerActivity.class);
        assertTrue(AppHost.until(() -> ((CheckBox) third.findViewById(R.id.switch_state)).isChecked()));
    }

    @Test
    public void newWifiPasswordIsSetOnTheBoxAndReadBack() throws IOException {
        BoxServer box = startBox();
        withBox("13900001106");
        Activity modify = AppHost.start(ModifyWifiPwdActivity.class);
        EditText pwd = modify.findViewById(R.id.new_wifi_pwd);
        // 11011011 is the password the backend holds for this box at the start, and the value the
        // drop test restores.
        AppHost.until(() -> "11011011".equals(pwd.getText().toString()));
        assertEquals("11011011", pwd.getText().toString());
        pwd.setText("newpass88");
        AppHost.tap(modify.findViewById(R.id.btn_wifi_save));
        // Set on the box: the screen says so in a dialog.
        AppHost.until(() -> "newpass88".equals(box.password) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.left) != null);
        assertEquals("newpass88", box.password);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        // Tapping left finishes the screen at once, so this is checked without a wait.
        assertTrue(modify.isFinishing());
        Activity again = AppHost.start(ModifyWifiPwdActivity.class);
        AppHost.until(() -> "newpass88".equals(((EditText) again.findViewById(R.id.new_wifi_pwd)).getText().toString()));
        assertEquals("newpass88", ((EditText) again.findViewById(R.id.new_wifi_pwd)).getText().toString());
        box.stop();
    }

    @Test
    public void wifiPasswordSetOnTheBoxStaysAtTheServerWhenTheBoxThenDropsTheConnection() throws IOException {
        BoxServer box = startBox();
        withBox("13900001112");
        Activity modify = AppHost.start(ModifyWifiPwdActivity.class);
        EditText pwd = modify.findViewById(R.id.new_wifi_pwd);
        AppHost.until(() -> "11011011".equals(pwd.getText().toString()));
        pwd.setText("newpass12");
        AppHost.tap(modify.findViewById(R.id.btn_wifi_save));
        // The obd_wifi_pwd preference holding the new value is the test's sign that the box
        // accepted it, before the connection is dropped.
        AppHost.until(() -> "newpass12".equals(PreferenceUtils.getString(modify, "obd_wifi_pwd")));
        // The box restarts its Wi-Fi with the new password: the connection to it drops.
        Object transport = ReflectionHelpers.getField(com.dravelix.wifi.connection.manager.ConnectionManager.getInstance(), "socket");
        ((java.net.Socket) ReflectionHelpers.getField(transport, "socket")).close();
        // The screen has heard of the drop, and is done with what it does on it.
        AppHost.until(() -> ReflectionHelpers.<Integer>getField(ReflectionHelpers.getField(modify, "wifiHelper"), "errorCode") == -1
                && ReflectionHelpers.<Integer>getField(modify, "step") == 1);
        // The backend is asked directly, so this check does not depend on what the screen shows
        // after the drop.
        assertEquals("newpass12", AppHost.<com.zalmevio.client.bean.WifiInfoResponse>await(
                o -> HttpData.getInstance().getWifiInfo(BOX, o)).data.wifiPassWord);
        // The box's Wi-Fi goes back to the stand-in's, for the next test.
        AppHost.<Base>await(o -> HttpData.getInstance().saveWifi(BOX, "OBD-0110", "11011011", o));
        box.stop();
    }

    @Test
    public void wifiPasswordTheBoxRefusesIsNotShownAsSet() throws IOException {
        // Records each command byte the box receives, in a concurrent list that the test reads
        // while the box appends to it.
        List<Byte> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        // a box that refuses (status 2) to set its Wi-Fi
        BoxServer box = new BoxServer() {
            @Override
            protected byte[] answer(byte command, byte[] body) {
                got.add(command);
                // Command 10 is answered with the one-byte body 2; every other command gets the
                // answer a plain BoxServer gives.
                return command == 10 ? new byte[]{2} : super.answer(command, body);
            }
        };
        // start(0) returns the port actually bound, and it goes into box.port the same way
        // startBox sets it.
        System.setProperty("box.port", String.valueOf(box.start(0)));
        withBox("13900001113");
        Activity modify = AppHost.start(ModifyWifiPwdActivity.class);
        EditText pwd = modify.findViewById(R.id.new_wifi_pwd);
        AppHost.until(() -> pwd.getText().length() > 0);
        // Keeps the password loaded from the backend so the unchanged value can be compared at the
        // end.
        String before = pwd.getText().toString();
        pwd.setText("newpass13");
        AppHost.tap(modify.findViewById(R.id.btn_wifi_save));
        // The box was asked to set it and refused; the screen is done with its answer.
        AppHost.until(() -> got.contains((byte) 10) && ReflectionHelpers.<Integer>getField(modify, "step") == 1);
        // No dialog and no stored password: the refusal leaves the screen and preferences as if
        // nothing had been saved.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(TextUtils.isEmpty(PreferenceUtils.getString(modify, "obd_wifi_pwd")));
        assertEquals(before, AppHost.<com.zalmevio.client.bean.WifiInfoResponse>await(
                o -> HttpData.getInstance().getWifiInfo(BOX, o)).data.wifiPassWord);
        box.stop();
    }

    @Test
    public void wifiNameAndPasswordRulesAndNoBoxInReach() {
        // Nothing listens on port 1 here, so a save that passes the field checks finds no box to
        // reach.
        System.setProperty("box.port", "1");
        withBox("13900001107");
        Activity modify = AppHost.start(ModifyWifiPwdActivity.class);
        EditText name = modify.findViewById(R.id.new_wifi_zh), pwd = modify.findViewById(R.id.new_wifi_pwd);
        // The Wi-Fi settings the stand-in holds have come in.
        AppHost.until(() -> pwd.getText().length() > 0);
        // seven77 has seven characters, one short of the 8-16 rule, and is refused before the name
        // is checked.
        pwd.setText("seven77");
        AppHost.tap(modify.findViewById(R.id.btn_wifi_save));
        assertEquals("WiFi密码长度为8-16位", ShadowToast.getTextOfLatestToast());
        // A two-character name is refused even though the password now has eight characters.
        name.setText("ab");
        pwd.setText("eight888");
        AppHost.tap(modify.findViewById(R.id.btn_wifi_save));
        assertEquals("您输入的账号不符合规则，请重新输入", ShadowToast.getTextOfLatestToast());
        name.setText("MyCarNet");
        // The toast count is taken before the last save, because the no-box toast comes later;
        // waiting on the count keeps the earlier rule toast from being read instead.
        int shown = ShadowToast.shownToastCount();
        AppHost.tap(modify.findViewById(R.id.btn_wifi_save));
        AppHost.until(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("请连接云驰智能终端的wifi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenVoiceIsSavedAndShownAgain() {
        Activity main = withBox("13900001108");
        Activity notify = AppHost.start(alertSettings(main));
        AppHost.tap(notify.findViewById(R.id.tv_title_right));
        Activity voice = AppHost.next();
        ListView list = voice.findViewById(R.id.lv_voice_setting);
        // At least two rows must exist, because the second one is chosen.
        AppHost.until(() -> list.getChildCount() > 1);
        AppHost.tap(list.getChildAt(1).findViewById(R.id.iv_voice_state));
        // Saved at the stand-in: the app keeps the voice for the box's alerts.
        String chosen = ((VoiceInfo) list.getAdapter().getItem(1)).voiceCode;
        AppHost.until(() -> chosen.equals(PreferenceUtils.getString(voice, "push_speaker")));
        // Restarting with the same intent creates a new activity that loads the list again from
        // the backend.
        Activity again = AppHost.start(voice.getIntent());
        ListView shown = again.findViewById(R.id.lv_voice_setting);
        AppHost.until(() -> shown.getAdapter() != null && shown.getAdapter().getCount() > 1);
        // After the reload the chosen second voice shows state 1 and the first shows 0.
        assertEquals("标准男声", ((VoiceInfo) shown.getAdapter().getItem(1)).voiceTitle);
        assertEquals(1, ((VoiceInfo) shown.getAdapter().getItem(1)).voiceState);
        assertEquals(0, ((VoiceInfo) shown.getAdapter().getItem(0)).voiceState);
    }

    @Test
    public void alertChoiceIsSavedAndShownAgain() {
        Activity main = withBox("13900001109");
        Activity notify = AppHost.start(alertSettings(main));
        AppHost.until(() -> AppHost.texts(notify).containsAll(Arrays.asList("震动报警", "侧翻提醒")));
        assertTrue(AppHost.texts(notify).toString(), AppHost.texts(notify).containsAll(Arrays.asList("震动报警", "侧翻提醒")));
        CheckBox message = firstAlert(notify).findViewById(R.id.cb_msg);
        assertTrue(message.isChecked());
        AppHost.tap(message);
        // Saved at the stand-in: the first alert's message and sound are off there.
        AppHost.until(() -> {
            QueryListAlarmResponse.TXTwoResult.TwoResultBean saved = firstAlertSaved(main);
            return "N".equals(saved.state) && "N".equals(saved.soundState);
        });
        Activity again = AppHost.start(alertSettings(main));
        // The wait for the first row comes before its boxes are read, since firstAlert returns
        // null until the row shows.
        AppHost.until(() -> firstAlert(again) != null);
        assertFalse(((CheckBox) firstAlert(again).findViewById(R.id.cb_msg)).isChecked());
        assertFalse(((CheckBox) firstAlert(again).findViewById(R.id.cb_sound)).isChecked());
    }

    @Test
    public void levelDialogOpensAtTheSavedLevel() {
        Activity main = withBox("13900001111");
        String userId = PreferenceUtils.getString(main, "user_id"), deviceId = PreferenceUtils.getString(main, "device_id");
        // A middle level, as set at the stand-in earlier: 150 on the 20..500 scale of this box.
        AppHost.<Base>await(o -> HttpData.getInstance().updateSensLevel(userId, "150", deviceId, o));
        Activity notify = AppHost.start(alertSettings(main));
        assertTrue(AppHost.until(() -> firstAlert(notify) != null));
        AppHost.tap(firstAlert(notify).findViewById(R.id.fl_level));
        // The bar shows it in the middle of its middle third, as the middle level it is.
        assertEquals(50, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb_level)).getProgress());
    }

    /** The alert settings as the car tab opens them, for the stored box. */
    private static Intent alertSettings(Activity main) {
        // Both extras come from preferences Main stored while reloading, so this intent fits only
        // users set up by withBox.
        return new Intent(main, NotifySettingActivity.class).putExtra("deviceId", PreferenceUtils.getString(main, "device_id"))
                .putExtra("deviceModel", PreferenceUtils.getString(main, "device_model"));
    }

    /** The first row of the first alert page; null until it shows. */
    private static View firstAlert(Activity notify) {
        View page = ((ViewPager) notify.findViewById(R.id.vp_nofity_setting)).getChildAt(0);
        // Any step can still be missing while the screen loads: no page, no list or no row gives
        // null instead of throwing.
        ListView list = page == null ? null : page.findViewById(R.id.lv_notify);
        return list == null ? null : list.getChildAt(0);
    }

    /** The first alert of the first alert page, as the stand-in holds it for the stored box. */
    private static QueryListAlarmResponse.TXTwoResult.TwoResultBean firstAlertSaved(Activity main) {
        String userId = PreferenceUtils.getString(main, "user_id"), deviceId = PreferenceUtils.getString(main, "device_id");
        // queryMain lists the alert pages, and the first page's warnId chooses which list
        // queryList returns.
        String page = AppHost.<QueryMainAlarmResponse>await(o -> HttpData.getInstance().queryMain(userId, deviceId, o)).data.get(0).warnId;
        for (QueryListAlarmResponse.TXTwoResult group
                : AppHost.<QueryListAlarmResponse>await(o -> HttpData.getInstance().queryList(userId, page, deviceId, o)).data) {
            // Groups without columenBase are skipped; the first group that has one supplies its
            // first entry.
            if (group.columenBase != null) return group.columenBase.get(0);
        }
        // Reached only when no group has a columenBase; the caller then sees an AssertionError.
        throw new AssertionError("no alert on the first page");
    }

    private static BoxServer startBox() throws IOException {
        BoxServer box = new BoxServer();
        // Port 0 lets the box take a free port; the returned port goes into box.port before any
        // screen that talks to the box opens.
        System.setProperty("box.port", String.valueOf(box.start(0)));
        return box;
    }

    /** A camera preview frame (its luminance plane) showing the QR code of text. */
    private static byte[] qrFrame(String text, Camera camera) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // The frame has 3/2 bytes per pixel: a luminance plane of width*height bytes followed by
        // half as much chroma. A 640x480 preview gives 307200 plus 153600, 460800 bytes in all.
        // Only the luminance plane is drawn on, and everything else stays at 200.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 200);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Dark modules are written as 10 on the 200 background, shifted 20 pixels right
                // and down. The code then spans pixels 20 to 259 on each axis, so the preview
                // needs at least 260 pixels each way for the code to sit whole inside the
                // luminance plane.
                if (code.get(x, y)) frame[(y + 20) * size.width + x + 20] = 10;
            }
        }
        return frame;
    }

    private static String addCar(String plate) {
        // Adds a car with the given plate and the other strings empty, and returns the car id the
        // backend answers with.
        return AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar("", "1006", plate, "", "", "", "", "", o)).data.carBaseInfoId;
    }

    /** A signed-in user whose default car has the box (bound at the stand-in), Main having reloaded it. */
    private static Activity withBox(String mobile) {
        // The password is pw plus the full mobile. The plate takes the mobile from index 6, so
        // 13900001105 gives 01105.
        Activity main = AppHost.signIn(mobile, "pw" + mobile);
        String carId = addCar("京B" + mobile.substring(6));
        AppHost.<Base>await(o -> HttpData.getInstance().activeObd(carId, BOX, PWD, "", o));
        // The same bus message sent after adding a car makes Main reload; device_id equal to BOX
        // marks the reload as done.
        Message reload = Message.obtain();
        reload.what = 10011;
        RxBus.getInstance().send(reload);
        // Callers read device_id and default_car_id right after this returns, and rely on this
        // wait to have them filled.
        AppHost.until(() -> BOX.equals(PreferenceUtils.getString(main, "device_id")));
        return main;
    }
}
