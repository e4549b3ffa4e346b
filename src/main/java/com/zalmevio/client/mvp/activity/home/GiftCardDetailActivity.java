/*
 * Shows one image full screen, either downloaded from an imageUrl extra or decoded from a local
 * path extra. It uses a PhotoView or, for long remote images, a LongImageView. onCreate reads the
 * extras; for a URL, loadRemoteImage downloads to a new timestamped file under the app's image
 * folder and fills the views from the download callbacks. The destroyed flag and deleteTempFile
 * share savedFilePath, so the downloaded file is removed when the screen goes away, whether the
 * download ends before or after that. Tapping the right icon returns RESULT_OK.
 */
package com.zalmevio.client.mvp.activity.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.manager.AppUpdateManager;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.utils.BitmapUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.largeimageview.LongImageView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.photoview.PhotoView;

import java.io.File;

public class GiftCardDetailActivity extends BaseTitleActivity {

    @Bind(R.id.pv_preview)
    protected PhotoView pv_preview;
    @Bind(R.id.liv_long)
    protected LongImageView liv_long;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.psl_gift_card_detail)
    PageStatusLayout psl_gift_card_detail;

    private Bundle extras;
    /**
     * Set only by loadRemoteImage, so a local path shown from the extras is never deleted here.
     */
    private String savedFilePath;
    private boolean isLong;
    private boolean hideDelete;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromIntent();
    }

    private void initFromIntent() {
        extras = getIntent().getExtras();
        // With no extras nothing is loaded and no title is set.
        if (extras != null) {
            String detailTitle = extras.getString("detailTitle");
            isLong = extras.getBoolean("isLong", false);
            hideDelete = extras.getBoolean("hideDelete", false);
            setTitleCenter(detailTitle);
            String path = extras.getString("path");
            String imageUrl = extras.getString("imageUrl");
            // A non-empty imageUrl wins over path. The local path branch uses the PhotoView and
            // the delete icon, ignoring isLong and hideDelete.
            if (!TextUtils.isEmpty(imageUrl)) {
                loadRemoteImage();
            } else {
                if (path != null) {
                    Bitmap bitmap = BitmapUtils.decodeScaledBitmap(path);
                    pv_preview.setVisibility(View.VISIBLE);
                    liv_long.setVisibility(View.GONE);
                    pv_preview.setImageBitmap(bitmap);
                    setRightIcon(R.mipmap.icon_delete_photo_black);
                }
            }
        }
    }

    private void loadRemoteImage() {
        String dirPath = StoragePaths.appDir + File.separator + "image";
        // Each call, retries included, picks a new millisecond file name and points savedFilePath
        // at it.
        String fileName = System.currentTimeMillis() + ".jpg";
        savedFilePath = dirPath + File.separator + fileName;

        String link = extras.getString("imageUrl");

        AppUpdateManager updateManager = AppUpdateManager.getInstance();
        updateManager.setListener(new AppUpdateManager.DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
                // After onDestroy the views are not updated, and the file just written is deleted
                // instead.
                if (destroyed) {
                    deleteTempFile();
                    return;
                }
                psl_gift_card_detail.showContent();
                if (isLong) {
                    liv_long.setVisibility(View.VISIBLE);
                    pv_preview.setVisibility(View.GONE);
                    liv_long.setImage(savedFilePath);
                } else {
                    pv_preview.setVisibility(View.VISIBLE);
                    liv_long.setVisibility(View.GONE);

                    // Non-long images are decoded at full size, while long ones are handed to
                    // LongImageView as a file path.
                    Bitmap bitmap = BitmapFactory.decodeFile(savedFilePath);
                    pv_preview.setImageBitmap(bitmap);
                    if (!hideDelete) {
                        setRightIcon(R.mipmap.icon_delete_photo_black);
                    } else {
                        setRightIconVisible(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (destroyed) {
                    deleteTempFile();
                    return;
                }
                AppUtils.showShortToast("图片加载失败");
                psl_gift_card_detail.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry goes through loadRemoteImage again, so it downloads to a fresh
                        // file name.
                        loadRemoteImage();
                    }
                });
            }
        });
        // Loading is shown and the listener set before the download starts.
        psl_gift_card_detail.showLoading();
        updateManager.download(link, dirPath, fileName);
    }

    private void deleteTempFile() {
        if (savedFilePath != null) {
            File file = new File(savedFilePath);
            // Rename to a unique name first, then delete the renamed file
            File newFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(newFile);
            newFile.delete();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_gift_card_detail);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onRightFirstIconClick() {
        super.onRightFirstIconClick();
        // The caller receives RESULT_OK, and GiftCardActivity reloads its list on an OK result for
        // request code 98.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so that download callbacks arriving later take their cleanup
        // branch. Deleting here covers a download that had already finished.
        destroyed = true;
        super.onDestroy();
        deleteTempFile();
    }
}
