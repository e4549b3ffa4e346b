/*
 * Drives the older profile, settings, feedback, about, avatar, reminder, voice and launcher
 * screens under Robolectric against the local backend. Each test checks both the screens and what
 * the backend or SPUtils holds afterwards. Most tests sign in through AppHost.olderSignIn, move
 * between activities with open and AppHost.back, and poll with AppHost.until before asserting,
 * because answers arrive asynchronously. Tests that need a box use olderUserWithBox, which records
 * the serial in box. The After hook unbinds that box, and alert queries that box's alarms. The
 * helpers open, type and save wrap the click, text-entry and title-button save steps that the
 * editor screens share.
 */
package com.zalmevio.client.my.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.mvp.activity.my.ProfileTest;
import com.zalmevio.client.R;
import com.google.gson.JsonObject;

import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.my.activity.CallUsActivity;
import com.zalmevio.client.my.user.bean.VoiceInfo;
import com.zalmevio.client.ui.my.about.AboutActivity;
import com.zalmevio.client.ui.my.user.ModifyPWDActivity;
import com.zalmevio.client.ui.my.user.UserInfoActivity;
import com.zalmevio.lib.tools.SPUtils;

/** The older profile, settings and about screens, on the older UserLogic and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderUserScreensTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class. Every request in these tests goes to this backend.
        AppHost.startBackend();
    }

    /**
     * Clicks the view, then returns the activity that click started, as AppHost.next reports it.
     */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return AppHost.next();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The editors reached from UserActivity save through their tv_title_right title button.
     */
    private static void save(Activity a) {
        a.findViewById(R.id.tv_title_right).performClick();
    }

    /** Starts the older profile and runs the app until it shows the user that the stand-in answered. */
    private static Activity profile(String mobile) {
        Activity user = AppHost.start(UserActivity.class);
        AppHost.until(() -> AppHost.texts(user).contains(mobile));
        return user;
    }

    @Test
    public void profileShowsTheUserAndSavesANewNickname() {
        AppHost.olderSignIn("13912000001");
        Activity user = profile("13912000001");
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).contains("13912000001"));
        // Each editor is its own activity, opened from the profile and returned from with
        // AppHost.back.
        Activity modify = open(user, R.id.edit_nicheng_btn);
        type(modify, R.id.person_content_et, "老王");
        save(modify);
        AppHost.until(modify::isFinishing);
        assertTrue(modify.isFinishing());
        // The new nickname is in SPUtils once the edit screen has finished.
        assertEquals("老王", SPUtils.getString("tmbj_login_save_username"));
        // Returns to the profile with no result. The profile then shows the new name, which is
        // polled for below.
        AppHost.back(user, null);
        AppHost.until(() -> AppHost.texts(user).contains("老王"));
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).contains("老王"));
    }

    @Test
    public void drivingYearsFrom80AreRefusedAndLowerOnesSaved() {
        AppHost.olderSignIn("13912000002");
        Activity user = profile("13912000002");
        Activity modify = open(user, R.id.person_car_jialing_rl);
        // 80 is refused by the screen itself, so the toast is there right after the click, with no
        // wait.
        type(modify, R.id.person_content_et, "80");
        save(modify);
        assertEquals("驾龄不能超过80年", ShadowToast.getTextOfLatestToast());
        AppHost.run(1500); // a negative check: nothing is sent, so the screen stays
        assertFalse(modify.isFinishing());
        // 12 is below the limit, so it is sent, the screen closes and the profile shows the value.
        type(modify, R.id.person_content_et, "12");
        save(modify);
        AppHost.until(modify::isFinishing);
        assertTrue(modify.isFinishing());
        AppHost.back(user, null);
        AppHost.until(() -> "12".equals(((TextView) user.findViewById(R.id.person_car_jialing)).getText().toString()));
        assertEquals("12", ((TextView) user.findViewById(R.id.person_car_jialing)).getText().toString());
    }

    @Test
    public void sexAndSignatureAreSavedAndShownOnTheProfile() {
        AppHost.olderSignIn("13912000003");
        Activity user = profile("13912000003");
        Activity sex = open(user, R.id.edit_sex_btn);
        // my_info_sex_01 picks the value that the profile later shows as 女.
        sex.findViewById(R.id.my_info_sex_01).performClick();
        AppHost.until(sex::isFinishing);
        assertTrue(sex.isFinishing());
        Activity sign = open(user, R.id.edit_qianmingdang_rl);
        type(sign, R.id.sign_content_et, "hello");
        // Read right after typing the five characters of hello. The counter then reads 25.
        assertEquals("25", ((TextView) sign.findViewById(R.id.sign_text_count)).getText().toString());
        save(sign);
        AppHost.until(sign::isFinishing);
        assertTrue(sign.isFinishing());
        // The signature is in SPUtils once the sign screen has finished.
        assertEquals("hello", SPUtils.getString("tmbj_login_save_usersign"));
        AppHost.back(user, null);
        AppHost.until(() -> AppHost.texts(user).containsAll(java.util.Arrays.asList("女", "hello")));
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).containsAll(java.util.Arrays.asList("女", "hello")));
    }

    // The change itself can't finish: UserLogic.updatePwd sends neither the code nor the check's sign (see report).
    @Test
    public void passwordScreenFromMoreSettingsSendsTheSmsCodeAndRefusesUnequalPasswords() {
        // This user has no box bound.
        AppHost.olderSignIn("13912000004");
        Activity more = AppHost.start(MoreSettingActivity.class);
        // With no box bound, the reminder entry must be hidden. The reminder tests below bind a
        // box before they open it.
        assertFalse(more.findViewById(R.id.more_reminder_settings).isShown());
        Activity pwd = open(more, R.id.more_modify_pwd);
        type(pwd, R.id.change_pwd_phone, "13912000004");
        // change_pwd_tv2 asks the backend to send an SMS code to the typed phone.
        pwd.findViewById(R.id.change_pwd_tv2).performClick();
        // the code has gone out: the button counts down
        AppHost.until(() -> ((TextView) pwd.findViewById(R.id.change_pwd_tv2)).getText().toString().matches("\\d+s"));
        assertTrue(((TextView) pwd.findViewById(R.id.change_pwd_tv2)).getText().toString().matches("\\d+s"));
        // BackendServer.lastCode gives the code the backend issued for this phone, so the code
        // field is right.
        type(pwd, R.id.change_pwd_code, BackendServer.lastCode("13912000004"));
        type(pwd, R.id.change_pwd_new_code, "new12345");
        type(pwd, R.id.change_pwd_et, "new54321");
        // The two new passwords differ, so the screen stops at the equality check with a toast.
        pwd.findViewById(R.id.change_pwd_btn).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commonQuestionsFromMoreSettingsSendTheTokenOnlyOverHttps() {
        AppHost.olderSignIn("13912000008");
        Activity faq = open(AppHost.start(MoreSettingActivity.class), R.id.more_common_problem);
        // The FAQ screen's WebView is read through its shadow for the URL it last loaded.
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) faq.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL must carry the saved token and point at the FAQ path.
        assertTrue(url, url.contains("/appfaq?") && url.contains("token=" + SPUtils.getString("tmbj_token")));
        assertTrue(url, url.startsWith("https://"));
    }

    @Test
    public void feedbackIsSentAndAWrongPhoneIsRefused() {
        AppHost.olderSignIn("13912000005");
        Activity callUs = AppHost.start(CallUsActivity.class);
        type(callUs, R.id.et_reason, "导航偶尔卡顿");
        // A five-digit phone is refused before anything is sent, so the toast is checked right
        // after the click.
        type(callUs, R.id.et_phone, "12345");
        callUs.findViewById(R.id.tv_commit).performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(callUs, R.id.et_phone, "13912000005");
        callUs.findViewById(R.id.tv_commit).performClick();
        // With a valid phone the feedback is sent, and the screen closes once it is accepted.
        AppHost.until(callUs::isFinishing);
        assertTrue(callUs.isFinishing());
    }

    @Test
    public void olderProfileLoadsAndItsEditorsSaveNameSexAndSign() {
        AppHost.olderSignIn("13912000006");
        // The UserInfoActivity from the ui.my.user package, whose editors save through right_tv
        // instead of the title button that save clicks.
        Activity user = AppHost.start(UserInfoActivity.class);
        AppHost.until(() -> AppHost.texts(user).contains("13912000006"));
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).contains("13912000006"));
        Activity name = open(user, R.id.edit_nicheng_btn);
        type(name, R.id.person_content_et, "小李");
        name.findViewById(R.id.right_tv).performClick();
        AppHost.until(name::isFinishing);
        assertTrue(name.isFinishing());
        Activity sex = open(user, R.id.edit_sex_btn);
        // my_info_sex_00 picks the value later shown as 男.
        sex.findViewById(R.id.my_info_sex_00).performClick();
        AppHost.until(sex::isFinishing);
        assertTrue(sex.isFinishing());
        Activity sign = open(user, R.id.edit_qianmingdang_rl);
        type(sign, R.id.sign_content_et, "慢慢开");
        sign.findViewById(R.id.right_tv).performClick();
        AppHost.until(sign::isFinishing);
        assertTrue(sign.isFinishing());
        // A new instance loads from the backend, so the three values must have been stored there.
        Activity again = AppHost.start(UserInfoActivity.class);
        AppHost.until(() -> AppHost.texts(again).containsAll(java.util.Arrays.asList("小李", "男", "慢慢开")));
        assertTrue(AppHost.texts(again).toString(), AppHost.texts(again).containsAll(java.util.Arrays.asList("小李", "男", "慢慢开")));
    }

    @Test
    public void olderPasswordScreenSendsTheSmsCodeAndCountsDown() {
        // UserInfoActivity passes the phone the older login keeps as "user_phone"
        Activity pwd = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ModifyPWDActivity.class)
                .putExtra("user_phone", "13912000007"));
        // No sign-in is needed; the phone comes only from the intent extra.
        pwd.findViewById(R.id.change_pwd_tv2).performClick();
        // the code has gone out: the button counts down
        AppHost.until(() -> ((TextView) pwd.findViewById(R.id.change_pwd_tv2)).getText().toString().matches("\\d+s"));
        // The backend recorded a code for this phone, so the request really went out.
        assertTrue(BackendServer.lastCode("13912000007") != null);
        assertTrue(((TextView) pwd.findViewById(R.id.change_pwd_tv2)).getText().toString().matches("\\d+s"));
    }

    @Test
    public void olderAboutOffersTheNewVersionForDownload() {
        // Runs with nobody signed in.
        Activity about = AppHost.start(AboutActivity.class);
        // the stand-in's newest version has come back
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(about, "bean") != null);
        Activity load = open(about, R.id.about_update_app);
        // The download screen must name the backend's newest version.
        assertTrue(AppHost.texts(load).toString(), AppHost.texts(load).contains("发现新版本：1.4.0"));
    }

    /**
     * Serial of the box that olderUserWithBox bound in this test, or null. A new instance per test
     * starts it at null.
     */
    private String box;

    /** The test's box goes back to the stand-in unbound. */
    @After
    public void unbind() {
        // Unbinds through the older API directly, so the next test can bind the same serial again.
        if (box != null) AppHost.olderApi("obdDevice/deleteObd", "deviceId", box);
    }

    /** An older user whose first car has the box bound, as the older home screen learns it. */
    private void olderUserWithBox(String mobile, String deviceId) {
        // olderSignIn returns the UserLogic used below for getHomeInfo.
        UserLogic logic = AppHost.olderSignIn(mobile);
        // The plate number uses the mobile's digits from index 6. For example, 13912000011 gives
        // 京A00011.
        String carId = AppHost.olderApi("user/addCar", "carBaseInfo.plateNumber", "京A" + mobile.substring(6)).get("carBaseInfoId").getAsString();
        // The device password is the serial's digits from index 9, written twice. For example,
        // 860000000301 gives 301301.
        AppHost.olderApi("obdDevice/activatedObd", "carBaseInfoId", carId, "deviceId", deviceId, "devicePwd", deviceId.substring(9) + deviceId.substring(9));
        // Recorded only after the binding call, so the After hook unbinds only a box this test
        // bound.
        box = deviceId;
        logic.getHomeInfo(RuntimeEnvironment.getApplication(), SPUtils.getString("tmbj_login_save_userid"));
        // The home info stores the bound box here, which the reminder and voice screens read.
        AppHost.until(() -> deviceId.equals(SPUtils.getString("current_obd_xlh")));
    }

    @Test
    public void avatarPickedOnThePhotoWallIsClippedUploadedAndShown() throws java.io.IOException {
        AppHost.olderSignIn("13912000010");
        Activity user = profile("13912000010");
        // Writes a 200 by 200 PNG into the cache directory as the picture to choose.
        java.io.File picture = new java.io.File(user.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is handed to ProfileTest.Gallery, and that provider is registered under the
        // MediaStore authority, so the photo wall finds this picture.
        ProfileTest.Gallery.picture = picture.getPath();
        Robolectric.setupContentProvider(ProfileTest.Gallery.class, MediaStore.AUTHORITY);
        user.findViewById(R.id.change_profile_view).performClick();
        java.util.ArrayList<View> album = new java.util.ArrayList<>();
        // The album entry is found in the picker dialog by its text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album, user.getString(R.string.photo_album), View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        Activity wall = AppHost.next();
        ((GridView) wall.findViewById(R.id.photo_wall_grid)).performItemClick(null, 0, 0);
        Activity head = AppHost.next();
        View screen = head.getWindow().getDecorView(); // the clip frame is drawn once shown
        // Drawing the window once lays out the clip frame before it is saved.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        save(head);
        // Hands the clip screen's result back to the wall, which then finishes.
        AppHost.back(wall, head);
        assertTrue(wall.isFinishing());
        AppHost.back(user, wall);
        // uploaded, and the profile's icon set to it
        AppHost.until(() -> SPUtils.getString("tmbj_login_save_usericon").contains("head.jpg"));
        // The backend's user info must point at the uploaded head.jpg, and SPUtils must hold the
        // same URL.
        String icon = AppHost.olderApi("user/findUserInfo").get("userIcon").getAsString();
        assertTrue(icon, icon.contains("head.jpg"));
        assertEquals(icon, SPUtils.getString("tmbj_login_save_usericon"));
    }

    @Test
    public void bigImageShowsTheGivenPicture() {
        java.util.ArrayList<String> one = new java.util.ArrayList<>();
        // One local path, so the pager is expected to hold exactly one page.
        one.add(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png").getPath());
        Activity big = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BigImgActivity.class)
                .putExtra(BigImgActivity.IMG_LOCAL, one));
        ViewGroup pager = big.findViewById(R.id.viewpager);
        AppHost.until(() -> pager.getChildCount() > 0);
        assertEquals(1, pager.getChildCount());
    }

    @Test
    public void reminderSettingsListTheBoxAlarmsAndTurningOneOffAlsoSilencesIt() {
        // The same serial is used by the next test. The After hook unbinds it between the two.
        olderUserWithBox("13912000011", "860000000301");
        Activity notify = open(AppHost.start(MoreSettingActivity.class), R.id.more_reminder_settings);
        AppHost.until(() -> notify.findViewById(R.id.lv_notify) != null && ((ListView) notify.findViewById(R.id.lv_notify)).getAdapter() != null
                && ((ListView) notify.findViewById(R.id.lv_notify)).getAdapter().getCount() > 0);
        ListView list = notify.findViewById(R.id.lv_notify);
        // The row view is built straight from the adapter, so its check box can be clicked without
        // scrolling.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("侧翻提醒", ((TextView) row.findViewById(R.id.tv_notify_content)).getText().toString());
        // Switching the first alarm off must change both its state and its soundState at the
        // backend.
        row.findViewById(R.id.cb_msg).performClick();
        AppHost.until(() -> "N".equals(alert().get("state").getAsString()) && "N".equals(alert().get("soundState").getAsString()));
        JsonObject alert = alert();
        assertEquals("N", alert.get("state").getAsString());
        assertEquals("N", alert.get("soundState").getAsString());
    }

    @Test
    public void reminderSettingsListTheFirstTabsAlarmsAgainAfterTheSecondTabWasSeen() {
        // Binds 860000000301, whose first tab holds two alarms and whose second tab holds one.
        olderUserWithBox("13912000013", "860000000301");
        Activity notify = open(AppHost.start(MoreSettingActivity.class), R.id.more_reminder_settings);
        ViewGroup pager = notify.findViewById(R.id.vp_nofity_setting);
        ListView first = notify.findViewById(R.id.lv_notify);
        // The first tab must show its two alarms before the tabs are switched.
        AppHost.until(() -> alarms(first).size() == 2);
        ViewGroup tabs = notify.findViewById(R.id.ti_nofity_setting);
        AppHost.tap(tabs.getChildAt(1));
        // The second page's list is found inside pager child 1, not through the activity, where
        // lv_notify finds the first.
        ListView second = pager.getChildAt(1).findViewById(R.id.lv_notify);
        AppHost.until(() -> alarms(second).size() == 1);
        // Going back to the first tab must bring back its own two alarms, in order.
        AppHost.tap(tabs.getChildAt(0));
        // The first tab's list shows its own alarms again.
        AppHost.until(() -> alarms(first).equals(java.util.Arrays.asList("侧翻提醒", "碰撞提醒")));
        assertEquals(java.util.Arrays.asList("侧翻提醒", "碰撞提醒"), alarms(first));
    }

    /**
     * Returns the row texts by building each row from the adapter. The list is empty while no
     * adapter is set.
     */
    private static java.util.List<String> alarms(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_notify_content)).getText().toString());
        }
        return names;
    }

    /** The box's first alarm, as the stand-in keeps it. */
    private JsonObject alert() {
        // Asks for warnId 1 and takes the first entry of the first item's columenBase array.
        return AppHost.olderApi("alarm/queryList", "deviceId", box, "warnId", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("columenBase").get(0).getAsJsonObject();
    }

    @Test
    public void voiceSettingsFromTheRemindersPickAVoiceForTheBox() {
        olderUserWithBox("13912000012", "860000000302");
        // NotifySettingActivity's title button opens the voice settings.
        Activity voice = open(AppHost.start(NotifySettingActivity.class), R.id.tv_title_right);
        // The adapter field stays null until the voice list has loaded.
        AppHost.until(() -> ((VoiceSettingActivity) voice).adapter != null);
        com.zalmevio.client.my.user.adapter.VoiceAdapter voices = ((VoiceSettingActivity) voice).adapter;
        // Clicks the voice_state of row 1 to choose that voice.
        voices.getView(1, null, (ViewGroup) voice.findViewById(R.id.voice_xlistview)).findViewById(R.id.voice_state).performClick();
        // the server has taken it: the screen marks it
        AppHost.until(() -> "male".equals(SPUtils.getString("push_speaker")));
        assertEquals("标准男声设置成功！", ShadowToast.getTextOfLatestToast());
        // Row 1 becomes the chosen voice and row 0 is no longer chosen.
        assertEquals(1, ((VoiceInfo) voices.getItem(1)).getVoiceState());
        assertEquals(0, ((VoiceInfo) voices.getItem(0)).getVoiceState());
        assertEquals("male", SPUtils.getString("push_speaker"));
        // The backend also marks voice 1 as chosen for the box.
        assertEquals(1, AppHost.olderApi("user/getUserVoiceList", "deviceId", box).getAsJsonArray("data").get(1).getAsJsonObject().get("voiceState").getAsInt());
    }

    // Only the guide branch: nothing in the app sets "tmbj_guide", which the main and login branches need (see report).
    @Test
    public void launcherOpensTheGuideOnAFreshInstallAndCloses() {
        // Runs on a fresh install.
        Activity launcher = AppHost.start(com.zalmevio.client.login.guide.LauncherActivity.class);
        // Waits until the launcher has finished and has queued the next activity start.
        AppHost.until(() -> launcher.isFinishing()
                && org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the queued intent, whose target must be the guide screen.
        Intent guide = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.zalmevio.client.mvp.activity.enter.GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
