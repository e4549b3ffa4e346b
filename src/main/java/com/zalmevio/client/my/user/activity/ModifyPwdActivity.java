/*
 * Changes the user's password after a verification code has been sent to their phone number. On
 * every click, onClick reads all four inputs into fields. The send button asks mSystemLogic for a
 * code; the submit button validates the inputs locally and asks mSystemLogic to check the code.
 * Replies come back as Messages to handleStateMessage. A good code reply starts the countdown, and
 * a good check reply calls mUserLogic.updatePwd with the stored number and new_pwd. The update
 * reply stores the new password locally when its code is 0 and closes the screen. A reply counts
 * as good only when its Base has code 0.
 */
package com.zalmevio.client.my.user.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.tools.TimeCount;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class ModifyPwdActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.change_pwd_tv2)
    Button change_pwd_tv2;
    @Bind(R.id.change_pwd_btn)
    Button change_pwd_btn;
    @Bind(R.id.change_pwd_phone)
    EditText change_pwd_phone;
    @Bind(R.id.change_pwd_code)
    EditText change_pwd_code;
    @Bind(R.id.change_pwd_new_code)
    EditText change_pwd_new_code;
    @Bind(R.id.change_pwd_et)
    EditText change_pwd_et;
    @Bind(R.id.change_show_pwd)
    CheckBox change_show_pwd;

    /**
     * 系统逻辑接口
     */
    ISystemLogic mSystemLogic;
    /**
     * 用户逻辑接口
     */
    IUserLogic mUserLogic;
    /**
     * 时间处理类
     */
    private TimeCount time;

    /**
     * These are snapshots taken at the start of every onClick. handleStateMessage later reads
     * number and new_pwd, so they hold what was typed at the most recent click, not necessarily at
     * the submit click.
     */
    String number;
    String code;
    String new_pwd;
    String new_pwd01;
    /**
     * Holds the reply object from the latest success message.
     */
    Base base;

    @Override
    protected void initLogics() {
        super.initLogics();
        // Both logic fields stay null until this runs; each is looked up by its interface class.
        mSystemLogic = LogicFactory.getLogicByClass(ISystemLogic.class);
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    private void initView() {
        /**
         *  时间
         */
        time = new TimeCount(1000 * 60, 1000, change_pwd_tv2);
    }

    private void initEvent() {
        change_pwd_tv2.setOnClickListener(this);
        change_pwd_btn.setOnClickListener(this);
        change_show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle installs a key listener on both password fields that accepts only
                // these 62 ASCII letters and digits, so this code applies the restriction only
                // from the first toggle on.
                String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                change_pwd_new_code.setKeyListener(DigitsKeyListener.getInstance(digits));
                change_pwd_et.setKeyListener(DigitsKeyListener.getInstance(digits));
                // When checked, the typed characters show as plain text; when unchecked, they are
                // masked again.
                if (isChecked) {
                    change_pwd_new_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    change_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    change_pwd_new_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    change_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 处理Loginc层发送过来的handler消息
     *
     * @param message
     */
    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_SUCCESS:
                //修改密码成功
                base = (Base) message.obj;
                // Only code 0 stores new_pwd under tmbj_login_save_password, but the toast and
                // finish run for any reply code.
                if (base != null) {
                    if ("0".equals(base.getCode())) {
                        SPUtils.setValue("tmbj_login_save_password", new_pwd);
                    }
                }
                showToast(base.getMassage());
                finish();
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_FAIL:
                //修改密码失败
                showToast((String) message.obj);
                break;
            case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS:
                //获取短信验证码成功
                base = (Base) message.obj;
                // Code 0 starts the countdown on the send button; any other code only shows the
                // server message.
                if (base != null && "0".equals(base.getCode())) {
                    //验证码已发送至手机，请注意查收
                    time.start();
                } else {
                    showToast(base.getMassage());
                }
                break;
            case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_FAIL:
                //获取短信验证码失败
                showToast((String) message.obj);
                break;
            case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS:
                //验证模块接口成功
                base = (Base) message.obj;
                // This is the second step: updatePwd is sent only after the code check returns
                // code 0, using the number and new_pwd captured at the last click.
                if (base != null && "0".equals(base.getCode())) {
                    mUserLogic.updatePwd(ModifyPwdActivity.this, number, new_pwd);
                } else {
                    showToast(base.getMassage());
                }
                break;
            case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL:
                //验证验证码接口失败
                showToast((String) message.obj);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // time is created in onCreate, so it is set by now; cancelling stops any running countdown
        // together with the screen.
        time.cancel();
        super.onDestroy();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(ModifyPwdActivity.this, R.layout.activity_modify_pwd, null);
        ButterKnife.bind(this, view);
        // This screen's views start hidden in the shared layout, which the program's ModifyPwdActivity uses too.
        view.findViewById(R.id.ll_modify_pwd_older).setVisibility(View.VISIBLE);
        setTitle(getString(R.string.my_userinfo_modify_pwd));
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // All four inputs are re-read and trimmed on every click before the switch, so leading and
        // trailing spaces are never sent.
        number = change_pwd_phone.getText().toString().trim();
        code = change_pwd_code.getText().toString().trim();
        new_pwd = change_pwd_new_code.getText().toString().trim();
        new_pwd01 = change_pwd_et.getText().toString().trim();
        switch (v.getId()) {
            case R.id.change_pwd_tv2:
                //发送
                if (!TextUtils.isEmpty(number)) {
                    // Requesting a code needs only a non-empty number.
                    mSystemLogic.sendVerificationCode(ModifyPwdActivity.this, number, "2");
                } else {
                    showToast(getString(R.string.qtz_qsrsjhm));
                }
                break;
            case R.id.change_pwd_btn:
                //修改密码
                if (TextUtils.isEmpty(number)) {
                    showToast(getString(R.string.findpwdactivity_qsrhm));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.verification_code_hint));
                    return;
                }
                if (TextUtils.isEmpty(new_pwd)) {
                    showToast(getString(R.string.activity_resetpwd_code_qsymm));
                    return;
                }
                if (TextUtils.isEmpty(new_pwd01)) {
                    showToast(getString(R.string.settingpasswordactivity_qsrqrmm));
                    return;
                }
                if (code.length() < 4 || code.length() > 10) {
                    showToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
                    return;
                }
                //6-16
                if (new_pwd.length() < 6 || new_pwd.length() > 16) {
                    showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
                    return;
                }
                if (new_pwd01.length() < 6 || new_pwd01.length() > 16) {
                    showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
                    return;
                }
                if (!new_pwd.equals(new_pwd01)) {
                    showToast(getString(R.string.settingpasswordactivity_mmbyz));
                    return;
                }
                // Valid input leads only to the code check; the password update itself waits for
                // that check's success message.
                mSystemLogic.checkVerfication(ModifyPwdActivity.this, number, code);
                break;
        }
    }
}
