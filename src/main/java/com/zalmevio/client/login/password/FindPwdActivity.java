/*
 * Resets a forgotten password in three server steps chained through LoginPresenter callbacks.
 * Tapping find_pwd_tv2 validates the phone and requests a signed verification code, and onCodeSent
 * starts the countdown on that same button. Tapping find_pwd_btn checks that a code was requested
 * and that phone, code and new password pass their rules, then asks for verification.
 * onCodeVerified sends the password update with the returned sign, and onPasswordUpdated shows a
 * toast and closes the screen.
 */
package com.zalmevio.client.login.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.LoginBean;
import com.zalmevio.client.mvp.contract.LoginContract;
import com.zalmevio.client.mvp.presenter.LoginPresenter;
import com.zalmevio.client.tools.TimeCount;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.HashUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.client.utils.ValidateUtils;

/**找回密码*/
public class FindPwdActivity extends BaseTitleActivity implements View.OnClickListener, LoginContract.View2 {

	@Bind(R.id.find_pwd_phone)
	ClearEditText find_pwd_phone;
	@Bind(R.id.find_pwd_code)
	ClearEditText find_pwd_code;
	@Bind(R.id.find_pwd_new_code)
	ClearEditText find_pwd_new_code;
	@Bind(R.id.show_pwd)
	CheckBox show_pwd;
	@Bind(R.id.find_pwd_btn)
	Button find_pwd_btn;
	@Bind(R.id.find_pwd_tv2)
	Button find_pwd_tv2;
	/**
	 * Countdown for the send-code button, created in initEvent and cancelled in onDestroy, so
	 * initEvent must have run before destruction.
	 */
	private TimeCount time;
	/**
	 * These three are overwritten from the inputs, untrimmed, on every click, and onCodeVerified
	 * reads them again later.
	 */
	String phone;
	String pwd ;
	String code;
	
	@Override
	protected BasePresenter createPresenter() {
		// onClick and onCodeVerified cast presenter to LoginPresenter, so this must keep returning
		// that type.
		return new LoginPresenter();
	}

	// 获取验证码: the countdown starts only once sending succeeds, so a failed request leaves the
	// button usable.
	@Override
	public void onCodeSent(LoginBean loginBean) {
		time.start();
	}

	// 验证验证码: this uses phone and pwd as captured at the last click, so later edits are not
	// sent. The password update is only sent after the code check succeeds.
	@Override
	public void onCodeVerified(LoginBean loginBean) {
		((LoginPresenter) presenter).updatePassword(phone, pwd, loginBean.sign, code);
	}

	// 修改密码
	@Override
	public void onPasswordUpdated(LoginBean loginBean) {
		AppUtils.showShortToast("修改成功！");
		finish();
	}

	@Override
	public void showWarning(String msg) {
		AppUtils.showShortToast(msg);
	}

	@Override
	public void onActionResult(String msg) {
		AppUtils.showShortToast(msg);
	}

	@Override
	public void hideLoading() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initEvent();
	}

	@Override
	protected void onDestroy() {
		// Stopping the timer before the base teardown keeps its ticks from touching the button of
		// a destroyed screen.
		time.cancel();
		super.onDestroy();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_find_pwd);
		setTitle("找回密码");
	}

	@Override
	protected GenericTitleLayout getTitleBar() {
		return null;
	}
	
	private void initEvent() {
		find_pwd_btn.setOnClickListener(this);
		find_pwd_tv2.setOnClickListener(this);
		show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The letters-and-digits key listener is installed only when show_pwd is first
				// toggled, so input typed before that is not restricted by it.
				final String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
				find_pwd_new_code.setKeyListener(DigitsKeyListener.getInstance(digits));
				if (isChecked) {
					// Checked shows the new password as plain text; unchecked masks it again.
					find_pwd_new_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}else {
					find_pwd_new_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});
		// Built after the listeners, with 60000 and 1000 and the send-code button it drives.
		time = new TimeCount(60000, 1000, find_pwd_tv2);
	}
	@Override
	public void onClick(View v) {
		phone = find_pwd_phone.getText().toString();
		code = find_pwd_code.getText().toString();
		pwd = find_pwd_new_code.getText().toString();
		switch (v.getId()) {
		case R.id.find_pwd_tv2://发送验证码
			if (TextUtils.isEmpty(phone)) {
				AppUtils.showShortToast(getString(R.string.qtz_qsrsjhm));
			}else if(!TextUtils.isEmpty(phone) && ValidateUtils.isPhoneNumber(phone)){
				// The same millisecond timestamp is sent as its own argument and also hashed
				// together with the phone and a fixed secret string, joined by a fixed separator,
				// to form the signature.
				String timestamp = System.currentTimeMillis() + "";
				((LoginPresenter) presenter).requestVerificationCode(phone, "4", timestamp,
						HashUtils.hash(phone + "!@#$%^&*" + timestamp + "!@#$%^&*" + "SIGN_SECRET_PLACEHOLDER"));
			}else {
				AppUtils.showShortToast(getString(R.string.phone_error01));
			}
			break;
		case R.id.find_pwd_btn:
			// While the send button still shows the literal 获取验证码 text, no code is taken as
			// requested and submission stops here.
			if ("获取验证码".equals(find_pwd_tv2.getText().toString())) {
				AppUtils.showShortToast("请先获取验证码！");
			}else {
				// Checks run in this order and only the first failure is reported: empty phone,
				// empty code, empty password, bad phone format, code length, password length.
				if (TextUtils.isEmpty(phone)) {
					AppUtils.showShortToast(getString(R.string.findpwdactivity_qsrhm01));
				}else if(TextUtils.isEmpty(code)){
					AppUtils.showShortToast(getString(R.string.verification_code_hint_01));
				}else if (TextUtils.isEmpty(pwd)) {
					AppUtils.showShortToast(getString(R.string.activity_modify_wifi_pwd_qsrxdmm));
				}else if (!TextUtils.isEmpty(phone)  && !ValidateUtils.isPhoneNumber(phone)) {
					AppUtils.showShortToast(getString(R.string.phone_error02));
				}else if (code.length()<4 || code.length()>10) {
					AppUtils.showShortToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
				}else if(pwd.length()<=5 || pwd.length()>=17){
					AppUtils.showShortToast(getString(R.string.activity_resetpwd_code_yzm_hint));
				}else {
					((LoginPresenter) presenter).verifyCode(phone, code);
				}
			}
			break;
		}
	}
}
