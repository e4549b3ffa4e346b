/*
 * Screen where a user uploads the front and back photos of a vehicle driving license for one car
 * and submits them. On create it builds the photo source choices, masks and shows the plate
 * number, resolves the car id and asks the TravelCardPresenter for any saved license. The
 * presenter answers through the View2 callbacks, which hide the loading view and call
 * updateUploadState. Tapping a photo records currentSide, which then steers the camera or album
 * pick, the PNG copy, the crop and the upload into the matching UploadPhotoView. Submitting sends
 * both uploaded URLs through saveTravelCard, and a successful save closes the screen.
 */
package com.zalmevio.client.mvp.activity.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.soundcloud.android.crop.Crop;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.bean.DrivingLicenseResponse;
import com.zalmevio.client.mvp.contract.DrivingLicenseContract;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.mvp.activity.my.PhotoWallActivity;
import com.zalmevio.client.mvp.presenter.TravelCardPresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.BitmapUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.UploadPhotoView;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.PageStatusLayout;

import com.d.a.b_2;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadLicenseActivity extends BaseActivity implements View.OnClickListener, DrivingLicenseContract.View2, UploadPhotoView.OnPhotoClickListener {
    @Bind(R.id.upv_driving_license_front)
    protected UploadPhotoView upv_driving_license_front;
    @Bind(R.id.upv_driving_license_reverse)
    protected UploadPhotoView upv_driving_license_reverse;
    @Bind(R.id.tv_sure_upload)
    protected TextView tv_sure_upload;
    @Bind(R.id.tv_plate_number_title)
    protected TextView tv_plate_number_title;
    @Bind(R.id.iv_upload_back)
    protected ImageView iv_upload_back;
    @Bind(R.id.psl_upload_license)
    protected PageStatusLayout psl_upload_license;
    @Bind(R.id.rl_title)
    protected RelativeLayout rl_title;
    /**
     * Photo source options shown by showPhotoChooser; index 0 opens the camera and index 1 the
     * album, matching the order in which initChooseItems adds them.
     */
    private List<ChooseItem> chooseItems = new ArrayList<>();
    /**
     * Local file paths of the chosen photo for each side, set by launchCamera before capture or
     * from the album result, and used for cropping and for the detail screen.
     */
    private String frontPhotoPath, reversePhotoPath;
    /**
     * Copied from the photo views at submit time and passed to saveTravelCard.
     */
    private String frontUploadUrl, reverseUploadUrl;
    /**
     * Which license side the current photo flow is for: 1 is the front view, 2 the reverse. It is
     * set on each tap and read later by launchCamera, onActivityResult and handleCropResult, so
     * only one side can be in progress at a time.
     */
    private int currentSide = 1;
    /**
     * Passed to the detail screen; it is true once a loaded license has status 0 or 1, and false
     * when none was loaded.
     */
    private boolean hideDelete;
    /**
     * Server image URLs shown for each side, filled from the loaded license or by onUploadSuccess,
     * and cleared for one side on a code 5 result.
     */
    private String frontIconUrl, backIconUrl;
    /**
     * Status of the loaded license; -1 means none was loaded, which also turns on the empty-photo
     * checks when submitting.
     */
    private int status = -1;
    private DrivingLicenseResponse.DrivingLicenseBean licenseBean;
    /**
     * Set by onLicenseSaved so that leaving afterwards no longer asks for confirmation.
     */
    private boolean uploadFinished = false;
    public String carId;
    /**
     * Cleared for statuses 0 and 1, where nothing is left to upload.
     */
    private boolean confirmOnExit = true;
    String uriLastSegment = "";

    /**
     * Hands the cropped image URI to the photo view of the side being edited, which uploads it and
     * reports back through this activity as its listener. A crop error result is shown as a toast.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            switch (currentSide) {
                case 1:
                    upv_driving_license_front.uploadPhoto(Crop.getOutput(result), this);
                    break;
                case 2:
                    upv_driving_license_reverse.uploadPhoto(Crop.getOutput(result), this);
                    break;
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the picked photo as a PNG into the cache file temp on an IO thread, then on the main
     * thread hides the loading view and opens the crop screen with its output at the cache file
     * cropped. A null path does nothing, so no crop starts without a photo. Both cache file names
     * are fixed, so each new crop overwrites the previous one.
     */
    private void cropPhoto(final String photoPath) {
        if (photoPath != null) {
            final File cacheFile = new File(getCacheDir(), "temp");
            psl_upload_license.showLoading();

            loadSubscription = Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscribe) {
                    BitmapUtils.saveAsPng(photoPath, cacheFile);
                    subscribe.onNext(null);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object o) {
                    psl_upload_license.showContent();
                    Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
                    Crop.of(Uri.fromFile(cacheFile), destination).start(UploadLicenseActivity.this);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    protected TravelCardPresenter newPresenter() {
        return new TravelCardPresenter();
    }

    /**
     * Three fixed step labels for the driving license flow, passed along when a save succeeds.
     */
    public static List<String> getStepLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("进入行驶证活动页");
        labels.add("点击我要参与");
        labels.add("上传行驶证成功");
        return labels;
    }

    private void requestTravelCard() {
        Intent intent = getIntent();
        String plateNumber = intent.getStringExtra("plateNumber");
        if (TextUtils.isEmpty(plateNumber)) {
            plateNumber = PreferenceUtils.getString(this, "default_car_plate_number");
        }
        // Masks the middle of the plate. A 7 character plate such as ABC1234 keeps its first three
        // and last two characters, giving ABC**34. Other lengths above 4 take the second form, so
        // ABCD1234 keeps three characters plus everything from index 6, giving ABC***234. Plates
        // of 4 characters or fewer are shown unchanged.
        if (!TextUtils.isEmpty(plateNumber) && plateNumber.length() > 4) {
            if (plateNumber.length() == 7) {
                plateNumber = plateNumber.substring(0, 3) + "**" + plateNumber.substring(5);
            } else {
                plateNumber = plateNumber.substring(0, 3) + "***" + plateNumber.substring(6);
            }
        }
        tv_plate_number_title.setText(plateNumber);
        String userId = PreferenceUtils.getString(this, "user_id");
        // A deep link supplies the car id as the carId query parameter, while a normal launch uses
        // the carId extra; either way an empty result falls back to the stored default car id.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                uriLastSegment = uri.getLastPathSegment();
                carId = uri.getQueryParameter("carId");
            }
        } else {
            carId = intent.getStringExtra("carId");
        }
        if (TextUtils.isEmpty(carId)) {
            carId = PreferenceUtils.getString(this, "default_car_id");
        }
        // The loading view stays up until one of the presenter callbacks below calls showContent.
        psl_upload_license.showLoading();
        ((TravelCardPresenter) presenter).loadTravelCard(userId, carId);

    }

    /**
     * Builds the two source choices and, when no default car is stored, asks the user to add a car
     * first.
     */
    private void initChooseItems() {
        chooseItems.add(new ChooseItem(getString(R.string.attach_take_pic), null, getResources().getColor(R.color.text_main)));
        chooseItems.add(new ChooseItem(getString(R.string.photo_album), null, getResources().getColor(R.color.text_main)));
        if (TextUtils.isEmpty(PreferenceUtils.getString(this, "default_car_id"))) {
            showAddCarDialog(this);
        }
    }

    /**
     * Either button finishes this screen; the right one first opens CarBrandActivity in add mode.
     */
    public void showAddCarDialog(final Activity activity) {
        TMBJDialog dialog = new TMBJDialog(activity);
        dialog.setLeftRight("取消", "添加车辆", Color.GRAY, Color.BLUE);
        dialog.setContent("您当前还没有车辆，请先添加车辆!");
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                finish();
            }

            @Override
            public void onRight() {
                Intent intent = new Intent(activity, CarBrandActivity.class);
                intent.putExtra("is_add", true);
                AppUtils.startActivityWithAnim(activity, intent);
                finish();
            }
        });
        dialog.show();
    }

    private void setClickListeners() {
        upv_driving_license_front.setOnPhotoClickListener(this);
        upv_driving_license_reverse.setOnPhotoClickListener(this);
        tv_sure_upload.setOnClickListener(this);
        iv_upload_back.setOnClickListener(this);
    }

    /**
     * Asks before leaving while the photos are not yet submitted; only the positive button
     * finishes the screen.
     */
    private void showExitConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("资料未上传完，确认要离开吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // With no license loaded (-1), or with status 2 or 3, the user may still be uploading, so
        // leaving asks for confirmation unless it was turned off or the save has finished. Every
        // other status finishes at once.
        if (status != -1 && status != 2 && status != 3) {
            finish();
        } else {
            if (confirmOnExit && !uploadFinished) {
                showExitConfirm();
            } else {
                finish();
            }
        }
    }

    /**
     * The album choice opens PhotoWallActivity with request code 10 and the camera uses 11. Both
     * results return to onActivityResult, which reads currentSide to know the side.
     */
    private void showPhotoChooser() {
        new BottomDialog(this).showAlert(null, chooseItems, new BottomDialog.OnAlertSelectId() {
            @Override
            public void onClick(int which) {
                if (which == 0) {
                    launchCamera();
                } else if (which == 1) {
                    Intent intent = new Intent(UploadLicenseActivity.this, PhotoWallActivity.class);
                    intent.putExtra("pick_mode", 1);
                    intent.putExtra("isUpload", true);
                    startActivityForResult(intent, 10);
                }
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * Builds a time-stamped path in the public DCIM folder and stores it for the current side
     * before capture starts, because the camera writes to EXTRA_OUTPUT and the code reads no path
     * from its result. onActivityResult then crops that stored path.
     */
    private void launchCamera() {
        String path = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + System.currentTimeMillis() + ".jpg";
        switch (currentSide) {
            case 1:
                frontPhotoPath = path;
                break;
            case 2:
                reversePhotoPath = path;
                break;
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        startActivityForResult(intent, 11);
    }

    /**
     * Sets the submit button and the icon URLs for each side from the loaded license. With none
     * loaded, the button is shown and enabled. Status 0 shows a disabled, transparent button with
     * a review-in-progress text, and status 1 hides the button; both copy the server icon URLs and
     * block delete in the detail screen. Any other status only updates status.
     */
    private void updateUploadState() {
        if (licenseBean == null) {
            tv_sure_upload.setEnabled(true);
            tv_sure_upload.setVisibility(View.VISIBLE);
            hideDelete = false;
        } else {
            status = licenseBean.status;
            switch (status) {
                case 0:
                    hideDelete = true;
                    backIconUrl = licenseBean.backIcon;
                    frontIconUrl = licenseBean.frontIcon;
                    confirmOnExit = false;
                    tv_sure_upload.setVisibility(View.VISIBLE);
                    tv_sure_upload.setBackgroundColor(0);
                    tv_sure_upload.setEnabled(false);
                    tv_sure_upload.setText("亲爱的车主，安行宝正在审核中...");
                    break;
                case 1:
                    hideDelete = true;
                    confirmOnExit = false;
                    backIconUrl = licenseBean.backIcon;
                    frontIconUrl = licenseBean.frontIcon;
                    tv_sure_upload.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Each presenter callback ends the loading view and reapplies updateUploadState, so the button
     * matches the current license.
     */
    @Override
    public void onActionResult(String msg) {
        AppUtils.showShortToast(msg);
        psl_upload_license.showContent();
        updateUploadState();
    }

    @Override
    public void onRequestFailed(String msg) {
        super.onRequestFailed(msg);
        psl_upload_license.showContent();
        updateUploadState();
    }

    @Override
    public void showDrivingLicense(DrivingLicenseResponse.DrivingLicenseBean drivingLicenseBean) {
        psl_upload_license.showContent();
        this.licenseBean = drivingLicenseBean;
        // updateUploadState must run first, because it copies the icon URLs that the photo views
        // load next. For statuses other than 0 and 1, these URLs keep their earlier values, which
        // start as null.
        updateUploadState();
        if (drivingLicenseBean != null) {
            // Skipped once the screen is finishing, so no image load starts for a closing
            // activity.
            if (!isFinishing()) {
                upv_driving_license_front.setPhotoByUrl(frontIconUrl, this);
                upv_driving_license_reverse.setPhotoByUrl(backIconUrl, this);
            }
        }
    }

    @Override
    public void onLicenseLoadFailed(String msg) {
        AppUtils.showShortToast(msg);
        psl_upload_license.showContent();
        updateUploadState();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_upload_license);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLicenseSaved() {
        psl_upload_license.showContent();
        updateUploadState();
        // Marking the upload finished before closing means no exit confirmation. A message whose
        // what is 10014 is sent to RxBus subscribers before the screen closes.
        uploadFinished = true;
        b_2.a(this, getStepLabels(), 20, "action_driving");
        Message message = Message.obtain();
        message.what = 10014;
        RxBus.getInstance().send(message);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera or album returns nothing here,
        // so the current photo stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                // Album (10) and camera (11) share this path. The album returns the photo path in
                // its path extra, while the camera path was stored earlier by launchCamera.
                case 11:
                    switch (currentSide) {
                        case 1:
                            if (requestCode == 10) {
                                frontPhotoPath = data.getStringExtra("path");
                            }
                            cropPhoto(frontPhotoPath);
                            break;
                        case 2:
                            if (requestCode == 10) {
                                reversePhotoPath = data.getStringExtra("path");
                            }
                            cropPhoto(reversePhotoPath);
                            break;
                    }
                    break;
                // Code 5 comes from the detail screen opened by onUploadFinishSkip. An OK result
                // resets that side's photo view to upload status 1 and drops its server URL.
                case 5:
                    switch (currentSide) {
                        case 1:
                            upv_driving_license_front.setUploadStatus(1);
                            frontIconUrl = null;
                            break;
                        case 2:
                            upv_driving_license_reverse.setUploadStatus(1);
                            backIconUrl = null;
                            break;
                    }
                    break;
                // Forwarded to handleCropResult, which gives the cropped image to the current
                // side's view.
                case 6709:
                    handleCropResult(resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_back:
                onBackPressed();
                break;
            case R.id.tv_sure_upload:
                // The empty checks apply only when no license was loaded; for a loaded license,
                // the current URLs are sent as they are.
                if (status == -1) {
                    if (TextUtils.isEmpty(upv_driving_license_front.getResponseUrl())) {
                        AppUtils.showShortToast("请上传行驶证正本");
                        return;
                    }
                    if (TextUtils.isEmpty(upv_driving_license_reverse.getResponseUrl())) {
                        AppUtils.showShortToast("请上传行驶证副本");
                        return;
                    }
                }
                frontUploadUrl = upv_driving_license_front.getResponseUrl();
                reverseUploadUrl = upv_driving_license_reverse.getResponseUrl();
                String userId = PreferenceUtils.getString(this, "user_id");
                // Uses the stored default car id, not the carId field resolved in
                // requestTravelCard.
                String carId = PreferenceUtils.getString(this, "default_car_id");
                // The loading view stays until onLicenseSaved or a failure callback hides it.
                psl_upload_license.showLoading();
                ((TravelCardPresenter) presenter).saveTravelCard(userId, carId, frontUploadUrl, reverseUploadUrl, null, "1");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The choices must exist before any photo tap, and requestTravelCard
        // writes to the plate title and the loading view, which must already be bound.
        initChooseItems();
        requestTravelCard();
        setClickListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFinishing()) {
            Glide.with(this).pauseRequests();
        }
    }

    @Override
    public void onPhotoClick(View v) {
        switch (v.getId()) {
            case R.id.upv_driving_license_front:
                // Recording the side before opening the chooser is what later routes the photo to
                // this view.
                currentSide = 1;
                break;
            case R.id.upv_driving_license_reverse:
                currentSide = 2;
                break;
        }
        showPhotoChooser();
    }

    @Override
    public void onUploadFinishSkip(View v) {
        String path = null, detailActivityTitle = null, imageUrl = null;
        switch (v.getId()) {
            case R.id.upv_driving_license_front:
                currentSide = 1;
                path = frontPhotoPath;
                detailActivityTitle = upv_driving_license_front.getName();
                imageUrl = frontIconUrl;
                break;
            case R.id.upv_driving_license_reverse:
                currentSide = 2;
                path = reversePhotoPath;
                detailActivityTitle = upv_driving_license_reverse.getName();
                imageUrl = backIconUrl;
                break;
        }
        // Opens the detail screen for the tapped side with its local path, server URL and title.
        // Its OK result comes back as code 5 and clears that side.
        Bundle bundle = new Bundle();
        bundle.putString("detailTitle", detailActivityTitle);
        bundle.putString("path", path);
        bundle.putString("imageUrl", imageUrl);
        bundle.putBoolean("isPortrait", false);
        bundle.putBoolean("isLong", false);
        bundle.putBoolean("hideDelete", hideDelete);
        Intent intent = new Intent(this, GiftCardDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 5);

    }

    @Override
    public void onUploadSuccess() {
        // Reads both views after any upload, so a side not yet uploaded gets whatever URL its view
        // currently holds.
        frontIconUrl = upv_driving_license_front.getResponseUrl();
        backIconUrl = upv_driving_license_reverse.getResponseUrl();
    }
}
