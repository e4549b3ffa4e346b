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
import android.widget.RadioGroup;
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
        AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar(PreferenceUtils.getString2(main, "user_id"),
                "1001", "京A90901", null, null, null, null, null, o));
        Message reload = new Message();
        reload.what = 10011;
        RxBus.getInstance().send(reload);
        AppHost.run(2000);
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_my);
        AppHost.run(3000);
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).containsAll(
                Arrays.asList("13900000901", "我的爱车", "京A90901")));
        assertEquals("2", ((TextView) main.findViewById(R.id.my_coupon_name)).getText().toString());
    }

    @Test
    public void nicknameIsSavedAndShownOnMyTabAndInUserInfo() {
        Activity main = AppHost.signIn("13900000902", "pw0902");
        Activity user = userInfo(main);
        Activity edit = tap(user, R.id.edit_nicheng_btn);
        ((EditText) edit.findViewById(R.id.person_content_et)).setText("老王");
        edit.findViewById(R.id.tv_title_right).performClick();
        AppHost.back(user, edit);
        AppHost.run(2000);
        AppHost.back(main, null);
        AppHost.run(500);
        assertTrue(AppHost.texts(main).contains("老王"));
        assertTrue(AppHost.texts(reopened()).contains("老王"));
    }

    @Test
    public void sexIsSavedAndShownInUserInfo() {
        Activity user = userInfo(AppHost.signIn("13900000903", "pw0903"));
        Activity sex = tap(user, R.id.edit_sex_btn);
        sex.findViewById(R.id.my_info_sex_01).performClick();
        AppHost.back(user, sex);
        AppHost.run(2000);
        assertTrue(AppHost.texts(reopened()).contains("女"));
    }

    @Test
    public void signatureIsSavedAndShownInUserInfo() {
        Activity user = userInfo(AppHost.signIn("13900000904", "pw0904"));
        Activity sign = tap(user, R.id.edit_qianmingdang_rl);
        ((EditText) sign.findViewById(R.id.sign_content_et)).setText("一路平安");
        sign.findViewById(R.id.tv_title_right).performClick();
        AppHost.back(user, sign);
        AppHost.run(2000);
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
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        user.findViewById(R.id.change_profile_view).performClick();
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(1).performClick();
        Activity wall = AppHost.next(3000);
        GridView grid = wall.findViewById(R.id.photo_wall_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity head = AppHost.next(3000);
        // The crop screen is drawn, as the device shows it, and saved.
        View crop = head.findViewById(R.id.clipViewLayout);
        crop.draw(new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888)));
        head.findViewById(R.id.tv_title_right).performClick();
        AppHost.back(wall, head);
        AppHost.back(user, wall);
        AppHost.run(3000);

        String icon = PreferenceUtils.getString2(user, "user_icon");
        assertTrue(icon, icon.startsWith("http"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new URL(icon).openStream(), null, size);
        // Cropped to a square, stored at the stand-in, and shown when user info opens again.
        assertTrue(size.outWidth > 0 && size.outWidth == size.outHeight);
        assertTrue(((ImageView) reopened().findViewById(R.id.profile)).getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void emptyNicknameAndDrivingYearsOf80AreRefused() {
        assertRefused(1, "", "请输入内容");
        assertRefused(4, "80", "驾龄不能超过80年");
    }

    private static void assertRefused(int type, String text, String toast) {
        Activity edit = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ModifyUserActivity.class)
                .putExtra("type", type).putExtra("content", text));
        edit.findViewById(R.id.tv_title_right).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** The user taps the head on the My tab: user info, loaded. */
    private static Activity userInfo(Activity main) {
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_my);
        AppHost.run(1000);
        return tap(main, R.id.civ_my_user_icon);
    }

    private static Activity tap(Activity activity, int view) {
        activity.findViewById(view).performClick();
        Activity next = AppHost.next(3000);
        AppHost.run(2000);
        return next;
    }

    /** User info opened again, as the stand-in now holds it. */
    private static Activity reopened() {
        Activity user = AppHost.start(UserActivity.class);
        AppHost.run(2000);
        return user;
    }

    /** The device's image store. */
    public static class Gallery extends ContentProvider {
        public static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor images = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            images.addRow(new Object[] {picture});
            return images;
        }

        @Override
        public String getType(Uri uri) {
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
