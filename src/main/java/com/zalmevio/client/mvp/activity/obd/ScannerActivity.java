/*
 * Runs a QR scan and returns the first decoded text to the caller. The camera starts in onStart
 * and stops in onStop, while spotting with the scan rectangle begins in onResume, so returning to
 * the screen restarts scanning. A successful decode vibrates, puts the text in the "result" extra
 * with RESULT_OK and finishes. A camera open error shows a toast and finishes without calling
 * setResult, so the caller gets RESULT_CANCELED.
 */
package com.zalmevio.client.mvp.activity.obd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class ScannerActivity extends BaseTitleActivity implements QRCodeView.Delegate {
    @Bind(R.id.zxingview)
    QRCodeView mQRCodeView;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_scanner);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter("二维码扫描");
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop and the view is released before
        // super.onDestroy, the reverse of the start order.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrateOnce() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration gives feedback on a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrateOnce();
        mQRCodeView.startSpot();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        ScannerActivity.this.finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        AppUtils.showShortToast("打开相机出错,请确认是否打开相机权限！");
        finish();
    }
}
