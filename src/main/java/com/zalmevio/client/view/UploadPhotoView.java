/*
 * A photo-upload tile with a name, tips, a preview image and an uploading overlay. Its state
 * machine runs NORMAL → UPLOADING → UPLOAD_FINISH, or falls back to NORMAL on failure. uploadPhoto
 * shows a local preview, then reads and base64-encodes the image on a shared executor and sends it
 * through HttpData together with the stored user id. On success it keeps the returned URL and
 * notifies the listener. On failure it clears the photo and offers a retry dialog that reuses the
 * remembered path or URI.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.UploadResponse;
import com.zalmevio.client.manager.ExecutorManager;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.utils.BitmapUtils;
import com.zalmevio.client.utils.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UploadPhotoView extends LinearLayout implements View.OnClickListener {

    /**
     * These are the three values used for currentStatus. They control which listener callback a
     * click triggers and whether the uploading overlay is shown.
     */
    public static final int NORMAL = 0x01;//普通状态
    public static final int UPLOADING = 0x02;//上传中状态
    public static final int UPLOAD_FINISH = 0x03;//上传完毕状态
    private final Context mContext;

    @Bind(R.id.tv_name)
    protected TextView tv_name;
    @Bind(R.id.iv_photo)
    protected ImageView iv_photo;
    @Bind(R.id.ll_upload_photo)
    protected RelativeLayout ll_upload_photo;
    @Bind(R.id.tv_tips)
    protected TextView tv_tips;
    @Bind(R.id.rl_uploading)
    protected RelativeLayout rl_uploading;
    @Bind(R.id.iv_upload_bg)
    protected ImageView iv_upload_bg;

    private Uri uri;
    /**
     * This starts equal to NORMAL, although the overlay's visibility is not set at construction
     * time.
     */
    private int currentStatus = 1;
    private OnPhotoClickListener onPhotoClickListener;
    /**
     * Set only when an upload succeeds with code 0. It is cleared by deletePhoto, which also runs
     * whenever the status returns to NORMAL.
     */
    private String responseUrl;
    private String filePath;

    public UploadPhotoView(Context context) {
        this(context, null);
    }

    public UploadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // This must run before the attributes are applied below, because it binds the views those
        // lines write to.
        init();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UploadPhotoView);
        // The text colour falls back to v2_text_color when upTextColor is absent.
        Drawable imageDrawable = ta.getDrawable(R.styleable.UploadPhotoView_upImage);
        String photoName = ta.getString(R.styleable.UploadPhotoView_upName);
        String photoTips = ta.getString(R.styleable.UploadPhotoView_upTips);
        int defaultColor = mContext.getResources().getColor(R.color.v2_text_color);
        int color = ta.getColor(R.styleable.UploadPhotoView_upTextColor, defaultColor);
        Drawable uploadBg = ta.getDrawable(R.styleable.UploadPhotoView_upBg);
        // When a background attribute is given, the preview image is hidden so that only the
        // background shows.
        if (uploadBg != null) {
            iv_photo.setVisibility(GONE);
            iv_upload_bg.setBackgroundDrawable(uploadBg);
        }

        tv_name.setTextColor(color);
        tv_tips.setTextColor(color);

        tv_tips.setText(photoTips);
        tv_name.setText(photoName);
        iv_photo.setImageDrawable(imageDrawable);
        iv_photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ta.recycle();

        initEvent();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.layout_upload_photo, null);
        // This binds against the inflated view, not this, because it has not been added yet.
        // addView runs right after.
        ButterKnife.bind(this, view);
        addView(view);
    }

    private void initEvent() {
        ll_upload_photo.setOnClickListener(this);
    }

    //当上传图片失败相关的处理
    private void onUploadFail(Context context) {
        // Setting NORMAL also calls deletePhoto, so a failure wipes the preview and any earlier
        // URL before the dialog appears.
        setUploadStatus(NORMAL);
        showFailTips(context);
    }

    //真正上传图片
    private void realUploadPhoto(InputStream stream, final Context context) {
        // This runs on the executor thread, because both uploadPhoto overloads call it from a
        // Runnable.
        byte[] bytes = new byte[0];
        try {
            // If reading fails, nothing is sent and the upload fails.
            bytes = BitmapUtils.readBytes(stream);
        } catch (IOException e) {
            e.printStackTrace();
            // post hands the failure handling to the view's UI thread, since showing the dialog
            // and changing views can't be done from the executor thread.
            post(() -> onUploadFail(context));
            return;
        }
        //转成BASE64文件
        final String base64Photo = android.util.Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
        //请求接口
        HttpData.getInstance().uploadImg(base64Photo, PreferenceUtils.getString(mContext, "user_id"), new BaseSubscriber<UploadResponse>(null) {
            @Override
            public void onSuccess(UploadResponse response) {
                // A code of 0 counts as success. Any other code is treated like a network error.
                if (0 == response.code) {
                    setUploadStatus(UPLOAD_FINISH);
                    // The status is switched to UPLOAD_FINISH before the URL is stored, and the
                    // listener is notified only after both.
                    responseUrl = response.data.url;
                    if (null != onPhotoClickListener) {
                        onPhotoClickListener.onUploadSuccess();
                    }
                } else {
                    //上传失败
                    onUploadFail(context);
                }
            }

            @Override
            public void onErrorFinished() {
                // The superclass handling runs first, then the view resets to NORMAL and offers a
                // retry.
                super.onErrorFinished();
                //上传失败
                onUploadFail(context);
            }
        });
    }

    //显示上传失败提示
    private void showFailTips(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("照片上传失败，是否重新上传？");
        builder.setPositiveButton("重新上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A path is tried before a URI. Whichever field was last set stays stored, so a
                // retry repeats the earlier source. If neither is set, the dialog stays open.
                if (filePath != null) {
                    dialog.dismiss();
                    uploadPhoto(filePath, context);
                } else if (uri != null) {
                    dialog.dismiss();
                    uploadPhoto(uri, context);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is built with the passed-in context, so that context has to be able to show
        // dialogs.
        builder.create().show();
    }

    //清除照片
    public void deletePhoto() {
        // This restores the placeholder camera icon with CENTER_INSIDE so it is not cropped like a
        // real photo.
        iv_photo.setImageResource(R.mipmap.icon_upload_camera);
        iv_photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        responseUrl = null;
    }

    //获取照片名称
    public String getName() {
        return tv_name.getText().toString();
    }

    //获取上传照片成功后返回的URL
    public String getResponseUrl() {
        return responseUrl;
    }

    //获取上传状态
    public int getUploadStatus() {
        return currentStatus;
    }

    @Override
    public void onClick(View v) {
        // Clicks are forwarded only when a listener is set. In the UPLOADING state nothing
        // happens, which prevents a second pick while an upload is running.
        switch (v.getId()) {
            case R.id.ll_upload_photo:
                if (null != onPhotoClickListener) {
                    switch (currentStatus) {
                        case NORMAL:
                            onPhotoClickListener.onPhotoClick(UploadPhotoView.this);
                            break;
                        case UPLOAD_FINISH:
                            onPhotoClickListener.onUploadFinishSkip(UploadPhotoView.this);
                            break;
                    }
                }
                break;
        }
    }


    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    //设置本地照片，采用本地文件路径
    public void setPhotoByPath(String path) {
        iv_photo.setVisibility(VISIBLE);
        iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the file into the preview, and the status is then set to UPLOADING, which
        // shows the overlay.
        Glide.with(mContext).load(new File(path)).into(iv_photo);
        setUploadStatus(UPLOADING);
    }

    //设置本地照片，采用本地URI
    public void setPhotoByUri(Uri uri) {
        iv_photo.setVisibility(VISIBLE);
        iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is set directly from the URI, unlike the path and URL variants, which load
        // through Glide.
        iv_photo.setImageURI(uri);
        setUploadStatus(UPLOADING);
    }

    //设置网络图片
    public void setPhotoByUrl(String url, Context context) {
        iv_photo.setVisibility(VISIBLE);
        // A null URL leaves the image visible but does not change it or the status.
        if (url != null) {
            Glide.with(context).load(url).centerCrop().into(iv_photo);
            setUploadStatus(UPLOAD_FINISH);
        }
    }

    //设置照片名称
    public void setPhotoName(String name) {
        tv_name.setText(name);
    }

    //设置照片背景
    public void setUploadBg(int resId) {
        iv_photo.setVisibility(GONE);
        iv_upload_bg.setBackgroundResource(resId);
    }

    //设置上传状态
    public void setUploadStatus(int status) {
        // The state is stored before the switch, so getUploadStatus reflects it even for values
        // outside the three constants, which change no views.
        currentStatus = status;
        switch (status) {
            case NORMAL:
                rl_uploading.setVisibility(GONE);
                // NORMAL also resets the preview and clears responseUrl through deletePhoto.
                deletePhoto();
                break;
            case UPLOADING:
                rl_uploading.setVisibility(VISIBLE);
                break;
            case UPLOAD_FINISH:
                rl_uploading.setVisibility(GONE);
                break;
        }
    }

    //上传照片，采用本地URI
    public void uploadPhoto(final Uri uri, final Context context) {
        // The URI is remembered for the retry dialog before anything else runs.
        this.uri = uri;
        setUploadStatus(UPLOADING);
        if (uri != null) {
            setPhotoByUri(uri);

            // Reading the stream and encoding it happen off the UI thread on the shared executor.
            // The preview has already been set on the calling thread.
            ExecutorManager.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    InputStream trueStream = BitmapUtils.uriToStream(uri, context);
                    realUploadPhoto(trueStream, context);
                }
            });
        }
    }

    //上传照片，采用本地文件路径
    public void uploadPhoto(final String filePath, final Context context) {
        // The path is remembered for the retry dialog.
        this.filePath = filePath;
        setUploadStatus(UPLOADING);
        if (!TextUtils.isEmpty(filePath)) {
            // The preview is shown only if the file exists, but the background upload is started
            // either way.
            if (new File(filePath).exists()) {
                setPhotoByPath(filePath);
            }

            // As with the URI overload, reading and upload happen on the executor. pathToStream
            // supplies the stream that realUploadPhoto reads.
            ExecutorManager.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    InputStream trueStream = BitmapUtils.pathToStream(filePath);
                    realUploadPhoto(trueStream, context);
                }
            });
        }
    }

    /***
     * 照片被点击的接口方法
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(View rootView);

        void onUploadFinishSkip(View rootView);

        void onUploadSuccess();
    }

}
