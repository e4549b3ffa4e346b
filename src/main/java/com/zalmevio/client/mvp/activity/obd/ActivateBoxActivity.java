/*
 * Collects a device serial number and verification code, either typed in or filled from a QR scan,
 * and drives a two-step server activation through DevicePresenter. The scan goes through
 * ScannerActivity with request code 10001, and onActivityResult splits the scanned text into the
 * two fields. On success a message is broadcast on RxBus and the install guide web page opens with
 * the device model and car id, then this screen closes.
 */
package com.zalmevio.client.mvp.activity.obd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.ValidateDeviceResponse;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.mvp.contract.ValidateDeviceContract;
import com.zalmevio.client.mvp.presenter.DevicePresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CodeUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * Activation runs in two server steps: the activate button only validates the device, activateObd
 * runs in showObdActive, and onObdActivated handles success by opening the install guide.
 */
public class ActivateBoxActivity extends BaseTitleActivity implements View.OnClickListener, ValidateDeviceContract.Callback {

    @Bind(R.id.obd_ui01_phone)
    EditText obd_ui01_phone;
    @Bind(R.id.obd_ui01_code)
    EditText obd_ui01_code;
    @Bind(R.id.activate_obd_01_sm)
    ImageView activate_obd_01_sm;
    @Bind(R.id.activate_box)
    Button activate_box;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Set only by showObdActive, and onObdActivated dereferences it, so the activation success
     * callback must come after validation.
     */
    ValidateDeviceResponse.OBDActive activeInfo;
    String deviceId;
    String verifyCode;
    Intent scanIntent;
    /**
     * Read from the "default_car_id" preference on each activate click, then reused by
     * showObdActive and onObdActivated.
     */
    String carId;

    /**
     * Registers this activity as click handler for the scan icon and the activate button. It is
     * called from onCreate.
     */
    void setListeners() {
        activate_obd_01_sm.setOnClickListener(this);
        activate_box.setOnClickListener(this);
    }

    @Override
    public void showObdActive(ValidateDeviceResponse.OBDActive activeInfo1) {
        // activeInfo must be stored before activateObd runs, because onObdActivated reads
        // activeInfo.deviceModel. carId, deviceId and verifyCode still hold the values from the
        // last activate click.
        this.activeInfo = activeInfo1;
        ((DevicePresenter) presenter).activateObd(carId, deviceId, verifyCode, PreferenceUtils.getString(ActivateBoxActivity.this,
                "car_vin"));
    }

    @Override
    public void onObdActivated(String result) {
        AppUtils.showShortToast("激活成功！");
        // A message with what 10011 is broadcast on RxBus before navigating. DeviceMangerActivity
        // sends the same code after unbinding.
        Message closeM = Message.obtain();
        closeM.what = 10011;
        RxBus.getInstance().send(closeM);
        Bundle bundle = new Bundle();
        // The guide link differs only in its type parameter, which is chosen by whether
        // CodeUtils.hasQ2Prefix accepts the device model.
        if (CodeUtils.hasQ2Prefix(activeInfo.deviceModel)) {
            bundle.putString("local_url", "https://wx5.app.example/weixin/app/v2/1/installBox?type=lr");
        } else {
            bundle.putString("local_url", "https://wx5.app.example/weixin/app/v2/1/installBox?type=yz");
        }
        bundle.putString("deviceModel", activeInfo.deviceModel);
        bundle.putString("carId", carId);
        AppUtils.startActivityWithBundle(ActivateBoxActivity.this, LocalWebViewActivity.class, bundle);
        // Finishing removes the activation screen, so going back from the guide does not return
        // here.
        this.finish();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_activate_box);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    protected DevicePresenter newPresenter() {
        return new DevicePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");
                    // A scan result is accepted only if it is non-empty and contains a hyphen.
                    // Otherwise a toast reports bad scan data and both fields are left unchanged.
                    if (TextUtils.isEmpty(scanResult) || !scanResult.contains("-")) {
                        AppUtils.showShortToast(getString(R.string.scan_data_sjyc));
                        return;
                    }
                    // A limit of -1 keeps trailing empty pieces, so "ABC-" gives ["ABC", ""] and
                    // the code field is cleared. "A-B-C" gives three pieces, and only "A" and "B"
                    // are used.
                    String[] subVers = scanResult.split("-", -1);
                    obd_ui01_phone.setText(subVers[0]);
                    obd_ui01_code.setText(subVers[1]);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activate_obd_01_sm:
                // The scanner returns its text under the "result" extra, which onActivityResult
                // reads for request code 10001.
                scanIntent = new Intent(this, ScannerActivity.class);
                startActivityForResult(scanIntent, 10001);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.activate_box:
                deviceId = obd_ui01_phone.getText().toString();
                verifyCode = obd_ui01_code.getText().toString();
                carId = PreferenceUtils.getString(ActivateBoxActivity.this, "default_car_id");
                // An empty serial is checked before an empty code, so only the first missing value
                // is reported. carId is passed on without a check.
                if (TextUtils.isEmpty(deviceId)) {
                    AppUtils.showShortToast(getString(R.string.obd_ui_01_qsrxlh_01));
                } else if (TextUtils.isEmpty(verifyCode)) {
                    AppUtils.showShortToast(getString(R.string.obd_ui_01_qsrhzyzm_01));
                } else {
                    ((DevicePresenter) presenter).validateDevice(carId, deviceId, verifyCode);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter(getString(R.string.obd_ui_01_xlhsr));
        setListeners();
    }

}
