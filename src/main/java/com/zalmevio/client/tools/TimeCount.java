/*
 * Runs a countdown on a TextView for a verification-code button. Each tick disables the view and
 * shows the remaining whole seconds; at the end the view gets its prompt text and background back
 * and becomes clickable again.
 */
package com.zalmevio.client.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zalmevio.client.R;

public class TimeCount extends CountDownTimer {
	private TextView view;
	/** The background shown again when the count ends. */
	private int resId = R.drawable.shape_green_01;

	public TimeCount(long millisInFuture, long countDownInterval,
			TextView view, Context context) {
		super(millisInFuture, countDownInterval);
		this.view = view;
	}

	public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
		this(millisInFuture, countDownInterval, view, null);
	}

	/**
	 * This must be called before the count ends to change which background onFinish restores.
	 */
	public void setResId(int resId) {
		this.resId = resId;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		view.setText("获取验证码");
		view.setBackgroundResource(resId);
		view.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		view.setClickable(false);
		// Integer division truncates, so 2500 ms left shows "2s".
		view.setText(millisUntilFinished / 1000 + "s");
	}
}
