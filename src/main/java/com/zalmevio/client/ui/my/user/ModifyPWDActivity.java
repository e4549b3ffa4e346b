/*
 * Lets the user change the password by phone verification. The number comes from the "user_phone"
 * extra and cannot be edited. Tapping change_pwd_tv2 asks ISystemLogic to send a code, and the
 * submit button validates the form and asks ISystemLogic to check that code. Results arrive in
 * handleStateMessage, which chains the flow. A successful check calls IUserLogic.updatePwd with
 * the number and new password read on the last click, and a successful update stores that password
 * under "user_pwd" in ClientConfig and closes the screen. An SMSObserver on the SMS provider is
 * registered on the first send request and unregistered in onDestroy.
 */
package com.zalmevio.client.ui.my.user;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.tools.TimeCount;
import com.zalmevio.client.ui.observer.SMSObserver;
import com.zalmevio.client.config.MessageStates;

public class ModifyPWDActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.change_pwd_tv2)
    private TextView change_pwd_tv2;
    @ViewInject(R.id.change_pwd_phone)
    private EditText change_pwd_phone;
    @ViewInject(R.id.change_pwd_code)
    private EditText change_pwd_code;
    @ViewInject(R.id.change_pwd_new_code)
    private EditText change_pwd_new_code;
	@ViewInject(R.id.change_pwd_et)
	private EditText change_pwd_et;
    @ViewInject(R.id.change_pwd_btn)
    private Button change_pwd_btn;
    @ViewInject(R.id.tp_center)
    private TextView tp_center;
    @ViewInject(R.id.change_show_pwd)
    private CheckBox change_show_pwd;

    /**
     * Created on the first valid send-code click and reused after that, so only one observer is
     * registered. It stays null if no code was requested, which onDestroy checks.
     */
    private SMSObserver mObserver;
    private IUserLogic mUserLogic;
     /**
      * Countdown over change_pwd_tv2, built in init. It is started only when the server reports
      * that the code was sent.
      */
     private TimeCount time ;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
        case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_FAIL: // 失败
            dismissProgressDialog();
            showError(message);
            break;
        case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_FAIL:
            dismissProgressDialog();
            showToast(getString(R.string.data_fail));
            break;
        case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS:// 发送验证码成功
            dismissProgressDialog();
            // The send button is greyed and the countdown started only after the server confirms,
            // so a failed send leaves the button unchanged.
            change_pwd_tv2.setBackgroundResource(R.drawable.shape_gray_01);
            time.start();
            // The success payload is cast to Base, and its getMassage text is shown as the toast.
            Base bean= (Base) message.obj;
            showToast(bean.getMassage());
            break;
        case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL:
            dismissProgressDialog();
            showError(message);
            break;
        case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_SUCCESS:
            dismissProgressDialog();
            Base b = (Base) message.obj;
            showToast(b.getMassage());
            // new_pwd still holds the value read on the submit click that started the check, so
            // the stored password matches the one sent to updatePwd.
            ClientConfig.setValue("user_pwd", new_pwd);
            close();
            break;
        // A successful check is the first of two requests. The progress dialog stays up here and
        // is dismissed by the updatePwd success or failure branch.
        case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS:
            type = 1;
            mUserLogic.updatePwd(ModifyPWDActivity.this, number, new_pwd);
            break;
        case MessageStates.UserMessage.TXSZ_OTHER_FAIL:
            // The message's String obj is written straight into the send-code label.
            change_pwd_tv2.setText((String) message.obj);
            break;
        }
    }

    /**
     * Shows the message obj as text when present, which requires it to be a String. Otherwise it
     * falls back to the generic data_fail string.
     */
    private void showError(Message message) {
        if (message.obj != null) {
            showToast((String) message.obj);
        } else {
            showToast(getString(R.string.data_fail));
        }
    }


    private void init() {
        findViewById(R.id.tp_left).setOnClickListener(this);
        // These lookups reassign fields that ViewUtils.inject already filled in onCreate. They
        // need setContentView to have run first.
        tp_center = (TextView) findViewById(R.id.tp_center);
        tp_center.setText(getString(R.string.my_modify_pwd));

        change_pwd_phone = (EditText) findViewById(R.id.change_pwd_phone);


        change_pwd_phone.setText(getIntent().getStringExtra("user_phone"));
        // The field is disabled, so the code always goes to the number the caller passed in the
        // intent.
        change_pwd_phone.setEnabled(false);
        change_pwd_code = (EditText) findViewById(R.id.change_pwd_code);
        change_pwd_new_code = (EditText) findViewById(R.id.change_pwd_new_code);
        change_pwd_et = (EditText) findViewById(R.id.change_pwd_et);
        change_pwd_tv2 = (TextView) findViewById(R.id.change_pwd_tv2);
        change_pwd_tv2.setOnClickListener(this);
        change_pwd_btn = (Button) findViewById(R.id.change_pwd_btn);
        change_pwd_btn.setOnClickListener(this);

        change_show_pwd = (CheckBox) findViewById(R.id.change_show_pwd);
        change_show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Either checkbox state limits both password fields to ASCII letters and digits.
                String digits="0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                change_pwd_new_code.setKeyListener(DigitsKeyListener.getInstance(digits));
                change_pwd_et.setKeyListener(DigitsKeyListener.getInstance(digits));
                // Checked shows the passwords as plain text; unchecked masks them again.
                if (isChecked) {
                    change_pwd_new_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    change_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    change_pwd_new_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    change_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // 60000 ms total with 1000 ms ticks gives a 60-step countdown on change_pwd_tv2.
        time = new TimeCount(60000L, 1000L, change_pwd_tv2,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd_code);
		ViewUtils.inject(this);
		init();
	}

    @Override
    protected void onDestroy() {
        if (mObserver != null) {
            getContentResolver().unregisterContentObserver(mObserver);
        }
        // time is created in init, which onCreate always calls, so it is non-null here.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Form values shared between onClick and handleStateMessage. They are re-read from the fields
     * on every click, including the back button.
     */
    String number;
    String code;
    String new_pwd;
    String new_pwd01;

    int type = -1;

    @Override
    public void onClick(View v) {
        number = change_pwd_phone.getText().toString();
        code = change_pwd_code.getText().toString();
        new_pwd = change_pwd_new_code.getText().toString();
        new_pwd01 = change_pwd_et.getText().toString();
        switch (v.getId()) {
        case R.id.tp_left:
            close();
            break;
        case R.id.change_pwd_tv2:
            // Only a number accepted by StringUtils.isMobileNO triggers a request. The "2"
            // argument is passed unchanged to sendVerificationCode.
            if (StringUtils.isMobileNO(number)) {
                if(mObserver==null){
                    mObserver = new SMSObserver(this, getHandler(), number);
                    Uri uri = Uri.parse("content://sms");
                    getContentResolver().registerContentObserver(uri, true, mObserver);

                }
                showProgressDialog();
                LogicFactory.getLogicByClass(ISystemLogic.class).sendVerificationCode(ModifyPWDActivity.this, number, "2");
            } else {
                showToast(getString(R.string.qtz_qsrsjhm));
            }

            break;

        case R.id.change_pwd_btn:

            // The checks run in order and stop at the first failure, so only one toast is shown.
            // For example, code "123" fails the 4–10 length check before the passwords are
            // compared.
            if (StringUtils.isEmpty(number)) {
                showToast(getString(R.string.findpwdactivity_qsrhm));
            } else if ("获取验证码".equals(
                    change_pwd_tv2.getText().toString())) {
                showToast("请先" + getString(R.string.get_verification_code));
            }else if (StringUtils.isEmpty(code)) {
                showToast(getString(R.string.verification_code_hint));
            } else if (StringUtils.isEmpty(new_pwd)) {
                showToast(getString(R.string.activity_resetpwd_code_qsymm));
            } else if (StringUtils.isEmpty(new_pwd01)) {
                showToast(getString(R.string.settingpasswordactivity_qsrqrmm));
            } else if( code.length() <4 || code.length()>10 ){
				showToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
			}else if (new_pwd.length() < 6 || new_pwd.length() >16){
				showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
            }else if (new_pwd01.length() <6 || new_pwd01.length() >16) {
				showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
			}else if (!new_pwd.equals(new_pwd01)) {
                showToast(getString(R.string.change_pwd_hint_error));
            }
            else {
                showProgressDialog();
                // Submit only checks the code here; the password update follows in
                // handleStateMessage on CHECK_VERIFICATION_SUCCESS.
                LogicFactory.getLogicByClass(ISystemLogic.class).checkVerfication(ModifyPWDActivity.this, number, code);
            }
            break;
        }
    }
}
