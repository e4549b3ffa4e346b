/*
 * Drives the profile-picture, password-recovery, launcher, photo-wall and big-image screens under
 * Robolectric against a backend that AppHost starts once for the whole class. Tests type into
 * views, click, then poll with AppHost.until until an asynchronous result lands. Outcomes are read
 * from toasts, SPUtils preferences, the next requested activity (started) or direct calls through
 * AppHost.olderApi. Picture tests write a real JPEG with picture and register Gallery as the
 * MediaStore provider, so the photo wall lists exactly that file. Native graphics mode lets those
 * files decode and lets views draw.
 */
package com.zalmevio.client.ui.my.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.my.ProfileTest;
import com.zalmevio.client.ui.login.FindPwdActivity;
import com.zalmevio.client.ui.login.LauncherActivity;
import com.zalmevio.lib.tools.SPUtils;

/** The older profile picture, password and launch screens, on the older logics and the backend stand-in (native graphics decode the picked files). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderUiUserScreensTest {

    /**
     * Runs once before any test, so accounts and codes persist across tests, which is why each
     * test registers a different number.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /**
     * Sets the text directly, without key events; the cast throws ClassCastException if the id is
     * not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next activity the app asks for (running the app until it does, at most AppHost.WAIT), without starting it. */
    private static Intent started() {
        // Peeking leaves the intent queued while waiting, and the get below removes it, so two
        // calls to started need two launches.
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The code has gone out: the button counts down instead of offering it. */
    private static boolean codeSent(Activity find) {
        // Compares exactly against the button's first label, so any other text, including the
        // countdown, counts as sent.
        return !"获取验证码".equals(((TextView) find.findViewById(R.id.find_pwd_tv2)).getText().toString());
    }

    /**
     * Writes a blank 400 by 300 bitmap as a quality-90 JPEG into the app's files directory,
     * overwriting a file of the same name; the file only has to decode.
     */
    private static File picture(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    @Test
    public void findPasswordSendsTheCodeChecksItAndSetsTheNewPassword() {
        // Registers with the old password so the final login can show the reset replaced it.
        AppHost.register("13911000320", "abc12345");
        Activity find = AppHost.start(FindPwdActivity.class);
        type(find, R.id.find_pwd_phone, "13911000320");
        find.findViewById(R.id.find_pwd_tv2).performClick();
        // Waiting here keeps lastCode from being read before the code exists.
        AppHost.until(() -> codeSent(find));
        String code = BackendServer.lastCode("13911000320");
        assertTrue(code != null);
        assertTrue(!"获取验证码".equals(((TextView) find.findViewById(R.id.find_pwd_tv2)).getText().toString()));
        type(find, R.id.find_pwd_code, code);
        type(find, R.id.find_pwd_new_code, "xyz98765");
        find.findViewById(R.id.find_pwd_btn).performClick();
        // The screen finishes only after the reset goes through, so this wait also covers the
        // request.
        AppHost.until(find::isFinishing);
        assertEquals("13911000320", SPUtils.getString("user_phone"));
        assertTrue(find.isFinishing());
        // A userId in the reply marks a successful login with the new password.
        assertTrue(AppHost.olderApi("user/login", "userInfo.mobile", "13911000320", "userInfo.passWord", "xyz98765").has("userId"));
    }

    @Test
    public void findPasswordWantsTheCodeFirstAndRefusesAShortPasswordOrAWrongCode() {
        AppHost.register("13911000321", "abc12345");
        Activity find = AppHost.start(FindPwdActivity.class);
        type(find, R.id.find_pwd_phone, "13911000321");
        type(find, R.id.find_pwd_code, "123456");
        type(find, R.id.find_pwd_new_code, "xyz98765");
        // The toast is checked without waiting, so the request for a code first is made before
        // anything is sent.
        find.findViewById(R.id.find_pwd_btn).performClick();
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());
        find.findViewById(R.id.find_pwd_tv2).performClick();
        AppHost.until(() -> codeSent(find));
        // Five characters this time; the refusal toast matches the activity_resetpwd_code_yzm_hint
        // resource.
        type(find, R.id.find_pwd_new_code, "xyz98");
        find.findViewById(R.id.find_pwd_btn).performClick();
        assertEquals(find.getString(R.string.activity_resetpwd_code_yzm_hint), ShadowToast.getTextOfLatestToast());
        // Appending a digit keeps the code non-empty but wrong, e.g. 123456 becomes 1234569.
        type(find, R.id.find_pwd_code, BackendServer.lastCode("13911000321") + "9");
        type(find, R.id.find_pwd_new_code, "xyz98765");
        find.findViewById(R.id.find_pwd_btn).performClick();
        // the stand-in's answer shows
        AppHost.until(() -> !find.getString(R.string.activity_resetpwd_code_yzm_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The old password still signs in, so the refused reset changed nothing.
        assertTrue(AppHost.olderApi("user/login", "userInfo.mobile", "13911000321", "userInfo.passWord", "abc12345").has("userId"));
    }

    @Test
    public void launcherSignsInWithTheSavedAccountAndOpensTheMainScreen() {
        AppHost.register("13911000322", "abc12345");
        // as the older login and password screens keep them
        SPUtils.setValue("guide_showed", true);
        SPUtils.setValue("user_phone", "13911000322");
        SPUtils.setValue("user_pwd", "abc12345");
        // Nothing is clicked: the launcher signs in from the saved values by itself, and started
        // waits for the screen it then asks for.
        Activity launcher = AppHost.start(LauncherActivity.class);
        Intent main = started();
        assertEquals("com.zalmevio.client.mvp.activity.main.MainActivity", main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // A non-empty saved user id shows the sign-in reply was stored.
        assertTrue(!SPUtils.getString("tmbj_login_save_userid").isEmpty());
    }

    @Test
    public void launcherShowsTheGuideFirstAndTheLoginAfterAFailedSignIn() {
        // With guide_showed false the launcher asks for the guide, without any account.
        SPUtils.setValue("guide_showed", false);
        AppHost.start(LauncherActivity.class);
        assertEquals("com.zalmevio.client.mvp.activity.enter.GuideActivity", started().getComponent().getClassName());
        AppHost.register("13911000323", "abc12345");
        SPUtils.setValue("guide_showed", true);
        SPUtils.setValue("user_phone", "13911000323");
        // The number is registered but the saved password is wrong, so the sign-in fails and the
        // backend's error shows as a toast.
        SPUtils.setValue("user_pwd", "wrong999");
        AppHost.start(LauncherActivity.class);
        assertEquals("com.zalmevio.client.mvp.activity.enter.LoginActivity", started().getComponent().getClassName());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherLeftAndReturnedToWithinItsDelayStillDrawsAndMovesOn() {
        // The guide path needs no sign-in, so only the lifecycle and the delay decide what
        // follows.
        SPUtils.setValue("guide_showed", false);
        Activity launcher = AppHost.start(LauncherActivity.class);
        // the user leaves for another app and comes back before the launcher moves on
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pause through resume run in the framework's order on the same instance.
        host.callActivityOnPause(launcher);
        host.callActivityOnStop(launcher);
        host.callActivityOnRestart(launcher);
        host.callActivityOnStart(launcher);
        host.callActivityOnResume(launcher);
        View screen = launcher.getWindow().getDecorView();
        // Waiting for a non-zero size and then drawing one frame runs the drawing code after the
        // restart; an exception there fails the test.
        AppHost.until(() -> screen.getWidth() > 0 && screen.getHeight() > 0);
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        // The launcher must still ask for the guide after coming back.
        assertEquals("com.zalmevio.client.mvp.activity.enter.GuideActivity", started().getComponent().getClassName());
    }

    @Test
    public void headPictureIsPickedFromTheAlbumCroppedAndUploaded() throws Exception {
        // Signs in through the API first, so the profile screen loads this user.
        AppHost.olderSignIn("13911000330");
        Gallery.path = picture("album.jpg").getAbsolutePath();
        // Registers Gallery under the MediaStore authority, so image queries return the one file
        // just written.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Activity user = AppHost.start(UserInfoActivity.class);
        // Showing the phone means the profile has loaded before the picture is changed.
        AppHost.until(() -> AppHost.texts(user).contains("13911000330"));
        user.findViewById(R.id.change_profile_view).performClick();
        // The sheet is the latest dialog; the first child of its content holds the options in
        // order.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(1).performClick(); // the album
        Activity wall = AppHost.next();
        GridView grid = wall.findViewById(R.id.photo_wall_grid);
        // Position 0 is the only row Gallery returns; getView builds a fresh item view to pass as
        // the clicked view.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity head = AppHost.next();
        View clip = head.findViewById(R.id.img);
        AppHost.until(() -> clip.getWidth() > 0 && clip.getHeight() > 0); // laid out
        clip.draw(new Canvas(Bitmap.createBitmap(clip.getWidth(), clip.getHeight(), Bitmap.Config.ARGB_8888))); // one frame
        // The title bar's right button saves the crop to the SAVE_PATH file, checked non-empty
        // below.
        head.findViewById(R.id.tp_right).performClick();
        assertTrue(new File(head.getIntent().getStringExtra(HeadActivity.SAVE_PATH)).length() > 0);
        AppHost.back(wall, head);
        assertTrue(wall.isFinishing());
        AppHost.back(user, wall);
        // The upload runs asynchronously, so the icon path is polled until it ends with head.jpg.
        AppHost.until(() -> AppHost.olderApi("user/findUserInfo").get("userIcon").getAsString().endsWith("head.jpg"));
        assertTrue(AppHost.olderApi("user/findUserInfo").get("userIcon").getAsString().endsWith("head.jpg"));
    }

    @Test
    public void photoWallPreviewsTheCheckedPicturesAndReturnsThemWhenConfirmed() throws Exception {
        // No sign-in here: the photo wall reads only the image store.
        Gallery.path = picture("chosen.jpg").getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Activity wall = AppHost.start(PhotoWallActivity.class);
        GridView grid = wall.findViewById(R.id.photo_wall_grid);
        // Clicking the item's photo view marks it chosen rather than opening it, so the bottom
        // count becomes 1.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.photo_wall_item_photo).performClick();
        assertEquals("1", ((TextView) wall.findViewById(R.id.bottom_text)).getText().toString());
        wall.findViewById(R.id.bottom_preview).performClick();
        Activity preview = AppHost.next();
        // Confirming in the preview sets RESULT_OK, which the wall then receives through
        // AppHost.back.
        preview.findViewById(R.id.tp_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        AppHost.back(wall, preview);
        assertTrue(wall.isFinishing());
        // The wall finishes with RESULT_PATHS listing the chosen file.
        ArrayList<String> paths = shadowOf(wall).getResultIntent().getStringArrayListExtra(PhotoWallActivity.RESULT_PATHS);
        assertEquals(Gallery.path, paths.get(0));
    }

    @Test
    public void bigImageShowsTheGivenPictureAndClosesWithoutOne() throws Exception {
        // img_local carries a list of local file paths; one entry gives the pager one page.
        ArrayList<String> one = new ArrayList<String>();
        one.add(picture("big.jpg").getAbsolutePath());
        Activity big = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BigImgActivity.class)
                .putExtra("img_local", one));
        assertEquals(1, ((android.support.v4.view.ViewPager) big.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(!big.isFinishing());
        // Started without the extra, the screen finishes at once.
        assertTrue(AppHost.start(BigImgActivity.class).isFinishing());
    }

    /** The device's image store: one picture. */
    public static class Gallery extends ProfileTest.Gallery {
        /**
         * Static so the instance Robolectric creates sees the path each test sets before
         * registering it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column, the file path, is offered; projection, selection, arguments
            // and order are ignored, so every query returns this one row.
            MatrixCursor images = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            images.addRow(new Object[] {path});
            return images;
        }
    }
}
