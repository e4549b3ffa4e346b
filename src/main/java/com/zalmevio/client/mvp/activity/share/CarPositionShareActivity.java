/*
 * Shows a car's landmark, address and stored position image, and lets the user share the car's
 * location to QQ or WeChat. onCreate stretches the window, then initFromIntent fills the views
 * from intent extras, decodes the stored image, converts the position and builds a marker URL for
 * a Tencent map page. It then wires the click listeners. onClick sends a title made from the plate
 * number, the address and that URL to the chosen app. A QQ share ends in onActivityResult, which
 * shows a toast through shareListener and finishes the activity.
 */
package com.zalmevio.client.mvp.activity.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.bean.ShareInfoResponse;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.BitmapUtils;
import com.zalmevio.client.utils.CoordinateConverter2;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.roundimageview.RoundedImageView;
import com.vino.tencent.QQ;
import com.vino.tencent.WX;

public class CarPositionShareActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_car_positionn_share_cancle)
    TextView tv_car_positionn_share_cancle;
    @Bind(R.id.ll_car_position_share_qq)
    LinearLayout ll_car_position_share_qq;
    @Bind(R.id.ll_car_position_share_wx)
    LinearLayout ll_car_position_share_wx;
    @Bind(R.id.tv_car_position_share_landmark)
    TextView tv_car_position_share_landmark;
    @Bind(R.id.tv_car_position_share_address)
    TextView tv_car_position_share_address;
    @Bind(R.id.iv_car_position_share_image)
    RoundedImageView iv_car_position_share_image;
    /**
     * Decoded once in initFromIntent and reused as the WeChat thumbnail. It stays null if
     * decoding returns null, and WX.INSTANCE.share then receives null.
     */
    private Bitmap shareBitmap = null;
    Context context;
    /**
     * Created anew on each QQ click, and the same instance is later handed to Tencent in
     * onActivityResult. It is still null there if no QQ share was started.
     */
    private CarPositionShareListener shareListener;

    ShareInfoResponse.ShareInfo shareInfo = null;
    LatLng carPosition=null;  //百度经纬度
    String carAddress="";
    /**
     * Built once in initFromIntent and shared by both the QQ and WeChat branches.
     */
    String shareUrl="";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_car_position_share);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Writes into the bound views, so it can only run after they are bound. onCreate calls it
     * after super.onCreate.
     */
    private void initFromIntent() {

        tv_car_position_share_landmark.setText(getIntent().getStringExtra("landmarkBuilding"));
        carAddress=getIntent().getStringExtra("carAddress");
        tv_car_position_share_address.setText(carAddress);
        shareBitmap = BitmapUtils.decodeScaledBitmap(StoragePaths.carPositionImage);
        if (shareBitmap!=null)iv_car_position_share_image.setImageBitmap(shareBitmap);

        // The intent must carry carPosition, because the next line reads its fields directly.
        carPosition= getIntent().getParcelableExtra("carPosition");
        // The marker uses the converted pair rather than the raw Baidu values, so the link carries
        // GCJ-02 coordinates, index 0 first, then index 1.
        double[] latLng = CoordinateConverter2.bd09ToGcj02(carPosition.latitude, carPosition.longitude);
        // The title is the stored default plate number and addr is carAddress. Both are
        // URL-encoded, and the app name is sent, encoded, as referer.
        shareUrl="http://apis.map.qq.com/uri/v1/marker?marker=coord:" + latLng[0] + "," + latLng[1] +
                ";title:"+ Uri.encode(PreferenceUtils.getString(this,"default_car_plate_number")) + ";addr:"+Uri.encode(carAddress)+"&referer="+Uri.encode(getString(R.string.app_name));

        // Listeners are attached last, after shareUrl is complete, so a click never sees a partly
        // built URL.
        tv_car_positionn_share_cancle.setOnClickListener(this);
        ll_car_position_share_qq.setOnClickListener(this);
        ll_car_position_share_wx.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the Tencent SDK route the QQ result to shareListener for its toast. The activity
        // then closes on any result.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);

        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_car_position_share_qq:
                shareListener=new CarPositionShareListener();
                // The title is the share string followed by the plate in brackets; for example,
                // plate X1 gives "<text> [X1]". QQ gets the image as the stored file path, not the
                // decoded bitmap.
                QQ.INSTANCE.shareToQFriend(this,  getString(R.string.aijiance_share_11) + " [" + PreferenceUtils.getString(
                        this, "default_car_plate_number")+"]", carAddress,StoragePaths.carPositionImage, shareUrl, shareListener);
                break;
            case R.id.ll_car_position_share_wx:

                WX.INSTANCE.share(getString(R.string.aijiance_share_11) + " [" + PreferenceUtils.getString(this, "default_car_plate_number")+"]",
                        carAddress, shareUrl, shareBitmap,  0);
                // QQ closes the activity in onActivityResult, but the WeChat branch closes it
                // right after handing off the share.
                finish();
                break;
            case R.id.tv_car_positionn_share_cancle:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window fill the screen in both directions, whatever size the theme would give
        // it.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        context=this;
        initFromIntent();
    }


    /**
     * Feedback for QQ shares only: each callback shows one toast, and closing is left to
     * onActivityResult.
     */
    private class CarPositionShareListener implements IUiListener {
        @Override
        public void onCancel() {
            AppUtils.showShortToast("分享取消");
        }

        @Override
        public void onComplete(Object o) {
            AppUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            AppUtils.showShortToast("分享失败");
        }

    }
}
