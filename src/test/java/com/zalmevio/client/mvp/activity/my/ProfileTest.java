/*
 * Exercises the profile screens in Robolectric against the shared backend: the My tab summary,
 * editing nickname, sex and signature, a cropped avatar from the gallery, the big-image viewer,
 * and the edit screen's refusals. Each edit follows one path. userInfo opens user info from the My
 * tab and waits for its first load, and open taps into an editor. back returns to user info only
 * once the change is saved and then waits for a fresh load, and reopened starts user info again to
 * show the backend kept the value. A load is detected by reading user info's private user field
 * and comparing object identity.
 */
package com.zalmevio.client.mvp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.PreferenceUtils;

/** Profile: the My tab, and user info with nickname, sex, signature and avatar, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void myTabShowsNameCouponsAndDefaultCar() {
        Activity main = AppHost.signIn("13900000901", "pw0901");
        // A car added as the add-car screen does: saved at the stand-in, then the main info reloaded.
        AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar(PreferenceUtils.getString(main, "user_id"),
                "1001", "京A90901", null, null, null, null, null, o));
        Message reload = new Message();
        reload.what = 10011;
        RxBus.getInstance().send(reload);
        AppHost.tap(main.findViewById(R.id.rb_my));
        // The wait's result is not checked, so the asserts below repeat its conditions and fail
        // the test if it gave up; texts(main) in the message shows what was on screen.
        AppHost.until(() -> AppHost.texts(main).containsAll(Arrays.asList("13900000901", "我的爱车", "京A90901"))
                && "2".equals(((TextView) main.findViewById(R.id.my_coupon_name)).getText().toString()));
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).containsAll(
                Arrays.asList("13900000901", "我的爱车", "京A90901")));
        assertEquals("2", ((TextView) main.findViewById(R.id.my_coupon_name)).getText().toString());
    }

    @Test
    public void nicknameIsSavedAndShownOnMyTabAndInUserInfo() {
        Activity main = AppHost.signIn("13900000902", "pw0902");
        Activity user = userInfo(main);
        Activity edit = open(user, R.id.edit_nicheng_btn);
        ((EditText) edit.findViewById(R.id.person_content_et)).setText("老王");
        AppHost.tap(edit.findViewById(R.id.tv_title_right));
        back(user, edit, () -> "老王".equals(PreferenceUtils.getString(user, "user_name")));
        AppHost.back(main, null);
        AppHost.until(() -> AppHost.texts(main).contains("老王"));
        assertTrue(AppHost.texts(main).contains("老王"));
        // reopened() starts a new user info, so the nickname there comes from a new load and not
        // from the screen that was edited.
        assertTrue(AppHost.texts(reopened()).contains("老王"));
    }

    @Test
    public void sexIsSavedAndShownInUserInfo() {
        Activity user = userInfo(AppHost.signIn("13900000903", "pw0903"));
        Activity sex = open(user, R.id.edit_sex_btn);
        AppHost.tap(sex.findViewById(R.id.my_info_sex_01));
        // For sex, the saved condition is the label shown on user info rather than a preference.
        back(user, sex, () -> AppHost.texts(user).contains("女"));
        assertTrue(AppHost.until(() -> AppHost.texts(user).contains("女")));
        assertTrue(AppHost.texts(reopened()).contains("女"));
    }

    @Test
    public void signatureIsSavedAndShownInUserInfo() {
        Activity user = userInfo(AppHost.signIn("13900000904", "pw0904"));
        Activity sign = open(user, R.id.edit_qianmingdang_rl);
        ((EditText) sign.findViewById(R.id.sign_content_et)).setText("一路平安");
        AppHost.tap(sign.findViewById(R.id.tv_title_right));
        back(user, sign, () -> "一路平安".equals(PreferenceUtils.getString(user, "user_sign")));
        AppHost.until(() -> AppHost.texts(user).contains("一路平安"));
        assertTrue(AppHost.texts(user).contains("一路平安"));
        assertTrue(AppHost.texts(reopened()).contains("一路平安"));
    }

    @Test
    public void pickedImageIsCroppedUploadedAndShown() throws Exception {
        Activity user = userInfo(AppHost.signIn("13900000905", "pw0905"));
        // The device's gallery holds one picture, 400x240.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "car.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.picture = picture.getAbsolutePath();
        // Registers Gallery for MediaStore.AUTHORITY so queries on that authority reach it; query
        // reads picture at each call, and picture is already set.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        AppHost.tap(user.findViewById(R.id.change_profile_view));
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Takes the second child of the first child of the dialog's content, which is the entry
        // the test follows into the photo wall.
        AppHost.tap(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
        Activity wall = AppHost.next();
        GridView grid = wall.findViewById(R.id.photo_wall_grid);
        // Waits until the first cell's image is bound, not just laid out, before that cell is
        // tapped.
        AppHost.until(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.photo_wall_item_photo)).getDrawable() != null);
        AppHost.tapItem(grid, 0);
        Activity head = AppHost.next();
        // The crop screen is drawn, as the device shows it, and saved.
        View crop = head.findViewById(R.id.clipViewLayout);
        // Draws the crop view onto an offscreen bitmap of its own size, as a device would render
        // it; a view still at zero width or height makes createBitmap throw.
        crop.draw(new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.tap(head.findViewById(R.id.tv_title_right));
        AppHost.back(wall, head);
        // The crop screen returns to the photo wall, then the wall returns to user info; that
        // return waits until user_icon holds an http URL, which marks the upload as done.
        back(user, wall, () -> PreferenceUtils.getString(user, "user_icon").startsWith("http"));

        String icon = PreferenceUtils.getString(user, "user_icon");
        assertTrue(icon, icon.startsWith("http"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds fills only outWidth and outHeight from the image fetched at the URL,
        // without decoding pixels. A failed decode leaves the width not positive, so the check
        // below fails. The 400x240 source must come back with equal sides.
        BitmapFactory.decodeStream(new URL(icon).openStream(), null, size);
        // Cropped to a square, stored at the stand-in, and shown when user info opens again.
        assertTrue(size.outWidth > 0 && size.outWidth == size.outHeight);
        ImageView shown = reopened().findViewById(R.id.profile);
        // Glide loads asynchronously; a GlideDrawable on the image view shows that the stored URL
        // was loaded into it.
        AppHost.until(() -> shown.getDrawable() instanceof GlideDrawable);
        assertTrue(shown.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void bigImageShowsTheGivenPicture() {
        java.util.ArrayList<String> one = new java.util.ArrayList<>();
        one.add(new File(RuntimeEnvironment.getApplication().getFilesDir(), "car.jpg").getAbsolutePath());
        // img_local carries an ArrayList holding one path, and the pager is expected to build
        // exactly one page from it.
        Activity big = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BigImgActivity.class)
                .putExtra("img_local", one));
        ViewGroup pager = big.findViewById(R.id.viewpager);
        AppHost.until(() -> pager.getChildCount() > 0);
        assertEquals(1, pager.getChildCount());
    }

    @Test
    public void emptyNicknameAndDrivingYearsOf80OrNoNumberAreRefused() {
        assertRefused(1, "", "请输入内容");
        assertRefused(4, "80", "驾龄不能超过80年");
        assertRefused(4, ".", "驾龄不能超过80年");
    }

    /**
     * Starts the edit screen directly with a type and prefilled content, then taps save. It
     * expects the given toast and the screen still open. The "." case gets the same toast as 80,
     * although it holds no number.
     */
    private static void assertRefused(int type, String text, String toast) {
        Activity edit = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ModifyUserActivity.class)
                .putExtra("type", type).putExtra("content", text));
        AppHost.tap(edit.findViewById(R.id.tv_title_right));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** The user taps the head on the My tab: user info, loaded. */
    private static Activity userInfo(Activity main) {
        AppHost.tap(main.findViewById(R.id.rb_my));
        Activity user = open(main, R.id.civ_my_user_icon);
        // assertTrue on until's result fails the test if user info never finished its first load.
        assertTrue(AppHost.until(() -> loaded(user) != null));
        return user;
    }

    /** The user taps the view; the screen it opens. */
    private static Activity open(Activity activity, int view) {
        AppHost.tap(activity.findViewById(view));
        return AppHost.next();
    }

    /**
     * The user comes back from child to user info and sees it reloaded. User info sends the change and reloads the
     * user when it resumes; a reload that answers before the change is saved puts the old values back (the app's own
     * race), so user info resumes once the change has answered (saved holds), and the next step waits for the reload.
     */
    private static void back(Activity user, Activity child, java.util.function.BooleanSupplier saved) {
        // before is compared by identity, so any new object assigned by a later load counts as a
        // reload, even if it holds the same values.
        Object before = loaded(user);
        AppHost.back(user, child, saved);
        assertTrue("user info reloaded", AppHost.until(() -> loaded(user) != before));
    }

    /** The user that user info shows, as its last load answered; null before the first answer. */
    private static Object loaded(Activity user) {
        // Reads the private field by name through reflection; if the field is renamed,
        // ReflectionHelpers throws rather than returning null.
        return ReflectionHelpers.getField(user, "user");
    }

    /** User info opened again, as the stand-in now holds it. */
    private static Activity reopened() {
        Activity user = AppHost.start(UserActivity.class);
        assertTrue(AppHost.until(() -> loaded(user) != null));
        return user;
    }

    /** The device's image store. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the provider instance that Robolectric creates sees the path the test set; the
         * value is shared by all instances and stays set between tests.
         */
        public static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and order: every query gets one DATA column
            // with one row holding picture, which is null if it was never set.
            MatrixCursor images = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            images.addRow(new Object[] {picture});
            return images;
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update do nothing; they answer only null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
