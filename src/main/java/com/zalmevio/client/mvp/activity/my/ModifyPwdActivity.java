/*
 * Screen where the signed-in user changes their password: the account shown comes from saved
 * preferences, a code is requested for it, and the code plus a new password go through the
 * LoginPresenter. Control runs from onClick to presenter callbacks: onCodeSent starts the
 * countdown, onCodeVerified sends the update with the returned sign, and onPasswordUpdated clears
 * the stored password and goes to login. The phone, code and newPassword fields carry the values
 * read at the latest click into those later callbacks. onActionResult and showWarning restore the
 * page content after a request ends without success.
 */
package com.zalmevio.client.mvp.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplicationLike;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.LoginBean;
import com.zalmevio.client.mvp.contract.LoginContract;
import com.zalmevio.client.mvp.presenter.LoginPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.HashUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.VerifyCodeTimer;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.client.view.LoginEditText;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

/**
 * Desc: 修改密码页面.
 */
public class ModifyPwdActivity extends BaseTitleActivity implements View.OnClickListener, LoginContract.View2 {

    @Bind(R.id.btn_get_code)
    Button btn_get_code;
    @Bind(R.id.btn_change_password)
    Button btn_change_password;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.cet_check_code)
    ClearEditText cet_check_code;
    @Bind(R.id.let_new_password)
    LoginEditText let_new_password;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.psl_modify_pwd)
    PageStatusLayout psl_modify_pwd;


    /**
     * Countdown tied to btn_get_code, started only when the presenter reports the code as sent.
     */
    private VerifyCodeTimer countDownTimer;

    /**
     * Filled on every click, whichever button was pressed, and read again in onCodeVerified, so
     * the update uses what was on screen at the most recent click.
     */
    String phone;
    String newPassword;
    String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView dereferences the bound views, so it must run after super.onCreate.
        initView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks on the button once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // Total of 60 000 ms with a 1 000 ms interval, driving btn_get_code.
        countDownTimer = new VerifyCodeTimer(this, 60 * 1000, 1000, btn_get_code);

        setTitleCenter(getString(R.string.my_userinfo_modify_pwd));

        let_new_password.setBg(R.color.white);
        let_new_password.setPassword(true);
        let_new_password.setLetTransformationMethod(PasswordTransformationMethod.getInstance());

        // Every request reads the phone number back from this text, so it comes only from this
        // saved preference.
        tv_account.setText(PreferenceUtils.getString(ModifyPwdActivity.this, "tmbj_login_save_account"));
    }

    private void setListeners() {
        btn_get_code.setOnClickListener(this);
        btn_change_password.setOnClickListener(this);
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }


    @Override
    protected void initViews() {
        this.setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }


    @Override
    public void hideLoading() {
        btn_get_code.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        phone = tv_account.getText().toString().trim();
        code = cet_check_code.getText().toString().trim();
        newPassword = let_new_password.getContent();

        switch (v.getId()) {
            case R.id.btn_get_code:
                if (!TextUtils.isEmpty(phone)) {
                    String timestamp = System.currentTimeMillis() + "";
                    if (TextUtils.isEmpty(timestamp)){
                        timestamp = AppUtils.getUuid();
                    }
                    // The same separator goes between phone and timestamp and between timestamp
                    // and the constant, and the timestamp is also sent as its own argument next to
                    // the hash.
                    String randomStr = "!@#$%^&*";
                    // Request signature: phone, timestamp and the app's signing secret
                    String encode_string = HashUtils.hash(phone + randomStr + timestamp + randomStr + "SIGN_SECRET_PLACEHOLDER");

                    // Disabled so another code cannot be requested while this one is pending;
                    // hideLoading turns it back on.
                    btn_get_code.setEnabled(false);
                    ((LoginPresenter) presenter).requestVerificationCode(phone, "2", timestamp, encode_string);
                } else {
                    AppUtils.showShortToast(getString(R.string.qtz_qsrsjhm));
                }
                break;

            case R.id.btn_change_password:
                // Checks run in order and stop at the first failure: a 3-character code fails the
                // 4 to 10 length test, and a 5-character new password passes the code checks but
                // fails the 6 to 16 test.
                if (TextUtils.isEmpty(phone)) {
                    AppUtils.showShortToast(getString(R.string.findpwdactivity_qsrhm));
                } else if (TextUtils.isEmpty(code)) {
                    AppUtils.showShortToast(getString(R.string.verification_code_hint));
                } else if (!(code.length() >= 4 && code.length() <= 10)) {
                    AppUtils.showShortToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
                } else if (!(newPassword.length() >= 6 && newPassword.length() <= 16)) {
                    AppUtils.showShortToast(getString(R.string.password_pattern));
                } else {
                    // The loading state stays until onActionResult or showWarning shows the
                    // content again.
                    psl_modify_pwd.showLoading();
                    ((LoginPresenter) presenter).verifyCode(phone, code);
                }
                break;
        }
    }

    @Override
    public void onCodeVerified(LoginBean loginBean) {
        // When the bean or its sign is absent, no update is requested.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.sign)) {
            ((LoginPresenter) presenter).updatePassword(phone, newPassword, loginBean.sign, code);
        }
    }

    @Override
    public void onActionResult(String result) {
        psl_modify_pwd.showContent();
        AppUtils.showShortToast(result);
    }

    @Override
    public void onPasswordUpdated(LoginBean loginBean) {
        AppUtils.showShortToast("修改成功！");
        // The saved copy of the password no longer matches after the change, so it is cleared
        // before toLogin.
        PreferenceUtils.saveString(ModifyPwdActivity.this, "tmbj_login_save_password", null);
        TMBJApplicationLike.getInstance().toLogin();
    }

    @Override
    public void onCodeSent(LoginBean loginBean) {
        // Starting here rather than on click means the countdown runs only when a code was
        // actually sent.
        countDownTimer.start();
        AppUtils.showShortToast("获取验证码成功！");
    }


    @Override
    public void showWarning(String warningMsg) {
        AppUtils.showShortToast(warningMsg);
        psl_modify_pwd.showContent();
    }
}
