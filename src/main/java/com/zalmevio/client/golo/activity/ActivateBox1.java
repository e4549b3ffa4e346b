/*
 * First of two activation screens: the user types or scans two values, and the OBD logic checks
 * them before the flow moves on. A click on the step view reads both fields and a stored car id
 * into xlh, code and carId, rejects empty input, and calls validateDevice. handleStateMessage
 * later reads those same fields to build the bundle for ActivateBox2 on success. The scan button
 * starts ScannerActivity, and its result is split on a dash to fill both fields.
 */
package com.zalmevio.client.golo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.activity.obd.ScannerActivity;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class ActivateBox1 extends BaseTitleActivity implements
        View.OnClickListener {
    @Bind(R.id.obd_ui01_phone)
    EditText obd_ui01_phone;
    @Bind(R.id.obd_ui01_code)
    EditText obd_ui01_code;
    @Bind(R.id.activate_obd_01_sm)
    ImageView activate_obd_01_sm;
    @Bind(R.id.activate_box_step_01)
    RelativeLayout activate_box_step_01;
    Intent intent;
    IObdLogic mObdLogic;
    String xlh;
    String code;
    String carId;
    /**
     * Request code that onActivityResult matches to recognise the scanner's reply.
     */
    public static final int SCANNIN_GREQUEST_CODE = 100001;

    @Override
    protected void initLogics() {
        super.initLogics();
        // Gets the logic object that onClick uses for validateDevice, so onClick relies on it
        // being set here.
        mObdLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        // Codes not listed here are left as they are, after the superclass has handled them.
        switch (msg.what) {
            case MessageStates.OBDMessage.TMBJ_VALIDATEDEVICE_SUCCESS:
                // device validated: continue with the VIN step
                Bundle bundle = new Bundle();
                // These fields hold whatever onClick stored just before its validateDevice call,
                // so they are the values ActivateBox2 receives.
                bundle.putString("xlh", xlh);
                bundle.putString("code", code);
                bundle.putString("carId", carId);
                goToAndFinish(ActivateBox1.this, ActivateBox2.class, bundle);
                break;
            case MessageStates.OBDMessage.TMBJ_VALIDATEDEVICE_FAIL:
                showToast((String) msg.obj);
                break;
            case MessageStates.UIMessage.ACTIVATE_OBD_FINISH:
                close();
                break;
        }
    }

    /**
     * Needs the bound views, so it can only run after ButterKnife.bind in getContentView has
     * filled them.
     */
    void initEvent() {
        activate_obd_01_sm.setOnClickListener(this);
        activate_box_step_01.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvent();
    }

    @Override
    protected View getContentView() {
        View layout = View.inflate(this, R.layout.activity_activate_box_1,
                null);
        ButterKnife.bind(this, layout);
        setTitle(this.getString(R.string.obd_ui_01_xlhsr));
        setRightTitle(this.getString(R.string.obd_ui_01_azhz));
        return layout;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "安装智能终端");
        WebViewTools.goTo(this, WebViewActivity.class, bundle);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activate_obd_01_sm:
                intent = new Intent(this, ScannerActivity.class);
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            case R.id.activate_box_step_01:
                xlh = obd_ui01_phone.getText().toString();
                code = obd_ui01_code.getText().toString();
                // carId is read from shared preferences on every click and is not checked, unlike
                // the two typed values.
                carId = SPUtils.getString("activate_box_id");
                // The first field is checked before the code, so when both are empty only the
                // first message shows.
                if (TextUtils.isEmpty(xlh)) {
                    showToast(getString(R.string.obd_ui_01_qsrxlh_01));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.obd_ui_01_qsrhzyzm_01));
                    return;
                }
                mObdLogic.validateDevice(this, carId, xlh, code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                // A cancelled scan returns a different result code and leaves both fields
                // unchanged.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");

                    // scanned text is "serial-code"
                    if(!TextUtils.isEmpty(scanResult) && scanResult.contains("-")
                            && scanResult.split("-").length >= 2){
                        String[] dataResult = scanResult.split("-");
                        obd_ui01_phone.setText(dataResult[0]);
                        obd_ui01_code.setText(dataResult[1]);
                    }else{
                        showToast(getString(R.string.scan_data_sjyc));
                    }
                }
                break;
        }
    }
}
