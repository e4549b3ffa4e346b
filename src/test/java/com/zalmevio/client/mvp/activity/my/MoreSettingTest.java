/*
 * Drives the My tab's settings screens in Robolectric against the backend that AppHost starts once
 * for the class. Each test signs in its own account. The first test taps every settings item and
 * checks the intent each one starts. The second files feedback and then reads the stored record
 * out of the backend's static DB map. The third checks the About screen's update path, first with
 * the real installed version and then with a lowered one. Started activities are popped from
 * Robolectric's queue one at a time, so each tap is checked before the next.
 */
package com.zalmevio.client.mvp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.mvp.activity.share.ShareActivity;
import com.zalmevio.client.mvp.activity.webview.GenericWebViewActivity;
import com.zalmevio.client.service.AppService;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.utils.PreferenceUtils;

/** More settings, contact us and feedback, about and the update, as the My tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingTest {

    /**
     * Runs once before any test, so every test here works on the same backend data; the distinct
     * accounts keep their records apart.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void eachSettingOpensWhatItNames() {
        AppHost.signIn("13900001501", "pw1501");
        Activity more = AppHost.start(MoreSettingActivity.class);
        // containsAll ignores order and any other text on the screen, so only the presence of each
        // label is checked.
        assertTrue(AppHost.texts(more).containsAll(List.of("个人信息", "修改密码", "关于我们", "常见问题", "收货地址", "邀请好友", "退出登录")));
        assertOpens(more, R.id.more_userinfo, UserActivity.class);
        assertOpens(more, R.id.more_modify_pwd, ModifyPwdActivity.class);
        assertOpens(more, R.id.more_about, AboutActivity.class);
        // assertOpens hands back the started intent, so the extras the target screen reads can be
        // checked on it.
        assertEquals("https://wx5.faq.example/weixin/app/appfaq", assertOpens(more, R.id.more_common_problem, GenericWebViewActivity.class).getStringExtra("web_url"));
        assertEquals("moresetting", assertOpens(more, R.id.more_add_address, AddressActivity.class).getStringExtra("position"));
        assertEquals("QTZJS", assertOpens(more, R.id.mfv_invite_friends, ShareActivity.class).getStringExtra("shareCode"));
        AppHost.tap(more.findViewById(R.id.more_praise));
        // The rate item's intent is identified by its data URI rather than by a component, so it
        // is checked here and not through assertOpens.
        assertEquals("market://details?id=com.zalmevio.client", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        AppHost.tap(more.findViewById(R.id.more_logo));
        // Logging out goes through a confirmation dialog; tapping its left button is what the test
        // expects to lead to the login screen.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    /**
     * Taps one item and pops the next started activity from the application's shadow, which
     * removes it from the queue. A tap that starts nothing leaves null, and the component lookup
     * then throws and fails the test. The check compares class names because the intent carries
     * only a component.
     */
    private static Intent assertOpens(Activity more, int item, Class<? extends Activity> screen) {
        AppHost.tap(more.findViewById(item));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void feedbackReachesTheBackendAndAWrongPhoneIsRefused() {
        AppHost.signIn("13900001502", "pw1502");
        Activity advice = AppHost.start(AdviceActivity.class);
        // the customer service's QQ number comes back from the stand-in
        AppHost.until(() -> !PreferenceUtils.getString(advice, "customer_service_qq").isEmpty());
        AppHost.tap(advice.findViewById(R.id.ll_qq));
        assertTrue(shadowOf(advice).getNextStartedActivity().getDataString().contains("uin=800000000"));
        AppHost.tap(advice.findViewById(R.id.ll_suggest));
        Activity suggest = AppHost.next();
        ((EditText) suggest.findViewById(R.id.et_advice)).setText("希望增加夜间模式");
        ((EditText) suggest.findViewById(R.id.et_phone)).setText("1390000");
        // A seven-digit phone number is refused with a toast and the screen stays open; the same
        // form is then resubmitted with a full number.
        AppHost.tap(suggest.findViewById(R.id.tv_commit));
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.et_phone)).setText("13900001502");
        AppHost.tap(suggest.findViewById(R.id.tv_commit));
        // The submit answers asynchronously; the screen finishing is the sign it is done, and only
        // then is the toast read.
        AppHost.until(suggest::isFinishing);
        assertEquals("感谢您的反馈!", ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());
        // Reads the backend's private static DB map (collection name to records) by reflection;
        // the newest record is the last in the advice list, after any added by earlier tests.
        Map<String, List<JsonObject>> db = ReflectionHelpers.getStaticField(BackendServer.class, "DB");
        JsonObject saved = db.get("advice").get(db.get("advice").size() - 1);
        assertEquals("希望增加夜间模式", saved.get("adviceContent").getAsString());
        assertEquals("13900001502", saved.get("linkmanTel").getAsString());
    }

    @Test
    public void aboutSaysCurrentForTheSameVersionAndDownloadsANewerOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, AppService.class));
        AppHost.run(100);
        Activity current = AppHost.start(AboutActivity.class);
        AppHost.until(() -> AppHost.texts(current).contains("已是最新版本"));
        assertTrue(AppHost.texts(current).contains("已是最新版本"));
        // An older app (version 139) is offered the stand-in's 1.4.0 and downloads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 139;
        Activity about = AppHost.start(AboutActivity.class);
        AppHost.until(() -> AppHost.texts(about).contains("更新到1.4.0"));
        assertTrue(AppHost.texts(about).contains("更新到1.4.0"));
        AppHost.tap(about.findViewById(R.id.about_update_app));
        // Waits for a showing dialog that has the single update button, because the latest dialog
        // could still be an earlier one.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_sigle) != null);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_sigle));
        // Not on Wi-Fi: the app asks first; the user goes on.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        AppHost.until(about::isFinishing);
        assertTrue(about.isFinishing());
        // The download ends with About finishing; the saved file under downloadApkDir is then read
        // as UTF-8 and must match exactly.
        assertEquals("package 1.4.0", new String(Files.readAllBytes(new File(StoragePaths.downloadApkDir, "tmbj.apk").toPath()), "UTF-8"));
    }
}
