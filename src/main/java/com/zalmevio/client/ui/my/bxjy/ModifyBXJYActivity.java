/*
 * Edits the three service numbers shown by BXJYActivity and saves them on the server. It reuses
 * the same layout, hiding the read-only text views and showing edit fields prefilled from
 * ClientConfig. Save shows a progress dialog and sends the three field values with the stored
 * user_id through the user logic. On success the field texts are written to ClientConfig under the
 * same keys and the screen closes, so the list screen reloads them on resume; on failure the
 * dialog closes and the fields stay as typed for another try.
 */
package com.zalmevio.client.ui.my.bxjy;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.config.MessageStates;

public class ModifyBXJYActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * 标题
	 */
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	/**
	 * 保存
	 */
	@ViewInject(R.id.right_tv)
	private TextView right_tv;
	/**
	 * 救援号码
	 */
	@ViewInject(R.id.fjju_number_tv)
	private TextView fjju_number_tv;
	/**
	 * 救援号码输入框
	 */
	@ViewInject(R.id.fjju_number_ev)
	private EditText fjju_number_ev;
	/**
	 * 报险号码
	 */
	@ViewInject(R.id.yjbx_number_tv)
	private TextView yjbx_number_tv;
	/**
	 * 报险号码输入框
	 */
	@ViewInject(R.id.yjbx_number_ev)
	private EditText yjbx_number_ev;
	
	/**
	 * 服务店号码
	 */
	@ViewInject(R.id.lxfud_number_tv)
	private TextView lxfud_number_tv;
	/**
	 * 服务店号码输入框
	 */
	@ViewInject(R.id.lxfud_number_ev)
	private EditText lxfud_number_ev;
	/**
	 * Logic
	 */
	private IUserLogic mUserLogic;
	
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATESERVICENUMBER_SUCCESS:
			dismissProgressDialog();
			// The success reply is a Base whose message text becomes the toast.
			Base bean = (Base) message.obj;
			showToast(bean.getMassage());
			// Keys must match those BXJYActivity reads in onResume, or the list would keep showing
			// the old numbers; the texts are read from the fields when the reply arrives.
			ClientConfig.setValue("user_fjjy_phone", fjju_number_ev
					.getText().toString());
			ClientConfig.setValue("user_yjbx_phone", yjbx_number_ev
					.getText().toString());
			ClientConfig.setValue("user_lxfwd_phone", lxfud_number_ev
					.getText().toString());
			close();
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATESERVICENUMBER_FAIL:
			dismissProgressDialog();
			// A failure may carry a String reason in message.obj; without one a generic failure
			// text is shown.
			if(message.obj!=null){
				showToast((String)message.obj);
			}else{
				showToast(getString(R.string.data_fail));
			}
			
			break;

		default:
			break;
		}
	}
	

	@Override
	protected void initLogics() {
		super.initLogics();
		// The save click calls this logic, so it must be set before any click is handled.
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	
	private void init(){
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.activity_home01_bxjy));
		right_tv.setText(getString(R.string.button_save));
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setTextColor(Color.WHITE);
		right_tv.setOnClickListener(this);
		fjju_number_tv.setVisibility(View.GONE);
		yjbx_number_tv.setVisibility(View.GONE);
		lxfud_number_tv.setVisibility(View.GONE);
		fjju_number_ev.setText(ClientConfig.getString("user_fjjy_phone"));
		fjju_number_ev.setVisibility(View.VISIBLE);
		yjbx_number_ev.setText(ClientConfig.getString("user_yjbx_phone"));
		yjbx_number_ev.setVisibility(View.VISIBLE);
		lxfud_number_ev.setText(ClientConfig.getString("user_lxfwd_phone"));
		lxfud_number_ev.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same layout as BXJYActivity; init turns it into edit mode by swapping which views are
		// visible.
		setContentView(R.layout.activity_bxjy);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_tv:
			// The dialog stays up until a success or failure message reaches handleStateMessage.
			showProgressDialog();
			String fwjy = fjju_number_ev.getText().toString();
			String yjbx = yjbx_number_ev.getText().toString();
			String lxfud = lxfud_number_ev.getText().toString();
			// Field texts are sent as typed, empty ones included; no format check is done here.
			mUserLogic.updateServiceNumber(this, ClientConfig.getString("user_id"),
					fwjy, yjbx,lxfud);
			break;
		case R.id.tp_left:
			close();
			break;
		default:
			break;
		}
		
	}

}
