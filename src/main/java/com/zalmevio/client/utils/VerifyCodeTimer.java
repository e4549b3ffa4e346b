/*
 * Counts down on a TextView: each tick shows the seconds left, and at the end the prompt text
 * returns and the view is re-enabled.
 */
package com.zalmevio.client.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码计时器
 */

public class VerifyCodeTimer extends CountDownTimer {

    private TextView textView;

    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 4999 ms shows "4s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setEnabled(true);
    }
}
