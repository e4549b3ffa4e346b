/*
 * Lets the user bind a new mobile number in two steps: first request a verification code for the
 * typed number, then submit that code to change the account's number. A tap on the get-code text
 * validates the number, disables the text and calls getCode. A successful reply starts a 60-second
 * VerifyCodeTimer, while a failed reply or an error enables the text again. A tap on bind checks
 * the code and calls bindMobile, which saves the number locally and closes the dialog on success.
 * phoneNum is shared by both steps and is set only by the get-code tap.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.HashUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.ValidateUtils;
import com.zalmevio.client.utils.VerifyCodeTimer;

public class InputContactDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.et_bind_mobile)
    EditText et_bind_mobile;
    @Bind(R.id.et_verification_code)
    EditText et_verification_code;
    @Bind(R.id.tv_get_verification_code)
    TextView tv_get_verification_code;
    @Bind(R.id.btn_bind_mobile)
    Button btn_bind_mobile;
    /**
     * phoneNum holds the number read at the last get-code tap. Editing the field afterwards does
     * not change what bindMobile sends.
     */
    String phoneNum;
    String verification;
    private VerifyCodeTimer time;
    private final Context context;

    public InputContactDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        init();
        initEvent();
    }

    /**
     * Sends the stored user id, phoneNum and the entered code. Only a reply code of 0 shows the
     * success toast, stores phoneNum under bind_mobile and dismisses the dialog. Any other reply
     * leaves the dialog open.
     */
    private void bindMobile() {
        String userId = PreferenceUtils.getString(context, "user_id");
        HttpData.getInstance().changeMobile(userId, phoneNum, verification, new BaseSubscriber<Base>(null) {
            @Override
            public void onSuccess(Base bindNum) {
                if (bindNum.code == 0) {
                    AppUtils.showShortToast("绑定成功");
                    PreferenceUtils.saveString(context, "bind_mobile", phoneNum);
                    dismiss();
                }
            }
        });
    }

    private void getCode() {
        String timestamp = System.currentTimeMillis() + "";
        if (TextUtils.isEmpty(timestamp)) {
            timestamp = AppUtils.getUuid();
        }
        // The hash covers the number, the timestamp and a fixed trailing string, joined by the
        // "!@#$%^&*" separator. For number N and timestamp T, the hashed text is N, separator, T,
        // separator and that fixed string.
        String hash = HashUtils.hash(phoneNum + "!@#$%^&*" + timestamp + "!@#$%^&*" + "YOUR_HASH_SECRET");

        // Sends the number, a fixed "100", the timestamp and the hash. The server must receive the
        // same timestamp that went into the hash.
        HttpData.getInstance().getVerificationCode(phoneNum, 100 + "", timestamp, hash, new BaseSubscriber<LoginResponse>(null) {
            @Override
            public void onSuccess(LoginResponse backcode) {
                if (backcode.code == 0) {
                    AppUtils.showShortToast("获取验证码成功");
                    startTimer();
                } else {
                    // A non-zero reply enables the text again so the user can retry, and no timer
                    // is started.
                    tv_get_verification_code.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tv_get_verification_code.setEnabled(true);
            }
        });
    }

    private void init() {
        View view = View.inflate(context, R.layout.layout_contact_dialog, null);
        ButterKnife.bind(this, view);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    private void initEvent() {
        // The timer counts 60000 ms in 1000 ms steps on tv_get_verification_code. Its onFinish
        // calls the base class first and then enables the text again.
        time = new VerifyCodeTimer(context, 60000, 1000, tv_get_verification_code) {
            @Override
            public void onFinish() {//计时完毕时触发
                super.onFinish();
                tv_get_verification_code.setEnabled(true);
            }
        };
        tv_get_verification_code.setOnClickListener(this);
        btn_bind_mobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                phoneNum = et_bind_mobile.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast.makeText(context, "输入的手机号码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ValidateUtils.isPhoneNumber(phoneNum)) {
                    Toast.makeText(context, "输入的号码有误,请重新输入!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The text is disabled before the request, so repeated taps cannot send it twice.
                // It stays disabled until a reply arrives, and after a success until the timer
                // ends.
                tv_get_verification_code.setEnabled(false);
                getCode();
                break;
            case R.id.btn_bind_mobile:
                verification = et_verification_code.getText().toString();
                // phoneNum comes from the last get-code tap, not from the current field. It is
                // null until that tap has happened at least once.
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast.makeText(context, "输入的手机号码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(verification)) {
                    Toast.makeText(context, context.getString(R.string.verification_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Codes shorter than 4 or longer than 10 characters are refused. For example,
                // "123" fails and "123456" passes.
                if ((verification.length() < 4) || (verification.length() > 10)) {
                    Toast.makeText(context, context.getString(R.string.activity_resetpwd_code_yzm_hint01), Toast.LENGTH_SHORT).show();
                    return;
                }
                bindMobile();
                break;
        }
    }

    /**
     * Starts the countdown created in initEvent. getCode calls this after a successful reply, so
     * initEvent must have run first.
     */
    public void startTimer() {
        time.start();
    }
}
