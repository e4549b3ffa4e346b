/*
 * Finishes sign-up by setting a password for the phone passed in the launching intent. The confirm
 * button validates the two entries and calls RegisterPresenter.register with that phone, the
 * trimmed password, and the intent's sign and code extras. showLogin is the shared success
 * callback: the registered flag makes its first call start a LoginPresenter2 login, and any later
 * call opens MainActivity and closes this screen. The checkbox switches both fields between masked
 * and plain text.
 */
package com.zalmevio.client.login.password;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.LoginBean;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.mvp.contract.LoginFlowContract;
import com.zalmevio.client.mvp.contract.ResetPasswordContract;
import com.zalmevio.client.mvp.presenter.LoginPresenter2;
import com.zalmevio.client.mvp.presenter.RegisterPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class SettingPwdActivity extends BaseTitleActivity implements View.OnClickListener,
		ResetPasswordContract.View2, LoginFlowContract.View2 {

	@Bind(R.id.frist_pwd)
	EditText frist_pwd;
	@Bind(R.id.second_pwd)
	EditText second_pwd;
	@Bind(R.id.setting_pwd_cb)
	CheckBox setting_pwd_cb;
	@Bind(R.id.btn_sure_pwd)
	Button btn_sure_pwd;
	/**
	 * Taken from the "phone" intent extra in initEvent and used for both register and login.
	 */
	private String phone;
	private boolean registered;

	/**
	 * Trimmed first password saved by onClick, so showLogin can log in with it after registering.
	 */
	private String frist;

	@Override
	protected BasePresenter createPresenter() {
		// onClick casts presenter to RegisterPresenter, so this must keep returning that type.
		return new RegisterPresenter();
	}

	// After registering, this logs in with the same phone and the trimmed first password; login
	// success opens the main screen.
	@Override
	public void showLogin(LoginBean loginBean) {
		// registered starts false, so call order matters: the first showLogin counts as
		// registration success, and every later one as login success.
		if (!registered) {
			registered = true;
			LoginPresenter2 loginPresenter = new LoginPresenter2();
			// The login presenter reports back to this activity, which implements its View2, so
			// login success arrives through showLogin again.
			loginPresenter.attachView(this);
			loginPresenter.login(phone, frist);
		} else {
			AppUtils.startActivity(this, MainActivity.class);
			finish();
		}
	}

	@Override
	public void onActionResult(String message) {
		AppUtils.showShortToast(message);
	}
	
	private void initEvent() {
		phone = getIntent().getStringExtra("phone");
		btn_sure_pwd.setOnClickListener(this);
		setting_pwd_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					frist_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					second_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					initCursor(frist_pwd);
					initCursor(second_pwd);
				}else {
					frist_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
					second_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
					initCursor(frist_pwd);
					initCursor(second_pwd);
				}
			}
		});
	}
	
	/**
	 * Moves the cursor to the end of the text after the transformation is swapped. Text that is
	 * not Spannable is left as it is.
	 */
	private void initCursor(EditText et) {
		CharSequence text = et.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initEvent();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_setting_pwd);
		setTitle(getString(R.string.activity_setting_pwd));
	}

	@Override
	protected GenericTitleLayout getTitleBar() {
		return null;
	}

	@Override
	public void onClick(View v) {
		// Both entries are trimmed, so "abc123 " and "abc123" count as the same password.
		frist = frist_pwd.getText().toString().trim();
		String second = second_pwd.getText().toString().trim();
		// register is called only when every check below passes, with sign and code read from the
		// launching intent at click time.
		switch (v.getId()) {
		case R.id.btn_sure_pwd:
			if (TextUtils.isEmpty(frist)) {
				AppUtils.showShortToast(getString(R.string.activity_resetpwd_code_qsymm));
			}else if (TextUtils.isEmpty(second)) {
				AppUtils.showShortToast(getString(R.string.settingpasswordactivity_qsrqrmm));
			}else if (!TextUtils.isEmpty(frist) && frist.length()<6 || frist.length()>16) {
				AppUtils.showShortToast(getString(R.string.activity_resetpwd_code_yzm_hint));
			}else if (!TextUtils.isEmpty(second) && second.length()<6 || second.length()>16) {
				AppUtils.showShortToast(getString(R.string.activity_resetpwd_code_yzm_hint));
			}else if (!frist.equals(second)) {
				AppUtils.showShortToast(getString(R.string.settingpasswordactivity_mmbyz));
			}else {
				((RegisterPresenter) presenter).register(phone, frist, getIntent().getStringExtra("sign"),
						getIntent().getStringExtra("code"));
			}
			break;
		}
	}
}
