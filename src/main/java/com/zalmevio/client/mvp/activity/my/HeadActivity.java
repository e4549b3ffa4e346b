/*
 * Lets the user crop an image whose path arrives in the Intent, and returns the cropped result to
 * the caller. onCreate shows the image in the clip view and puts a save text in the title bar.
 * Tapping that text runs saveClip, which writes the cropped bitmap as a JPEG under the cache
 * directory's head folder. It then finishes with RESULT_OK and the file's Uri.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.view.clipview.ClipViewLayout;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class HeadActivity extends BaseTitleActivity {
    @Bind(R.id.clipViewLayout)
    ClipViewLayout clipViewLayout;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_head);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        saveClip();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen works without a presenter, so createPresenter returns null.
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    private void initView() {
            setRightText(getString(R.string.save));
            showImage();
    }


    private void showImage() {
        String path = getIntent().getStringExtra("extra_path");
        // With no path extra, the clip view is left without an image.
        if (!TextUtils.isEmpty(path)) {
            clipViewLayout.setImageSrc(Uri.parse(path));
        }
    }


    // saves the clipped image as a JPEG and returns its Uri to the caller
    private void saveClip() {
        Bitmap zoomedCropBitmap = clipViewLayout.clip();
        // If clip gives no bitmap, nothing is written and the activity stays open without a
        // result.
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // The name comes from the current time in milliseconds, so saves made in different
        // milliseconds get different files.
        File file = new File(StoragePaths.cacheDir + "/head/" + System.currentTimeMillis() + ".jpg");
        File folder = new File(StoragePaths.cacheDir + "/head/");
        Uri uri = null;
        OutputStream outputStream = null;
        try {
            // The folder is created before the file, since createNewFile needs its parent
            // directory to exist.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            uri = Uri.fromFile(file);

            if (uri != null) {
                outputStream = getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    // JPEG quality is 90 on the 0 to 100 scale.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
                outputStream.flush();
                outputStream.close();
            }

        } catch (IOException e) {
            // The method returns only after the finally block has closed any open stream, and it
            // sets no result.
            Log.e("android", "Cannot open file: " + uri, e);
            return;
        } finally {
            // This close covers the error path; after a successful write the stream was already
            // closed above.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The result is set only when writing did not fail with an I/O error.
        Intent data = new Intent();
        data.setData(uri);
        // RESULT_OK with the file Uri as the data lets the caller read the saved image.
        setResult(RESULT_OK, data);
        finish();
    }
}
