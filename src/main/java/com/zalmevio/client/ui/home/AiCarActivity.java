/*
 * Runs a vehicle quick check and shows a paged list of past check reports. Pressing the start
 * control posts message 536870925, and Testing resets the three step wheels and either opens the
 * download screen or posts the step message 1073741877. handleStateMessage then advances through
 * the steps by configIndex: it queries the device Wi-Fi, fetches the current trajectory to check
 * ignition, then starts diagnosis through InspectionManager. Each step's done marking increments
 * configIndex before the next message is handled. A scored TJBGResult colours the four system
 * indicators and starts a thread that sweeps progressBarTwo up to the score. State such as
 * configIndex, currentTab, result, progress, running, bean and lists is shared across handlers,
 * listeners and that thread.
 */
package com.zalmevio.client.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cnlaunch.golo.inspection.entrance.InspectionManager;
import com.cnlaunch.golo.inspection.interfaces.DiagCallBack;
import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.component.widget.AiCarXTView;
import com.zalmevio.client.views.ProgressWheel;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.views.XListView;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.model.GZCode;
import com.zalmevio.client.model.TJBGBean;
import com.zalmevio.client.model.TJBGMessage;
import com.zalmevio.client.model.TJBGResult;
import com.zalmevio.client.model.TJBGXQBean;
import com.zalmevio.client.model.driving.CurrentTrajectory;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.tools.TJTools;
import com.zalmevio.client.ui.adapter.CJBG_Adapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * @Description: (Ai车师)
 */
public class AiCarActivity extends BaseActivity implements View.OnClickListener,
		XListView.IXListViewListener, SettingsCallBack {

	private Context mContext;
	private ProgressWheel progressBarTwo, cjxm_01, cjxm_02, cjxm_03;
	private TextView csjc_tv, tp_center;
	private View peizhiwenjian_v, hengzi_v;
	private ImageView csjc_iv, right_btn;
	private AiCarXTView ai_car_test_dlxt_axtv, ai_car_test_dpxt_axtv,
			ai_car_test_dqxt_axtv, ai_car_test_aqxt_axtv;
	private TextView qtz_acjc_cjbg_tv, qtz_acjc_kscj_tv, no_tjbg_message_tv;
	private LinearLayout qtz_acjc_ksjc_ll;
	private XListView qtz_acjc_cjbg_lv;
	private CJBG_Adapter adapter;
	/**
	 * Degrees swept by the spin thread, 4 per tick. The 1073741876 handler clamps it to 0..360,
	 * and values below 5 snap to 0.
	 */
	int progress = 0;
	private RelativeLayout car_test_btn_rl;
	private String carId;
	private CurrentTrajectory mbean;
	private final Timer timer = new Timer();
	private TimerTask task;
	/**
	 * Built by huizhiyuanhuan and run on a new Thread by the 1073741879 handler. running is true
	 * while its loop runs, and that handler checks it before starting another thread.
	 */
	Runnable spinRunnable;
	boolean running;
	/**
	 * Read by onConnectStatus: 1 opens the connect dialog on a failed status, any other value only
	 * shows a toast. It is set by checkWIFI and reset to 1 by Testing and initPz.
	 */
	int type = 1;
	boolean initConfig = true;
	private ICarLogic mCarLogic;
	private TJLogic mLogic;
	/**
	 * Current step of the check chain, 1 to 3. doneState increments it, so after step 3 it is 4
	 * and the step message matches no branch. Testing and initDialog reset it to 1, and Testing
	 * sets it to 0 when the package zip is absent.
	 */
	int configIndex = 1;
	private goloWifiSettings wifiSettings;
	/**
	 * Report page requested last. It is reset to 1 on refresh and tab switch, and onLoadMore
	 * increments it.
	 */
	int pageIndex = 1;
	/**
	 * First characters of the system names matched to the trouble codes. They are rebuilt for
	 * every result and compared with "1".."4" in showState.
	 */
	ArrayList<String> faultGroups = null;
	/**
	 * Report items accumulated across pages. Pages are appended, so every reload must clear it
	 * first.
	 */
	ArrayList<TJBGXQBean> lists = new ArrayList<TJBGXQBean>();
	TMBJDialog dialog;
	TJBGBean bean;
	/**
	 * 0 is the quick-check tab and 1 the report list; several handlers act only on tab 0.
	 */
	int currentTab = 0;
	/**
	 * Latest scored inspection, null until the first result message. initDialog, the spin thread
	 * and tzxq read it.
	 */
	TJBGResult result;
	TJBGMessage message;

	/**
	 * 注册Logic
	 */
	@Override
	protected void initLogics() {
		super.initLogics();
		// The ITJLogic instance is cast to the concrete TJLogic, so the factory must return that
		// class.
		mLogic = (TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	/**
	 * 接收消息
	 */
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// Posted by a press on csjc_iv and by a click on car_test_btn_rl; every press restarts the
		// whole check.
		case 536870925:// 开始测试
			Testing();
			break;
		case MessageStates.UIMessage.TEST_ANIM_03://历史检测报告列表
			dismissProgressDialog();
			qtz_acjc_cjbg_lv.stopLoadMore();
			qtz_acjc_cjbg_lv.stopRefresh();
			bean = (TJBGBean) message.obj;
			// Pages are appended to lists. The tab click and onRefresh clear it beforehand;
			// without that, page 1 would appear twice.
			lists.addAll(bean.getData());
			if (lists == null || lists.size() <= 0) {
				qtz_acjc_cjbg_lv.setVisibility(View.GONE);
				no_tjbg_message_tv.setVisibility(View.VISIBLE);
			} else {
				// On the quick-check tab the list stays hidden even when items arrived.
				if (currentTab == 0) {
					no_tjbg_message_tv.setVisibility(View.GONE);
					qtz_acjc_cjbg_lv.setVisibility(View.GONE);
				} else {
					no_tjbg_message_tv.setVisibility(View.GONE);
					qtz_acjc_cjbg_lv.setVisibility(View.VISIBLE);
				}
				// The adapter is created once over lists; later pages only notify it, because it
				// shares the same list.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				} else {
					adapter = new CJBG_Adapter(AiCarActivity.this, lists);
					qtz_acjc_cjbg_lv.setAdapter(adapter);
				}
			}

			break;
		case MessageStates.UIMessage.TEST_ANIM_04:
			dismissProgressDialog();
			showError(message);
			break;
		// Spins the wheel of the step in configIndex. progressShow posts this after doneState has
		// incremented the index, so the next wheel spins. Example: at index 1, cjxm_01 is marked
		// done, the index becomes 2, and cjxm_02 starts spinning.
		case 1073741874://旋转服务器返回结果handle
			if (configIndex == 1) {
				spinPW(cjxm_01);
			} else if (configIndex == 2) {
				spinPW(cjxm_02);
			} else if (configIndex == 3) {
				spinPW(cjxm_03);
			}
			break;
		// Rebuilds the spin runnable, then starts a thread only when none is running, with
		// progress and the wheel count set back to zero.
		case 1073741879:
			huizhiyuanhuan(progressBarTwo);
			if (!running) {
				progress = 0;
				progressBarTwo.resetCount();
				Thread s = new Thread(spinRunnable);
				s.start();
			}
			break;
		// Posted by the spin thread on every tick. Once a result exists it shows the score text
		// and re-enables the start icon.
		case 1073741876://刷新进度条
			progressBarTwo.setText("");
			if (progress > 360) {
				progress = 360;
				progressBarTwo.setProgress(360);
			} else if (progress < 5) {
				progress = 0;
				progressBarTwo.resetCount();
				progressBarTwo.setProgress(0);
			}
			if (result != null) {
				csjc_tv.setText("本次得"+result.getData().getScore() + getString(R.string.aicaractivity_f));
				csjc_iv.setVisibility(View.VISIBLE);
			}
			break;

		// This message drives the three-step check in the order of configIndex: step 1 queries the
		// device Wi-Fi, step 2 asks for the current trajectory, and step 3 starts diagnosis. It
		// only acts while the quick-check tab is shown (currentTab 0).
		case 1073741877:
			// Step 2's request is answered by GET_CLEAR_CODE_SUCCESS, and step 1's by onSuccess or
			// onConnectStatus. Each of those answers re-posts this message to go on.
			if (currentTab == 0) {
				if (configIndex == 1) {
					progressShow(cjxm_01, 1073741874);
					checkWIFI(1);
				} else if (configIndex == 2) {
					progressShow(cjxm_02, 1073741874);
					mCarLogic.getCurrentTrajectory(ClientConfig
							.getString("jiehe_obd_carid"));
				} else if (configIndex == 3) {
					doneState(cjxm_03);
					jianceZhong();
				}
			}
			break;
		// Answer to step 2, acted on only on the quick-check tab. Example: speed "0" and engine
		// speed "800" open the ignition dialog, while "0" and "0" post the step message, so step 3
		// starts. Missing or empty values reset the screen and show a toast.
		case MessageStates.OBDMessage.GET_CLEAR_CODE_SUCCESS:
			csjc_tv.setText("");
			if (currentTab == 0) {
				mbean = (CurrentTrajectory) message.obj;
				if (mbean != null
						&& mbean.getData() != null
						&& !TextUtils.isEmpty(mbean.getData().getSpeed())
						&& !TextUtils.isEmpty(mbean.getData().getEngineSpeed())) {
					// Both values arrive as strings; parseInt throws NumberFormatException on
					// anything that is not an integer.
					int speed = Integer.parseInt(mbean.getData().getSpeed());
					int engineSpeed = Integer.parseInt(mbean.getData()
							.getEngineSpeed());
					if (speed == 0 && engineSpeed > 0) {
						dianhuoDialog();
					} else if (speed > 0 && engineSpeed > 0) {
						dianhuoDialog();
					} else {
						MessageCenter.getInstance().sendEmptyMessage(
								1073741877);

					}
				} else {
					initDialog();
					showToast("点火异常，请清查是否点火！");
				}
			}
			break;
		case 1073741878:
			MessageCenter.getInstance().sendEmptyMessage(
					1073741879);
			break;
		case MessageStates.UIMessage.WIFIMANGER_LIULIANG_REQUEST:
			// Carries the scored result. The score is stored under "car_last_score" before the
			// codes are examined.
			result = (TJBGResult) message.obj;
			csjc_tv.setText("评分中...");
			faultGroups = new ArrayList<String>();
			if (result != null) {
				String gzCode = cleanGZCode(result.getData()
						.getTroubleCodeInfo());
				ClientConfig.setValue("car_last_score", result.getData()
						.getScore());
				if (gzCode != null) {
					// Codes are only examined when the joined string is not empty, which means at
					// least one trouble code.
					if (!TextUtils.isEmpty(gzCode)) {
						// Example: codes joined as "A|B" give two entries. A code whose system
						// name begins with "2" adds group "2", and the second indicator then gets
						// the fail drawable.
						String[] code = gzCode.split("\\|");
						for (int j = 0; j < code.length; j++) {
							String systemName = TJTools.selectCarSystemName(code[j]);
							if (!TextUtils.isEmpty(systemName) && systemName.length() > 0) {
								faultGroups.add(systemName.substring(0, 1));
							}
						}

						// The four indicators only change when at least one code maps to a named
						// system; otherwise they keep the defaults set by initXT.
						if (faultGroups != null && faultGroups.size() > 0) {
							ai_car_test_dlxt_axtv
									.setState(getResources().getDrawable(
											R.drawable.ai_jc_0));
							ai_car_test_dpxt_axtv
									.setState(getResources().getDrawable(
											R.drawable.ai_jc_4));
							ai_car_test_dqxt_axtv
									.setState(getResources().getDrawable(
											R.drawable.ai_jc_3));
							ai_car_test_aqxt_axtv
									.setState(getResources().getDrawable(
											R.drawable.ai_jc_2));
							showState(faultGroups, "1", ai_car_test_dlxt_axtv);
							showState(faultGroups, "2", ai_car_test_dpxt_axtv);
							showState(faultGroups, "3", ai_car_test_dqxt_axtv);
							showState(faultGroups, "4", ai_car_test_aqxt_axtv);
						}
					}
				}
				// Sent for every non-null result, with or without codes, so the score sweep always
				// runs after a result arrives.
				MessageCenter.getInstance().sendEmptyMessage(
						1073741878);
			}
			break;
		// Error answer: shows the message and returns the screen to its idle state without
		// cancelling diagnosis.
		case MessageStates.UIMessage.WIFIMANGER_WIFIINFO_REQUEST:
			showError(message);
			initPw();
			progressBarTwo.setText("");
			progressBarTwo.stopSpinning();
			csjc_tv.setText(getString(R.string.activity_ai_car_ui_ksjc));
			showText();
			break;
		// Diagnosis failure posted by the callback's diagFailed. The screen is reset and the
		// inspection is cancelled on a background thread.
		case MessageStates.ServiceMsg.GET_TOPSHOP_FAIL:// 体检失败
			showToast("快速检测失败，请重试!");
			initPw();
			progressBarTwo.setText("");
			csjc_tv.setText(getString(R.string.activity_ai_car_ui_ksjc));
			progressBarTwo.stopSpinning();
			showText();
			onDestroyActivity();
			break;
		case MessageStates.UIMessage.SELECT_VOICE_UI:// 体检成功,存体检报告
			// Diagnosis success: the raw result string is uploaded under the carId read in init.
			mLogic.sendTJBG2Server(carId, (String) message.obj);
			break;
		default:
			break;
		}
	}

	/**
	 * Keys "1".."4" are paired with the four indicators in the order the result handler calls
	 * this. A listed key gets the fail drawable; any other key gets the normal one.
	 */
	private void showState(ArrayList<String> groups, String groupKey,
			AiCarXTView xtv) {
		if (groups.contains(groupKey)) {
			xtv.setWait(getResources().getDrawable(
					R.drawable.msg_state_fail_resend));
		} else {
			xtv.setWait(getResources().getDrawable(R.drawable.car_jsfx_01));
		}
	}

	/**
	 * 
	 * @methods: showError
	 * @description: TODO(错误提示)
	 */
	private void showError(Message message) {
		// A non-null obj is cast to String, so senders must put a String there.
		if (message.obj != null) {
			showToast((String) message.obj);
		} else {
			showToast(getString(R.string.data_fail));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * 
	 * @methods: dianhuoDialog
	 * @description: TODO(点火提示)
	 */
	private void dianhuoDialog() {
		// Shown when the engine speed is above zero. The right button posts the step message, and
		// configIndex is already 3 at that point, so diagnosis starts. The left button resets the
		// screen. The dialog cannot be cancelled, so one of the two must be chosen.
		dialog = new TMBJDialog(this);
		dialog.setTitle(getString(R.string.tip));
		dialog.setContent(getString(R.string.qtz_model_home_dianhuo));
		dialog.setLeftRight(getString(R.string.qtz_model_home_dianhuo_shjc),
				getString(R.string.qtz_model_home_dianhuo_jixu), Color.BLACK,
				Color.BLUE);
		dialog.setCallback(new TMBJDialog.Callback() {
			@Override
			public void onRight() {
				dialog.dismiss();
				MessageCenter.getInstance().sendEmptyMessage(
						1073741877);

			}

			@Override
			public void onLeft() {
				initDialog();
				dialog.dismiss();
			}
		});
		dialog.show();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * 
	 * @methods: progressShow
	 * @description: TODO(显示进度条)
	 */
	private void progressShow(ProgressWheel pw, final int res) {
		// Marks pw done, which advances configIndex, then posts the spin message for the following
		// wheel.
		doneState(pw);
		MessageCenter.getInstance().sendEmptyMessage(
				1073741874);
	}

	/**
	 * 
	 * @methods: jianceZhong
	 * @description: TODO(正在检测中)
	 */
	private void jianceZhong() {
		// When InspectionManager reports that it cannot start, the screen is reset and nothing is
		// launched. Otherwise diagnosis uses the serial and the unpacked path stored by Testing,
		// reports to callback, and CarTestActivity opens.
		progressBarTwo.setText(getString(R.string.aicaractivity_jcz));
		if (!InspectionManager.getInstance().isCanStartDiag()) {
			showToast("正在结束上次体检，请稍后再尝试");
			initDialog();
			return;
		} else {
			InspectionManager.getInstance().startDiag(
					ClientConfig.getString("jiehe_obd_xuliehao"),
					ClientConfig.getString("jiehe_obd_eobd_jieya_path"),
					callback, getApplicationContext(), 1);
			startActivity(new Intent(AiCarActivity.this, CarTestActivity.class));
		}

	}

	private void spinPW(ProgressWheel pw) {
		pw.resetCount();
		pw.spin();
	}

	/**
	 * 
	 * @methods: doneState
	 * @description: TODO(状态标完成)
	 */
	private void doneState(ProgressWheel pw) {
		// Completed wheels show a full circle and a check mark. The connector after step 1 or step
		// 2 turns grey. Callers rely on the increment at the end to reach the next step.
		pw.stopSpinning();
		pw.setProgress(360);
		pw.setText("√");
		if (configIndex == 1) {
			peizhiwenjian_v.setBackgroundResource(R.color.qtz_gray03_bg);
		} else if (configIndex == 2) {
			hengzi_v.setBackgroundResource(R.color.qtz_gray03_bg);
		}
		configIndex++;
	}

	/**
	 * 
	 * @methods: init
	 * @description: TODO(初始化)
	 */
	private void init() {
		// Binds all views and listeners, so it must run after setContentView. adapter is still
		// null here and is created when the first report page arrives.
		findViewById(R.id.tp_left).setOnClickListener(this);
		right_btn = (ImageView) findViewById(R.id.right_btn);
		right_btn.setBackgroundResource(R.drawable.share);
		right_btn.setVisibility(View.VISIBLE);
		right_btn.setOnClickListener(this);
		tp_center = (TextView) findViewById(R.id.tp_center);
		tp_center.setText(getString(R.string.qtz_model_home_acjc));
		wifiSettings = new goloWifiSettings(this);
		qtz_acjc_kscj_tv = (TextView) findViewById(R.id.qtz_acjc_kscj_tv);
		qtz_acjc_kscj_tv.setOnClickListener(this);
		qtz_acjc_cjbg_tv = (TextView) findViewById(R.id.qtz_acjc_cjbg_tv);
		qtz_acjc_cjbg_tv.setOnClickListener(this);
		qtz_acjc_ksjc_ll = (LinearLayout) findViewById(R.id.qtz_acjc_ksjc_ll);
		qtz_acjc_cjbg_lv = (XListView) findViewById(R.id.qtz_acjc_cjbg_lv);
		qtz_acjc_cjbg_lv.setAdapter(adapter);
		qtz_acjc_cjbg_lv
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The index into lists is position - 1; a click at position 1 reads
						// lists.get(0). Before any page has loaded, the detail screen opens with
						// no extras.
						Intent intent = new Intent(AiCarActivity.this,
								CeJianBaoGaoXQActivity.class);
						if (bean != null && lists != null && lists.size() > 0) {
							intent.putExtra("icon", lists.get(position - 1)
									.getIcon());
							intent.putExtra("score", lists.get(position - 1)
									.getScore());
							intent.putExtra("cph", lists.get(position - 1)
									.getPlateNumber());
							ClientConfig.setValue("show_yjqm_btn",
									lists.get(position - 1).isClearCode());
							Bundle bundle = new Bundle();
							bundle.putSerializable(
									"gzCode",
									lists.get(position - 1)
											.getTroubleCodeInfo());
							intent.putExtras(bundle);
							intent.putExtra("inspectionIds", lists
									.get(position - 1).getExaminationId());

						}
						startActivity(intent);
						enter();
					}
				});
		csjc_iv = (ImageView) findViewById(R.id.csjc_iv);
		csjc_iv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch, so this view fires no click. The press posts
				// the start message and swaps the background, and the release restores it.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					MessageCenter.getInstance().sendEmptyMessage(
							536870925);
					car_test_btn_rl
							.setBackgroundResource(R.drawable.dianji_yuan01);
					break;
				case MotionEvent.ACTION_UP:
					car_test_btn_rl
							.setBackgroundResource(R.drawable.btn_car_test);
					break;
				}
				return true;
			}
		});
		progressBarTwo = (ProgressWheel) findViewById(R.id.progressBarTwo);
		progressBarTwo.setOnClickListener(this);
		csjc_tv = (TextView) findViewById(R.id.csjc_tv);
		peizhiwenjian_v = (View) findViewById(R.id.peizhiwenjian_v);
		hengzi_v = (View) findViewById(R.id.hengzi_v);
		cjxm_01 = (ProgressWheel) findViewById(R.id.cjxm_01);
		cjxm_02 = (ProgressWheel) findViewById(R.id.cjxm_02);
		cjxm_03 = (ProgressWheel) findViewById(R.id.cjxm_03);
		carId = ClientConfig.getString("jiehe_obd_carid");
		qtz_acjc_cjbg_lv.setXListViewListener(this);
		qtz_acjc_cjbg_lv.setPullLoadEnable(true);
		qtz_acjc_cjbg_lv.setPullRefreshEnable(true);
		no_tjbg_message_tv = (TextView) findViewById(R.id.no_tjbg_message_tv);
		car_test_btn_rl = (RelativeLayout) findViewById(R.id.car_test_btn_rl);
		car_test_btn_rl.setOnClickListener(this);
		ai_car_test_dlxt_axtv = (AiCarXTView) findViewById(R.id.ai_car_test_dlxt_axtv);
		ai_car_test_dlxt_axtv.setOnClickListener(this);
		ai_car_test_dpxt_axtv = (AiCarXTView) findViewById(R.id.ai_car_test_dpxt_axtv);
		ai_car_test_dpxt_axtv.setOnClickListener(this);
		ai_car_test_dqxt_axtv = (AiCarXTView) findViewById(R.id.ai_car_test_dqxt_axtv);
		ai_car_test_dqxt_axtv.setOnClickListener(this);
		ai_car_test_aqxt_axtv = (AiCarXTView) findViewById(R.id.ai_car_test_aqxt_axtv);
		ai_car_test_aqxt_axtv.setOnClickListener(this);
	}

	/**
	 * Only builds the runnable; the 1073741879 handler starts it. Every 15 ms it adds 4 degrees
	 * and posts a refresh message. It stops past 360 or once progress exceeds score × 3.6, and
	 * then posts the step message. Example: score 80 gives 288; the loop ends at 292 after 73
	 * ticks.
	 */
	private void huizhiyuanhuan(final ProgressWheel pw) {
		spinRunnable = new Runnable() {
			@Override
			public void run() {
				running = true;
				while (progress < 361) {
					pw.incrementProgress();
					progress += 4;
					MessageCenter.getInstance().sendEmptyMessage(
							1073741876);
					try {
						Thread.sleep(15);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (result != null && result.getData() != null) {
						if (progress > (Integer.parseInt(result.getData()
								.getScore()) * 3.6)) {
							MessageCenter.getInstance().sendEmptyMessage(
									1073741877);
							break;
						}
					}
				}
				running = false;
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = AiCarActivity.this;
		setContentView(R.layout.activity_ai_car_ui);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The share screen receives this tab value as "location".
		case R.id.qtz_acjc_kscj_tv:
			// currentTab 0 is the quick-check tab and 1 is the report list. The share screen
			// receives the same value.
			currentTab = 0;
			progressBarTwo.setText("");
			initDialog();
			no_tjbg_message_tv.setVisibility(View.GONE);
			qtz_acjc_ksjc_ll.setVisibility(View.VISIBLE);
			qtz_acjc_kscj_tv.setTextColor(getResources().getColor(
					R.color.select_text_font));
			qtz_acjc_cjbg_tv.setTextColor(getResources().getColor(
					R.color.select_text_font_01));
			qtz_acjc_cjbg_lv.setVisibility(View.GONE);
			break;
		case R.id.qtz_acjc_cjbg_tv:
			// Clearing the list and resetting the page before the request keeps the appended pages
			// from repeating.
			lists.clear();
			pageIndex = 1;
			initDialog();
			showProgressDialog();
			mLogic.getTJBGList(ClientConfig.getString("jiehe_obd_carid"), 1);
			currentTab = 1;
			qtz_acjc_kscj_tv.setTextColor(getResources().getColor(
					R.color.select_text_font_01));
			qtz_acjc_cjbg_tv.setTextColor(getResources().getColor(
					R.color.select_text_font));
			qtz_acjc_ksjc_ll.setVisibility(View.GONE);
			qtz_acjc_cjbg_lv.setVisibility(View.VISIBLE);
			break;
		case R.id.car_test_btn_rl:// 开始测试
			MessageCenter.getInstance().sendEmptyMessage(
					536870925);
			break;
		// All four indicators open the same detail screen for the latest result.
		case R.id.ai_car_test_dlxt_axtv:
			tzxq();
			break;
		case R.id.ai_car_test_dpxt_axtv:
			tzxq();
			break;
		case R.id.ai_car_test_dqxt_axtv:
			tzxq();
			break;
		case R.id.ai_car_test_aqxt_axtv:
			tzxq();
			break;
		case R.id.tp_left:
			close();
			break;
		case R.id.right_btn:// 分享
			Intent ii = new Intent(AiCarActivity.this, ShareActivity.class);
			ii.putExtra("location", currentTab);
			startActivity(ii);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
			break;
		}
	}

	/**
	 * 
	 * @methods: Testing
	 * @description: TODO(设备检测)
	 */
	private void Testing() {
		// Resets the wheels and starts again from step 1. The package zip path is built from
		// TIJIANZIP_ROOT, the serial, TIJIANZIP_ZIP, the car sign and ".zip". When the zip exists,
		// the folder of the serial plus "CN/" is stored as the unpacked path that jianceZhong
		// passes to diagnosis. Otherwise the download screen opens.
		initPw();
		configIndex = 1;
		initConfig = true;
		type = 1;
		if (FileUtils.exists(new StringBuilder()
				.append(ClientGlobal.TIJIANZIP_ROOT)
				.append(ClientConfig.getString("jiehe_obd_xuliehao"))
				.append(ClientGlobal.TIJIANZIP_ZIP)
				.append(ClientConfig.getString("jiehe_obd_car_sign"))
				.append(".zip").toString())) {
			String path = FileUtils.getFileNamePath(new StringBuilder()
					.append(ClientGlobal.TIJIANZIP_ROOT)
					.append(ClientConfig.getString("jiehe_obd_xuliehao"))
					.append("CN/").toString());
			ClientConfig.setValue("jiehe_obd_eobd_jieya_path", path);
			MessageCenter.getInstance().sendEmptyMessage(
					1073741877);
			MessageCenter.getInstance().sendEmptyMessage(
					1073741874);
		} else {
			MessageCenter.getInstance().sendEmptyMessage(
					1073741877);
			configIndex = 0;
			initPB();
			showText();
			Intent intent = new Intent(mContext,
					DownLoadZIPActivity.class);
			startActivity(intent);
			enter();
		}

	}

	/**
	 * 
	 * @methods: initPB
	 * @description: TODO(初始化进度条)
	 */
	private void initPB() {
		// Returns the large wheel to empty and stopped without touching the step wheels.
		progressBarTwo.setText("");
		progressBarTwo.stopSpinning();
		progressBarTwo.resetCount();
		progressBarTwo.setProgress(0);
	}

	private void showText() {
		csjc_iv.setVisibility(View.VISIBLE);
		csjc_tv.setVisibility(View.VISIBLE);
	}

	/**
	 * 
	 * @methods: initPw
	 * @description: TODO(初始化检测项目)
	 */
	private void initPw() {
		// Resets step wheels and indicators, and hides the start icon until the check ends.
		initPz();
		initXT();
		csjc_tv.setText(getString(R.string.aicaractivity_jcpzwj));
		csjc_iv.setVisibility(View.INVISIBLE);
	}

	/**
	 * Unlike initPZ, this does not stop spinning wheels but does reset type to 1.
	 */
	private void initPz() {
		cjxm_01.setProgress(0);
		cjxm_01.setText("1");
		cjxm_02.setProgress(0);
		cjxm_02.setText("2");
		cjxm_03.setProgress(0);
		cjxm_03.setText("3");
		peizhiwenjian_v.setBackgroundResource(R.color.select_text_font_01);
		hengzi_v.setBackgroundResource(R.color.select_text_font_01);
		type = 1;
	}

	/**
	 * Puts all four system indicators back to the default state and wait drawables before a new
	 * result.
	 */
	private void initXT() {
		progressBarTwo.setProgress(0);
		progressBarTwo.setText("");
		ai_car_test_dlxt_axtv.setState(getResources().getDrawable(
				R.drawable.indicators_default));
		ai_car_test_dpxt_axtv.setState(getResources().getDrawable(
				R.drawable.indicators_default));
		ai_car_test_dqxt_axtv.setState(getResources().getDrawable(
				R.drawable.indicators_default));
		ai_car_test_aqxt_axtv.setState(getResources().getDrawable(
				R.drawable.indicators_default));
		ai_car_test_dlxt_axtv.setWait(getResources().getDrawable(
				R.drawable.wait));
		ai_car_test_dpxt_axtv.setWait(getResources().getDrawable(
				R.drawable.wait));
		ai_car_test_dqxt_axtv.setWait(getResources().getDrawable(
				R.drawable.wait));
		ai_car_test_aqxt_axtv.setWait(getResources().getDrawable(
				R.drawable.wait));
	}

	private void initProgressBarTwo() {
		progressBarTwo.setText("");
		progressBarTwo.spin();
		progressBarTwo.setText(getString(R.string.aicaractivity_jcpzwj));
		csjc_tv.setText(getString(R.string.aicaractivity_jcpzwj));
		csjc_iv.setVisibility(View.INVISIBLE);
		csjc_tv.setVisibility(View.VISIBLE);
	}

	/**
	 * 
	 * @methods: tzxq
	 * @description: TODO(跳转到详情)
	 */
	private void tzxq() {
		// Needs a result; the score string is parsed to int and this screen finishes after the
		// detail screen is started. Without a result only a toast is shown.
		if (result != null) {
			Intent ii = new Intent(mContext, CeJianBaoGaoXQActivity.class);
			ii.putExtra("icon", result.getData().getIcon());
			ii.putExtra("score", Integer.parseInt(result.getData().getScore()));
			ii.putExtra("cph", result.getData().getPlateNumber());
			ClientConfig.setValue("show_yjqm_btn", result.getData()
					.isClearCode());
			Bundle bundle = new Bundle();
			bundle.putSerializable("gzCode", result.getData()
					.getTroubleCodeInfo());
			ii.putExtras(bundle);
			ii.putExtra("inspectionIds", result.getData()
					.getCarInspectionReportId());
			startActivity(ii);
			finish();
			enter();
		} else {
			showToast("请先进行体检！");
		}
	}

	/**
	 * 
	 * @methods: cleanGZCode
	 * @description: TODO(清洗故障码)
	 */
	public String cleanGZCode(ArrayList<GZCode> troubleCodeArr) {
		// Joins the codes with "|" and drops the final separator. Example: codes A and B give
		// "A|B"; a null or empty list gives an empty string.
		StringBuilder sb = new StringBuilder();
		if (troubleCodeArr != null && troubleCodeArr.size() > 0) {
			for (int i = 0; i < troubleCodeArr.size(); i++) {
				sb.append(String.valueOf(troubleCodeArr.get(i).getTroubleCode())
						+ "|");
			}
		}
		String code = sb.toString();
		if (code.endsWith("|")) {
			code = code.substring(0, code.length() - 1);
		}
		return code;
	}

	/**
	 * Remembers type for onConnectStatus, which reports the answer to this query.
	 */
	private void checkWIFI(int type) {
		this.type = type;
		String code = ClientConfig.getString("jiehe_obd_xuliehao");
		wifiSettings.queryWiFiSSID(code);

	}

	@Override
	public void onConnectStatus(int statusCode, String msg) {
		// A status of -1 is the only one handled. Example: the first failure opens the connect
		// dialog; its retry calls checkWIFI(2), so a second failure only shows a toast.
		if (statusCode == -1) {
			if (type == 1) {
				connectWifi();
			} else {
				showToast(getString(R.string.qtz_model_home_qysjljdqtzhzdw));
			}
		}

	}

	@Override
	public void onSuccess(goloWiFiBean result) {
		if (result != null) {
			// Only the answer with command code 8 advances the check, by posting the step message.
			switch (result.getCmdCode()) {
			case 8:
				MessageCenter.getInstance().sendEmptyMessage(
						1073741877);
				break;
			}
		}
	}

	/**
	 * The left button opens the system Wi-Fi settings and the right button queries again with type
	 * 2. Both buttons and cancelling reset the screen first.
	 */
	private void connectWifi() {
		dialog = new TMBJDialog(this);
		dialog.setTitle(getString(R.string.tip));
		dialog.setContent(getString(R.string.qtz_model_home_qysjljdqtzhzdw));
		dialog.setLeftRight(getString(R.string.aicaractivity_sz),
				getString(R.string.aicaractivity_ljdwifi), Color.BLACK,
				Color.BLUE);
		dialog.setCallback(new TMBJDialog.Callback() {
			@Override
			public void onRight() {
				initDialog();
				checkWIFI(2);
				dialog.dismiss();
			}

			@Override
			public void onLeft() {
				initDialog();
				Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
				startActivity(wifiSettingsIntent);
				dialog.dismiss();
			}
		});
		dialog.show();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface cancelledDialog) {
				cancelledDialog.dismiss();
				initDialog();
			}
		});

	}

	/**
	 * Returns the screen to idle. It shows the last score when a result exists, and it sets
	 * configIndex back to 1, so a later step message starts the chain at step 1.
	 */
	private void initDialog() {
		progressBarTwo.stopSpinning();
		progressBarTwo.setText("");
		if (result != null) {
			csjc_tv.setText("上次得" + result.getData().getScore() + "分");
		} else {
			csjc_tv.setText(getString(R.string.activity_ai_car_ui_ksjc));
		}
		showText();
		configIndex = 1;
		initPZ();
		initXT();
	}

	/**
	 * Unlike initPz, this also stops each step wheel from spinning.
	 */
	private void initPZ() {
		cjxm_03.stopSpinning();
		cjxm_03.setText("3");
		cjxm_03.setProgress(0);
		cjxm_02.stopSpinning();
		cjxm_02.setText("2");
		cjxm_02.setProgress(0);
		cjxm_01.stopSpinning();
		cjxm_01.setText("1");
		cjxm_01.setProgress(0);
		peizhiwenjian_v.setBackgroundResource(R.color.select_text_font_01);
		hengzi_v.setBackgroundResource(R.color.select_text_font_01);
	}

	/**
	 * 开始体检回调
	 */
	private DiagCallBack callback = new DiagCallBack() {

		// On success the manager is unregistered before the result string is posted as
		// SELECT_VOICE_UI, which uploads it.
		@Override
		public void diagSuccess(int itemCount, String diagResult) {
			InspectionManager.getInstance().unregister();
			MessageCenter.getInstance().sendMessage(
					MessageStates.UIMessage.SELECT_VOICE_UI, diagResult);
		}

		@Override
		public void diagProgress(int totalCount, String currentSystem,
				String gzCode, int pushCount) {
			// Progress is forwarded as two messages: the total count, and the current trouble
			// code.
			MessageCenter.getInstance().sendMessage(
					MessageStates.UIMessage.DOWNLOAD_PIC_FAIL, Integer.valueOf(totalCount));
			MessageCenter.getInstance().sendMessage(
					MessageStates.UIMessage.BUY_FLOW_CARD, gzCode);
		}

		@Override
		public void diagDialogShow(String msg, int flag) {
		}

		@Override
		public void diagDialogDismiss() {
		}

		@Override
		public void diagBackPressed() {
		}

		@Override
		public void diagFailed(String diagResult, int flag) {
			// Failure only posts GET_TOPSHOP_FAIL; that handler resets the screen and cancels
			// diagnosis.
			MessageCenter.getInstance().sendEmptyMessage(
					MessageStates.ServiceMsg.GET_TOPSHOP_FAIL);
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer ends its thread; diagnosis is then cancelled and unregistered off
		// the calling thread.
		timer.cancel();
		onDestroyActivity();
	}

	private void onDestroyActivity() {
		// Cancel and unregister run on a new thread, so the caller returns at once.
		new Thread() {
			@Override
			public void run() {
				InspectionManager.getInstance().diagCancel();
				InspectionManager.getInstance().unregister();
			}
		}.start();
	}

	@Override
	public void onRefresh() {
		// Clears accumulated items before reloading page 1; the list handler appends the page when
		// it arrives.
		pageIndex = 1;
		if (lists != null) {
			lists.clear();
		}
		mLogic.getTJBGList(ClientConfig.getString("jiehe_obd_carid"), 1);

	}

	@Override
	public void onLoadMore() {
		// A page of fewer than 10 items is taken as the last one. Example: a last page of 7 shows
		// the toast and stops loading. With no page loaded yet, bean is null and page 2 is
		// requested.
		if (bean != null && bean.getData().size() < 10) {
			showToast("已经没有更多数据！");
			qtz_acjc_cjbg_lv.stopLoadMore();
		} else {
			pageIndex++;
			mLogic.getTJBGList(ClientConfig.getString("jiehe_obd_carid"),
					pageIndex);
		}
	}
}
