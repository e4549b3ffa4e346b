package com.zalmevio.client.my.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.my.activity.CallUsActivity;
import com.zalmevio.client.ui.my.about.AboutActivity;
import com.zalmevio.client.ui.my.user.ModifyPWDActivity;
import com.zalmevio.client.ui.my.user.UserInfoActivity;
import com.zalmevio.lib.tools.SPUtils;

/** The older profile, settings and about screens, on the older UserLogic and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderUserScreensTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return AppHost.next(2000);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void save(Activity a) {
        a.findViewById(R.id.tv_title_right).performClick();
        AppHost.run(1500);
    }

    @Test
    public void profileShowsTheUserAndSavesANewNickname() {
        AppHost.olderSignIn("13912000001");
        Activity user = AppHost.start(UserActivity.class);
        AppHost.run(1500);
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).contains("13912000001"));
        Activity modify = open(user, R.id.edit_nicheng_btn);
        type(modify, R.id.person_content_et, "老王");
        save(modify);
        assertTrue(modify.isFinishing());
        assertEquals("老王", SPUtils.getString("tmbj_login_save_username"));
        AppHost.back(user, null);
        AppHost.run(1500);
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).contains("老王"));
    }

    @Test
    public void drivingYearsFrom80AreRefusedAndLowerOnesSaved() {
        AppHost.olderSignIn("13912000002");
        Activity user = AppHost.start(UserActivity.class);
        AppHost.run(1500);
        Activity modify = open(user, R.id.person_car_jialing_rl);
        type(modify, R.id.person_content_et, "80");
        save(modify);
        assertEquals("驾龄不能超过80年", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        type(modify, R.id.person_content_et, "12");
        save(modify);
        assertTrue(modify.isFinishing());
        AppHost.back(user, null);
        AppHost.run(1500);
        assertEquals("12", ((TextView) user.findViewById(R.id.person_car_jialing)).getText().toString());
    }

    @Test
    public void sexAndSignatureAreSavedAndShownOnTheProfile() {
        AppHost.olderSignIn("13912000003");
        Activity user = AppHost.start(UserActivity.class);
        AppHost.run(1500);
        Activity sex = open(user, R.id.edit_sex_btn);
        sex.findViewById(R.id.my_info_sex_01).performClick();
        AppHost.run(1500);
        assertTrue(sex.isFinishing());
        Activity sign = open(user, R.id.edit_qianmingdang_rl);
        type(sign, R.id.sign_content_et, "hello");
        assertEquals("25", ((TextView) sign.findViewById(R.id.sign_text_count)).getText().toString());
        save(sign);
        assertTrue(sign.isFinishing());
        assertEquals("hello", SPUtils.getString("tmbj_login_save_usersign"));
        AppHost.back(user, null);
        AppHost.run(1500);
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).containsAll(java.util.Arrays.asList("女", "hello")));
    }

    // The change itself can't finish: UserLogic.updatePwd sends neither the code nor the check's sign (see report).
    @Test
    public void passwordScreenFromMoreSettingsSendsTheSmsCodeAndRefusesUnequalPasswords() {
        AppHost.olderSignIn("13912000004");
        Activity more = AppHost.start(MoreSettingActivity.class);
        assertFalse(more.findViewById(R.id.more_reminder_settings).isShown());
        Activity pwd = open(more, R.id.more_modify_pwd);
        type(pwd, R.id.change_pwd_phone, "13912000004");
        pwd.findViewById(R.id.change_pwd_tv2).performClick();
        AppHost.run(1000);
        assertTrue(((TextView) pwd.findViewById(R.id.change_pwd_tv2)).getText().toString().matches("\\d+s"));
        type(pwd, R.id.change_pwd_code, BackendServer.lastCode("13912000004"));
        type(pwd, R.id.change_pwd_new_code, "new12345");
        type(pwd, R.id.change_pwd_et, "new54321");
        pwd.findViewById(R.id.change_pwd_btn).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndAWrongPhoneIsRefused() {
        AppHost.olderSignIn("13912000005");
        Activity callUs = AppHost.start(CallUsActivity.class);
        AppHost.run(1000);
        type(callUs, R.id.et_reason, "导航偶尔卡顿");
        type(callUs, R.id.et_phone, "12345");
        callUs.findViewById(R.id.tv_commit).performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(callUs, R.id.et_phone, "13912000005");
        callUs.findViewById(R.id.tv_commit).performClick();
        AppHost.run(1500);
        assertTrue(callUs.isFinishing());
    }

    @Test
    public void olderProfileLoadsAndItsEditorsSaveNameSexAndSign() {
        AppHost.olderSignIn("13912000006");
        Activity user = AppHost.start(UserInfoActivity.class);
        AppHost.run(1500);
        assertTrue(AppHost.texts(user).toString(), AppHost.texts(user).contains("13912000006"));
        Activity name = open(user, R.id.edit_nicheng_btn);
        type(name, R.id.person_content_et, "小李");
        name.findViewById(R.id.right_tv).performClick();
        AppHost.run(1500);
        assertTrue(name.isFinishing());
        Activity sex = open(user, R.id.edit_sex_btn);
        sex.findViewById(R.id.my_info_sex_00).performClick();
        AppHost.run(1500);
        assertTrue(sex.isFinishing());
        Activity sign = open(user, R.id.edit_qianmingdang_rl);
        type(sign, R.id.sign_content_et, "慢慢开");
        sign.findViewById(R.id.right_tv).performClick();
        AppHost.run(1500);
        assertTrue(sign.isFinishing());
        Activity again = AppHost.start(UserInfoActivity.class);
        AppHost.run(1500);
        assertTrue(AppHost.texts(again).toString(), AppHost.texts(again).containsAll(java.util.Arrays.asList("小李", "男", "慢慢开")));
    }

    @Test
    public void olderPasswordScreenSendsTheSmsCodeAndCountsDown() {
        // UserInfoActivity passes the phone the older login keeps as "user_phone"
        Activity pwd = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ModifyPWDActivity.class)
                .putExtra("user_phone", "13912000007"));
        pwd.findViewById(R.id.change_pwd_tv2).performClick();
        AppHost.run(1000);
        assertTrue(BackendServer.lastCode("13912000007") != null);
        assertTrue(((TextView) pwd.findViewById(R.id.change_pwd_tv2)).getText().toString().matches("\\d+s"));
    }

    @Test
    public void olderAboutOffersTheNewVersionForDownload() {
        Activity about = AppHost.start(AboutActivity.class);
        AppHost.run(1500);
        Activity load = open(about, R.id.about_update_app);
        assertTrue(AppHost.texts(load).toString(), AppHost.texts(load).contains("发现新版本：1.4.0"));
    }
}
