/*
 * Acts as the splash screen. onCreate records the screen resolution and then, through initEvent
 * and initData, calls goToPager, which waits 2000 ms before opening the guide, main or login
 * screen based on stored preferences. handleStateMessage reacts to codes for login outcome, the
 * update answer, download progress and result, and closing; it finishes this screen once it has
 * handed off. The update path runs showUpdateDialog and then startUpdate, which asks mOtherLogic
 * for the APK while download messages drive updateDialog. A network error drops any update dialog
 * and falls back to login.
 */
package com.zalmevio.client.login.guide;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.logic.i.IOtherLogic;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.mvp.activity.enter.GuideActivity;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.utils.NetStatusUtils;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.views.dialog.UpdateDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;

public class LauncherActivity extends BaseTitleActivity {

	private ISystemLogic mSystemLogic;
	/**
	 * Read from the "tmbj_guide" preference in goToPager. False, which is also the default when
	 * the key is absent, sends the user to GuideActivity.
	 */
	private boolean guide;
	private IOtherLogic mOtherLogic;
	@Override
	protected void initLogics() {
		super.initLogics();
		// Both logics come from LogicFactory by interface. mOtherLogic is the one startUpdate uses
		// to fetch the APK.
		mSystemLogic = LogicFactory.getLogicByClass(ISystemLogic.class);
		mOtherLogic = LogicFactory.getLogicByClass(IOtherLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_SUCCESS:
			// goToPager sends this code when a "tmbj_token" is stored. The push alias is set from
			// the saved "xiaomi_alias" value, then this screen closes and MainActivity opens with
			// a left-slide transition.
			MiPushClient.setAlias(LauncherActivity.this, SPUtils.getString("xiaomi_alias"), null);
			finish();
			startActivity(new Intent(LauncherActivity.this, MainActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_FAIL:
			goTo(this, LoginActivity.class,new Bundle());
			finish();
			break;
		// The update answer holds the version that showUpdateDialog and startUpdate read.
		case MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_SUCCESS:
			response = (UpdateResponse) message.obj;
			break;
		case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_PROGRESS:
			// The payload must be an Integer, and updateDialog must already exist, which holds
			// only after showUpdateDialog has run.
			updateDialog.setProgress((Integer) message.obj);
			break;
		case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_SUCCESS:
				updateDialog.dismiss();
				finish();
				// The screen finishes first, then the APK is installed from the fixed file
				// tmbj.apk under Constants.TMBJ_DOWNFILE_ROOT.
				AppUtils.installApk(this, Constants.TMBJ_DOWNFILE_ROOT+File.separator+"tmbj.apk");
			break;
		case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL:
			// A failed download only shows the "update failed" toast. The dialog stays open and
			// routing does not continue.
			showToast("更新失败");
			break;

		case MessageStates.UIMessage.LOGIN_MODEL_FINISH:
			// goToPager sends this code right after opening GuideActivity, so the launcher closes
			// behind the guide.
			finish();
			break;
		}		
	}
	@Override
	protected void onNetWorkError() {
		super.onNetWorkError();
		// Any update dialog is closed first. The isFinishing check keeps a screen that is already
		// closing, for example after routing elsewhere, from also opening LoginActivity.
		if (updateDialog!=null && updateDialog.isShowing()) {
			updateDialog.dismiss();
		}
		if (!isFinishing()) {
			finish();
			goTo(this, LoginActivity.class,new Bundle());
		}
	}
	/**
	 * Created anew on each showUpdateDialog call and null before that; the download cases and
	 * onNetWorkError act on the latest instance.
	 */
	private UpdateDialog updateDialog;
	private UpdateResponse response;
	/**
	 * An updateType of "1" means a compulsory update: one button only, and closing exits the app
	 * instead of continuing. response, set from the update answer in handleStateMessage, must be set
	 * before this call because its data is read here and in startUpdate.
	 */
	public void showUpdateDialog(final String updateType) {
		updateDialog = new UpdateDialog(this);
		// Only the exact string "1" counts as compulsory; null or any other value gives the
		// optional two-button form.
		final boolean isCompulsory = "1".equals(updateType);//是否是强制性更新
		
		if (!isCompulsory) {
			updateDialog.setDouble("下次更新", "升级");
		}else if ("1".equals(updateType)) {
			updateDialog.setSingle("升级");
		}
		
		updateDialog.setTitle("发现新版本"+response.getData().getVersionName());
		updateDialog.setUpdateMsg(response.getData().getVersionMsg());
		updateDialog.setCallBack(new UpdateDialog.UpdateCallBack() {
			@Override
			public void onUpdate() {
				// On Wi-Fi the download starts at once; on any other connection type
				// showNotifyDialog warns the user first.
				if (NetStatusUtils.getNetStatus(LauncherActivity.this)==ConnectivityManager.TYPE_WIFI) {//wifi
					startUpdate();
				}else {//show dialog
					showNotifyDialog();
				}
			}
			
			@Override
			public void onCancel() {
				updateDialog.dismiss();
				// Declining an optional update resumes the normal 2-second routing as if no update
				// had been offered.
				goToPager();
			}
			@Override
			public void onClose() {
				// Closing an optional update routes on like onCancel, while closing a compulsory
				// one ends this screen without routing anywhere.
				if (!isCompulsory) {
					updateDialog.dismiss();
					goToPager();
				}else {
					updateDialog.dismiss();
					finish();
				}
			}
		});
		
		// Back presses and outside touches cannot close the dialog, so only the callbacks above
		// decide what happens next.
		updateDialog.setCancelable(false);
		updateDialog.setCanceledOnTouchOutside(false);
		updateDialog.show();
	}
	private void startUpdate() {
		// The dialog switches to its progress form with an "updating version" text. Progress and
		// outcome are handled by the DOWNLOAD cases in handleStateMessage.
		updateDialog.refreshUi();
		updateDialog.setDialogContent("正在更新"+response.getData().getVersionName()+"版本...");
		mOtherLogic.downloadApk(LauncherActivity.this, response.getData().getUrl());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The resolution is saved under "my_phone_pixel" before routing starts.
		SPUtils.setValue("my_phone_pixel", DeviceUtils.getScreenResolution(LauncherActivity.this));
		initEvent();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_launcher, null);
		ButterKnife.bind(this, view);
		displayTop(View.GONE);
		return view;
	}
	private void showNotifyDialog() {
		showWiFiNotifyDialog(new TMBJDialog.Callback() {
			@Override
			public void onLeft() {
				// The left button downloads over the current non-Wi-Fi connection anyway.
				startUpdate();
			}
			@Override
			public void onRight() {
				// The right button only opens the system Wi-Fi settings. The update dialog stays
				// up, and nothing here restarts the download on return.
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);//直接进入手机中的wifi网络设置界面
               startActivity(intent);
			}
		});
	}
	public void initData() {
		goToPager();
	}

	private void initEvent() {
		initData();
	}
	private void goToPager() {
		// The flag is read when goToPager is called, not when the delayed task runs 2000 ms later.
		guide = SPUtils.getBoolean("tmbj_guide", false);
		getHandler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (!guide) {
					// The static flag is cleared before the launch, so GuideActivity sees false
					// for this visit.
					GuideActivity.showTop = false;
					Intent intent = new Intent(LauncherActivity.this,GuideActivity.class);
					startActivity(intent);
					MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.LOGIN_MODEL_FINISH);
				}else{
					// Any non-empty stored token is taken as a session without being checked here.
					// An empty or missing token sends the user to LoginActivity and closes this
					// screen.
					if (!TextUtils.isEmpty(SPUtils.getString("tmbj_token"))) {
						MessageCenter.getInstance().sendEmptyMessage(MessageStates.UserMessage.TMBJ_MESSAGE_LOGIN_SUCCESS);//小米别名
					}else {
						goTo(LauncherActivity.this, LoginActivity.class,new Bundle());
						finish();
					}
				}
			}
		}, 2000);
	
	}
}
