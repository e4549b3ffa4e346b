/*
 * Drives phone registration: the user asks for an SMS code, enters it, accepts the terms and is
 * then sent on to set a password. Clicks on the get-code text, the terms link and the register
 * button all go to onClick, which validates the input and calls VerificationPresenter. The
 * presenter answers through the View2 callbacks. onCodeSent starts a 60-second countdown on the
 * get-code text, and onCodeVerified forwards the phone, the server's sign and the code to
 * SettingPwdActivity.
 */
package com.zalmevio.client.login.regist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.LoginBean;
import com.zalmevio.client.login.password.SettingPwdActivity;
import com.zalmevio.client.tools.TimeCount;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.mvp.contract.SocialLoginContract;
import com.zalmevio.client.mvp.presenter.VerificationPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.HashUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.utils.ValidateUtils;

/**
 * @className RegisterActivity
 * @classDescription 注册
 */
public class RegisterActivity extends BaseTitleActivity implements View.OnClickListener, SocialLoginContract.View2 {
    @Bind(R.id.tv2)
    TextView tv2;//g获取验证码
    @Bind(R.id.phone)
    ClearEditText phone;//手机号
    @Bind(R.id.code)
    ClearEditText code;//验证码
    @Bind(R.id.pwd_fwtk_tv)
    TextView pwd_fwtk_tv;//服务条款
    @Bind(R.id.sure_pwd)
    CheckBox sure_pwd;//同意服务条款
    @Bind(R.id.btn_reg)
    Button btn_reg;//注册按钮
    /**
     * Built in init during onCreate and started only by onCodeSent; onDestroy cancels it and
     * relies on onCreate having built it.
     */
    private TimeCount time;//60秒记时器

    @Override
    protected BasePresenter createPresenter() {
        return new VerificationPresenter();
    }

    @Override
    public void onCodeSent(LoginBean loginBean) {//验证码成功
        time.start();
    }

    @Override
    public void onCodeVerified(LoginBean loginBean) {//验证验证码成功
        // The code is trimmed the same way as in onClick, so the value passed on matches the one
        // that was checked.
        gotoSettingPwd(phone.getText().toString(), loginBean.sign, code.getText().toString().trim());
    }

    @Override
    public void onActionResult(String message) {//验证码不正确
        AppUtils.showShortToast(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both steps dereference bound views such as tv2, so they run after super.onCreate.
        init();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_register);
        setTitle("\u6ce8\u518c");
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return null;
    }
    //倒计时
    private void init(){
        // The run lasts 60000 ms and ticks every 1000 ms. TimeCount receives tv2, and this
        // override only restores tv2's text when the run is over.
        time=new TimeCount(60000,1000,tv2){
            @Override
            public void onFinish() {//计时完毕时触发
                tv2.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            }
        };
    }
    //事件处理
    private void initEvent(){
        tv2.setOnClickListener(this);
        pwd_fwtk_tv.setOnClickListener(this);
        btn_reg.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        String phoneNum=phone.getText().toString().toString();
        String verification=code.getText().toString().trim();
        switch (v.getId())  {
            case R.id.tv2://获取验证码
                // Both checks must pass before a code is requested; a failure only shows a toast.
                if(TextUtils.isEmpty(phoneNum)) {
                    AppUtils.showShortToast("\u8f93\u5165\u7684\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if (!ValidateUtils.isPhoneNumber(phoneNum)) {
                    AppUtils.showShortToast("\u8f93\u5165\u7684\u53f7\u7801\u6709\u8bef,\u8bf7\u91cd\u65b0\u8f93\u5165!");
                    return;
                }
                // The same millisecond timestamp is sent as its own argument and inside the hashed
                // string, so the two always match. The hash covers the phone number, the timestamp
                // and a constant suffix, joined by a fixed separator.
                String timestamp = System.currentTimeMillis() + "";
                ((VerificationPresenter) presenter).getVerificationCode(phoneNum, "1", timestamp,
                        HashUtils.hash(phoneNum + "!@#$%^&*" + timestamp + "!@#$%^&*" + "SIGN_SECRET_PLACEHOLDER"));
                break;
            case R.id.pwd_fwtk_tv://服务台条款
                Bundle bundle = new Bundle();
                // The terms page is an HTML file in the app's assets, handed over under the
                // "local_url" key.
                bundle.putString("local_url", "file:///android_asset/fwtk.html");

                AppUtils.startActivityWithBundle(this, LocalWebViewActivity.class, bundle);
                break;
            case R.id.btn_reg:////注册按钮
                // Checks run in order: empty phone, empty code, unchecked terms box, then code
                // length. The first failure shows a toast and returns without calling the
                // presenter.
                if(TextUtils.isEmpty(phoneNum)) {
                    AppUtils.showShortToast("\u8f93\u5165\u7684\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if(TextUtils.isEmpty(verification)){
                    AppUtils.showShortToast(getString(R.string.verification_code_hint));
                    return;
                }
                if(!sure_pwd.isChecked()){
                    AppUtils.showShortToast(getString(R.string.login_register_service_provision));
                    return;
                }else if(verification.length()<4||verification.length()>10){
                    AppUtils.showShortToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
                    return;
                }else{
                    ((VerificationPresenter) presenter).checkVerification(phoneNum, verification);
                }
                break;
        }
    }

    /**
     * 跳转到设置密码页面
     */
    private void gotoSettingPwd(String phoneNumber, String sign, String code) {//设置密码
        // SettingPwdActivity receives its extras under the keys "phone", "sign" and "code". The
        // transition animation is replaced right after startActivity, as overridePendingTransition
        // requires.
        Intent intent=new Intent(this,SettingPwdActivity.class);
        intent.putExtra("phone",phoneNumber);
        intent.putExtra("sign",sign);
        intent.putExtra("code",code);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
