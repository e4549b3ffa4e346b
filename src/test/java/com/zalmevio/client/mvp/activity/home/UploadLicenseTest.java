/*
 * Follows both sides of a driving licence from picking to display on the car, with the backend
 * started once for the class. The test signs in, adds a car through HttpData and writes a JPEG to
 * the app's files. It registers Gallery as the media store, so the photo wall lists that file. For
 * each side it opens the choice sheet, picks the picture on the wall, lets the crop screen decode
 * and finish, and waits for the upload. After confirming, it reopens the licence from the car's
 * info screen, which shows the reverse side uploaded and hides the confirm button.
 */
package com.zalmevio.client.mvp.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.mvp.activity.my.CarInfoActivity;
import com.zalmevio.client.mvp.activity.my.ProfileTest;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.view.UploadPhotoView;
import com.zalmevio.client.view.layout.PageStatusLayout;

/** The driving licence: both sides picked, cropped and uploaded, then shown on the car (native graphics decode the picked files). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadLicenseTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void licencePicturesArePickedUploadedAndShownOnTheCar() throws Exception {
        AppHost.signIn("13900001005", "pw1005");
        // AppHost.await hands the call an observer and waits for its AddCarResult; the car's id
        // comes from data.carBaseInfoId.
        String car = AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar("", "1006", "京A10051", "", "92#", "", "", "", o)).data.carBaseInfoId;
        RxBus.getInstance().send(Message.obtain(null, 10011));
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // path is static and must be set before the provider is registered, since query reads it
        // on every call.
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        // Opened as the car's info opens it.
        Activity upload = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UploadLicenseActivity.class)
                .putExtra("carId", car).putExtra("plateNumber", "京A10051"));
        PageStatusLayout page = upload.findViewById(R.id.psl_upload_license);
        assertTrue(AppHost.until(() -> !page.isLoading()));
        AppHost.tap(upload.findViewById(R.id.tv_sure_upload));
        // Confirming before any side is uploaded is refused with a toast asking for the front
        // side.
        assertEquals("请上传行驶证正本", ShadowToast.getTextOfLatestToast());
        for (int side : new int[] {R.id.upv_driving_license_front, R.id.upv_driving_license_reverse}) {
            AppHost.tap(upload.findViewById(side).findViewById(R.id.ll_upload_photo));
            ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            // The second view of the sheet's first layout is the entry that opens the photo wall,
            // which is the next screen started.
            AppHost.tap(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
            Activity wall = AppHost.next();
            GridView grid = wall.findViewById(R.id.photo_wall_grid);
            // the wall shows the picture once it has decoded it
            assertTrue(AppHost.until(() -> grid.getChildCount() > 0
                    && ((ImageView) grid.getChildAt(0).findViewById(R.id.photo_wall_item_photo)).getDrawable() != null));
            AppHost.tapItem(grid, 0);
            // Returns to upload from the wall; the crop screen is the next one started.
            AppHost.back(upload, wall);
            Activity crop = AppHost.next();
            View done = crop.findViewById(com.soundcloud.android.crop.R.id.btn_done);
            // the crop screen takes the picture in once it has decoded it
            assertTrue(AppHost.until(() -> ((ImageView) crop.findViewById(com.soundcloud.android.crop.R.id.crop_image)).getDrawable() != null));
            AppHost.tap(done);
            // The crop screen finishes on done, and returning to upload then lets the view upload
            // the cropped file.
            assertTrue(AppHost.until(crop::isFinishing));
            AppHost.back(upload, crop);
            UploadPhotoView photo = upload.findViewById(side);
            assertTrue(AppHost.until(() -> photo.getUploadStatus() == UploadPhotoView.UPLOAD_FINISH));
        }
        AppHost.tap(upload.findViewById(R.id.tv_sure_upload));
        assertTrue(AppHost.until(upload::isFinishing));

        Activity info = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("carId", car));
        PageStatusLayout infoPage = info.findViewById(R.id.psl_car_info);
        assertTrue(AppHost.until(() -> !infoPage.isLoading()));
        AppHost.tap(info.findViewById(R.id.carinfo_xszxx));
        Activity shown = AppHost.next();
        // Waits for the reverse side, the last one uploaded, to show as finished; the assertion
        // below then checks it.
        AppHost.until(() -> ((UploadPhotoView) shown.findViewById(R.id.upv_driving_license_reverse)).getUploadStatus() == UploadPhotoView.UPLOAD_FINISH);
        assertEquals(View.GONE, shown.findViewById(R.id.tv_sure_upload).getVisibility());
        assertEquals(UploadPhotoView.UPLOAD_FINISH, ((UploadPhotoView) shown.findViewById(R.id.upv_driving_license_reverse)).getUploadStatus());
    }

    /** The device's image store: one picture. */
    public static class Gallery extends ProfileTest.Gallery {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the DATA column and always one row, the file at path, whatever
            // the URI, projection, selection or order.
            MatrixCursor images = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            images.addRow(new Object[] {path});
            return images;
        }
    }
}
