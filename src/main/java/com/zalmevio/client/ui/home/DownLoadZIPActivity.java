/*
 * Downloads a car's inspection zip and unpacks it, driven by one button and by state messages.
 * Tapping download_peizi_tv swaps it for a progress bar and sends a request built from stored
 * config values. The handler then takes an OBDInfo, starts loadZip to a path built from the serial
 * and car sign, moves the bar on integer progress messages, and on the finish message calls
 * downloadSysIni. A later message unzips that same file through UnZipFileUtils, whose callbacks
 * post progress, finish and failure messages back through MessageCenter. On finish dpusys.ini is
 * copied into the extracted folder and the screen closes, and the info field set by one message is
 * read by the later ones.
 */
package com.zalmevio.client.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cnlaunch.golo.inspection.interfaces.UnZipFileCallBack;
import com.cnlaunch.golo.inspection.main.UnZipFileUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.component.widget.HorizontalProgressBarWithNumber;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.model.OBDInfo;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

public class DownLoadZIPActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.download_close_iv)
	private ImageView download_close_iv;
	
	@ViewInject(R.id.download_peizi_tv)
	private TextView download_peizi_tv;

	@ViewInject(R.id.download_tishi_message)
	private TextView download_tishi_message;  




	@ViewInject(R.id.download_zip_hpw)
	private HorizontalProgressBarWithNumber download_zip_hpw;

	/**
	 * Obtained in initLogics from LogicFactory and cast to TJLogic; every download request on this
	 * screen goes through it.
	 */
	private TJLogic mLogic;

	private OBDInfo info;

	private int index = 1;
	private Timer timer = new Timer();
	private TimerTask task;
	@Override
	protected void initLogics() {
		super.initLogics();
		mLogic=(TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);

	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.UIMessage.LOGIN_MODEL_FINISH:
			// The hint appears only on success; the JS_BACK failure case hides it again.
			download_tishi_message.setVisibility(View.VISIBLE);
			showToast("下载成功！");
			mLogic.downloadSysIni( info.getDpusysINI(),info.getmCarParams().getProductSerialNo());


			break;
		case MessageStates.UIMessage.JS_BACK:
			showToast("下载失败！");
			// Restores the idle layout, with the hint hidden, the button shown and the bar
			// removed, so the user can tap again.
			download_tishi_message.setVisibility(View.INVISIBLE);
			download_peizi_tv.setVisibility(View.VISIBLE);
			download_zip_hpw.setVisibility(View.GONE);
			break;
		case MessageStates.UIMessage.TEST_CONFIG_FRIST:
			// Unlike JS_BACK, this case only shows a toast and leaves the progress bar on screen.
			showToast("下载失败！");

			break;
		case MessageStates.UIMessage.CAR_TESTING:
			if(info!=null){
				// Source folder is keyed by the car params serial, where downloadSysIni saved the
				// ini. The target is the unzip path passed from onUnZipFileFinish.
				UnZipFileUtils.copyFile(ClientGlobal.TIJIANZIP_ROOT
						+ info.getmCarParams().getProductSerialNo()
						+ ClientGlobal.TIJIANZIP_ZIP+"/dpusys.ini",(String) msg.obj+"/dpusys.ini");
				MessageCenter.getInstance().sendEmptyMessage(536870925);
				// With info null the message is ignored and the screen stays open; otherwise the
				// copy runs first, then the empty message is posted, then the activity closes.
				DownLoadZIPActivity.this.close();
			}

			break;
		case MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY:
			// msg.obj must hold an Integer here, and it is handed unchanged to the bar as the new
			// progress.
			int jindu = (Integer) msg.obj;
			download_zip_hpw.setProgress(jindu);
			break;
		case MessageStates.UIMessage.TEST_ANIM_01:
			// Cases UIMessage.LOGIN_MODEL_FINISH, UIMessage.CHANGE_CAR_STATE_SELECT and UIMessage.CAR_TESTING read this field, so they rely on this
			// message having set it first.
			info = (OBDInfo) msg.obj;
			if (info != null) {	
				// The zip is saved as ROOT + serial + TIJIANZIP_ZIP + carSign + ".zip", the same
				// path UnZipFile later opens.
				mLogic.loadZip(
						info.getmCarParams(),
						ClientGlobal.TIJIANZIP_ROOT
								+ info.getmCarParams().getProductSerialNo()
								+ ClientGlobal.TIJIANZIP_ZIP+info.getmCarParams().getCarSign()+".zip",
								1);
			}
			break;
		case MessageStates.UIMessage.CHANGE_CAR_STATE_SELECT:  
			UnZipFile(info.getmCarParams().getProductSerialNo());
			break;
		case MessageStates.UIMessage.CAR_TEST_PROGRESS:
			showToast("正在解压....");

			break;
		case MessageStates.UIMessage.SEND_TJ_DATA_SERVER:
			showToast("解压失败！");
			break;
		case MessageStates.UIMessage.TEST_ANIM_02:
			String failureMessage = (String) msg.obj;
			// A null or empty message falls back to the data_fail string.
			if (!StringUtils.isNullOrEmpty(failureMessage)) {
				showToast(failureMessage);
			} else {
				showToast(getString(R.string.data_fail));
			}
			download_peizi_tv.setVisibility(View.VISIBLE);
			download_zip_hpw.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	// 解压单个文件
	private void UnZipFile(String sn) {
		String root = ClientGlobal.TIJIANZIP_ROOT
				+ info.getmCarParams().getProductSerialNo() 
				+ ClientGlobal.TIJIANZIP_ZIP;
		// Extraction goes to a folder named after the serial plus "CN/". For serial S1 and car
		// sign X, the zip ROOT+S1+TIJIANZIP_ZIP+X.zip is unpacked into ROOT+S1CN/X/.
		String unZipRoot = ClientGlobal.TIJIANZIP_ROOT + info.getmCarParams().getProductSerialNo()+"CN/";

		String pinPath = root + info.getmCarParams().getCarSign() + ".zip";
		String unZipPinPath = unZipRoot + info.getmCarParams().getCarSign()
				+ "/";

		unZipFile(pinPath, unZipPinPath, info.getmCarParams().getProductSerialNo());

	}
	private void unZipFile(String path, String unzip, String sn) {
		// A missing zip returns at once without posting any message, so no toast appears and the
		// progress bar stays as it was.
		if (!FileUtils.exists(path)) {
			return;
		}
		UnZipFileUtils.unZipSingleFiles(path, unzip, sn, new UnZipFileCallBack() {

			@Override
			public void onUnZipFileing() {
				// Each progress callback posts CAR_TEST_PROGRESS, which only shows the unzipping
				// toast.
				MessageCenter.getInstance().sendEmptyMessage(
						MessageStates.UIMessage.CAR_TEST_PROGRESS);

			}

			@Override
			public void onUnZipFileFinish(String zipFilePath,
					String targetPath) {
				// The target path is stored before UIMessage.CAR_TESTING is posted, which then copies
				// dpusys.ini into it.
				ClientConfig.setValue("jiehe_obd_eobd_jieya_path", targetPath);
				MessageCenter.getInstance().sendMessage(
						MessageStates.UIMessage.CAR_TESTING, targetPath);
			}

			@Override
			public void onUnZipFileFailed(Exception... e) {
				// A failure posts SEND_TJ_DATA_SERVER, which shows a toast and leaves the bar
				// visible.
				MessageCenter.getInstance().sendEmptyMessage(
						MessageStates.UIMessage.SEND_TJ_DATA_SERVER);

			}
		});
	}

	private void init() {
		download_close_iv.setOnClickListener(this);
		download_peizi_tv.setOnClickListener(this);
	}





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_zip);
		// xUtils fills the @ViewInject fields here, so this call must come after setContentView
		// and before init, which sets listeners on those fields.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_close_iv:
			DownLoadZIPActivity.this.close();
			break;
		case R.id.download_peizi_tv:
			// The button is swapped for the bar before the request is sent, and the else branch
			// below undoes the swap.
			download_peizi_tv.setVisibility(View.GONE);
			download_zip_hpw.setVisibility(View.VISIBLE);
			// Without a stored serial no request is sent, and download_peizi_tv is shown again in
			// place of the progress bar.
			if(!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))){
				mLogic.getDoadIni(ClientConfig.getString("jiehe_obd_carid"),ClientConfig.getString("jiehe_obd_xuliehao"),ClientConfig.getString("jiehe_obd_mima"));
			}else{
				showToast("请先绑定盒子！");
				download_peizi_tv.setVisibility(View.VISIBLE);
				download_zip_hpw.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the Timer's thread when the activity goes away.
		if(timer!=null){
			timer.cancel();
		}
	}
}
