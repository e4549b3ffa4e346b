/*
 * Screen whose bottom bar either dismisses it or continues to AiCarActivity, switching the default
 * car first when needed. Closing goes through a DEL_FRIST_TEST_ACTIVITY message sent via
 * MessageCenter and handled in handleStateMessage, which both the left button and the path to
 * AiCarActivity send. The right button compares the carId extra with the stored default_car_id and
 * asks IUserLogic to update the default only when they differ, continuing once the success message
 * arrives; a failure just shows a toast.
 */
package com.zalmevio.client.car.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.utils.Tools;
import com.zalmevio.client.views.OBD_BottomView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class FristTestActivity extends BaseTitleActivity implements View.OnClickListener {

	@Bind(R.id.car_frist_test)
	OBD_BottomView car_frist_test;

	@Bind(R.id.frist_test_tv_03)
	TextView frist_test_tv_03;

	String currentCarId;
	IUserLogic mUserLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	void initData(){
		// Requires the launching intent to carry extras; carId itself may be absent, which the
		// right-button callback treats like matching the default.
		currentCarId = getIntent().getExtras().getString("carId");
	}
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
			case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS:
				gotoAiCarActivity();
				break;
			case MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY:
				finish();
				break;
			case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_FAIL:
				showToast((String)msg.obj);
				break;
		}
	}

	void initEvent(){
		frist_test_tv_03.setOnClickListener(this);
		car_frist_test.setCallback(new OBD_BottomView.Callback() {
			@Override
			public void onLeft() {
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY);
			}

			@Override
			public void onRight() {
				if(!TextUtils.isEmpty(currentCarId)){
					if(currentCarId.equals(SPUtils.getString("default_car_id"))){
						gotoAiCarActivity();
					}else{
						mUserLogic.updateDefaultCar(currentCarId,SPUtils.getString("default_car_id"));
					}
				}else{
					gotoAiCarActivity();
				}
			}
		});
	}

	/**
	 * Opens AiCarActivity with an empty bundle, then broadcasts the close message so this screen
	 * finishes once handleStateMessage receives it.
	 */
	private  void gotoAiCarActivity(){
		goTo(this, AiCarActivity.class, new Bundle());
		MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initEvent();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_frist_test, null);
		ButterKnife.bind(this, view);
		displayTop(View.GONE);
		return view;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.frist_test_tv_03:
				// The number comes from shared preferences; when it is empty a toast is shown
				// instead of dialing.
				String tel = SPUtils.getString("tmbj_kefu_tel");
				if (!TextUtils.isEmpty(tel)) {
					Tools.telPhone(this, tel);
				} else {
					showToast("客服号码为空！");
				}
				break;
		}
	}
}
