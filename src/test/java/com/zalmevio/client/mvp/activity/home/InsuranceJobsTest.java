/*
 * Drives the insurance screens end to end against the backend, which backend() starts once for the
 * class. The first test signs up a user with a car and opens the maintenance plan from the home
 * screen. It then sets the car's insurance end date at the backend and checks that the plan shows
 * the countdown once it comes back. The second test creates an order at the backend and opens the
 * photo upload screen on it. It answers the album and crop requests by hand with a generated
 * picture, then follows the photo into the order's images at the backend and out again after it is
 * deleted.
 */
package com.zalmevio.client.mvp.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.soundcloud.android.crop.CropImageActivity;
import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.UploadPhotoView;
import com.zalmevio.client.view.layout.PageStatusLayout;

/** The insurance of the default car, and the photos an insurance order needs. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the layouts stack their views, and a list lays out the rows that fit
// real image decoding: the photo view shows the picked file
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceJobsTest {

    @BeforeClass
    public static void backend() {
        // Runs once before all tests of the class; each test then signs up its own mobile number.
        AppHost.startBackend();
    }

    @Test
    public void thePlanCountsDownTheLastDaysOfTheInsurance() {
        Activity main = HomeJobs.signIn("13900001330", "京A01330");
        // The null check comes first because findViewById returns null until the entry exists, and
        // calling isShown on null would throw.
        assertTrue(AppHost.until(() -> main.findViewById(R.id.rl_maintain_plan) != null && main.findViewById(R.id.rl_maintain_plan).isShown()));
        AppHost.tap(main.findViewById(R.id.rl_maintain_plan));
        Activity plan = AppHost.next();
        // no end date known yet
        assertTrue(AppHost.texts(plan).toString(), AppHost.until(() -> AppHost.texts(plan).contains("距离保险到期还有xx天")));
        // Twenty days ahead: 20 × 86400000 ms is added to the current time, and only the
        // yyyy-MM-dd day is kept, which is the form the plan is later checked to contain.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 20 * 86400000L));
        HomeJobs.call(PreferenceUtils.getString(plan, "token"), "inSure/updateInsureEndTime",
                "carId=" + PreferenceUtils.getString(plan, "default_car_id") + "&insureEndTime=" + end);
        AppHost.back(plan, null);
        // This waits for the plan to show the new date after AppHost.back; the assertions that
        // follow check the outcome.
        AppHost.until(() -> plan.findViewById(R.id.rl_pre_sale_time).getVisibility() == View.VISIBLE && AppHost.texts(plan).contains(end));
        // 20 days left are inside the 30 days of the countdown
        assertEquals(View.VISIBLE, plan.findViewById(R.id.rl_pre_sale_time).getVisibility());
        assertEquals("30天", ((TextView) plan.findViewById(R.id.tv_insure_day)).getText().toString());
        assertTrue(AppHost.texts(plan).contains(end));
    }

    @Test
    public void aPhotoPickedIsUploadedToTheOrderAndCanBeDeleted() throws IOException {
        Activity main = HomeJobs.signIn("13900001331", null);
        String token = PreferenceUtils.getString(main, "token");
        // Takes the digits of "orderNo":"…" out of the JSON reply. If the reply has no such field,
        // replaceAll finds no match and returns the whole reply unchanged.
        String order = HomeJobs.call(token, "order/createOrder", "orderType=0&serviceInfoId=3001").replaceAll(".*\"orderNo\":\"(\\d+)\".*", "$1");
        // as the insurance web page opens it
        Activity upload = AppHost.start(new Intent(main, UploadPhotoActivity.class).putExtra("orderNo", order).putExtra("toDetail", true));
        PageStatusLayout page = upload.findViewById(R.id.psl_upload_photo);
        assertTrue(AppHost.until(() -> !page.isLoading()));
        View front = upload.findViewById(R.id.upv_driver_front).findViewById(R.id.ll_upload_photo);
        AppHost.tap(front);
        // The upload view opens a dialog of choices, and the album entry is found by its text in
        // the latest dialog.
        assertTrue(HomeJobs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), upload.getString(R.string.photo_album)));
        // the album answers with a picture, the crop screen with its cropped copy
        File picture = new File(upload.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getNextStartedActivityForResult removes the album request from the queue, so the later
        // peek sees only what the app starts after the result.
        Intent album = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        assertTrue(AppHost.until(() -> shadowOf(upload).peekNextStartedActivityForResult() != null
                && CropImageActivity.class.getName().equals(shadowOf(upload).peekNextStartedActivityForResult().intent.getComponent().getClassName())));
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The generated picture is moved to the output URI that the crop request names, so the
        // cropped file the app reads back exists.
        picture.renameTo(new File(cropped.getPath()));
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // Polls the order's image list at the backend until it holds the driving licence front
        // field.
        assertTrue(AppHost.until(() -> HomeJobs.call(token, "inSure/insureOrderImg", "orderNo=" + order).contains("driveCardOriginalImg")));
        assertTrue(AppHost.until(() -> ((UploadPhotoView) upload.findViewById(R.id.upv_driver_front)).getUploadStatus() == UploadPhotoView.UPLOAD_FINISH));

        // The user opens the photo uploaded and deletes it.
        AppHost.tap(front);
        // Tapping the uploaded photo opens a preview. The right icon in its title deletes the
        // photo, as the backend check after returning shows.
        Activity photo = AppHost.next();
        assertTrue(photo instanceof GiftCardDetailActivity);
        assertTrue(AppHost.until(() -> photo.findViewById(R.id.pv_preview).getVisibility() == View.VISIBLE));
        AppHost.tap(photo.findViewById(R.id.iv_icon_right));
        AppHost.back(upload, photo);
        assertTrue(AppHost.until(() -> !HomeJobs.call(token, "inSure/insureOrderImg", "orderNo=" + order).contains("driveCardOriginalImg")));
    }
}
