/*
 * Shows a splash screen and, after three seconds, routes to the guide screen, the main screen or
 * login. init loads background and logo bitmaps and schedules a TimerTask that posts one of two
 * message codes through MessageCenter, chosen by the guide_showed flag. handleStateMessage
 * receives those codes. With a saved phone and password it tries automatic login through
 * IUserLogic, then opens MainActivity or LoginActivity by the result; otherwise it goes straight
 * to LoginActivity or GuideActivity.
 */
package com.zalmevio.client.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.mvp.activity.enter.GuideActivity;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.lib.tools.ImageUtils;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

public class LauncherActivity extends BaseActivity {

	// 定时器
	private final Timer timer = new Timer();
	// 定时器任务
	private TimerTask task;
	// 引导界面是否已显示过
	boolean guide = false;

	private ImageView launcher_iv_bg;
	private ImageView launcher_iv_logo;
	/**
	 * Reused for both images, so after init it holds only the logo bitmap, the one onStop
	 * recycles.
	 */
	Bitmap mBgBitmap = null;

	/** 用户登录的逻辑接口 */
	private IUserLogic mUserLogic;

	/** 消息处理方法（处理其他逻辑类返回来的消息） */
	protected void handleStateMessage(Message message) {

		super.handleStateMessage(message);
		switch (message.what) {

		/** 自动登录的接口 */
		case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_SUCCESS:

			dismissProgressDialog();// 关闭对话框

			showToast(getString(R.string.login_success));

			startActivity(new Intent(this, MainActivity.class));

			finish();

			enter();

			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_FAIL:

			dismissProgressDialog();// 关闭对话框

			if (message.obj != null) {
				String error_message = (String) message.obj;

				showToast(error_message);

			} else {

				showToast(getString(R.string.login_fail));

			}
			// A failed automatic login still ends on the login screen after the error toast.
			startActivity(new Intent(this, LoginActivity.class));

			finish();

			enter();

			break;

		// 有保存的账号密码时自动登录，否则进入登录界面
		case 536870921: {

			// Both values must be non-empty. LoginActivity stores an empty password when
			// "remember" is off, so such users go to the login screen.
			String account = ClientConfig.getString("user_phone");
			String pwd = ClientConfig.getString("user_pwd");

			if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(pwd)) {

				showProgressDialog();

				// Leaves the case at once; the outcome arrives later as the login success or fail
				// message.
				mUserLogic.login(LauncherActivity.this, account, pwd);

				break;
			}
			startActivity(new Intent(this, LoginActivity.class));

			finish();

			enter();

			break;
		}

		// 显示引导界面
		case 536870922:

			startActivity(new Intent(this, GuideActivity.class));

			finish();

			enter();

			break;

		}
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	private void init() {
		launcher_iv_bg = (ImageView) findViewById(R.id.launcher_iv_bg);
		mBgBitmap = ImageUtils.readBitMap(this, R.drawable.flash);
		launcher_iv_bg.setBackgroundDrawable(new BitmapDrawable(mBgBitmap));
		// 加载图片
		launcher_iv_logo = (ImageView) findViewById(R.id.launcher_iv_logo);
		mBgBitmap = ImageUtils.readBitMap(this, R.drawable.logo_splash);
		launcher_iv_logo.setBackgroundDrawable(new BitmapDrawable(mBgBitmap));

		// 引导界面是否已显示过
		guide = ClientConfig.getBoolean("guide_showed");
		// 定时器任务
		task = new TimerTask() {
			// Runs on the Timer's thread and only posts a message; all screen changes happen in
			// handleStateMessage.
			@Override
			public void run() {
				// 根据是否显示过引导界面发送对应消息
				if (guide) {
					MessageCenter.getInstance().sendEmptyMessage(536870921);
				} else {
					MessageCenter.getInstance().sendEmptyMessage(536870922);
				}
			}
		};
		// Fires once, 3000 ms after init.
		timer.schedule(task, 3000);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			// Cancelling drops the pending task if the splash closes within three seconds, so no
			// routing message is posted afterwards.
			timer.cancel();
		}
	}

	@Override
	protected void onStop() {
		// Recycles only when the activity is finishing, so a splash that is merely stopped keeps
		// its logo.
		if (isFinishing() && mBgBitmap != null && !mBgBitmap.isRecycled()) {
			mBgBitmap.recycle();
			mBgBitmap = null;
		}
		super.onStop();
	}

}
