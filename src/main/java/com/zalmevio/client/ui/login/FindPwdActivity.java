/*
 * Resets a password through SMS verification, titled "modify" or "find" depending on the intent's
 * type extra. Requesting a code validates the phone, registers an SMSObserver on the SMS content
 * provider once, and asks ISystemLogic to send a code. Confirm validates all fields, then asks
 * ISystemLogic to check the code. Replies arrive in handleStateMessage, where only a successful
 * check triggers IUserLogic.updatePwd, and a successful update stores the phone and returns to
 * LoginActivity. The TimeCount countdown starts when a code is sent and is cancelled in onDestroy
 * along with the observer.
 */
package com.zalmevio.client.ui.login;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.tools.TimeCount;
import com.zalmevio.client.ui.observer.SMSObserver;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.config.MessageStates;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.find_pwd_tv2)
	private TextView find_pwd_tv2;

	@ViewInject(R.id.find_pwd_phone)
	private EditText find_pwd_phone;

	@ViewInject(R.id.find_pwd_code)
	private EditText find_pwd_code;

	@ViewInject(R.id.find_pwd_new_code)
	private EditText find_pwd_new_code ;

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	@ViewInject(R.id.show_pwd)
	private CheckBox show_pwd;

	@ViewInject(R.id.find_pwd_btn)
	private TextView find_pwd_btn ;

	/**
	 * Set in initLogics; used only after a successful code check.
	 */
	private IUserLogic mUserLogic; // 用户的逻辑接口

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}


	/** 消息处理方法（处理其他逻辑类返回来的消息） */
	protected void handleStateMessage(Message message) {

		super.handleStateMessage(message);
		// Each request made by onClick finishes here, and every reply case except the
		// received-code and successful check cases closes the progress dialog.
		switch (message.what) {

		/** 请求短信的返回接口 */
		case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS:
			dismissProgressDialog();// 关闭对话框
			// Starts the countdown of 60000 ms in 1000 ms ticks on the get-code button and greys
			// it.
			time.start();
			find_pwd_tv2.setBackgroundResource(R.drawable.shape_gray_01);
			// On success obj is expected to be a Base; its message text is shown as is.
			Base bean = (Base) message.obj;
			showToast(bean.getMassage());
			break;
		case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_FAIL:
			dismissProgressDialog();// 关闭对话框
			// Failure obj is an optional error string; without one a generic "get code" plus
			// "failed" text is shown.
			if (message.obj != null) {
				String error_message = (String) message.obj;
				showToast(error_message);
			} else {
				showToast(getString(R.string.get_verification_code)
						+ getString(R.string.data_fail));
			}
			
			break;
		
		/** 保存手机号并回到登录界面 */
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_SUCCESS:
		
			dismissProgressDialog();
			
			// Stored so LoginActivity, which prefills its phone field from user_phone, opens with
			// this number.
			ClientConfig.setValue("user_phone", find_pwd_phone.getText().toString());

			TMBJApplication app = (TMBJApplication) getApplication();
			
			// Closes every open screen except LoginActivity, including this one, which returns the
			// user to login.
			app.getActivityManager().finishAllActivityExceptOne(LoginActivity.class);
			
			break;
			
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEPWD_FAIL:
			
			dismissProgressDialog();
			
			showToast(getString(R.string.data_fail));
			
			break;
		
		// 接收到短信验证码
		case MessageStates.UserMessage.TXSZ_OTHER_FAIL:
			// The code arrives in obj as a String and fills the code field.
			find_pwd_code.setText((String) message.obj);
			break;

		case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL:
			
			dismissProgressDialog();
			
			if (message.obj != null) {

				String error_message = (String) message.obj;

				showToast(error_message);

			} else {

				showToast(getString(R.string.data_fail));

			}
			
			break;
			
		/** 提交新密码 */
		case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS:
			
			// Second step of the two-step submit. Phone and new password are read when this
			// message arrives, not when confirm was clicked, so edits made in between are sent.
			mUserLogic.updatePwd(FindPwdActivity.this, find_pwd_phone.getText().toString(), find_pwd_new_code.getText().toString());
			
			break;

		}
	}

	/** 短信监听类 */
	private SMSObserver mObserver;
	/** 定时器 */
	private TimeCount time;

	/**
	 * Sets the title by type, prefills the phone from the intent, wires the buttons and
	 * show-password box, and creates the 60-second countdown that onDestroy later cancels.
	 */
	@SuppressLint("NewApi")
	private void init() {
		// 标题栏回退键监听
		findViewById(R.id.tp_left).setOnClickListener(this);

		// Defaults to -1, so any value other than 1, including a missing extra, shows the
		// find-password title.
		int type = getIntent().getIntExtra("type", -1);

		// 修改密码类型
		if (type == 1) {
			tp_center.setText(getString(R.string.my_modify_pwd));

		} else {
			tp_center.setText(getString(R.string.login_find));
		}

		// 获取手机号码
		String phone = getIntent().getStringExtra("phone");

		if (!TextUtils.isEmpty(phone)) {
			find_pwd_phone.setText(phone);
		}

		// 获取验证码
		find_pwd_tv2.setOnClickListener(this);

		// 确定
		find_pwd_btn.setOnClickListener(this);

		// 去掉标题栏背景
		findViewById(R.id.top_bar).setBackground(null);

		// checkBox密码可视
		show_pwd
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Limits the field to ASCII letters and digits. The limit is applied on
						// each toggle, so before the first toggle the field keeps its layout's
						// input rules.
						String digits = "0123456789" + "abcdefghijklmnop"
								+ "qrstuvwxyz" + "ABCDEFGH"
								+ "IJKLMNOPQRSTUVWXYZ";
						find_pwd_new_code.setKeyListener(DigitsKeyListener
								.getInstance(digits));
						// Checked shows the password as plain text; unchecked masks it.
						if (isChecked) {
							find_pwd_new_code
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
						} else {
							find_pwd_new_code.setTransformationMethod(
									PasswordTransformationMethod.getInstance());
						}
					}
				});
		// 倒计时
		time = new TimeCount(60000, 1000, find_pwd_tv2,this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd);

		ViewUtils.inject(this);
		/** 初始化常用控件方法 */
		init();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the observer before the timer is cancelled; time is never null here because
		// init creates it in onCreate.
		if (mObserver != null) {
			// 注销短信监听
			getContentResolver().unregisterContentObserver(mObserver);
			mObserver = null;
		}
		time.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		// All three fields are read on every click, even for the back button.
		String phone = find_pwd_phone.getText().toString();// 手机号码
		String code = find_pwd_code.getText().toString();// 验证码
		String pwd = find_pwd_new_code.getText().toString();// 密码

		switch (v.getId()) {

		// 获取验证码点击事件
		case R.id.find_pwd_tv2:

			if (StringUtils.isNullOrEmpty(phone)) {

				showToast(getString(R.string.qtz_qsrsjhm));

				return;
			} else if (!StringUtils.isMobileNO(phone)) {

				showToast(getString(R.string.phone_error01));

				return;
			}
			// Registered only on the first request, bound to the phone typed at that time; later
			// requests for another number reuse it.
			if (mObserver == null) {
				mObserver = new SMSObserver(this, getHandler(), phone);
				// 注册短信监听
				Uri uri = Uri.parse("content://sms");
				getContentResolver().registerContentObserver(uri, true,
						mObserver);
			}
			showProgressDialog();

			LogicFactory.getLogicByClass(ISystemLogic.class).sendVerificationCode(FindPwdActivity.this, phone, "4");

			break;
		// 确定点击确认按钮
		case R.id.find_pwd_btn:

			// Confirm is refused while the button still shows its initial label, that is, before
			// any code has been requested.
			if("获取验证码".equals(find_pwd_tv2.getText().toString())){
				
				showToast("请先获取验证码！");
				
				return;
				
			}

			// Checks run in order and the first failure shows its toast and stops.
			if (StringUtils.isNullOrEmpty(phone)) {

				showToast(getString(R.string.findpwdactivity_qsrhm01));

				return;

			} else if (StringUtils.isNullOrEmpty(code)) {

				showToast(getString(R.string.verification_code_hint_01));

				return;

			} else if (StringUtils.isNullOrEmpty(pwd)) {

				showToast(getString(R.string.activity_modify_wifi_pwd_qsrxdmm));

				return;

			} else if (!StringUtils.isMobileNO(phone)) {

				showToast(getString(R.string.phone_error02));

				return;

			}

			// 验证码与符合规范
			else if (code.length() < 4 || code.length() > 10) {
				// Codes must have 4 to 10 characters; a 3-character code stops here.
				showToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
				return;
			}
			// 密码是否符合规范
			else if(pwd.length() <= 5 || pwd.length() >= 17){
				// Passwords must have 6 to 16 characters: 5 fails, 6 and 16 pass, 17 fails.
				showToast(getString(R.string.activity_resetpwd_code_yzm_hint));
				return;
			}

			showProgressDialog();

			// Only checks the code; the password update follows in handleStateMessage on success.
			LogicFactory.getLogicByClass(ISystemLogic.class).checkVerfication(FindPwdActivity.this, phone, code);

			break;

		// 回退
		case R.id.tp_left:

			close();

			break;

		}

	}

}
