/*
 * Shows a RescueHolder's view inside rl_rescue and sends edits of its three values through
 * updateServiceNumber. Edits arrive as RESUCE_UI_MESSAGE strings: the handler rebuilds hjjy, yjbx
 * and lxfwd from the holder, replaces the edited one and sends all three unless it equals the
 * value saved in SPUtils. A confirmed update makes the holder save the phone.
 */
package com.zalmevio.client.my.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.holder.RescueHolder;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * @ProjectName: TMBJ_Client
 * @ClassName: BXJYActivity
 * @Description:保险建议页面 
 */

public class BXJYActivity extends BaseTitleActivity{
	IUserLogic mUserLogic;
	private RescueHolder mRescueHolder;
	@Bind(R.id.rl_rescue)RelativeLayout rl_rescue;

	String hjjy = "";
	String yjbx = "";
	String lxfwd = "";
	String msg;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic =  LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
			case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATESERVICENUMBER_SUCCESS:
				// The holder saves only after the server confirms the update.
				mRescueHolder.savePhone();
				break;
			case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATESERVICENUMBER_FAIL:
				showToast("更新失败！");
				break;
			case MessageStates.UIMessage.RESUCE_UI_MESSAGE:
				// Each value is the holder item's text minus a fixed prefix: 5 characters for the
				// first two, 6 for the third. msg, a String in obj, picks the value to replace by
				// the label it contains and uses the same prefix length. An unchanged value
				// returns early with no update call.
				hjjy = mRescueHolder.rescue_phone.getContent().substring(5);
				yjbx = mRescueHolder.rescue_risk.getContent().substring(5);
				lxfwd = mRescueHolder.rescue_service_shop.getContent().substring(6);
				msg = (String) message.obj;
				if(msg.contains(getString(R.string.my_bxjy_hjjy))){
					hjjy = msg.substring(5);
					if(SPUtils.getString("tmbj_my_bxjy_fjjy").equals(hjjy)){
						return;
					}
				}else if(msg.contains(getString(R.string.my_bxjy_yjbx))){
					yjbx = msg.substring(5);
					if(SPUtils.getString("tmbj_my_bxjy_yjbx").equals(yjbx)){
						return;
					}
				}else if(msg.contains(getString(R.string.my_bxjy_lxfwd))){
					lxfwd = msg.substring(6);
					if(SPUtils.getString("tmbj_my_bxjy_lxfwd").equals(lxfwd)){
						return;
					}
				}
				mUserLogic.updateServiceNumber(this, SPUtils.getString("tmbj_login_save_userid"), hjjy, yjbx, lxfwd);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sends the current values on every pause once they have been filled, whether or not they changed.
		if(msg != null){
			mUserLogic.updateServiceNumber(this, SPUtils.getString("tmbj_login_save_userid"), hjjy, yjbx, lxfwd);
		}
	}


	/**
	 * Needs rl_rescue already bound by getContentView; removing old children first leaves exactly
	 * one holder view inside.
	 */
	private void init(){
		mRescueHolder = new RescueHolder(this);
		rl_rescue.removeAllViews();
		rl_rescue.addView(mRescueHolder.getRootView());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_bxjy, null);
		ButterKnife.bind(this, view);
		setTitle(getString(R.string.my_newspaper_coverage));
		return view;
	}

	@Override
	protected void onLeftClick() {
		close();
	}
}
