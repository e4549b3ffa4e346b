/*
 * Second activation step: takes xlh, code and carId from the previous screen, collects a
 * 17-character VIN and asks the OBD logic to activate the device. initView copies the extras into
 * fields and pre-fills the VIN. onClick checks the VIN and calls activatedObd. handleStateMessage
 * forwards the three carried values to ActivateBox3 when the success code arrives.
 */
package com.zalmevio.client.golo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.InputTransformationMethod;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.views.ActivateBoxTop;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class ActivateBox2 extends BaseTitleActivity implements
        View.OnClickListener {
    @Bind(R.id.activate_obd_find_vin)
    TextView activate_obd_find_vin;
    @Bind(R.id.activate_box02_state)
    ActivateBoxTop activate_box02_state;
    @Bind(R.id.activate_box_vin)
    EditText activate_box_vin;
    Intent intent;
    IObdLogic mObdLogic;
    String xlh;
    String code;
    String carId;

    @Override
    protected void initLogics() {
        super.initLogics();
        // Same lookup as in ActivateBox1; the activatedObd call in onClick uses it.
        mObdLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.OBDMessage.TMBJ_ACTIVATEDOBD_SUCCESS:
                // device activated: continue with the next step
                Bundle bundle = new Bundle();
                // The VIN is not put in the bundle; only the three values received from
                // ActivateBox1 travel on.
                bundle.putString("xlh", xlh);
                bundle.putString("code", code);
                bundle.putString("carId", carId);
                goToAndFinish(ActivateBox2.this, ActivateBox3.class, bundle);
                break;
            case MessageStates.OBDMessage.TMBJ_ACTIVATEDOBD_FAIL:
                showToast((String) msg.obj);
                break;
            // Handled the same way as in ActivateBox1, by closing this step.
            case MessageStates.UIMessage.ACTIVATE_OBD_FINISH:
                close();
                break;
        }
    }

    void initView() {
        // Expects the intent to carry the bundle that ActivateBox1 builds, so these keys must
        // match the putString calls there.
        xlh = getIntent().getExtras().getString("xlh");
        code = getIntent().getExtras().getString("code");
        carId = getIntent().getExtras().getString("carId");
        activate_box02_state.secondState();
        activate_box_vin.setTransformationMethod(new InputTransformationMethod());
        // The VIN field starts with the value stored under current_car_vin, and the user can edit
        // it before submitting.
        activate_box_vin.setText(SPUtils.getString("current_car_vin"));
    }

    void initEvent() {
        // The step view has no @Bind field, so it is looked up directly in the activity's view.
        this.findViewById(R.id.activate_box_step_02).setOnClickListener(this);
        activate_obd_find_vin.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View layout = View.inflate(this, R.layout.activity_activate_box_2,
                null);
        ButterKnife.bind(this, layout);
        setTitle(this.getString(R.string.car_pl_vin));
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
            case R.id.activate_box_step_02:
                String vin = activate_box_vin.getText().toString();
                if (TextUtils.isEmpty(vin)) {
                    showToast("VIN不能为空！");
                    return;
                }

                // The length must be exactly 17: a 16- or 18-character entry is rejected and no
                // request is sent.
                if (vin.length() != 17) {
                    showToast("请输入17位的VIN！");
                    return;
                }
                mObdLogic.activatedObd(this, carId, xlh, code, vin);
                break;
            case R.id.activate_obd_find_vin:
                // Opens FindNotVINActivity with an empty bundle, using goTo rather than the
                // goToAndFinish used on the success path.
                goTo(this, FindNotVINActivity.class, new Bundle());
                break;
        }
    }
}
