/*
 * Shows a vehicle-check progress screen in which three wave images pulse outward, a centre image
 * grows and shrinks in turn, and text fields show a progress percentage and a hint. onCreate
 * builds the three wave animation sets, inflates and injects the views, then init starts the
 * animations and wires the close button. Every state change goes through handleStateMessage, which
 * updates the text, staggers the waves, swaps the centre scale animation, or stops all animations
 * and leaves. The back key is swallowed, so leaving goes through the close button's confirmation
 * dialog.
 */
package com.zalmevio.client.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cnlaunch.golo.inspection.main.DiagEnter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.config.MessageStates;

public class CarTestActivity extends BaseActivity implements OnClickListener {
	/**
	 * Serves both as each animation's duration and as the stagger between waves: wave2 starts at
	 * 800 ms and wave3 at 1600 ms.
	 */
	private static final int ANIMATIONEACHOFFSET = 800;
	@ViewInject(R.id.wave1)
	private ImageView wave1;
	@ViewInject(R.id.wave2)
	private ImageView wave2;
	@ViewInject(R.id.wave3)
	private ImageView wave3;

	@ViewInject(R.id.car_test_dh_z)
	private ImageView car_test_dh_z;

	@ViewInject(R.id.car_test_ui_hint_01)
	private TextView car_test_ui_hint_01;

	@ViewInject(R.id.car_test_progress)
	private TextView car_test_progress;
	@ViewInject(R.id.car_test_ui_close)
	private ImageView car_test_ui_close;
	/**
	 * A new dialog is built on each close-button tap.
	 */
	private TMBJDialog dialog;
	private AnimationSet aniSet;
	private AnimationSet aniSet2;
	private AnimationSet aniSet3;
	// 每个波纹依次延迟800毫秒后执行动画
	private Handler handler = new Handler() {
		// The handler belongs to the thread that constructs the activity, so delayed wave messages
		// run through the same switch as every other state message.
		@Override
		public void handleMessage(Message msg) {
			handleStateMessage(msg);
		}
	};

	/**
	 * Each wave gets its own set so it can be started and cleared on its own; the set's duration
	 * is applied to both children, so the alpha fade also lasts 800 ms though it sets none itself.
	 */
	private AnimationSet getNewAnimationSet() {
		AnimationSet as = new AnimationSet(true);

		ScaleAnimation sa = new ScaleAnimation(1.0f, 2.3f, 1.0f, 2.3f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		sa.setDuration(ANIMATIONEACHOFFSET);
		sa.setRepeatCount(Animation.INFINITE);

		AlphaAnimation aniAlp = new AlphaAnimation(1.0f, 0.1f);
		aniAlp.setRepeatCount(Animation.INFINITE);
		// 增加动画，持续时间为800毫秒
		as.setDuration(ANIMATIONEACHOFFSET);
		as.addAnimation(sa);
		// 加入透明度的渐变
		as.addAnimation(aniAlp);

		return as;
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.ServiceMsg.GET_TOPSHOP_FAIL:
		case MessageStates.UIMessage.WIFIMANGER_WIFIINFO_REQUEST:
			// These two codes clear all animations and call the base close(), while the next code
			// finishes directly.
			cancalWaveAnimation();
			close();
			break;
		case MessageStates.UIMessage.WIFIMANGER_LIULIANG_REQUEST:
			cancalWaveAnimation();
			finish();
			break;
		case MessageStates.UIMessage.DOWNLOAD_PIC_FAIL:
			if (message.obj != null) {
				// The object is appended as is, so 45 shows "检测进度\n45%", and a null object shows "
				// 0 %".
				car_test_progress.setText("检测进度\n" + message.obj + "" + "%");
			} else {
				car_test_progress.setText("检测进度\n" + " 0 %");
			}
			break;
		case MessageStates.UIMessage.BUY_FLOW_CARD:

			if (message.obj != null) {
				// obj must be a String, or the cast throws.
				car_test_ui_hint_01.setText((String) (message.obj));
			}
			break;
		// 546 and 819 come from the delayed posts in showWaveAnimation.
		case 546:
			wave2.startAnimation(aniSet2);
			break;
		case 819:
			wave3.startAnimation(aniSet3);
			break;
		// 1638 and 1365 are posted by the end listeners of animation_x and animation_d, so each
		// finished scale starts the opposite one and the centre image keeps pulsing.
		case 1638:
			car_test_dh_z.setAnimation(animation_d);
			animation_d.startNow();
			break;
		case 1365:
			car_test_dh_z.setAnimation(animation_x);
			animation_x.startNow();
			break;
		default:
			break;
		}
	}

	/**
	 * Uses injected views, so it must run after ViewUtils.inject.
	 */
	private void init() {
		showWaveAnimation();
		shansuoDH();
		car_test_progress.setText("检测进度\n" + " 0 %");
		car_test_ui_close.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back press keeps the user from leaving without the confirmation in
		// showStop.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Stay null until shansuoDH runs from init.
	 */
	ScaleAnimation animation_d = null;
	ScaleAnimation animation_x = null;

	/**
	 * animation_d grows 0.8 to 1.0 and animation_x shrinks 1.0 to 0.8. fillAfter holds the last
	 * scale until the other one starts.
	 */
	private void shansuoDH() {
		animation_d = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation_d.setDuration(ANIMATIONEACHOFFSET);
		animation_d.setFillAfter(true);
		car_test_dh_z.setAnimation(animation_d);
		animation_d.startNow();
		animation_x = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation_x.setDuration(ANIMATIONEACHOFFSET);
		animation_x.setFillAfter(true);

		animation_d.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				MessageCenter.getInstance().sendEmptyMessage(
						1365);
			}
		});

		animation_x.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				MessageCenter.getInstance().sendEmptyMessage(
						1638);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The sets do not depend on views, so they can be built before setContentView.
		aniSet = getNewAnimationSet();
		aniSet2 = getNewAnimationSet();
		aniSet3 = getNewAnimationSet();

		setContentView(R.layout.car_test_ui);
		ViewUtils.inject(this);
		init();
	}

	private void showWaveAnimation() {
		wave1.startAnimation(aniSet);
		handler.sendEmptyMessageDelayed(546,
				ANIMATIONEACHOFFSET);
		handler.sendEmptyMessageDelayed(819,
				2 * ANIMATIONEACHOFFSET);

	}

	private void cancalWaveAnimation() {
		wave1.clearAnimation();
		wave2.clearAnimation();
		wave3.clearAnimation();
		car_test_dh_z.clearAnimation();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.car_test_ui_close:
			showStop();
			break;

		default:
			break;
		}
	}

	private void onDestroyActivity() {
		// The DiagEnter calls run off the UI thread. The diagnosis is cancelled only when the user
		// has not already cancelled and the stop tag is set.
		new Thread() {
			public void run() {
				if (!DiagEnter.getInstance().getUserCancel()) {
					if (DiagEnter.getInstance().getStopTag()) {
						DiagEnter.getInstance().diagCancel();
					}
				}
			};
		}.start();
	}

	private void showStop() {
		// The right (cancel) button only dismisses. The left (confirm) button also cancels the
		// diagnosis and posts the close message.
		dialog = new TMBJDialog(this);
		dialog.setTitle(getString(R.string.prompt));
		dialog.setContent(getString(R.string.stop_test_hint_conetnt));
		dialog.setLeftRight(getString(R.string.sure),
				getString(R.string.cancel), Color.BLACK, Color.BLACK);
		dialog.setCallback(new TMBJDialog.Callback() {
			@Override
			public void onRight() {
				dialog.dismiss();
			}

			@Override
			public void onLeft() {
				// Confirming posts ServiceMsg.GET_TOPSHOP_FAIL, which stops the animations and closes the screen.
				dialog.dismiss();
				// Runs on its own thread, so the close message is posted without waiting for the
				// cancel to finish.
				onDestroyActivity();
				MessageCenter.getInstance().sendEmptyMessage(
						MessageStates.ServiceMsg.GET_TOPSHOP_FAIL);
			}
		});
		dialog.show();
	}
}
