/*
 * Login screen offering phone-number-and-password login and WeChat OAuth login, plus layout
 * changes while the soft keyboard is open. Fields are bound in getContentView, and initView and
 * initEvent read them, so that binding must already have run inside super.onCreate. Network work
 * goes through mUserLogic, and results come back as messages to handleStateMessage. The WeChat
 * path chains through the fields weiChatBean, weiChatUserInfo and login: token, then user info,
 * then login, which reposts the phone-login success message. A global layout listener detects the
 * keyboard; it collapses the WeChat button, hides the two images and slides the title bar in.
 */
package com.zalmevio.client.login;

import com.zalmevio.client.bean.WeiChatBean;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.login.password.FindPwdActivity;
import com.zalmevio.client.login.regist.RegisterActivity;
import com.zalmevio.client.main.MainActivity;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.view.LoginEditText;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.utils.ValidateUtils;
import com.zalmevio.share.ShareApi;
import com.zalmevio.client.config.MessageStates;

public class LoginActivity extends BaseTitleActivity implements View.OnClickListener {
	/**
	 * These fields are filled by LoginActivity$$ViewBinder and must not be made private.
	 */
	@Bind(R.id.cet_login_zh)
	public LoginEditText cet_login_zh;
	@Bind(R.id.cet_login_password)
	public LoginEditText cet_login_password;
	@Bind(R.id.tv_login_forget_pwd)
	public TextView tv_login_forget_pwd;
	@Bind(R.id.tv_login_reg)
	public TextView tv_login_reg;
	@Bind(R.id.btn_login)
	public Button btn_login;
	@Bind(R.id.tv_wx_login)
	public TextView tv_wx_login;

	@Bind(R.id.iv_logo)
	protected ImageView iv_logo;
	@Bind(R.id.iv_love_car)
	protected ImageView iv_love_car;
	@Bind(R.id.rl_login_root)
	protected RelativeLayout rl_login_root;

	/**
	 * Set to this in onCreate; used as the Intent context when opening MainActivity.
	 */
	private Context mContext;

	/**微信*/
	WeiChatBean weiChatBean = null;
	/**
	 * Filled on WEICHAT_USERINFO_SUCCESS, then read on login success to upload the WeChat avatar.
	 */
	WeiChatUserInfo weiChatUserInfo = null;
	/**
	 * Kept from WEICHAT_LOGIN_SUCCESS so the success branch can check whether the server's user
	 * icon is empty.
	 */
	WXLoginRespone login = null;

	private String account;
	private String pwd;

	private IUserLogic mUserLogic;
	/**
	 * Natural height of the WeChat button, measured in initView; restored when the keyboard
	 * closes.
	 */
	private int wx_height;
	/**
	 * Title bar height, used as the offset that hides the bar through negative top padding.
	 */
	private int tb_height;

	@Override
	protected void initLogics() {
		super.initLogics();
		// Every login, WeChat and profile call goes through this logic object, and its results
		// come back as messages.
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	private void initEvent() {
		tv_login_forget_pwd.setOnClickListener(this);
		tv_login_reg.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		tv_wx_login.setOnClickListener(this);

		cet_login_zh.setAfterTextChangeListener(new LoginEditText.AfterTextChangeListener() {
			@Override
			public void afterTextChange(Editable s) {
				String content = s.toString();
				// Typing the 11th character moves focus to the password field; this also fires on
				// any later edit that keeps the length at 11 or more.
				if(!TextUtils.isEmpty(content) && content.length() >= 11) {
					cet_login_zh.clearFocus();
					cet_login_password.requestFocus();
				}
			}
		});

		rl_login_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Root view height minus this layout's height is the space the keyboard takes; for
				// example, 1920 minus 1100 gives 820 px, far above the threshold.
				int heightDiff = rl_login_root.getRootView().getHeight() - rl_login_root.getHeight();
				if (heightDiff > DensityUtils.dip2px(LoginActivity.this,150)) { // 高度差超过150dp时视为软键盘弹出
					// The listener fires on every layout pass, so the measured-height checks make
					// each change run only once: collapse while the height is above 0, restore
					// only when it is 0.
					if(tv_wx_login.getMeasuredHeight() > 0) {
						onKeyboardchange(0, true, View.GONE);
					}
				} else {
					if(tv_wx_login.getMeasuredHeight() == 0) {
						onKeyboardchange(wx_height, false, View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * pixels is the new WeChat button height; 0 collapses it, and the layout listener tests for
	 * that. show is true while the keyboard is open. visibility is given to both images.
	 */
	private void onKeyboardchange(int pixels, boolean show, int visibility) {
		// Setting the height changes the measured height that the layout listener's guards test.
		tv_wx_login.setHeight(pixels);
		// doAnim(true) slides the title bar from padding -tb_height to 0 (into view); false slides
		// it back out.
		doAnim(show);
		iv_logo.setVisibility(visibility);
		iv_love_car.setVisibility(visibility);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what){
			//登录成功
			case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_SUCCESS:
				dismissLoadingDialog();
				//微信第一次登录绑定TMBJ，填充userIcon
				if(SPUtils.getBoolean("weichat_login") && weiChatUserInfo != null && login != null && login.getData() != null && TextUtils.isEmpty(login.getData().getUserIcon())){
					mUserLogic.updateData4Service(SPUtils.getString("tmbj_login_save_userid"),weiChatUserInfo);
				}
				//进入主页面
				startActivity(new Intent(mContext, MainActivity.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				// The LOGIN_MODEL_FINISH case below calls close() when that message reaches this
				// screen.
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.LOGIN_MODEL_FINISH);
				break;

			//登录失败
			case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_FAIL:
				dismissLoadingDialog();
				// message.obj is cast to String, so a sender must put the error text there.
				showToast((String) message.obj);
				break;

			//获取微信token成功
			case MessageStates.UserMessage.GET_WEICHAT_TOKEN_SUCCESS:
				// Kept because the openid and unionid are needed again at the user-info step.
				weiChatBean = (WeiChatBean) message.obj;
				L.e("wx=======================get_token_success");
				// If the token or openid is empty, the chain stops here with no toast and no
				// further request.
				if(!TextUtils.isEmpty(weiChatBean.getAccess_token())
						&& !TextUtils.isEmpty(weiChatBean.getOpenid())){
					mUserLogic.weiChatUserInfo(weiChatBean.getAccess_token(), weiChatBean.getOpenid());
				}

				break;

			//获取微信token失败
			case MessageStates.UserMessage.GET_WEICHAT_TOKEN_FAIL:
				showToast("微信登陆失败！");
				break;

			//微信登录成功
			case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS:
				L.e("weichat=================login_success");
				login = (WXLoginRespone) message.obj;
				// Reposts the phone-login success message, so both routes share the same
				// navigation and avatar check.
				sendEmptyMessage(MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_SUCCESS);
				break;

			//微信登录失败
			case MessageStates.UserMessage.WEICHAT_LOGIN_FAIL:
				showToast((String) message.obj);
				break;

			//获取微信用户信息成功
			case MessageStates.UserMessage.WEICHAT_USERINFO_SUCCESS:
				weiChatUserInfo = (WeiChatUserInfo) message.obj;
				// Without a stored token bean, the chain ends here and no login request is made.
				if(weiChatBean != null){
					mUserLogic.weiChatLogin(weiChatBean.getOpenid(), weiChatBean.getUnionid());
				}
				break;

			//获取微信用户信息失败
			case MessageStates.UserMessage.WEICHAT_USERINFO_FAIL:
				showToast("微信登录失败！");
				break;

			//登录完成后关闭页面
			case MessageStates.UIMessage.LOGIN_MODEL_FINISH:
				close();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initEvent();
		// Resets this stored flag to false each time the login screen is created.
		SPUtils.setValue("all_test_show", false);
	}

	@Override
	protected View getContentView() {
		// Inflated with no parent, then bound right away so the fields exist before initView and
		// initEvent run.
		View view = View.inflate(this, R.layout.activity_login,null);
		ButterKnife.bind(this, view);
		setTitle("擎天助");
		setLeftIconDisplay(View.GONE);
		return view;
	}

	private void initView() {
		cet_login_zh.setLetInputType(InputType.TYPE_CLASS_NUMBER);
		cet_login_password.setPassword(true);
		cet_login_password.setLetTransformationMethod(PasswordTransformationMethod.getInstance());
		cet_login_zh.setContent(SPUtils.getString("tmbj_login_save_account"));
		cet_login_password.setContent(SPUtils.getString("tmbj_login_save_password"));

		// measure(0, 0) uses an UNSPECIFIED spec, giving the natural height before any layout
		// pass.
		tv_wx_login.measure(0,0);
		this.measure(0, 0);
		wx_height = tv_wx_login.getMeasuredHeight();
		tb_height = this.getHeight();

		// A negative top padding of tb_height starts the title bar shifted out of view.
		setTitleBarPadding(0, -tb_height, 0,0);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.tv_wx_login:
				weiChatLogin();
				break;

			case R.id.btn_login:
				// Checks run in order (empty account, empty password, phone format); the loading
				// dialog appears only when all pass and is dismissed by the login success or fail
				// message.
				account = cet_login_zh.getContent();
				pwd = cet_login_password.getContent();
				if(TextUtils.isEmpty(account)) {
					showToast(R.string.login_remind_message_not_account);
					break;
				}
				if(TextUtils.isEmpty(pwd)) {
					showToast(R.string.login_remind_message_not_password);
					break;
				}
				if(ValidateUtils.isPhoneNumber(account)) {
					showLoadingDialog();
					login(account, pwd);
				} else {
					showToast(R.string.login_remind_message_err_account);
				}
				break;

			case R.id.tv_login_forget_pwd:
                goTo(this, FindPwdActivity.class, new Bundle());
				break;
			case R.id.tv_login_reg:
				goTo(this, RegisterActivity.class, new Bundle());
				break;
		}

	}

	/**
	 * 微信登陆
	 */
	private void weiChatLogin() {
		// send oauth request
		if(isWXAppInstalledAndSupported()) {
			// The scope asks for user-info access; req.state is echoed back by WeChat with the
			// response.
			SendAuth.Req req = new SendAuth.Req();
			// snsapi_userinfo
			// get用户信息
			req.scope = "snsapi_userinfo";
			req.state = "wx-login";
			ShareApi.getInstance().api.sendReq(req);
		} else {
			showToast("请先安装微信");
		}


	}

	private void login( String account,  String pwd) {
		mUserLogic.login(this, account, pwd);
	}

	/** 判断 用户是否安装微信客户端 */
	private boolean isWXAppInstalledAndSupported() {
		// Both conditions must hold: WeChat installed and supporting this API.
		return ShareApi.getInstance().api.isWXAppInstalled()
				&& ShareApi.getInstance().api.isWXAppSupportAPI();
	}

	/**
	 * Trace: show=true animates from tb_height to 0, so the padding goes from -tb_height to 0;
	 * show=false animates from 0 to tb_height.
	 */
	private void doAnim(boolean show) {
		int start = 0;
		if(show) start = tb_height;
		ValueAnimator hideAnimator = ValueAnimator.ofInt(start, show ? 0 : tb_height);
		hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				setTitleBarPadding(0, -value, 0,0);
			}
		});
		// Runs over 300 ms; each frame resets the title bar padding to minus the current value.
		hideAnimator.setDuration(300);
		hideAnimator.start();
	}
}
