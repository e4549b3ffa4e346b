/*
 * Last activation step: shows the stored car details, loads the car's configuration info, and
 * makes sure the configuration zip for that car is on disk before handing over to
 * FristTestActivity. init requests the info through getDoadIni, and the reply fills the field
 * info. Tapping activate_obd_05_xz either ends the flow at once when the zip exists or starts
 * loadZip. Download, unzip and copy stages report back as MessageCenter codes handled in
 * handleStateMessage, so info is state shared across those stages. Both successful endings go
 * through finishOBD4.
 */
package com.zalmevio.client.ui.my.obd;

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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.component.widget.HorizontalProgressBarWithNumber;
import com.zalmevio.client.views.OBD_TitileView;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.model.OBDInfo;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.ui.home.FristTestActivity;
import com.zalmevio.client.config.MessageStates;

public class ActivateOBD4 extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.obd_title_04)
	private OBD_TitileView obd_title_04;
	@ViewInject(R.id.activate_obd_05_xz)
	private TextView activate_obd_05_xz;
	@ViewInject(R.id.obd_ui04_icon)
	private ImageView obd_ui04_icon;
	@ViewInject(R.id.obd_ui04_brand)
	private TextView obd_ui04_brand;
	@ViewInject(R.id.obd_ui04_grade)
	private TextView obd_ui04_grade;
	@ViewInject(R.id.obd_ui04_style)
	private TextView obd_ui04_style;
	@ViewInject(R.id.obd_ui04_displacement)
	private TextView obd_ui04_displacement;
	@ViewInject(R.id.activate_obd_05_message)
	private TextView activate_obd_05_message;
	@ViewInject(R.id.obd_ui_pzwjxzjd)
	private HorizontalProgressBarWithNumber obd_ui_pzwjxzjd;
	private TJLogic mLogic;
	/**
	 * Stays null until code UIMessage.TEST_ANIM_01 arrives. onClick checks for null before using it.
	 */
	private OBDInfo info;
	int index = 1;

	@Override
	protected void initLogics() {
		super.initLogics();
		mLogic = (TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// 下载成功
		case MessageStates.UIMessage.LOGIN_MODEL_FINISH:
			showToast("下载成功!");
			mLogic.downloadSysIni(info.getDpusysINI(), info.getmCarParams().getProductSerialNo());
			finishOBD4();
			activate_obd_05_xz.setText(getString(R.string.obd_jh_xzwc));
			break;
		// 下载失败
		case MessageStates.UIMessage.JS_BACK:
			showToast("下载失败！");
			initError();
			break;
		// 开始下载配置文件
		case MessageStates.UIMessage.ACTIVATE_OBD_FINISH:
			showToast("开始配置文件下载！");
			break;
		// 下载进度
		case MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY:
			// obj carries an Integer progress value that goes straight to the bar. A null obj
			// would fail when unboxed.
			int number = (Integer) message.obj;
			obd_ui_pzwjxzjd.setProgress(number);
			break;
		// 下载zip成功后解压
		case MessageStates.UIMessage.CHANGE_CAR_STATE_SELECT:
			// The zip download succeeded, so unpacking starts. Its callback answers with
			// CAR_TESTING, CAR_TEST_PROGRESS or SEND_TJ_DATA_SERVER.
			UnZipFile(info.getmCarParams().getProductSerialNo());
			break;
		// 下载zip失败
		case MessageStates.UIMessage.TEST_CONFIG_FRIST:
			showToast("下载失败");
			initError();
			break;
		// 解压成功
		case MessageStates.UIMessage.CAR_TESTING:
			// obj is the targetPath passed by onUnZipFileFinish, so dpusys.ini ends up inside the
			// freshly unpacked folder.
			String unZippath = (String) message.obj;
			// The copy source and the zip path are both built from the car serial.
			UnZipFileUtils.copyFile(ClientGlobal.TIJIANZIP_ROOT + info.getmCarParams().getProductSerialNo() + ClientGlobal.TIJIANZIP_ZIP + "/dpusys.ini", unZippath + "/dpusys.ini");
			break;
		// 解压失败
		case MessageStates.UIMessage.SEND_TJ_DATA_SERVER:
			showToast("解压失败！");
			break;
		// 正在解压
		case MessageStates.UIMessage.CAR_TEST_PROGRESS:
			showToast("正在解压....");
			break;
		// 请求车辆基本信息成功
		case MessageStates.UIMessage.TEST_ANIM_01:
			// Reply to the getDoadIni request from init. From here on info is non-null, which the
			// path building and finishOBD4 require.
			dismissProgressDialog();
			info = (OBDInfo) message.obj;
			break;
		// 请求车辆基本信息失败
		case MessageStates.UIMessage.TEST_ANIM_02:
			// obj may be null or empty, and data_fail is shown in that case. Either way this step
			// finishes without broadcasting anything, so the earlier steps stay open.
			dismissProgressDialog();
			initError();
			String error = (String) message.obj;
			if (!StringUtils.isNullOrEmpty(error)) {
				showToast(error);
			} else {
				showToast(getString(R.string.data_fail));
			}
			finish();
			break;
		}
	}

	/**
	 * Puts the views back in the retry state: the tappable text shows obd_ui_04_xzclpzwj, the bar
	 * leaves the layout, and the message is hidden but keeps its space.
	 */
	private void initError() {
		activate_obd_05_xz.setText(getString(R.string.obd_ui_04_xzclpzwj));
		activate_obd_05_xz.setVisibility(View.VISIBLE);
		obd_ui_pzwjxzjd.setVisibility(View.GONE);
		activate_obd_05_message.setVisibility(View.INVISIBLE);
	}

	/**
	 * Broadcasting ServiceMsg.GET_BANNER_SUCCESS makes earlier steps finish. info must be non-null because both sign
	 * values are read from it.
	 */
	private void finishOBD4() {
		MessageCenter.getInstance().sendEmptyMessage(536870924);
		MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.GET_BANNER_SUCCESS);
		ClientConfig.setValue("jiehe_obd_car_sign", info.getmCarParams().getCarSign());
		ClientConfig.setValue("jiehe_obd_eobd_sign", info.getmEobdParams().getEobdSign());
		// finish runs after goTo, so this step leaves the stack as the next screen opens.
		goTo(ActivateOBD4.this, FristTestActivity.class, new Bundle());
		finish();
	}

	/**
	 * Both paths are built from info's product serial and car sign. With serial "S1" and sign
	 * "C9", the zip is TIJIANZIP_ROOT + "S1" + TIJIANZIP_ZIP + "C9.zip" and the target folder is
	 * TIJIANZIP_ROOT + "S1CN/C9/".
	 */
	private void UnZipFile(String sn) {
		// 下载成功 先解压 拷贝ini到升级包
		String root = ClientGlobal.TIJIANZIP_ROOT + info.getmCarParams().getProductSerialNo() + ClientGlobal.TIJIANZIP_ZIP;
		String unZiproot = ClientGlobal.TIJIANZIP_ROOT + info.getmCarParams().getProductSerialNo() + "CN/";

		String pathzip = root + info.getmCarParams().getCarSign() + ".zip";
		String unzippath = unZiproot + info.getmCarParams().getCarSign() + "/";
		unZipFile(pathzip, unzippath, info.getmCarParams().getProductSerialNo());

	}

	private void unZipFile(String path, String unzip, String sn) {
		// 判断压缩包是否下载
		if (FileUtils.exists(path)) {
			// 解压压缩包
			UnZipFileUtils.unZipSingleFiles(path, unzip, sn, new UnZipFileCallBack() {

				@Override
				public void onUnZipFileFinish(String zipFilePath, String targetPath) {
					// Each callback only posts a code; the views change in handleStateMessage.
					MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.CAR_TESTING, targetPath);
				}

				@Override
				public void onUnZipFileing() {
					MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.CAR_TEST_PROGRESS);
				}

				@Override
				public void onUnZipFileFailed(Exception... e) {
					MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.SEND_TJ_DATA_SERVER);
				}
			});
		}

	}

	private void init() {
		// Each detail is set only when its ClientConfig key is non-null, so an empty string is
		// still written to the view.
		if (ClientConfig.getString("car_icon") != null) {
			ImageLoader.getInstance().displayImage(ClientConfig.getString("car_icon"), obd_ui04_icon);
		}
		// 设置品牌
		if (ClientConfig.getString("car_brand") != null) {
			obd_ui04_brand.setText(ClientConfig.getString("car_brand"));
		}
		// 设置等级
		if (ClientConfig.getString("car_grade") != null) {
			obd_ui04_grade.setText(ClientConfig.getString("car_grade"));
		}
		// 设置车型
		if (ClientConfig.getString("car_style") != null) {
			obd_ui04_style.setText(ClientConfig.getString("car_style"));
		}
		activate_obd_05_xz.setOnClickListener(this);
		if (ClientConfig.getString("car_displacement") != null) {
			obd_ui04_displacement.setText(ClientConfig.getString("car_displacement"));
		}
		// Info is requested only when both the value ActivateOBD1 saved and need_car_activite_id
		// are non-empty. Otherwise info stays null, and tapping the download text shows the
		// init-failure toast.
		if (!TextUtils.isEmpty(ClientConfig.getString("new_jiehe_obd_xuliehao")) && !TextUtils.isEmpty(ClientConfig.getString("need_car_activite_id"))) {
			showProgressDialog();
			mLogic.getDoadIni(ClientConfig.getString("need_car_activite_id"), ClientConfig.getString("new_jiehe_obd_xuliehao"),
					ClientConfig.getString("new_jiehe_obd_mima"));
		}
		obd_title_04.setCallback(new OBD_TitileView.LCallback() {

			@Override
			public void onLeft() {
				// Broadcasts ServiceMsg.GET_BANNER_FAIL so the other open steps close along with this one.
				MessageCenter.getInstance().sendEmptyMessage(536870923);
				MessageCenter.getInstance().sendEmptyMessage(536870924);
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.GET_BANNER_FAIL);
				close();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_obd_ui04);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activate_obd_05_xz:
			// Without info no path can be built, so a getDoadIni request that failed or is still
			// pending leads to the error branch.
			if (info != null) {
				activate_obd_05_message.setVisibility(View.VISIBLE);
				obd_ui_pzwjxzjd.setVisibility(View.VISIBLE);
				// 判断压缩包是否存在，不存在则下载
				if (FileUtils.exists(ClientGlobal.TIJIANZIP_ROOT + info.getmCarParams().getProductSerialNo() + ClientGlobal.TIJIANZIP_ZIP + info.getmCarParams().getCarSign()
						+ ".zip")) {
					// An existing zip skips both download and unzip and ends the flow at once.
					obd_ui_pzwjxzjd.setVisibility(View.GONE);
					finishOBD4();
				} else {
					// 下载
					index=1;
					// Progress, success and failure come back as codes UIMessage.DEL_FRIST_TEST_ACTIVITY, UIMessage.CHANGE_CAR_STATE_SELECT and
					// UIMessage.TEST_CONFIG_FRIST.
					mLogic.loadZip(info.getmCarParams(), ClientGlobal.TIJIANZIP_ROOT + info.getmCarParams().getProductSerialNo() + ClientGlobal.TIJIANZIP_ZIP + info.getmCarParams().getCarSign()
							+ ".zip",1);
					// The text shows obd_jh_qsh while the download runs, and initError restores it
					// on failure.
					activate_obd_05_xz.setText(getString(R.string.obd_jh_qsh));
				}
			} else {
				showToast("初始化下载配置信息失败！");
				initError();
			}
			break;
		}
	}

}
