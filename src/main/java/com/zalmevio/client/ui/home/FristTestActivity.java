/*
 * Runs the first-check screen. It reacts to state messages and lets the user go on to
 * AiCarActivity or leave. A CAR_TESTING message stores the unzip path and copies dpusys.ini into
 * it. The source folder is built from TIJIANZIP_ROOT, the saved "jiehe_obd_xuliehao" value and
 * TIJIANZIP_ZIP. Every exit path posts message 536870927, and handleStateMessage turns that into
 * close(). Keys in ClientConfig carry state between these steps, above all "need_car_activite_id",
 * which decides what the right button does.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.cnlaunch.golo.inspection.main.UnZipFileUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.views.OBD_BottomView;
import com.zalmevio.client.views.OBD_TitileView;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.config.MessageStates;

/**
 * 初次检测
 */
public class FristTestActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.obd_bottom_jc)
	private OBD_BottomView obd_bottom_jc;
	@ViewInject(R.id.obd_title_frist)
	private OBD_TitileView obd_title_frist;
	private ICarLogic mCarLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
			case MessageStates.UIMessage.CAR_TESTING://解压缩并拷贝配置文件完成
					// message.obj must be a String, or the cast throws ClassCastException. The
					// path is saved under "jiehe_obd_eobd_jieya_path" before the copy runs.
					String unzipPath=(String)message.obj;
					ClientConfig.setValue("jiehe_obd_eobd_jieya_path",unzipPath);
					UnZipFileUtils.copyFile(ClientGlobal.TIJIANZIP_ROOT+ClientConfig.getString("jiehe_obd_xuliehao")+ClientGlobal.TIJIANZIP_ZIP + "/dpusys.ini",unzipPath+"/dpusys.ini");
				break;
			case MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL:
				// 修改车辆信息成功
				dismissProgressDialog();
				// Clearing the id makes any later onRight take the else branch and go straight on.
				ClientConfig.setValue("need_car_activite_id",null);
				goTo(this, AiCarActivity.class, new Bundle());
				// The 536870927 case below closes this screen, after AiCarActivity has been
				// started.
				MessageCenter.getInstance().sendEmptyMessage(536870927);
				break;
			case MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_SUCCESS:
				dismissProgressDialog();
				// A null obj falls back to the generic login_fail text.
				if (null != message.obj){
					showToast((String) message.obj);
				}else{
					showToast(getString(R.string.login_fail));
				}
				break;
			case 536870927:
				close();
				break;
		}
	}

	private void init() {
		findViewById(R.id.frist_test_tv_03).setOnClickListener(this);
		obd_title_frist.setHide(View.GONE);
		obd_bottom_jc.setCallback(new OBD_BottomView.Callback(){
			@Override
			public void onRight() {
				// TextUtils.isEmpty treats both null and "" as unset, so either one skips the car
				// update.
				if (!TextUtils.isEmpty(ClientConfig.getString("need_car_activite_id"))) {
					// 显示ProgressDialog
					showProgressDialog();
					LogicFactory.getLogicByClass(IUserLogic.class).updateDefaultCar(ClientConfig.getString("need_car_activite_id"), ClientConfig.getString("jiehe_obd_carid"));
					// The id is cleared only once the update succeeds (OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL), so after a
					// failure (OBDMessage.TMBJ_DOWNLOADSYSINI_SUCCESS) another tap sends the request again.
				}else{
					goTo(FristTestActivity.this, AiCarActivity.class, new Bundle());
					// Same exit as the update-success path, but with no server call or progress
					// dialog.
					MessageCenter.getInstance().sendEmptyMessage(536870927);
				}
			}

			@Override
			public void onLeft() {
				// 返回
				MessageCenter.getInstance().sendEmptyMessage(536870927);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frist_test_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.frist_test_tv_03:// 电话
				// ACTION_DIAL opens the dialer with the number and needs no permission.
				Intent mintent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:0000-00000000"));
				startActivity(mintent);
				break;
		}
	}
}
