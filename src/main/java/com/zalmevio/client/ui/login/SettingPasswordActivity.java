/*
 * Collects and confirms a password for the number received from RegisterActivity, then registers
 * and logs in. onClick validates both entries and calls UserLogic.register; on the registration
 * success message, handleStateMessage uploads the device and calls login with the same phone and
 * the password held in field second. When the message handled as login success arrives, phone and
 * password are saved in ClientConfig and every activity except MainActivity is finished. Field
 * second is shared between onClick and the handler, so it must still hold the registered password
 * when the replies arrive.
 */
package com.zalmevio.client.ui.login;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

public class SettingPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Taken from the "phone" intent extra in init and passed unchanged to register and login; null
     * if the extra is absent.
     */
    private String phone;
    @ViewInject(R.id.tp_center)
    private TextView title;
    @ViewInject(R.id.frist_pwd)
    private EditText frist_pwd;
    @ViewInject(R.id.second_pwd)
    private EditText second_pwd;
    @ViewInject(R.id.btn_sure_pwd)
    private Button btn_sure_pwd;
    private UserLogic mUserLogic;
    @ViewInject(R.id.setting_pwd_cb)
    private CheckBox setting_pwd_cb;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            // Uploads with the "user_userId" value read from ClientConfig at this moment, then
            // logs in with phone and second, whose value comes from the last click.
            case MessageStates.UserMessage.TMBJ_MESSAGE_REGIST_SUCCESS:// 注册成功
            dismissProgressDialog();
            mUserLogic.uploadEquipment(this, ClientConfig.getString("user_userId"));
            mUserLogic.login(this, phone, second);
            break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_REGIST_FAIL:// 注册失败
            dismissProgressDialog();
            showError(msg);
            break;
            // Saves phone and password to ClientConfig for later screens, and finishing every
            // activity but MainActivity removes the registration screens from the back stack.
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_SUCCESS:// 登录成功
            showToast(getString(R.string.login_success));
            ClientConfig.setValue("user_phone", phone);
            ClientConfig.setValue("user_pwd", second);
            ((TMBJApplication) getApplication()).getActivityManager()
            .finishAllActivityExceptOne(MainActivity.class);
            break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_FAIL:// 登录失败
            showError(msg);
            break;

            default:
            break;
        }

    }

    /**
     * Shows msg.obj as a String when present, otherwise the generic failure text.
     */
    private void showError(Message msg) {
        if(msg.obj != null) {
            showToast((String) msg.obj);
        } else {
            showToast(getString(R.string.data_fail));
        }
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = (UserLogic) LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init() {
        Intent i = getIntent();
        phone = i.getStringExtra("phone");
        findViewById(R.id.tp_left).setOnClickListener(this);
        // Focus is requested first so the delayed keyboard request has a focused target.
        frist_pwd.setFocusable(true);
        frist_pwd.setFocusableInTouchMode(true);
        frist_pwd.requestFocus();
        // Waits 500 ms before asking the input method to show the keyboard, then cancels the Timer
        // so its thread ends after this single run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) frist_pwd.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(frist_pwd, 0);
                timer.cancel();
            }
        }, 500);
        title.setText(getString(R.string.settingpasswordactivity_mmsz));
        btn_sure_pwd.setOnClickListener(this);
        findViewById(R.id.top_bar).setBackground(null);
        // Checked shows both passwords as plain text; unchecked masks them again.
        setting_pwd_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    frist_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    second_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    frist_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    second_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Written on every click, not only on the confirm button, and read later by
     * handleStateMessage.
     */
    String second;

    @Override
    public void onClick(View v) {
        String frist = frist_pwd.getText().toString().trim();
        second = second_pwd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_sure_pwd:
            if(StringUtils.isEmpty(frist)) {
                showToast(getString(R.string.activity_resetpwd_code_qsymm));
            } else if(StringUtils.isEmpty(second)) {
                showToast(getString(R.string.settingpasswordactivity_qsrqrmm));
            } else if(frist.length() < 6 || frist.length() > 16) {
                showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
            } else if(second.length() < 6 || second.length() > 16) {
                showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
            } else if(frist.equals(second)) {
                // 请求注册接口
                showProgressDialog();
                // Sends the second entry, which equals the first at this point.
                mUserLogic.register(SettingPasswordActivity.this, phone, second);
            } else {
                showToast(getString(R.string.settingpasswordactivity_mmbyz));
            }

            break;
            case R.id.tp_left:
            close();
            break;
            default:
            break;
        }
    }
}
