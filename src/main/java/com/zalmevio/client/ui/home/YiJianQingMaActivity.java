/*
 * Runs a fault-code clearing diagnosis while a ring counts up from 0% to 100%. init checks two
 * stored config values, starts the InspectionManager diagnosis with the callback, and calls
 * clearGZ to post a self-repeating UPLOAD_FAIL message. Each round of that message advances the
 * ring by one of 360 steps. The callback's success sets isSuccess and a file path, which ends the
 * loop and sends the path to TJLogic once. A later RESUCE_UI_MESSAGE carrying a YJQMModel stores
 * whether the clean button should show and opens ShareActivity01.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cnlaunch.golo.inspection.entrance.InspectionManager;
import com.cnlaunch.golo.inspection.interfaces.DiagCallBack;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.views.ProgressWheel;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.model.yjqm.YJQMModel;
import com.zalmevio.client.config.MessageStates;

import java.util.Arrays;

/**
 * 一键清码
 * 
 */
public class YiJianQingMaActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.yijianqingma_ui_btn)
	private ProgressWheel yijianqingma_ui_btn;
	@ViewInject(R.id.yijianqingma_ui_tv)
	private TextView yijianqingma_ui_tv;

	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	@ViewInject(R.id.right_btn)
	private ImageView right_btn;

	/**
	 * Stays -1 when no carIds extra is passed, and then no report is sent.
	 */
	private int carIds = -1;// 车辆id
	private String gzcode = "";// 故障码
	/**
	 * Starting step for clearGZ. The handler declares its own local count, so this field stays 0.
	 */
	private int count = 0;
	private TJLogic mlogic;

	@ViewInject(R.id.yijianqingma_ui_progress)
	private TextView yijianqingma_ui_progress;

	@Override
	protected void initLogics() {
		super.initLogics();
		mlogic = (TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		// The callback below and clearGZ post SystemMessage.UPLOAD_FAIL, 536870929 and 536870928 through
		// MessageCenter.
		switch (message.what) {
		// 反馈成功
		case MessageStates.UIMessage.RESUCE_UI_MESSAGE:
			YJQMModel model1 = (YJQMModel) message.obj;
			// True when a code from the yjqm_gzcode extra appears in getClearFailCode(), as
			// decided by showCleanBtn.
			ClientConfig.setValue("show_yjqm_btn", showCleanBtn(gzcode,
					model1.getData().getClearFailCode()));
			yijianqingma_ui_tv
					.setText(getString(R.string.aicaractivity_qlwc));
			yijianqingma_ui_btn
					.setText(getString(R.string.aicaractivity_qlwc));
			Intent intent = new Intent(this, ShareActivity01.class);
			startActivity(intent);
			enter();
			break;
		case MessageStates.UIMessage.IS_SHOW_MY_CAR_UI:
			if (message.obj != null) {
				showToast((String) message.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		case MessageStates.SystemMessage.UPLOAD_FAIL:
			if (!isSuccess) {
				// Each round reads the previous step from message.obj and adds one. From clearGZ's
				// 0 the ring shows step 1 and "0%". Step 180 shows 50% (180 / 3.6).
				int count = (Integer) message.obj;
				count = count + 1;
				yijianqingma_ui_btn.resetCount();
				yijianqingma_ui_btn.setProgress(count);
				yijianqingma_ui_btn.setText((((int) (count / 3.6))) + "%");
				if (count < 360) {
					// Until success, the step is held at 342, so each round shows 343 and posts
					// 342 again. This leaves the text at 95% (343 / 3.6 = 95.3) until a result
					// arrives.
					if (count > 342 && isSuccess == false) {
						count = 342;
					}
					try {
						// The 200 ms pause blocks the thread handling this message before the next
						// round is posted, which sets the pace of the ring.
						Thread.sleep(200);
						MessageCenter.getInstance().sendMessage(
								MessageStates.SystemMessage.UPLOAD_FAIL,
								count);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				yijianqingma_ui_btn.setProgress(360);
				yijianqingma_ui_btn.setText(getString(R.string.aicaractivity_qlwc));
				// Both the callback's 360 message and any loop message still queued land here once
				// isSuccess is set. reportSent limits the upload to once, and it only happens when
				// a car id was passed.
				if(carIds != -1 && !reportSent){
					mlogic.clearTJBG2Server(codeString);
					reportSent = true;
				}
			}
			break;
		// 更新进度UI
		case 536870929:
			if (message.obj != null) {
				yijianqingma_ui_progress.setText((String) message.obj);
			}
			break;
		// 体检失败
		case 536870928:
			if (!TextUtils.isEmpty((String) message.obj)) {
				showToast((String) message.obj);
			}
			// Resets the ring, stops the diagnosis on a background thread and finishes. The
			// resulting onDestroy calls onDestroyActivity a second time.
			yijianqingma_ui_btn.setProgress(0);
			yijianqingma_ui_btn.setText("");
			onDestroyActivity();
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when a code in gzcode matches clearFailCode. With a "|" in clearFailCode, both
	 * sides are split into tokens and compared exactly, so "A1|B2" against "B2|C3" gives true.
	 * Without one, a plain substring test is used, so clearFailCode "B" matches gzcode "B2" and an
	 * empty clearFailCode matches anything. A null on either side gives false.
	 */
	private boolean showCleanBtn(String gzcode, String clearFailCode) {
		if (gzcode != null && clearFailCode != null) {
			if (clearFailCode.contains("|")) {
				String[] codes = clearFailCode.split("\\|");
				if (gzcode.contains("|")) {
					String[] gzcodes = gzcode.split("\\|");
					for (int i = 0; i < gzcodes.length; i++) {
						if (Arrays.asList(codes).contains(gzcodes[i])) {
							return true;
						}
					}
					return false;
				} else {
					return Arrays.asList(codes).contains(gzcode);
				}
			} else {
				return gzcode.contains(clearFailCode);
			}
		} else {
			return false;
		}
	}

	private void init() {
		// 设置标题
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.qtz_model_home_yjqm));
		right_btn.setBackgroundResource(R.drawable.share);
		right_btn.setVisibility(View.VISIBLE);
		right_btn.setOnClickListener(this);

		// If either stored value is empty, the screen finishes without starting a diagnosis.
		if (TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))
				|| TextUtils.isEmpty(ClientConfig
						.getString("jiehe_obd_eobd_jieya_path"))) {
			showToast("传入参数有误！");
			finish();
		} else {
			// startDiag and clearGZ run only when isCanStartDiag allows it. Otherwise the screen
			// finishes with a toast.
			if (InspectionManager.getInstance().isCanStartDiag()) {
				InspectionManager.getInstance()
						.startDiag(
								ClientConfig.getString("jiehe_obd_xuliehao"),
								ClientConfig.getString("jiehe_obd_eobd_jieya_path"),
								callback, getApplicationContext(), 2);
				// Posts step 0, starting the ring loop that runs alongside the diagnosis.
				clearGZ();
			} else {
				showToast("正在结束上次体检，请稍后再尝试");
				finish();
			}
		}
		carIds = getIntent().getIntExtra("carIds", -1);
		gzcode = getIntent().getStringExtra("yjqm_gzcode");
	}

	private void clearGZ() {
		yijianqingma_ui_btn.resetCount();
		yijianqingma_ui_btn.setProgress(count);
		yijianqingma_ui_btn.setText((((int) (count / 3.6))) + "%");
		MessageCenter.getInstance().sendMessage(
				MessageStates.SystemMessage.UPLOAD_FAIL, count);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijianqingma_ui);
		ViewUtils.inject(this);
		init();
	}

	/**
	 * Written by the callback and read by the UPLOAD_FAIL loop to choose between stepping on and
	 * ending at 360.
	 */
	boolean isSuccess = false;
	private boolean reportSent = false;
	/**
	 * File path from diagSuccess, passed to clearTJBG2Server.
	 */
	private String codeString = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		case R.id.right_btn:
			Intent intent = new Intent(YiJianQingMaActivity.this,
					ShareActivity.class);
			intent.putExtra("location", 8);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		onDestroyActivity();
	}
	
	private void onDestroyActivity() {
		// Cancel and unregister run on a new thread on each call, so this method returns at once.
		new Thread() {
			public void run() {
				InspectionManager.getInstance().diagCancel();
				InspectionManager.getInstance().unregister();
			};
		}.start();
	}

	private DiagCallBack callback = new DiagCallBack() {// 体检返回状态

		/**
		 * 体检成功
		 */
		@Override
		public void diagSuccess(int groupId, String filePath) {
			// The flag and path are set before 360 is posted, so the handler takes its finishing
			// branch for this message.
			System.out.println("--------》》》》》》000000");
			isSuccess = true;
			codeString = filePath;
			MessageCenter.getInstance().sendMessage(
					MessageStates.SystemMessage.UPLOAD_FAIL, 360);
		}

		/**
		 * 体检进度
		 */
		@Override
		public void diagProgress(int index, String language, String message,
				int total) {
			// Forwards only the progress text, which the handler shows in the progress label.
			// index and total are not used.
			MessageCenter.getInstance().sendMessage(
					536870929, message);
		}

		@Override
		public void diagBackPressed() {
		}

		/**
		 * 体检失败
		 */
		@Override
		public void diagFailed(String message, int index) {
			// The failure message then resets the ring and finishes the screen.
			isSuccess = false;
			MessageCenter.getInstance().sendMessage(
					536870928, message);
		}

		@Override
		public void diagDialogDismiss() {
		}

		@Override
		public void diagDialogShow(String arg0, int arg1) {
		}
	};
}
