/*
 * Shows a found update, then downloads and installs it on request. The version, message and
 * download URL arrive as intent extras from the about screen and are shown by init. Tapping the
 * manual update text checks the URL, asks the other logic to download it, and swaps the button for
 * a progress bar. Progress, success and failure come back as messages: progress moves the bar,
 * success hands the downloaded file to the package installer and closes this screen, and failure
 * restores the message and the button so the user can retry.
 */
package com.zalmevio.client.ui.my.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IOtherLogic;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.component.widget.HorizontalProgressBarWithNumber;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.config.MessageStates;

import java.io.File;

public class LoadAppActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Download address; the empty default is replaced in init, and becomes null if the intent has
	 * no download_url extra.
	 */
	private String url = "";
	/**
	 * 标题
	 */
	@ViewInject(R.id.download_apk_title)
	private TextView download_apk_title;
	/**
	 * 更新内容
	 */
	@ViewInject(R.id.download_apk_content)
	private TextView download_apk_content;
	/**
	 * 进度条
	 */
	@ViewInject(R.id.about_load_apk)
	private HorizontalProgressBarWithNumber about_load_apk;
	/**
	 * 手动更新
	 */
	@ViewInject(R.id.download_apk_tv)
	private TextView download_apk_tv;
	String version = "";
	String content = "";
	/**
	 * Logic
	 */
	private IUserLogic mUserLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_SUCCESS:
			// A successful download carries the saved File in message.obj; only its path is passed
			// on for installing.
			String filename = ((File) message.obj).getPath();
			installApk(filename);
			break;
		case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL:
			showToast("下载文件失败！");
			// Puts back the update message that the click handler replaced with a progress line,
			// and shows the button again in place of the bar.
			download_apk_content.setText(content);
			download_apk_tv.setVisibility(View.VISIBLE);
			about_load_apk.setVisibility(View.GONE);
			break;
		case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_PROGRESS:
			// The progress value arrives boxed as an Integer and goes to the bar unchanged.
			int progress = (Integer) message.obj;
			about_load_apk.setProgress(progress);
			break;
		default:
			break;
		}
	}

	/**
	 * 安装最新apk
	 * 
	 */
	private void installApk(String filename) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the APK through a file URI with the package-archive MIME type, which hands it to
		// the system installer; this screen finishes right after.
		intent.setDataAndType(Uri.fromFile(new File(filename)),
				"application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}

	private void init() {
		version = getIntent().getStringExtra("version");
		download_apk_title.setText(getString(R.string.my_about_find_new_version)+version);
		content = getIntent().getStringExtra("content");
		url = getIntent().getStringExtra("download_url");
		download_apk_content.setText(content);
		download_apk_tv.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_apk);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_apk_tv:
			// 开始下载安装包
			if (TextUtils.isEmpty(url)) {
				showToast("升级地址不能为空");
				break;
			} else if (!url.startsWith("http")) {
				showToast("升级地址格式错误！");
				break;
			}
			LogicFactory.getLogicByClass(IOtherLogic.class).downloadApk(this, url);
			download_apk_content.setText("正在更新" + version + "...");
			download_apk_tv.setVisibility(View.GONE);
			about_load_apk.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

}
