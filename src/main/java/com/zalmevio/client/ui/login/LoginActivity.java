/*
 * Collects phone and password, validates them and asks IUserLogic to log in, with the reply
 * handled in handleStateMessage. On TMBJ_MESSAGE_UPDATEPWD_SUCCESS it stores the phone, stores the
 * password only when "remember" is checked, and opens MainActivity. At startup saved values
 * prefill the fields, and the remember box's state is kept in login_save_state. Other buttons open
 * registration, and FindPwdActivity with the typed phone.
 */
package com.zalmevio.client.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.login_phone)
	EditText login_phone;
	@ViewInject(R.id.login_password)
	EditText login_password;
	@ViewInject(R.id.btn_login)
	Button btn_login;
	@ViewInject(R.id.btn_login_reg)
	Button btn_login_reg;

	/**
	 * Captured trimmed on every click and read again by handleStateMessage when the reply arrives.
	 */
	private String mobile = null;
	private String pwd = null;

	private IUserLogic mIUserLogic; // 用户登录的逻辑接口

	@Override
	protected void initLogics() {
		super.initLogics();
		mIUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	/** 消息处理方法（处理其他逻辑类返回来的消息） */
	protected void handleStateMessage(Message message) {

		super.handleStateMessage(message);
		switch (message.what) {

		/** 登陆接口的返回接口 */
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_SUCCESS:
			dismissProgressDialog();// 关闭对话框
			ClientConfig.setValue("user_phone", mobile);
			// An empty password is saved when "remember" is off, so LauncherActivity will not log
			// in automatically next time.
			ClientConfig.setValue("user_pwd", rememberPwd.isChecked() ? pwd : "");
			/** 登录主页面 */
			startActivity(new Intent(this, MainActivity.class));
			finish();
			enter();
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_FAIL:

			dismissProgressDialog();// 关闭对话框

			if (message.obj != null) {

				String error_message = (String) message.obj;

				showToast(error_message);

			} else {

				showToast(getString(R.string.login_fail));

			}
			break;
		}
	}
	@ViewInject(R.id.tp_center01)
	private TextView tp_center01;

	@ViewInject(R.id.rememberPwd)
	private CheckBox rememberPwd;

	private void init() {
		// 绑定点击事件
		btn_login_reg.setOnClickListener(this);
		btn_login.setOnClickListener(this);

		// 忘记密码
		findViewById(R.id.login_find_pwd_tv).setOnClickListener(this);

		// 标题栏
		tp_center01.setText(getString(R.string.activity_register_hy));
		findViewById(R.id.tp_left01).setVisibility(View.GONE);

		// 为手机号和密码栏赋值
		login_phone.setText(ClientConfig.getString("user_phone"));
		login_password.setText(ClientConfig.getString("user_pwd"));
		// Runs before login_save_state is restored below, so it sees only the box's layout
		// default.
		if (rememberPwd.isChecked()) {
			ClientConfig.setValue("login_save_state", 1);
		}
		// Registered before the saved state is restored at setChecked(true), so that restore fires
		// it and rewrites user_phone and user_pwd from the fields just filled, with flag 1.
		// Unchecking clears all three saved values.
		rememberPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					setUserInfo(login_phone.getText().toString(),
							login_password.getText().toString(), 1);
				} else {
					setUserInfo("", "", 0);
				}
			}
		});

		if (ClientConfig.getInt("login_save_state") == 1) {
			rememberPwd.setChecked(true);
		}

		// Focus jumps to the password field when the phone reaches 11 characters, for example on
		// typing the 11th digit.
		login_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				if (!TextUtils.isEmpty(content) && content.length() >= 11) {
					login_phone.clearFocus();
					login_password.requestFocus();
				}
			}
		});

	}

	/**
	 * save is an Object, so the callers' 1 and 0 are passed as boxed integers.
	 */
	private void setUserInfo(String phone, String pwd, Object save) {
		ClientConfig.setValue("user_phone", phone);
		ClientConfig.setValue("user_pwd", pwd);
		ClientConfig.setValue("login_save_state", save);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		/** 初始化 控件内容 */
		ViewUtils.inject(this);

		/** 初始化 常用控件方法 */
		init();

	}

	@Override
	public void onClick(View v) {

		// Trimmed values are taken on every click, including the register and find-password
		// buttons.
		mobile = login_phone.getText().toString().trim();
		pwd = login_password.getText().toString().trim();

		switch (v.getId()) {

		case R.id.btn_login_reg:
			// 跳转到注册界面
			startActivity(new Intent(this, RegisterActivity.class));
			enter();
			break;
		case R.id.login_find_pwd_tv:
			Intent intent = new Intent(this, FindPwdActivity.class);

			// Passes the typed phone; FindPwdActivity prefills its field only when this is
			// non-empty.
			intent.putExtra("phone", mobile);

			startActivity(intent);

			enter();
			break;
		case R.id.btn_login:
			// 判断 根据手机号码不能为空
			if (StringUtils.isEmpty(mobile)) {

				showToast(getString(R.string.phone_hint_01));

				return;
			}
			// 判断密码不能为空
			else if (StringUtils.isEmpty(pwd)) {

				showToast(getString(R.string.phone_hint_02));

				return;
			}
			// 判断是不是手机号码
			else if (!StringUtils.isMobileNO(mobile)) {

				showToast(getString(R.string.phone_error02));

				return;
			}
			showProgressDialog();// 显示对话框

			mIUserLogic.login(LoginActivity.this, mobile, pwd);

			break;
		}
	}

}
