/*
 * Runs two account jobs reached from the My tab's settings against the backend AppHost starts. The
 * password change reads the SMS code the backend issued and ends on the login screen, where the
 * old password must fail. The log out confirms the dialog and checks that the stored token and
 * user id are cleared.
 */
package com.zalmevio.client.mvp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.LoginEditText;

/** Account jobs from the settings screen: change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void changePasswordWithSmsCodeShowsLoginWhereTheOldOneIsRefused() {
        String mobile = "13900000806";
        // open taps the password row in settings and returns the modify screen it starts.
        Activity modify = open(settings(AppHost.signIn(mobile, "secret86")), R.id.more_modify_pwd);
        AppHost.tap(modify.findViewById(R.id.btn_get_code));
        // The code request must have succeeded before the backend holds a code to read.
        AppHost.until(() -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) modify.findViewById(R.id.cet_check_code)).setText(BackendServer.lastCode(mobile));
        ((LoginEditText) modify.findViewById(R.id.let_new_password)).setContent("newpass86");
        // Submitting the change returns the user to the login screen.
        LoginActivity login = (LoginActivity) open(modify, R.id.btn_change_password);
        login.cet_login_zh.setContent(mobile);
        login.cet_login_password.setContent("secret86");
        AppHost.tap(login.findViewById(R.id.btn_login));
        // The old password is refused, which shows the change reached the backend.
        AppHost.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheStoredKeysAndShowsLogin() {
        Activity main = AppHost.signIn("13900000807", "secret87");
        AppHost.tap(settings(main).findViewById(R.id.more_logo));
        // The dialog's left button confirms the log out.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        assertTrue(AppHost.next() instanceof LoginActivity);
        // Both keys read back as empty strings after the log out.
        assertEquals("", PreferenceUtils.getString(main, "token"));
        assertEquals("", PreferenceUtils.getString(main, "user_id"));
    }

    private static Activity settings(Activity main) {
        AppHost.tap(main.findViewById(R.id.rb_my));
        // The settings row may not exist until the My tab has been built, so both the null check
        // and the visibility are polled.
        AppHost.until(() -> main.findViewById(R.id.mfv_more_setting) != null && main.findViewById(R.id.mfv_more_setting).isShown());
        return open(main, R.id.mfv_more_setting);
    }

    /**
     * Taps the view and returns the activity the tap started, or whatever AppHost.next gives if
     * none started.
     */
    private static Activity open(Activity from, int view) {
        AppHost.tap(from.findViewById(view));
        return AppHost.next();
    }
}
