/*
 * Screen for attaching four photos to the order named by the "orderNo" extra: the driver front and
 * reverse sides and the idCard front and reverse sides. A tap on an empty slot records it in
 * currentPhoto and opens a two-choice dialog. One choice takes a picture into a timestamped DCIM
 * file, the other picks a file through PhotoWallActivity. When the result arrives, the slot is
 * copied to uploadingPhoto and its UploadPhotoView is asked to upload the chosen path. Upload
 * results arrive in two ways, as an UPLOAD_SUCCESS message or through the onUploadSuccess
 * callback. Both send all four image URLs to saveOrderImg. A network error or a return from the
 * preview sets a slot's status back to 1.
 */
package com.zalmevio.client.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IInsureLogic;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.my.user.activity.PhotoWallActivity;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.my.user.bean.UploadResponse;
import com.zalmevio.client.view.UploadPhotoView;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传材料
 */
public class UploadPhotoActivity extends BaseTitleActivity implements UploadPhotoView.OnPhotoClickListener, View.OnClickListener {

    @Bind(R.id.upv_driver_front)
    protected UploadPhotoView upv_driver_front;

    @Bind(R.id.upv_driver_reverse)
    protected UploadPhotoView upv_driver_reverse;

    @Bind(R.id.upv_idCard_front)
    protected UploadPhotoView upv_idCard_front;

    @Bind(R.id.upv_idCard_reverse)
    protected UploadPhotoView upv_idCard_reverse;

    //查看订单
    @Bind(R.id.tv_check_indent)
    protected TextView tv_check_indent;

    //图片位置
    private static final int FIRST_PHOTO = 1;
    /**
     * The slot numbers 1 to 4 are used by every switch in this class to pick the matching view,
     * path field and URL field.
     */
    private static final int SECOND_PHOTO = 2;
    private static final int THIRD_PHOTO = 3;
    private static final int FOURTH_PHOTO = 4;

    /**
     * Request codes 5, 10 and 11 are all different, so onActivityResult can tell the preview,
     * album and camera results apart.
     */
    private static final int REQUEST_PREVIEW = 5;

    //当前上传的图片
    private int currentPhoto = 1;
    //正在上传的图片位置
    private int uploadingPhoto = 1;
    //图片地址
    private String firstPath, secondPath, thirdPath, fourthPath;

    /**
     * These are set only by UPLOAD_SUCCESS messages. A slot's URL stays null until an upload for
     * that slot succeeds.
     */
    private String firstUrl, secondUrl, thirdUrl, fourthUrl;//上传图片返回地址

    private IInsureLogic mInsureLogic;

    private ISystemLogic mSystemLogic;

    /**
     * The two entries are added in initEvent. Their order defines the dialog index: 0 opens the
     * camera, 1 opens the album.
     */
    private ArrayList<ChooseItem> imgArray = new ArrayList<>();
    private final int REQUEST_CAMERA = 11;
    private final int REQUEST_PHOTO = 10;

    /**
     * Read from the "orderNo" extra in onCreate and passed unchanged to every saveOrderImg call.
     */
    private String orderNo;//订单编号
    @Override
    protected void initLogics() {
        super.initLogics();
        mSystemLogic = LogicFactory.getLogicByClass(ISystemLogic.class);
        mInsureLogic = LogicFactory.getLogicByClass(IInsureLogic.class);
    }

    /**
     * Upload replies carry no slot, so the slot is taken from uploadingPhoto, which is recorded
     * when the upload starts.
     */
    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.SystemMessage.UPLOAD_SUCCESS:
                //上传文件成功
                UploadResponse response = (UploadResponse) message.obj;
                // The reply carries only the URL, so the slot it belongs to comes from
                // uploadingPhoto.
                L.e("url:" + response.data.url);
                //根据不同当前相册类型保存对应的类型
                switch (uploadingPhoto) {
                    case FIRST_PHOTO:
                        // Status 3 is what this class sets after a successful upload. Failures and
                        // preview returns set status 1.
                        upv_driver_front.setUploadStatus(3);
                        firstUrl = response.data.url;
                        break;
                    case SECOND_PHOTO:
                        upv_driver_reverse.setUploadStatus(3);
                        secondUrl = response.data.url;
                        break;
                    case THIRD_PHOTO:
                        upv_idCard_front.setUploadStatus(3);
                        thirdUrl = response.data.url;
                        break;
                    case FOURTH_PHOTO:
                        upv_idCard_reverse.setUploadStatus(3);
                        fourthUrl = response.data.url;
                        break;
                }
                //将分案的img保存在各自的返回地址的位置
                mInsureLogic.saveOrderImg(orderNo, thirdUrl, fourthUrl, firstUrl, secondUrl);
                break;
        }
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        // Resets the slot held in currentPhoto, which is the slot last tapped and not necessarily
        // the one being uploaded.
        uploadFail();
    }

    //上传失败
    private void uploadFail() {
        switch (currentPhoto) {
            case FIRST_PHOTO:
                upv_driver_front.setUploadStatus(1);
                break;
            case SECOND_PHOTO:
                upv_driver_reverse.setUploadStatus(1);
                break;
            case THIRD_PHOTO:
                upv_idCard_front.setUploadStatus(1);
                break;
            case FOURTH_PHOTO:
                upv_idCard_reverse.setUploadStatus(1);
                break;
        }
    }

    @Override
    protected View getContentView() {
        View parentView = View.inflate(this, R.layout.activity_upload_photo, null);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("上传资料");
        // If the extra is absent, orderNo is null and is passed to saveOrderImg as it is.
        orderNo = getIntent().getStringExtra("orderNo");
        initEvent();
    }

    private void initEvent() {
        // The camera entry is added before the album entry, which gives the indexes 0 and 1 that
        // showHeadDialog tests.
        imgArray.add(new ChooseItem(getString(R.string.attach_take_pic), null, getResources().getColor(R.color.text_main)));
        imgArray.add(new ChooseItem(getString(R.string.photo_album), null, getResources().getColor(R.color.text_main)));
        //设置相册点击监听
        upv_driver_front.setOnPhotoClickListener(this);
        // This activity listens on all four slots, and onPhotoClick and onUploadFinishSkip tell
        // them apart by view id.
        upv_driver_reverse.setOnPhotoClickListener(this);
        upv_idCard_front.setOnPhotoClickListener(this);
        upv_idCard_reverse.setOnPhotoClickListener(this);

        //查看订单
        tv_check_indent.setOnClickListener(this);
    }

    @Override
    protected void onLeftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_check_indent://查看订单
                // Opens the web view with the "shop" extra. finish() then removes this screen, so
                // going back does not return to it.
                Intent intent = new Intent(this, Webview4JSActivity.class);
                intent.putExtra("shop", "车险订单");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
        }
    }

    @Override
    public void onPhotoClick(View view) {
        switch (view.getId()) {
            case R.id.upv_driver_front:
                // The slot is recorded before the dialog opens, so that openCamera and
                // onActivityResult use the right path field and view.
                currentPhoto = FIRST_PHOTO;
                break;
            case R.id.upv_driver_reverse:
                currentPhoto = SECOND_PHOTO;
                break;
            case R.id.upv_idCard_front:
                currentPhoto = THIRD_PHOTO;
                break;
            case R.id.upv_idCard_reverse:
                currentPhoto = FOURTH_PHOTO;
                break;
        }
        showHeadDialog();

    }

    /**
     * Called for a slot that has finished uploading. It records the slot as currentPhoto, so that
     * an OK result from the preview resets that same slot, and opens the stored local path full
     * screen.
     */
    @Override
    public void onUploadFinishSkip(View view) {
        String path = null;
        String title = null;
        switch (view.getId()) {
            case R.id.upv_driver_front:
                currentPhoto = FIRST_PHOTO;
                path = firstPath;
                title = upv_driver_front.getName();
                break;
            case R.id.upv_driver_reverse:
                currentPhoto = SECOND_PHOTO;
                path = secondPath;
                title = upv_driver_reverse.getName();
                break;
            case R.id.upv_idCard_front:
                currentPhoto = THIRD_PHOTO;
                title = upv_idCard_front.getName();
                path = thirdPath;
                break;
            case R.id.upv_idCard_reverse:
                currentPhoto = FOURTH_PHOTO;
                title = upv_idCard_reverse.getName();
                path = fourthPath;
                break;
        }


        //打开大图界面
        Bundle bundle = new Bundle();
        bundle.putString("detailTitle", title);
        bundle.putString("path", path);
        // The preview receives the slot's name as its title, the local path, and isPortrait false.
        bundle.putBoolean("isPortrait", false);
        Intent intent = new Intent(UploadPhotoActivity.this, GiftCardDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PREVIEW);

    }

    @Override
    public void onUploadSuccess() {
        // Unlike handleStateMessage, this reads the URLs from the views themselves. It passes them
        // in the same idCard-then-driver order.
        String idCardFrontUrl = upv_idCard_front.getResponseUrl();
        String idCardReverseUrl = upv_idCard_reverse.getResponseUrl();
        String driverFrontUrl = upv_driver_front.getResponseUrl();
        String driverReverseUrl = upv_driver_reverse.getResponseUrl();
        L.e("idCardFrontUrl:" + idCardFrontUrl);
        L.e("idCardReverseUrl:" + idCardReverseUrl);
        L.e("driverFrontUrl:" + driverFrontUrl);
        L.e("driverReverseUrl:" + driverReverseUrl);
        //将分案的img保存在各自的返回地址的位置
        mInsureLogic.saveOrderImg(orderNo, idCardFrontUrl, idCardReverseUrl, driverFrontUrl, driverReverseUrl);
    }


    /**
     * 选择图片
     */
    private void showHeadDialog() {
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.showAlert(null, imgArray, new BottomDialog.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {
                // Index 0 starts the camera and 1 the album. Any other index starts nothing, but
                // the slide transition below still runs.
                if (whichButton == 0) {
                    //拍照
                    openCamera();
                } else if (whichButton == 1) {
                    //相册
                    Intent i = new Intent(UploadPhotoActivity.this, PhotoWallActivity.class);
                    i.putExtra("pick_mode", 1);
                    //用于区分是上传材料还是上传头像
                    i.putExtra("isUpload", true);
                    // The album result returns the chosen file under the "path" extra, which
                    // onActivityResult reads.
                    startActivityForResult(i, REQUEST_PHOTO);
                }
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * 打开相机处理事件
     */
    private void openCamera() {
        // The path is built as DCIM/<current millis>.jpg. It is stored in the slot's path field
        // before the camera starts, because the camera result does not return it.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        switch (currentPhoto) {
            case FIRST_PHOTO:
                firstPath = path;
                break;
            case SECOND_PHOTO:
                secondPath = path;
                break;
            case THIRD_PHOTO:
                thirdPath = path;
                break;
            case FOURTH_PHOTO:
                fourthPath = path;
                break;
        }
        Intent i = new Intent();
        i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT tells the camera app to write the picture to that file, which is later
        // uploaded from the stored path.
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        startActivityForResult(i, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("onActivityResult=================================");
        // Results other than RESULT_OK, such as a cancel, are ignored completely.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PHOTO || requestCode == REQUEST_CAMERA) {
                // Fixing the slot here keeps a later tap, which changes currentPhoto, from
                // redirecting this upload's UPLOAD_SUCCESS reply.
                uploadingPhoto = currentPhoto;
                switch (currentPhoto) {
                    case FIRST_PHOTO:
                        // Only an album result replaces the path. A camera result reuses the path
                        // that openCamera stored.
                        if (requestCode == REQUEST_PHOTO)
                            firstPath = data.getStringExtra("path");
                        upv_driver_front.uploadPhoto(firstPath, this);
                        break;
                    case SECOND_PHOTO:
                        if (requestCode == REQUEST_PHOTO)
                            secondPath = data.getStringExtra("path");
                        upv_driver_reverse.uploadPhoto(secondPath, this);
                        break;
                    case THIRD_PHOTO:
                        if (requestCode == REQUEST_PHOTO)
                            thirdPath = data.getStringExtra("path");
                        upv_idCard_front.uploadPhoto(thirdPath, this);
                        break;
                    case FOURTH_PHOTO:
                        if (requestCode == REQUEST_PHOTO)
                            fourthPath = data.getStringExtra("path");
                        upv_idCard_reverse.uploadPhoto(fourthPath, this);
                        break;
                }
            }else if(requestCode==REQUEST_PREVIEW){
                switch (currentPhoto) {
                    case FIRST_PHOTO:
                        upv_driver_front.setUploadStatus(1);
                        break;
                    case SECOND_PHOTO:
                        upv_driver_reverse.setUploadStatus(1);
                        break;
                    case THIRD_PHOTO:
                        upv_idCard_front.setUploadStatus(1);
                        break;
                    case FOURTH_PHOTO:
                        upv_idCard_reverse.setUploadStatus(1);
                        break;
                }

            }
        }
    }
}
