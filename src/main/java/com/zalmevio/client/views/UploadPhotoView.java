/*
 * A compound layout showing one labelled photo slot that uploads a chosen image and tracks a
 * three-value status: NORMAL, UPLOADING and UPLOAD_FINISH. The constructor inflates the layout,
 * binds its views and reads the label and first image from styled attributes. Taps on the slot
 * reach OnPhotoClickListener according to the current status. uploadPhoto previews the local file,
 * switches to UPLOADING and starts a background thread that Base64-encodes the file and posts it
 * with the saved user id. The response sets UPLOAD_FINISH and stores the returned URL, or goes
 * through onUploadFail back to NORMAL, which clears the photo.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.my.user.bean.UploadResponse;
import com.zalmevio.lib.tools.ImageUtils;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.net.TMBJConfig;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UploadPhotoView extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.tv_name)
    protected TextView tv_name;
    @Bind(R.id.iv_photo)
    protected ImageView iv_photo;
    @Bind(R.id.ll_upload_photo)
    protected RelativeLayout ll_upload_photo;
    @Bind(R.id.rl_uploading)
    protected RelativeLayout rl_uploading;

    /**
     * Taken from the ImageLoader singleton in init; setPhoto uses it to draw local files into
     * iv_photo.
     */
    private ImageLoader imageLoader;

    private final Context mContext;
    private OnPhotoClickListener onPhotoClickListener;
    /**
     * Holds one of the three status constants below and decides what a tap on the slot does;
     * setUploadStatus is the only writer.
     */
    private int currentStatus = NORMAL;//正常
    public static final int NORMAL = 1;
    public static final int UPLOADING = 2;
    public static final int UPLOAD_FINISH = 3;
    /**
     * URL returned by the last successful upload; null before any upload and reset by deletePhoto,
     * which also runs whenever the status goes back to NORMAL.
     */
    private String responseUrl;

    public UploadPhotoView(Context context) {
        this(context, null);
    }

    /**
     * init must run before the attribute read, because tv_name and iv_photo stay null until
     * ButterKnife binds them there. Indexes 0 and 1 are positions within
     * R.styleable.UploadPhotoView, read as the name and the photo. When attrs is null, as from the
     * one-argument constructor, both reads give null, which leaves the text empty and the image
     * cleared.
     */
    public UploadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UploadPhotoView);
        Drawable upload_photo = ta.getDrawable(1);
        String upload_name = ta.getString(0);
        tv_name.setText(upload_name);
        iv_photo.setImageDrawable(upload_photo);
        // A TypedArray has to be recycled once it has been read; the values were already copied
        // into the views above.
        ta.recycle();

        initEvent();
    }

    private void initEvent() {
        ll_upload_photo.setOnClickListener(this);
    }


    /**
     * Inflates with no parent and then adds the result as this layout's single child, so the bound
     * fields point into that child tree.
     */
    private void init() {
        View view = View.inflate(mContext, R.layout.layout_upload_photo, null);
        ButterKnife.bind(this, view);
        addView(view);
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Only the slot container is registered for clicks. NORMAL asks the listener to pick a photo,
     * UPLOAD_FINISH reports a skip, and UPLOADING ignores the tap, so the user cannot restart a
     * running upload. Without a listener, taps do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_upload_photo:
                if (onPhotoClickListener != null) {
                    switch (currentStatus) {
                        case NORMAL:
                            onPhotoClickListener.onPhotoClick(this);
                            break;
                        case UPLOAD_FINISH:
                            onPhotoClickListener.onUploadFinishSkip(this);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setPhotoName(String name) {
        tv_name.setText(name);
    }

    public void setPhoto(String path) {
        imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(path), iv_photo);
        setUploadStatus(UPLOADING);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    //设置状态
    public void setUploadStatus(int status) {
        this.currentStatus = status;
        switch (status) {
            case NORMAL:
                rl_uploading.setVisibility(GONE);
                deletePhoto();
                break;
            case UPLOADING:
                rl_uploading.setVisibility(VISIBLE);
                break;
            case UPLOAD_FINISH:
                rl_uploading.setVisibility(GONE);
                break;
            default:
                break;
        }
    }


    //删除照片
    public void deletePhoto() {
        iv_photo.setImageResource(R.mipmap.icon_upload_camera);
        responseUrl = null;
    }

    public String getName() {
        return tv_name.getText().toString();
    }

    public int getUploadStatus() {
        return currentStatus;
    }

    //上传照片
    public void uploadPhoto(String filePath, Context context) {
        setUploadStatus(UploadPhotoView.UPLOADING);//设置正在上传
        if (!TextUtils.isEmpty(filePath)) {
            File f = new File(filePath);
            if (f.exists()) {
                setPhoto(filePath);
            }

            new Thread() {
                @Override
                public void run() {
                    super.run();
                    realUploadPhoto(filePath, context);
                }
            }.start();
        }
    }

    /**
     * 上传照片
     *
     * @param filePath
     * @param context
     */
    private void realUploadPhoto(String filePath, final Context context) {

        Map<String, String> params = new HashMap<String, String>();

        // If reading the stream throws, nothing is sent and the upload fails.
        byte[] buffer = new byte[0];
        InputStream imageStream = ImageUtils.getImageStream(filePath);
        try {
            buffer = ImageUtils.input2byte(imageStream);
        } catch (IOException e) {
            e.printStackTrace();
            // onUploadFail shows a Toast and changes views, so it is posted to the UI thread
            // instead of being called from this worker thread.
            post(() -> onUploadFail(context));
            return;
        }
        // Base64 turns every 3 bytes into 4 characters, e.g. a 30,000-byte image becomes 40,000
        // characters; DEFAULT also inserts line breaks into the output.
        String imgStr = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);
        L.e("imgStr:" + imgStr);
        params.put("imgStr", imgStr);
        // The user id comes from shared preferences under the login-save key and is sent
        // unchanged.
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        NetUtils.post("https://api.upload-service.example/api/system/uploadImg", null,
                params, context).build(context).execute(new Callback<UploadResponse>() {
            // Only the three-argument onResponse and onError act on the result; these two
            // overrides are left empty.
            @Override
            public void onSaveInfo(UploadResponse info) {
            }

            @Override
            public void onResponse(UploadResponse uploadResponse) {
            }

            @Override
            public void onResponse(UploadResponse uploadResponse, int ID, int requestCode) {
                // Code "0" hides the overlay, keeps the returned URL and tells the listener. Code
                // "-100" passes the server message to MessageCenter as a login timeout. Any other
                // code resets the slot through onUploadFail.
                if ("0".equals(uploadResponse.getCode())) {//上传成功
                    setUploadStatus(UploadPhotoView.UPLOAD_FINISH);//设置完成上传
                    responseUrl = uploadResponse.data.url;
                    if (onPhotoClickListener != null) {
                        onPhotoClickListener.onUploadSuccess();
                    }
                } else if ("-100".equals(uploadResponse.getCode())) {
                    MessageCenter.getInstance().sendMessage(TMBJConfig.TMBJ_NET_LOGIN_TIMEOUT, uploadResponse.getMassage());
                } else {
                    onUploadFail(context);//失败，删除照片
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                onUploadFail(context);
            }
        }, MessageStates.SystemMessage.UPLOAD_FAIL, MessageStates.SystemMessage.UPLOAD_SUCCESS);
    }

    //失败，删除照片
    private void onUploadFail(Context context) {
        Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
        setUploadStatus(UploadPhotoView.NORMAL);
    }

    /**
     * Callbacks for the host: onPhotoClick for a tap in NORMAL, onUploadFinishSkip for a tap after
     * a finished upload, and onUploadSuccess when the server accepts the image.
     */
    public interface OnPhotoClickListener {
        /**
         * 跳过
         *
         * @param photoView
         */
        void onUploadFinishSkip(View photoView);

        void onPhotoClick(View photoView);

        void onUploadSuccess();
    }

    /**
     * Non-null only after a successful upload that has not since been reset to NORMAL.
     */
    public String getResponseUrl() {
        return responseUrl;
    }

}
