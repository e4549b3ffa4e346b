package com.zalmevio.client.login.password;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.utils.TimeCount;
import com.zalmevio.client.views.ClearEditText;
import com.zalmevio.lib.base.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.StringUtils;

/**找回密码*/
public class FindPwdActivity extends BaseTitleActivity implements View.OnClickListener {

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
	private ISystemLogic mSystemLogic;
	private IUserLogic mUserLogic;
	private TimeCount time;
	String phone;
	String pwd ;
	
	@Override
	protected void initLogics() {
		super.initLogics();
		mSystemLogic = LogicFactory.getLogicByClass(ISystemLogic.class);
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	
	/**
	 * Result codes arrive here. The password update is only sent after the code check succeeds.
	 */
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case 536870916://获取验证码
			showToast(((Base)message.obj).getMassage());
			// The countdown starts only once sending succeeds, so a failed request leaves the
			// button usable.
			time.start();
			break;
		case 536870917://验证验证码
			// This uses phone and pwd as captured at the last click, so later edits are not sent.
			mUserLogic.updatePwd(FindPwdActivity.this, phone, pwd);
			break;
		case 536870918://验证验证码失败
			showToast((String)message.obj);
			break;
		case 268435461://修改密码
			showToast(((Base)message.obj).getMassage());
			finish();
			break;
		case 268435462://修改密码失败
			showToast((String)message.obj);
			break;
		case 536870915:
			showToast((String)message.obj);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initEvent();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_find_pwd, null);
		ButterKnife.bind(this, view);
		setTitle("找回密码");
		return view;
	}

	@Override
	protected void onLeftClick() {
		close();
	}
	
	private void initEvent() {
		find_pwd_btn.setOnClickListener(this);
		find_pwd_tv2.setOnClickListener(this);
		show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Input is limited to ASCII letters and digits. This only takes effect once the
				// checkbox has been toggled.
				final String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
				find_pwd_new_code.setKeyListener(DigitsKeyListener.getInstance(digits));
				if (isChecked) {
					find_pwd_new_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}else {
					find_pwd_new_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});
		// A 60-second countdown ticking each second, driving find_pwd_tv2.
		time = new TimeCount(60000, 1000, find_pwd_tv2);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// All fields are read on every click, including the send-code click.
		phone = find_pwd_phone.getText().toString();
		String code = find_pwd_code.getText().toString();
		pwd = find_pwd_new_code.getText().toString();
		switch (v.getId()) {
		case R.id.find_pwd_tv2://发送验证码
			if (TextUtils.isEmpty(phone)) {
				showToast(getString(R.string.qtz_qsrsjhm));
			}else if(!TextUtils.isEmpty(phone) && StringUtils.isMobileNumber(phone)){
				mSystemLogic.sendVerificationCode(this, phone, "4");
			}else {
				showToast(getString(R.string.phone_error01));
			}
			break;
		case R.id.find_pwd_btn:
			// This depends on the button text differing from this string once a code has been
			// requested.
			if ("获取验证码".equals(find_pwd_tv2.getText().toString())) {
				showToast("请先获取验证码！");
			}else {
				if (TextUtils.isEmpty(phone)) {
					showToast(getString(R.string.findpwdactivity_qsrhm01));
				}else if(TextUtils.isEmpty(code)){
					showToast(getString(R.string.verification_code_hint_01));
				}else if (TextUtils.isEmpty(pwd)) {
					showToast(getString(R.string.activity_modify_wifi_pwd_qsrxdmm));
				}else if (!TextUtils.isEmpty(phone)  && !StringUtils.isMobileNumber(phone)) {
					showToast(getString(R.string.phone_error02));
				}else if (code.length()<4 || code.length()>10) {
					showToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
				}else if(pwd.length()<=5 || pwd.length()>=17){
					showToast(getString(R.string.phone_error02));
				}else {
					mSystemLogic.checkVerfication(this, phone, code);
				}
			}
			break;
		}
	}
}
