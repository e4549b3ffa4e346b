/*
 * Edits one text field of the user's profile, chosen by the int "type" extra. Types 3, 4 and 5
 * each set the title and the input limits. Saving sends the text through updateUserInfo with field
 * code 1, 3 or 4. A successful update asks findUserInfo to refresh the profile and closes the
 * screen, and a failure shows the server text or the generic failure text.
 */
package com.zalmevio.client.ui.my.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePersonInfoActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	@ViewInject(R.id.person_content_et)
	private EditText person_content_et;

	@ViewInject(R.id.right_tv)
	private TextView right_tv;

	/**
	 * -1 when the extra is missing. In that case no title or limits are set, and save does
	 * nothing.
	 */
	int type;

	private IUserLogic mUserLogic;

	private ICarLogic mCarLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = (IUserLogic) LogicFactory
				.getLogicByClass(IUserLogic.class);
		mCarLogic = (ICarLogic) LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS: {
			dismissProgressDialog();
			// The refresh is requested before close(), so the profile is reloaded after this
			// screen is gone.
			mUserLogic.findUserInfo(ChangePersonInfoActivity.this, ClientConfig.getString("user_id"));
			close();
		}
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL: {
			dismissProgressDialog();
			if (message.obj != null) {
				String errMsg = (String) message.obj;
				showToast(errMsg);
			} else {
				showToast(getString(R.string.data_fail));
			}
		}
			break;
		default:
			break;
		}
	}

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);
		// Prefills the current value and puts the cursor at its end.
		String content = getIntent().getStringExtra("content");
		if (!TextUtils.isEmpty(content)) {
			person_content_et.setText(content);
			person_content_et.setSelection(content.length());
		}
		right_tv.setText(getString(R.string.button_save));
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setTextColor(Color.WHITE);
		right_tv.setOnClickListener(this);
		type = getIntent().getIntExtra("type", -1);

		// open the soft keyboard once the view is ready
		Timer timer = new Timer();
		// Runs once on the Timer's background thread after 998 ms, and then cancels the timer so
		// its thread ends.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) person_content_et
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(person_content_et, 0);
				timer.cancel();
			}

		}, 998);

		// Type 3 allows 15 characters. Type 4 allows 30 characters and shows at least 3 lines.
		// Type 5 allows two digits only.
		if (type == 3) {
			tp_center.setText(getString(R.string.qtz_model_my_xgmz));
			person_content_et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
		} else if (type == 4) {
			tp_center.setText(getString(R.string.qtz_model_my_xggxqm));
			person_content_et.setMinLines(3);
			person_content_et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) });
		} else if (type == 5) {
			tp_center.setText(getString(R.string.qtz_model_my_xgjl));
			person_content_et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
			String digits = "0123456789";
			person_content_et.setKeyListener(DigitsKeyListener.getInstance(digits));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_person_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_tv:
			String re_content = person_content_et.getText().toString();

			if (!StringUtils.isEmpty(re_content)) {
				if (type == 5) {
					// The filter and key listener limit type 5 to two digits, so the value is 0 to
					// 99. For example, "79" is saved and "80" is refused with a toast.
					int i = Integer.parseInt(re_content);
					if (i < 80) {
						showProgressDialog();
						mUserLogic.updateUserInfo(ChangePersonInfoActivity.this, ClientConfig.getString("user_id"), re_content, 4);
					} else {
						showToast(getString(R.string.car_age_cb));
					}
				} else {
					if (type == 3) {
						showProgressDialog();
						mUserLogic.updateUserInfo(ChangePersonInfoActivity.this, ClientConfig.getString("user_id"), re_content, 1);
					} else if (type == 4) {
						showProgressDialog();
						mUserLogic.updateUserInfo(ChangePersonInfoActivity.this, ClientConfig.getString("user_id"), re_content, 3);
					}
				}
			} else {
				// An empty field sends nothing and only prompts the user for input.
				showToast(getString(R.string.qtz_model_my_qsrlr));
			}
			break;
		case R.id.tp_left:
			close();
			break;
		default:
			break;
		}

	}

}
