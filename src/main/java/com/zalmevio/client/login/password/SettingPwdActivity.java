package com.zalmevio.client.login.password;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.main.MainActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;

/**
 * Sets a password for the phone number in the "phone" extra. Registration success leads to login,
 * and login success opens the main screen.
 */
public class SettingPwdActivity extends BaseTitleActivity implements View.OnClickListener {

	@Bind(R.id.frist_pwd)
	EditText frist_pwd;
	@Bind(R.id.second_pwd)
	EditText second_pwd;
	@Bind(R.id.setting_pwd_cb)
	CheckBox setting_pwd_cb;
	@Bind(R.id.btn_sure_pwd)
	Button btn_sure_pwd;
	private String phone;
	private IUserLogic mUserLogic;

	private String frist;
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case 268435459:
			// After registering, this logs in with the same phone and the trimmed first password.
			mUserLogic.login(this, phone, frist);
			break;
		case 268435460:
			showToast("注册失败");
			break;
		case 268435457:
			startActivity(new Intent(SettingPwdActivity.this, MainActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Finishes this screen through the broadcast; LauncherActivity also finishes on this
			// code.
			MessageCenter.getInstance().sendEmptyMessage(1342177281);
			break;
		case 1342177281:
			finish();
			break;
		}
	}
	
	private void initEvent() {
		// If the extra is absent, this is null and is passed as is to register and login.
		phone = getIntent().getStringExtra("phone");
		btn_sure_pwd.setOnClickListener(this);
		setting_pwd_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					frist_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					second_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					// Changing the transformation moves the caret, so it is put back at the end.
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
	 * Moves the caret to the end of the text. Text that is not Spannable is left unchanged.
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
	protected void onLeftClick() {
		close();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_setting_pwd, null);
		ButterKnife.bind(this, view);
		setTitle(getString(R.string.activity_setting_pwd));
		return view;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Both values are trimmed, so edge spaces do not count toward length or equality.
		frist = frist_pwd.getText().toString().trim();
		String second = second_pwd.getText().toString().trim();
		switch (v.getId()) {
		case R.id.btn_sure_pwd:
			if (TextUtils.isEmpty(frist)) {
				showToast(getString(R.string.activity_resetpwd_code_qsymm));
			}else if (TextUtils.isEmpty(second)) {
				showToast(getString(R.string.settingpasswordactivity_qsrqrmm));
			}else if (!TextUtils.isEmpty(frist) && frist.length()<6 || frist.length()>16) {
				showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
			}else if (!TextUtils.isEmpty(second) && second.length()<6 || second.length()>16) {
				showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
			}else if (!frist.equals(second)) {
				showToast(getString(R.string.settingpasswordactivity_mmbyz));
			}else {
				mUserLogic.register(SettingPwdActivity.this, phone, frist);
			}
			break;
		}
	}
}
