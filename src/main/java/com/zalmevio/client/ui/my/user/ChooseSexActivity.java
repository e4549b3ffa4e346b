/*
 * Lets the user pick one of two options, with the "sex" extra (1 or 2) highlighting the current
 * one. A tap moves the highlight and sends the choice at once as "1" or "2" through updateUserInfo
 * with field code 2. A successful update refreshes the user info and closes the screen. A failure
 * shows the server text or a fixed message.
 */
package com.zalmevio.client.ui.my.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.CarLogic;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.config.MessageStates;

@SuppressLint("NewApi")
public class ChooseSexActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	@ViewInject(R.id.my_info_sex_00_iv)
	private ImageView my_info_sex_00_iv;

	@ViewInject(R.id.my_info_sex_01_iv)
	private ImageView my_info_sex_01_iv;

	@Override
	protected void initLogics() {
		super.initLogics();
		// The casts expect the factory to return the concrete CarLogic and UserLogic classes, not
		// just objects of the interfaces.
		mCarLogic = (CarLogic) LogicFactory.getLogicByClass(ICarLogic.class);
		mUserLogic = (UserLogic) LogicFactory.getLogicByClass(IUserLogic.class);

	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:
			// No progress dialog is shown for this save, so there is none to dismiss before the
			// refresh and close.
			mUserLogic.findUserInfo(ChooseSexActivity.this, ClientConfig.getString("user_id"));
			close();
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL: {
			if (message.obj != null) {
				String errMsg = (String) message.obj;
				showToast(errMsg);
			} else {
				showToast("修改失败！");
			}
		}
			break;
		default:
			break;
		}
	}

	private CarLogic mCarLogic;
	private UserLogic mUserLogic;

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.activity_person_xb));

		findViewById(R.id.my_info_sex_00).setOnClickListener(this);
		findViewById(R.id.my_info_sex_01).setOnClickListener(this);

		// With no extra, the value is -1 and neither option is highlighted.
		int sex = getIntent().getIntExtra("sex", -1);
		if (sex == 1) {
			my_info_sex_00_iv.setBackgroundResource(R.drawable.select_sex_state);
		} else if (sex == 2) {
			my_info_sex_01_iv.setBackgroundResource(R.drawable.select_sex_state);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_info_sex_00:
			// The highlight changes before the server replies, and a failed save does not move it
			// back.
			my_info_sex_00_iv.setBackgroundResource(R.drawable.select_sex_state);
			// View.setBackground needs API 16, which is why the NewApi lint check is suppressed.
			my_info_sex_01_iv.setBackground(null);
			mUserLogic.updateUserInfo(ChooseSexActivity.this, ClientConfig.getString("user_id"), "1", 2);
			break;
		case R.id.my_info_sex_01:
			my_info_sex_01_iv.setBackgroundResource(R.drawable.select_sex_state);
			my_info_sex_00_iv.setBackground(null);
			mUserLogic.updateUserInfo(ChooseSexActivity.this, ClientConfig.getString("user_id"), "2", 2);
			break;
		case R.id.tp_left:
			close();
			break;
		default:
			break;
		}
	}

}
