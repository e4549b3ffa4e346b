/*
 * Drives phone-number registration in two steps: getting an SMS verification code and checking it
 * before handing the number to SettingPasswordActivity. A tap on the code button validates the
 * number, registers an SMS content observer once, and asks ISystemLogic to send a code. Results
 * come back through handleStateMessage, which starts a 60-second countdown when the code is sent.
 * The register button validates input and then either asks ISystemLogic to check the code or,
 * after a passed check while the countdown still runs, opens the password screen directly; the
 * field index records that a check has passed.
 */
package com.zalmevio.client.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.tools.TimeCount;
import com.zalmevio.client.ui.observer.SMSObserver;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.config.MessageStates;

/**
 * <p>
 * 注册
 * </p>
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.pwd_fwtk_tv)
    private TextView pwd_fwtk_tv;
    @ViewInject(R.id.sure_pwd)
    private CheckBox sure_pwd;
    @ViewInject(R.id.phone)
    private EditText phone;
    @ViewInject(R.id.tv2)
    private TextView tv2;
    @ViewInject(R.id.code)
    private EditText code;
    @ViewInject(R.id.btn_reg)
    private Button btn_reg;
    /**
     * Countdown for the code button, created in init and started only after a code was sent;
     * onDestroy cancels it, so init must have run first.
     */
    private TimeCount time;
    @ViewInject(R.id.tp_center)
    private TextView title;
    private UserLogic mUserLogic;
    /**
     * 验证码
     */
    private SMSObserver mObserver;

    /**
     * Set to 1 after a successful code check; onClick combines it with the clickable state of tv2
     * to decide whether the code must be checked again.
     */
    int index = -1;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            // Handled as success of the code request: tv2 is greyed, the 60-second countdown
            // starts, and the server message is shown if the payload is present.
            case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_SUCCESS:
            dismissProgressDialog();
            tv2.setBackgroundResource(R.drawable.shape_gray_01);
            time.start();

            Base bean = (Base) msg.obj;
            if(bean != null)
                showToast(bean.getMassage());
            break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_FAIL:
            dismissProgressDialog();
            showError(msg, getString(R.string.get_verification_code) + getString(R.string.data_fail));
            break;
            // Handled as success of the code check: index becomes 1, so a later tap on btn_reg
            // during the countdown skips the server check, and the password screen opens with the
            // untrimmed phone text.
            case MessageStates.UserMessage.GET_MAIN_INFO_SUCCESS:
            dismissProgressDialog();
            index = 1;
            openSettingPassword(phone.getText().toString());
            break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_MAIN_INFO_FAIL:
            dismissProgressDialog();
            showError(msg, getString(R.string.get_verification_code1) + getString(R.string.data_fail));
            break;
            // Copies the String carried by the message into the code field; nothing is shown to
            // the user here.
            case MessageStates.UserMessage.TXSZ_OTHER_FAIL:
            code.setText((String) msg.obj);
            break;

            default:
            break;
        }
    }

    /**
     * Prefers the server's text in msg.obj, which must be a String, over the fallback text built
     * by the caller.
     */
    private void showError(Message msg, String str) {
        if(msg.obj != null) {
            showToast((String) msg.obj);
        } else {
            showToast(str);
        }
    }

    /**
     * Passes the number under the "phone" extra, which SettingPasswordActivity reads in its init;
     * enter() runs after startActivity.
     */
    private void openSettingPassword(String phone) {
        Intent i = new Intent(this, SettingPasswordActivity.class);
        i.putExtra("phone", phone);
        startActivity(i);
        enter();
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        // Casts to the concrete UserLogic, so the factory must return that class for IUserLogic.
        mUserLogic = (UserLogic) LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @SuppressLint("NewApi")
    private void init() {
        findViewById(R.id.tp_left).setOnClickListener(this);
        title.setText(getString(R.string.register));
        tv2.setOnClickListener(this);
        btn_reg.setOnClickListener(this);
        findViewById(R.id.top_bar).setBackground(null);
        pwd_fwtk_tv.setOnClickListener(this);

        // 60000 ms in 1000 ms ticks, i.e. 60 ticks; when it ends, tv2 becomes clickable and green
        // again and both inputs are cleared, so number and code must be typed again.
        time = new TimeCount(60000, 1000, tv2, this) {

            @Override
            public void onFinish() {// 计时完毕时触发
                tv2.setText("获取验证码");
                tv2.setBackgroundResource(R.drawable.shape_green_01);
                tv2.setClickable(true);
                phone.setText("");
                code.setText("");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the @ViewInject fields resolve, and precede init, which
        // uses them.
        ViewUtils.inject(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // The observer exists only if a code was requested; unregistering it stops SMS change
        // callbacks to the destroyed activity.
        if (mObserver != null) {
            getContentResolver().unregisterContentObserver(mObserver);
        }
        // time is created in init, so this relies on onCreate having completed.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both inputs are read and trimmed on every click; the trimmed number is what goes to the
        // server.
        String mobile = phone.getText().toString().trim();
        String verification = code.getText().toString().trim();
        switch (v.getId()) {
        // 获取验证码
            case R.id.tv2:
            if(!StringUtils.isEmpty(mobile)) {
                if(StringUtils.isMobileNO(mobile)) {
                    if(mObserver == null) {
                        mObserver = new SMSObserver(RegisterActivity.this, getHandler(), mobile);
                        Uri uri = Uri.parse("content://sms");
                        getContentResolver().registerContentObserver(uri, true, mObserver);
                    }
                    showProgressDialog();
                    LogicFactory.getLogicByClass(ISystemLogic.class).sendVerificationCode(RegisterActivity.this, mobile, "1");
                } else {
                    showToast(getString(R.string.phone_error01));
                }
            } else {
                showToast(getString(R.string.qtz_qsrsjhm));
            }
            break;
            case R.id.btn_reg:
            if(StringUtils.isEmpty(mobile)) {
                showToast(getString(R.string.qtz_qsrsjhm));
            } else if(StringUtils.isEmpty(verification)) {
                showToast(getString(R.string.verification_code_hint));
            } else if(!sure_pwd.isChecked()) {
                showToast(getString(R.string.registeractivity_xyntyfwtk));
            } else if(verification.length() < 4 || verification.length() > 10) {
                showToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
            } else if(tv2.isClickable() || index != 1) {
                showProgressDialog();
                LogicFactory.getLogicByClass(ISystemLogic.class).checkVerfication(RegisterActivity.this, mobile, verification);
            } else {
                openSettingPassword(phone.getText().toString());
            }
            break;
            case R.id.pwd_fwtk_tv:
            // Opens the terms page in WebViewActivity with only a title extra.
            Intent intentTk = new Intent(this, WebViewActivity.class);
            intentTk.putExtra("title", getString(R.string.registeractivity_fwtk));
            startActivity(intentTk);
            enter();
            break;
            case R.id.tp_left:
            close();
            break;

            default:
            break;
        }
    }
}
