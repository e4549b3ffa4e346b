/*
 * Lets the user view, replace and delete four document photos for the order number passed in the
 * intent: driving licence front and back, and ID card front and back. On creation it asks the
 * presenter for the stored images, which return through showInsureImg as a base URL plus a file
 * name. Tapping a photo records its slot in selectedPhotoType. A camera shot or photo-wall pick
 * then flows through onActivityResult, cropImage and handleCropResult into that slot's
 * UploadPhotoView upload, and onUploadSuccess saves all four URLs through the presenter. Every
 * result handler switches on selectedPhotoType, so that field must still name the tapped slot when
 * results arrive.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.soundcloud.android.crop.Crop;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.bean.InsureImgResponse;
import com.zalmevio.client.mvp.contract.InsureImgContract;
import com.zalmevio.client.mvp.activity.indent.OrderDetailActivity;
import com.zalmevio.client.mvp.activity.my.PhotoWallActivity;
import com.zalmevio.client.mvp.presenter.InsureOrderPresenter;
import com.zalmevio.client.utils.BitmapUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.UploadPhotoView;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传照片
 */

public class UploadPhotoActivity extends BaseTitleActivity implements View.OnClickListener,InsureImgContract.View2,UploadPhotoView.OnPhotoClickListener {

    @Bind(R.id.upv_driver_front)protected UploadPhotoView upv_driver_front;     //行驶证正面
    @Bind(R.id.upv_driver_reverse)protected UploadPhotoView upv_driver_reverse; //行驶证反面
    @Bind(R.id.upv_idCard_front)protected UploadPhotoView upv_idCard_front;     //身份证正面
    @Bind(R.id.upv_idCard_reverse)protected UploadPhotoView upv_idCard_reverse; //身份证反面
    /**
     * Switched to loading while the stored images are fetched and while a picked image is
     * converted in cropImage, then back to content.
     */
    @Bind(R.id.psl_upload_photo) PageStatusLayout psl_upload_photo;
    @Bind(R.id.tv_check_indent)protected TextView tv_check_indent;
    @Bind(R.id.gtl_base)GenericTitleLayout gtl_base;

    /**
     * Shared state linking a tap to later results: takePhoto, onActivityResult and
     * handleCropResult all switch on it, and any value outside 1 to 4 makes them do nothing.
     */
    private int selectedPhotoType = 1;      //当前照片类型，1、行驶证正面 2、行驶证反面 3、身份证正面 4、身份证反面
    /**
     * Filled once by setupListeners; index 0 is the camera and index 1 the album, matching the
     * which values tested in showPhotoPicker.
     */
    private ArrayList<ChooseItem> chooseItems = new ArrayList<>();

    private String orderNo;                     //保单编号
    private boolean toDetail;                   //跳转到订单详情
    /**
     * These four hold full remote URLs, built as base URL plus file name in showInsureImg or taken
     * from a view's response after an upload; null means the slot has no stored image.
     */
    private String driverFrontUrl;              //行驶证正面的图片路径
    private String idCardFrontUrl;              //身份证正面的图片路径
    private String driverReverseUrl;            //行驶证反面的图片路径
    private String idCardReverseUrl;            //身份证反面的图片路径
    /**
     * These four hold local file paths: the camera output path chosen in takePhoto, or the "path"
     * extra returned by the photo wall. They feed cropImage and the detail screen.
     */
    private String driverFrontPath;
    private String driverReversePath;
    private String idCardFrontPath;
    private String idCardReversePath;

    /**
     * The literal 10 checks in onActivityResult mirror pickRequestCode, and 5 is used for the
     * detail screen, so changing a code here means updating those places too.
     */
    private final int captureRequestCode = 11;  //响应拍照的请求码
    private final int pickRequestCode = 10;     //相册图片选择请求码

    /**
     * Callers cast presenter to InsureOrderPresenter throughout, so the type created here must
     * stay that class.
     */
    protected InsureOrderPresenter newPresenter() {
        return new InsureOrderPresenter();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_upload_photo);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has to run first because loadInsureImages sends the orderNo it reads from the
        // intent.
        initData();
        loadInsureImages();
        setupListeners();
    }

    private void initData() {
        setTitleCenter("上传资料");
        gtl_base.hideTitleDivider();
        Intent intent = getIntent();
        // May be null if the caller sent no extra; it is passed on unchanged to the presenter and
        // other screens.
        orderNo = intent.getStringExtra("orderNo");
        // Defaults to false; read only in onBackPressed.
        toDetail = intent.getBooleanExtra("toDetail",false);
    }

    //加载保单图片
    private void loadInsureImages() {
        // Cleared by showInsureImg when the presenter answers.
        psl_upload_photo.showLoading();
        ((InsureOrderPresenter) presenter).loadInsureOrderImg(orderNo);
    }

    private void setupListeners() {
        chooseItems.add(new ChooseItem(getString(R.string.attach_take_pic),null, getResources().getColor(R.color.text_main)));
        chooseItems.add(new ChooseItem(getString(R.string.photo_album),null,getResources().getColor(R.color.text_main)));
        upv_driver_front.setOnPhotoClickListener(this);
        upv_driver_reverse.setOnPhotoClickListener(this);
        upv_idCard_front.setOnPhotoClickListener(this);
        upv_idCard_reverse.setOnPhotoClickListener(this);
        tv_check_indent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the check-order text is handled. It opens the order detail for the same orderNo and
        // then finishes this activity, so going back from the detail does not return here.
        switch (v.getId()){
            case R.id.tv_check_indent:                  //查看保单
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderNo",orderNo);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                finish();
                break;
        }
    }

    @Override
    public void onPhotoClick(View v) {
        // An unrecognised id leaves the previous slot selected, and the picker is still shown for
        // it.
        switch (v.getId()){
            case R.id.upv_driver_front:                //行驶证正面
                selectedPhotoType = 1;
                break;
            case R.id.upv_driver_reverse:               //行驶证反面
                selectedPhotoType = 2;
                break;
            case R.id.upv_idCard_front:                 //身份证正面
                selectedPhotoType = 3;
                break;
            case R.id.upv_idCard_reverse:               //身份证反面
                selectedPhotoType = 4;
                break;
        }
        showPhotoPicker();
    }

    @Override
    public void onUploadFinishSkip(View v) {
        String imageUrl = null;
        String path = null;
        String title = null;
        switch (v.getId()){
            case R.id.upv_driver_front:
                selectedPhotoType = 1;
                imageUrl = driverFrontUrl;
                path = driverFrontPath;
                title = upv_driver_front.getName();
                break;
            case R.id.upv_driver_reverse:
                selectedPhotoType = 2;
                imageUrl = driverReverseUrl;
                path = driverReversePath;
                title = upv_driver_reverse.getName();
                break;
            case R.id.upv_idCard_front:
                selectedPhotoType = 3;
                imageUrl = idCardFrontUrl;
                path = idCardFrontPath;
                title = upv_idCard_front.getName();
                break;
            case R.id.upv_idCard_reverse:
                selectedPhotoType = 4;
                imageUrl = idCardReverseUrl;
                path = idCardReversePath;
                title = upv_idCard_reverse.getName();
                break;
        }
        Bundle bundle = new Bundle();
        // The detail screen gets the slot's title, local path and remote URL; either of the last
        // two may be null, for example a path when the image only came from the server.
        bundle.putString("detailTitle",title);
        bundle.putString("path",path);
        bundle.putString("imageUrl",imageUrl);
        bundle.putBoolean("isPortrait",false);
        bundle.putBoolean("isLong",false);
        Intent intent = new Intent(this, GiftCardDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent,5);
    }

    @Override
    public void onUploadSuccess() {
        idCardFrontUrl = upv_idCard_front.getResponseUrl() == null?idCardFrontUrl:upv_idCard_front.getResponseUrl();
        idCardReverseUrl = upv_idCard_reverse.getResponseUrl() == null?idCardReverseUrl:upv_idCard_reverse.getResponseUrl();
        driverFrontUrl = upv_driver_front.getResponseUrl() == null?driverFrontUrl:upv_driver_front.getResponseUrl();
        driverReverseUrl = upv_driver_reverse.getResponseUrl() == null?driverReverseUrl:upv_driver_reverse.getResponseUrl();
        LogUtils.logError("photo_upload","url:" + driverFrontUrl);
        LogUtils.logError("photo_upload","url:" + driverReverseUrl);
        LogUtils.logError("photo_upload","url:" + idCardFrontUrl);
        LogUtils.logError("photo_upload","url:" + idCardReverseUrl);
        ((InsureOrderPresenter) presenter).saveOrderImg(orderNo,idCardFrontUrl,idCardReverseUrl,driverFrontUrl,driverReverseUrl);
    }

    //显示下载的照片
    @Override
    public void showInsureImg(InsureImgResponse.InsureImg insureImg) {
        // Called before the null check, so an empty answer still clears the loading state.
        psl_upload_photo.showContent();
        if (insureImg.data != null){
            String baseImgUrl = insureImg.baseImgUrl;
            String driveCardOriginalImg = insureImg.data.driveCardOriginalImg;
            // An empty or null name becomes null rather than the bare base URL; for example, base
            // "B/" with name "x.jpg" gives "B/x.jpg".
            driverFrontUrl = TextUtils.isEmpty(driveCardOriginalImg)?null:baseImgUrl + driveCardOriginalImg;
            String driveCardDuplicateImg = insureImg.data.driveCardDuplicateImg;
            driverReverseUrl = TextUtils.isEmpty(driveCardDuplicateImg)?null:baseImgUrl + driveCardDuplicateImg;
            String idcardFrontImg = insureImg.data.idcardFrontImg;
            idCardFrontUrl = TextUtils.isEmpty(idcardFrontImg)?null:baseImgUrl + idcardFrontImg;
            String idcardBackImg = insureImg.data.idcardBackImg;
            idCardReverseUrl = TextUtils.isEmpty(idcardBackImg)?null:baseImgUrl + idcardBackImg;
            upv_driver_front.setPhotoByUrl(driverFrontUrl,this);
            upv_driver_reverse.setPhotoByUrl(driverReverseUrl,this);
            upv_idCard_front.setPhotoByUrl(idCardFrontUrl,this);
            upv_idCard_reverse.setPhotoByUrl(idCardReverseUrl,this);
        }
    }

    @Override
    public void onActionResult(String message) {
        // Shows the presenter's message as a short toast.
        AppUtils.showShortToast(message);
    }

    /**
     * 选择拍照或者相册
     */
    private void showPhotoPicker() {
        BottomDialog bottomDialog = new BottomDialog(this);
        // Choice 0 starts the camera. Choice 1 opens the photo wall in pick mode 1 with isUpload
        // set, and its result arrives under pickRequestCode.
        bottomDialog.showAlert(null, chooseItems, new BottomDialog.OnAlertSelectId() {
            @Override
            public void onClick(int which) {
                if (which == 0){    //拍照
                    takePhoto();
                } else if (which == 1){    //相册
                    Intent intent = new Intent(UploadPhotoActivity.this,PhotoWallActivity.class);
                    intent.putExtra("pick_mode",1);
                    intent.putExtra("isUpload",true);
                    startActivityForResult(intent,pickRequestCode);
                }
                // Applied after any selection, including one that started nothing.
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    /**
     * 相机图片选择器，最后通过onActivityResult返回点击的图片路径
     */
    private void takePhoto() {
        // A new timestamped file in the public DCIM folder. It is stored in the selected slot's
        // path field before the camera starts, because onActivityResult reads the capture location
        // from that field, not from the returned intent.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + System.currentTimeMillis()+ ".jpg";
        switch (selectedPhotoType){
            case 1:
                driverFrontPath = path;
                break;
            case 2:
                driverReversePath = path;
                break;
            case 3:
                idCardFrontPath = path;
                break;
            case 4:
                idCardReversePath = path;
                break;
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        startActivityForResult(intent, captureRequestCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Glide requests are paused and resumed with the activity, so images load only while it is
        // in the foreground.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(getApplicationContext()).resumeRequests();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as a cancelled camera, are ignored for every request code.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                // A pick reads its path from the returned "path" extra, while a capture reuses the
                // path set in takePhoto; both then go to cropImage.
                case pickRequestCode:
                case captureRequestCode:
                    switch (selectedPhotoType){
                        case 1:             //行驶证正面
                            if(requestCode == 10){
                                driverFrontPath = data.getStringExtra("path");
                            }
                            cropImage(driverFrontPath);
                            break;
                        case 2:             //行驶证反面
                            if(requestCode == 10){
                                driverReversePath = data.getStringExtra("path");
                            }
                            cropImage(driverReversePath);
                            break;
                        case 3:             //身份证正面
                            if(requestCode == 10){
                                idCardFrontPath = data.getStringExtra("path");
                            }
                            cropImage(idCardFrontPath);
                            break;
                        case 4:             //身份证反面
                            if(requestCode == 10){
                                idCardReversePath = data.getStringExtra("path");
                            }
                            cropImage(idCardReversePath);
                            break;
                    }
                    break;
                case Crop.REQUEST_CROP:
                    handleCropResult(resultCode, data);
                    break;
                // An OK result from the detail screen removes the selected slot. The view is reset
                // to status 1 and its URL cleared, then "deleted" is passed in that slot's
                // argument position; for slot 1, licence front, that is the third argument.
                case 5:             //删除了图片
                    switch (selectedPhotoType){
                        case 1:
                            upv_driver_front.setUploadStatus(1);
                            driverFrontUrl = null;
                            ((InsureOrderPresenter) presenter).saveOrderImg(orderNo,null,null,"deleted",null);
                            break;
                        case 2:
                            upv_driver_reverse.setUploadStatus(1);
                            driverReverseUrl = null;
                            ((InsureOrderPresenter) presenter).saveOrderImg(orderNo,null,null,null,"deleted");
                            break;
                        case 3:
                            upv_idCard_front.setUploadStatus(1);
                            idCardFrontUrl = null;
                            ((InsureOrderPresenter) presenter).saveOrderImg(orderNo,"deleted",null,null,null);
                            break;
                        case 4:
                            upv_idCard_reverse.setUploadStatus(1);
                            idCardReverseUrl = null;
                            ((InsureOrderPresenter) presenter).saveOrderImg(orderNo,null,"deleted",null,null);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * 处理图片裁剪结果，上传裁剪后的图片
     */
    private void handleCropResult(int resultCode, Intent result) {
        // Crop.getOutput gives the cropped file's URI, which the selected slot's view uploads with
        // this activity as listener.
        if (resultCode == RESULT_OK) {
            switch (selectedPhotoType){
                case 1:
                    upv_driver_front.uploadPhoto(Crop.getOutput(result),this);
                    break;
                case 2:
                    upv_driver_reverse.uploadPhoto(Crop.getOutput(result),this);
                    break;
                case 3:
                    upv_idCard_front.uploadPhoto(Crop.getOutput(result),this);
                    break;
                case 4:
                    upv_idCard_reverse.uploadPhoto(Crop.getOutput(result),this);
                    break;
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // Shows the crop library's error message.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 对图片进行裁剪
     */
    private void cropImage(final String path) {
        // A null path does nothing and leaves the loading state untouched.
        if (path != null) {
            // Fixed names in the cache dir, so each crop overwrites the previous "temp" and
            // "cropped" files.
            final File temp = new File(getCacheDir(), "temp");
            psl_upload_photo.showLoading();
            new Thread(){
                @Override
                public void run() {
                    // The conversion runs off the main thread; only the status change and the crop
                    // launch return to the UI thread afterwards.
                    BitmapUtils.saveAsPng(path,temp);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            psl_upload_photo.showContent();
                            Uri output = Uri.fromFile(new File(getCacheDir(), "cropped"));
                            Crop.of(Uri.fromFile(temp), output).start(UploadPhotoActivity.this);
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    public void onBackPressed() {
        // When toDetail is set, the order detail opens before this activity finishes through the
        // normal back handling.
        if (toDetail){
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderNo",orderNo);
            AppUtils.startActivityWithAnim(this,intent);
        }
        super.onBackPressed();
    }
}
