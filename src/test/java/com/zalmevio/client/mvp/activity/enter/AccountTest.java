/*
 * Drives the login, register, splash and find-password screens under Robolectric against a backend
 * started once for the class, and checks both the screen each job ends on and what it leaves
 * behind: stored token, refused duplicate account, changed password. Each test uses its own mobile
 * number, so registrations on the shared backend never clash. Where an SMS code is needed, the
 * test first waits for the send button to count down and only then reads the code the backend
 * issued for that number. The helpers tap a view and take the next started screen, type into
 * fields, or collect a login toast.
 */
package com.zalmevio.client.mvp.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.login.regist.RegisterActivity;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.PreferenceUtils;

/** Account jobs from the login screen: register, log in, start with a stored token, find password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before any test, so every test in the class talks to the same backend and its
     * stored accounts.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void registerThroughLoginLinkWithSmsCodeLogsTheNewAccountIn() {
        String mobile = "13900000801";
        Activity reg = open(AppHost.start(LoginActivity.class), R.id.tv_login_reg);
        type(reg, R.id.phone, mobile);
        AppHost.tap(reg.findViewById(R.id.tv2));
        // the code is sent: the button counts down
        AppHost.until(() -> ((TextView) reg.findViewById(R.id.tv2)).getText().toString().matches("\\d+s"));
        // The countdown text, such as "59s", shows the send request was answered, so the backend
        // now holds a code for this number.
        type(reg, R.id.code, BackendServer.lastCode(mobile));
        AppHost.tap(reg.findViewById(R.id.sure_pwd));
        Activity set = open(reg, R.id.btn_reg);
        type(set, R.id.frist_pwd, "secret81");
        type(set, R.id.second_pwd, "secret81");
        assertTrue(open(set, R.id.btn_sure_pwd) instanceof MainActivity);
        // Registering the same number again must fail, which proves the account was really
        // created.
        assertFalse(AppHost.register(mobile, "other81"));
    }

    @Test
    public void registerChecksItsFieldsAndRefusesAWrongSmsCode() {
        Activity reg = AppHost.start(RegisterActivity.class);
        // With every field empty, the phone check comes first and its toast is the one shown.
        AppHost.tap(reg.findViewById(R.id.btn_reg));
        assertEquals("输入的手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.phone, "13900000808");
        // "12345" is a code the backend never sent, so the request must be refused once the form
        // itself passes.
        type(reg, R.id.code, "12345");
        AppHost.tap(reg.findViewById(R.id.btn_reg));
        assertEquals("请阅读并同意服务条款", ShadowToast.getTextOfLatestToast());
        // Tapping sure_pwd ticks the terms box; only then does the tap on btn_reg send the request
        // instead of asking for agreement.
        AppHost.tap(reg.findViewById(R.id.sure_pwd));
        AppHost.tap(reg.findViewById(R.id.btn_reg));
        AppHost.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the user on the register screen, so no new screen may start
        // within the short wait.
        assertNull(AppHost.next(100));
    }

    @Test
    public void logInStoresTheTokenAndOpensMain() {
        // the phone's storage is mounted, and it gives no phone id to read
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The token is checked after a real login, so an empty stored value means the login
        // response was not saved.
        AppHost.register("13900000802", "secret82");
        Activity main = AppHost.logIn("13900000802", "secret82");
        assertTrue(main instanceof MainActivity);
        assertFalse(PreferenceUtils.getString(main, "token").isEmpty());
    }

    @Test
    public void logInRefusesAWrongPasswordAndChecksItsFields() {
        AppHost.register("13900000803", "secret83");
        // Each loginToast call starts a fresh login screen, so one check's toast or field contents
        // cannot leak into the next.
        assertEquals("密码错误", loginToast("13900000803", "wrong83"));
        assertNull(AppHost.next(100));
        assertEquals("请输入账号", loginToast("", "secret83"));
        assertEquals("请输入密码", loginToast("13900000803", ""));
        assertEquals("请输入正确的手机号码", loginToast("12345", "secret83"));
        // No app is installed under Robolectric, so the third-party login button can only show its
        // install-first toast.
        AppHost.tap(AppHost.start(LoginActivity.class).findViewById(R.id.tv_wx_login));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashRefreshesAStoredTokenAndOpensMain() {
        Activity main = AppHost.signIn("13900000804", "secret84");
        String token = PreferenceUtils.getString(main, "token");
        // The flag is keyed by the app's version name; with it set, the splash skips the guide and
        // goes to Main.
        PreferenceUtils.saveBoolean(main, "had_guide" + DeviceUtils.getVersionName(main), true);
        AppHost.start(SplashActivity.class);
        assertTrue(AppHost.next() instanceof MainActivity);
        // A different token proves the splash exchanged the stored one instead of reusing it.
        assertNotEquals(token, PreferenceUtils.getString(main, "token"));
    }

    @Test
    public void findPasswordWithSmsCodeSetsTheNewPassword() {
        String mobile = "13900000805";
        AppHost.register(mobile, "secret85");
        Activity find = open(AppHost.start(LoginActivity.class), R.id.tv_login_forget_pwd);
        type(find, R.id.find_pwd_phone, mobile);
        AppHost.tap(find.findViewById(R.id.find_pwd_tv2));
        AppHost.until(() -> ((TextView) find.findViewById(R.id.find_pwd_tv2)).getText().toString().matches("\\d+s"));
        type(find, R.id.find_pwd_code, BackendServer.lastCode(mobile));
        type(find, R.id.find_pwd_new_code, "newpass85");
        AppHost.tap(find.findViewById(R.id.find_pwd_btn));
        AppHost.until(find::isFinishing);
        assertTrue(find.isFinishing());
        // A later change with a wrong code is refused.
        assertNotEquals(0, AppHost.<LoginResponse>await(o -> HttpData.getInstance().updatePassWord(mobile, "other85", "", "000000", o)).code);
        assertTrue(AppHost.logIn(mobile, "newpass85") instanceof MainActivity);
    }

    private static Activity open(Activity from, int view) {
        AppHost.tap(from.findViewById(view));
        return AppHost.next();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** The toast that the login screen shows for the account and password, once it comes. */
    private static String loginToast(String mobile, String password) {
        LoginActivity login = (LoginActivity) AppHost.start(LoginActivity.class);
        login.cet_login_zh.setContent(mobile);
        login.cet_login_password.setContent(password);
        // The count is taken before the tap so that an older toast still on record is not mistaken
        // for this login's answer.
        int shown = ShadowToast.shownToastCount();
        AppHost.tap(login.findViewById(R.id.btn_login));
        AppHost.until(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }
}
