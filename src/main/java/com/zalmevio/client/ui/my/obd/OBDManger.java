/*
 * Shows the bound OBD device's activation date, software version, release date and serial, and
 * offers to unbind it or switch to ChangeOBD. Each onResume requests the info for the serial
 * stored under "jiehe_obd_xuliehao". The answer arrives as a state message that fills the labels
 * and stores obdMangerInfo. Both buttons act only once that object and its device id are present.
 * Unbinding first deletes the device's cached folders on external storage, then asks the logic to
 * delete the device.
 */
package com.zalmevio.client.ui.my.obd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.model.obd.OBDMangerInfo;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.config.MessageStates;

public class OBDManger extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.obd_manger_jhsj)
	private TextView obd_manger_jhsj;

	@ViewInject(R.id.obd_manger_dqbb)
	private TextView obd_manger_dqbb;

	@ViewInject(R.id.obd_manger_fbbb)
	private TextView obd_manger_fbbb;

	@ViewInject(R.id.obd_manger_xlh)
	private TextView obd_manger_xlh;

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	@ViewInject(R.id.obd_exit_btn)
	private Button obd_exit_btn;
	
	@ViewInject(R.id.change_obd_btn)
	private Button change_obd_btn;

	/**
	 * Stays null until message UIMessage.DISMISS_LOADING_DIALOG delivers it. Both buttons require it and its device id.
	 */
	private OBDMangerInfo obdMangerInfo;
	private ITJLogic mLogic;
	private ICarLogic mCarLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mLogic = LogicFactory.getLogicByClass(ITJLogic.class);
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {

		case MessageStates.UIMessage.DISMISS_LOADING_DIALOG:
			// The field is replaced before the null check, so a message without info clears
			// obdMangerInfo and disables both buttons, while the labels keep their previous text.
			obdMangerInfo = (OBDMangerInfo) msg.obj;

			if (obdMangerInfo != null) {
				obd_manger_jhsj.setText(obdMangerInfo.getActivatedDate());
				obd_manger_dqbb.setText(obdMangerInfo.getSoftWareVersion());
				obd_manger_fbbb.setText(obdMangerInfo.getReleaseDate());
				obd_manger_xlh.setText(obdMangerInfo.getDeviceId());
			}
			break;

		case MessageStates.ServiceMsg.GET_BANNER_SUCCESS:
			finish();
			break;

		// serial_num is cleared only when a Base result came with the message; the car list
		// refresh, the empty MessageCenter message and closing happen either way.
		case MessageStates.UIMessage.SELECT_VOICE_PLAY:
			Base bean=(Base) msg.obj;
			if(bean!=null){
			showToast(bean.getMassage());
			ClientConfig.setValue("serial_num", "");
			}
			LogicFactory.getLogicByClass(IUserLogic.class).findCarList(OBDManger.this, ClientConfig.getString("user_id"));
			MessageCenter.getInstance().sendEmptyMessage(536870923);
			close();
			break;

		// Shows the error text carried by the message, or a fixed fallback when none came.
		case MessageStates.UIMessage.CONNECT_TO_DEVICE:
			if(msg.obj!=null){
				showToast((String) msg.obj);
			}else{
				showToast("注销失败！");
			}
			break;
		}
	}

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.obd_manger));
		obd_exit_btn.setOnClickListener(this);
		change_obd_btn.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The request runs on every resume rather than once in onCreate, so the labels refresh
		// whenever the screen comes back to the front.
		mLogic.showObdInfo(ClientConfig.getString("jiehe_obd_xuliehao"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_obd_manger);
		ViewUtils.inject(this);
		init();
	}
	/**
	 * Kept in a field so the dialog callbacks can dismiss it.
	 */
	TMBJDialog dialog;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.obd_exit_btn:
			if (obdMangerInfo != null && obdMangerInfo.getDeviceId()!=null) {
				dialog = new TMBJDialog(OBDManger.this);
				dialog.setTitle(getString(R.string.obd_manger_logout_hint_title));
				dialog.setContent(getString(R.string.obd_manger_logout_hint));
				dialog.setLeftRight(getString(R.string.obd_manger_logout_hint_btn),
						getString(R.string.cancel), Color.BLACK, Color.BLUE);
				// The left button confirms unbinding and the right one only dismisses the dialog.
				dialog.setCallback(new TMBJDialog.Callback() {
					@Override
					public void onRight() {
						dialog.dismiss();
					}

					@Override
					public void onLeft() {
						// Remove the locally cached data of this device before unbinding it
						if(!TextUtils.isEmpty(obdMangerInfo.getDeviceId()) && FileUtils.exists(Environment.getExternalStorageDirectory()+"/tmbj/qtz/"+obdMangerInfo.getDeviceId())){
						FileUtils.deleteAllFile(Environment.getExternalStorageDirectory()+"/tmbj/qtz/"+obdMangerInfo.getDeviceId());
						}
						// For device id "12345" the folders are <external storage>/tmbj/qtz/12345
						// and <external storage>/tmbj/qtz/12345CN; each is removed only if it
						// exists.
						if(FileUtils.exists(Environment.getExternalStorageDirectory()+"/tmbj/qtz/"+obdMangerInfo.getDeviceId()+"CN")){
							FileUtils.deleteAllFile(Environment.getExternalStorageDirectory()+"/tmbj/qtz/"+obdMangerInfo.getDeviceId()+"CN");
							}
						// The local files are deleted before the unbind request is sent, whatever
						// the outcome of that request.
						mLogic.deleteObd(obdMangerInfo.getDeviceId());
						dialog.dismiss();
					}

				});
				dialog.show();
			} else {
				showToast("序列号不能为空！");
			}
			break;
			
		case R.id.change_obd_btn:
			if(obdMangerInfo != null && obdMangerInfo.getDeviceId()!=null){
			Intent intent = new Intent(this, ChangeOBD.class);
			// The current serial is passed as "obd_xlh" so ChangeOBD can show it after its prompt.
			intent.putExtra("obd_xlh", obdMangerInfo.getDeviceId());
			startActivity(intent);
			enter();
			}else{
				showToast("序列号不能为空！");
			}
			break;
			
		case R.id.tp_left:
			close();
			break;
		}
	}
}
