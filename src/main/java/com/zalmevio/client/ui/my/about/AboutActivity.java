/*
 * Shows the about screen: app name and version, plus entries for the feature guide, the terms page
 * and an app update. On creation it injects the annotated views, fills them, and at once asks the
 * system logic for update info behind a progress dialog. The reply arrives later through
 * handleStateMessage, where a success stores the UpdateResponse in bean for the update entry to
 * read when tapped. Until a success has arrived, tapping update only shows a toast, so the working
 * order is request on open, reply, then tap.
 */
package com.zalmevio.client.ui.my.about;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.tools.VersionUtils;
import com.zalmevio.client.mvp.activity.enter.GuideActivity;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.config.MessageStates;

public class AboutActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * 返回
	 */
	@ViewInject(R.id.tp_left)
	private LinearLayout back_ll;
	/**
	 * 标题文字
	 */
	@ViewInject(R.id.tp_center)
	private TextView title;
	/**
	 * 版本号TextView
	 */
	@ViewInject(R.id.about_tv)
	private TextView version;
	/**
	 * 功能介绍
	 */
	@ViewInject(R.id.about_gnjs_rl)
	private RelativeLayout about_gnjs_rl;
	/**
	 * 当前版本号
	 */
	@ViewInject(R.id.about_current_version)
	private TextView about_current_version;
	/**
	 * logic
	 */
	private IUserLogic mUserLogic;
	/**
	 * Holds the latest successful update reply; it stays null while the request is pending or
	 * after it failed, and the update click treats null as no update available.
	 */
	UpdateResponse bean = null;
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_SUCCESS:
			dismissProgressDialog();
			bean = (UpdateResponse) message.obj;
			break;
		// On failure bean is left as it was, so the update entry keeps reporting that there is no
		// update.
		case MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_FAIL:
			dismissProgressDialog();
			
			break;
		default:
			break;
		}
	}

	private void initView(){
		back_ll.setOnClickListener(this);
		title.setText(getString(R.string.about_dqbb_03));
		// The header joins app name, a V and the version name with no space, while the row below
		// puts a space after the V.
		version.setText(getString(R.string.app_name)+"V" +VersionUtils.getVersionName(this));
		about_current_version.setText("V "+VersionUtils.getVersionName(this));
		findViewById(R.id.about_fwtk).setOnClickListener(this);
		findViewById(R.id.about_update_app).setOnClickListener(this);
		about_gnjs_rl.setOnClickListener(this);
		// This dialog is dismissed only by the success or failure message handled in
		// handleStateMessage.
		showProgressDialog();
		LogicFactory.getLogicByClass(ISystemLogic.class).updateApp(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Injection must come after setContentView so the @ViewInject fields resolve against this
		// layout, and before initView, which uses them.
		ViewUtils.inject(this);
		initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		case R.id.about_gnjs_rl:
			Intent intent2 = new Intent(this, GuideActivity.class);
			// The flag is written before startActivity, so it is already set when the guide
			// starts.
			ClientConfig.setValue("about", true);
			startActivity(intent2);
			enter();
			break;
		case R.id.about_fwtk:
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.registeractivity_fwtk));
			startActivity(intent);
			enter();
			break;	
		case R.id.about_update_app:
			// Passes version name, message and download URL of the stored reply under the keys
			// that LoadAppActivity reads in init.
			if(bean!=null){
				Intent intent1 = new Intent(this,LoadAppActivity.class);
				intent1.putExtra("version", bean.getData().getVersionName());
				intent1.putExtra("content", bean.getData().getVersionMsg());
				intent1.putExtra("download_url", bean.getData().getUrl());
				startActivity(intent1);
				enter();
			}else{
				showToast("暂无更新！");
			}
			break;	
		default:
			break;
		}
		
	}

}
