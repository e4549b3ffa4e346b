/*
 * Shows one gift card image full screen. A local file passed as "path" appears in a PhotoView with
 * a right icon. Otherwise the image at "imageUrl" is downloaded to a millisecond-stamped file and
 * shown in a LongImageView. The download starts in initData, and its outcome arrives as a fail or
 * success message in handleStateMessage, which reads filePath. onDestroy removes that file.
 */
package com.zalmevio.client.home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.config.Constants;
import com.zalmevio.lib.tools.ImageUtils;
import com.zalmevio.client.view.photoview.PhotoView;
import com.zalmevio.client.view.largeimageview.LongImageView;
import com.zalmevio.lib.net.callback.FileCallBack;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.config.MessageStates;

import java.io.File;

/**
 * 礼品卡详情
 *
 */
public class GiftCardDetailActivity extends BaseTitleActivity {

    @Bind(R.id.pv_preview)
    protected PhotoView pv_preview;
    @Bind(R.id.liv_long)
    protected LongImageView liv_long;
    /**
     * Kept so initData can read imageUrl again when the user reloads.
     */
    private Bundle bundle;
    /**
     * Set before a download starts, then read on success and on destroy; it stays null when a
     * local path is shown.
     */
    private String filePath;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UIMessage.DOWNLOAD_PIC_FAIL:
                showToast("图片加载失败!");
                // Error status 2 lets the user retry through onReload.
                setPageStatus(2);
                dismissLoadingDialog();
                break;
            case MessageStates.UIMessage.DOWNLOAD_PIC_SUCCESS:
                setPageStatus(3);
                // Swaps which view is visible, since initView may have shown the PhotoView first.
                liv_long.setVisibility(View.VISIBLE);
                pv_preview.setVisibility(View.GONE);
                liv_long.setImage(filePath);

                dismissLoadingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        bundle = getIntent().getExtras();
        // Without extras, no title is set and nothing is loaded.
        if (bundle != null) {
            String detailTitle = bundle.getString("detailTitle");
            setTitle(detailTitle);
            String path = bundle.getString("path");
            // A local path wins over imageUrl; no download happens.
            if (path != null) {
                Bitmap bitmap = ImageUtils.getImageBitmap(path);
                pv_preview.setVisibility(View.VISIBLE);
                liv_long.setVisibility(View.GONE);
                pv_preview.setImageBitmap(bitmap);
                // The right icon appears only for a local path; tapping it finishes with RESULT_OK
                // through onRightClick.
                setRightIcon(R.mipmap.icon_delete_photo);
            }else {
                initData();
            }
        }

    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_gift_card_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        setResult(RESULT_OK);
        finish();
    }

    private void initData() {
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("imageUrl"))) {
            String destFileDir = Constants.QTZ_DIR + "image";
            // Every call picks a new name, so filePath always names the latest download.
            String destFileName = System.currentTimeMillis() + ".jpg";
            filePath = destFileDir + File.separator + destFileName;
            String imageUrl = bundle.getString("imageUrl");
            L.e("imageUrl:" + imageUrl);
            showLoadingDialog();
            // The two message ids passed here are how handleStateMessage learns the result; the
            // callback methods themselves stay empty.
            NetUtils.get(imageUrl, null, this)
                    .build(this)
                    .execute(new FileCallBack(destFileDir, destFileName) {

                        @Override
                        public void inProgress(float progress) {
                            L.e("progress:" + progress);
                        }

                        @Override
                        public void onSaveInfo(File file) {

                        }

                        @Override
                        public void onResponse(File response) {

                        }

                    }, MessageStates.UIMessage.DOWNLOAD_PIC_FAIL, MessageStates.UIMessage.DOWNLOAD_PIC_SUCCESS);

        } else {
            // With no URL, only a toast appears; the page status is left unchanged.
            showToast("图片加载失败!");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteImage();
    }

    private void deleteImage(){
        if (filePath != null){
            File oldFile = new File(filePath);
            // Renames the file to its own path plus a millisecond suffix, then deletes it under
            // the new name. The results of both calls are ignored.
            File to = new File(oldFile.getAbsolutePath() + System.currentTimeMillis());
            oldFile.renameTo(to);
            to.delete();
        }
    }
}
