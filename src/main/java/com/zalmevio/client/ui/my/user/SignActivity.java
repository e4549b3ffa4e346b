/*
 * Edits the user's signature, which arrives as the "content" extra. A counter shows 30 minus the
 * text length as the user types, and the save button sends the text through
 * IUserLogic.updateUserInfo. On success, handleStateMessage requests fresh user info, sends empty
 * message 536870923 through MessageCenter and closes. On failure it shows the error and stays
 * open.
 */
package com.zalmevio.client.ui.my.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户签名设置
 */
public class SignActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.sign_content_et)
	private ClearEditText sign_content_et;
	@ViewInject(R.id.sign_text_count)
	private TextView sign_text_count;
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	@ViewInject(R.id.right_tv)
	private TextView right_tv;

	private IUserLogic mUserLogic;
	private ICarLogic mCarLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
		mCarLogic= LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:
			dismissProgressDialog();
			// Requests user info again for the id stored in ClientConfig under "user_id".
			mUserLogic.findUserInfo(SignActivity.this, ClientConfig.getString("user_id"));
			MessageCenter.getInstance()
					.sendEmptyMessage(536870923);
			close();
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL:
			dismissProgressDialog();
			// The failure obj is shown as a String when present; otherwise the generic data_fail
			// text is used.
			if (message.obj != null) {
				showToast((String) message.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		}
	}

	private void init() {
		tp_center.setText(getString(R.string.qtz_model_my_xggxqm));
		findViewById(R.id.tp_left).setOnClickListener(this);
		right_tv.setText(getString(R.string.button_save));
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setTextColor(Color.WHITE);
		right_tv.setOnClickListener(this);
		String sign = getIntent().getStringExtra("content");

		if (!TextUtils.isEmpty(sign)) {
			sign_content_et.setText(sign);
			// Puts the cursor after the existing text.
			sign_content_et.setSelection(sign.length());
			// The counter shows 30 minus the length, so a 12-character signature shows 18.
			sign_text_count.setText(String.valueOf(30
					- sign_content_et.getText().toString().length()));
		} else {
			sign_text_count.setText(String.valueOf(30));
		}
		sign_content_et.setClearIconVisible(false);
		sign_content_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The same 30-minus-length rule is applied on every edit, and an empty field shows
				// 30.
				if (!TextUtils.isEmpty(s)) {
					sign_text_count.setText(String.valueOf(30
							- s.length()));
				} else {
					sign_text_count.setText(String.valueOf(30));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Shows the soft keyboard after a 998 ms delay, on the Timer's background thread. The task
		// cancels its own timer, so it runs once.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) sign_content_et
						.getContext()
						.getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(sign_content_et, 0);
				timer.cancel();
			}
		}, 998);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_sign_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		case R.id.right_tv:
			String sign = sign_content_et.getText().toString();
			showProgressDialog();
			// Sends the field text as it stands, and the 3 argument is passed unchanged. The
			// dialog stays up until a success or failure message arrives.
			mUserLogic.updateUserInfo(SignActivity.this, ClientConfig.getString("user_id"), sign, 3);
			break;
		}
	}
}
