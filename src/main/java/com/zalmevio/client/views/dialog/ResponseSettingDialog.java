/*
 * Sensitivity dialog with a level seek bar and two buttons. init inflates the layout, wires the
 * buttons to Callback, and forwards the bar's drag start and stop to OnLevelChangeListener.
 * setSensLevelProgress turns a stored sensitivity value into a bar position.
 */
package com.zalmevio.client.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalmevio.client.R;

/**
 * 灵敏度设置
 */
public class ResponseSettingDialog extends Dialog implements
        android.view.View.OnClickListener {

    private Context context;
    private Callback callback;
    private SeekBar sb_level;
    private OnLevelChangeListener onLevelChangeListener;

    public ResponseSettingDialog(Context context) {
        super(context, R.style.dialogSetting);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_response_setting, null);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        sb_level = (SeekBar) view.findViewById(R.id.sb_level);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        // Drag start and stop are forwarded with no null check, so setOnLevelChangeListener must
        // be called before the user can touch the bar. Progress changes themselves are ignored.
        sb_level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onLevelChangeListener.onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onLevelChangeListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });

        setContentView(view);
    }

    public void setCallBack(Callback callback) {
        this.callback = callback;

    }

    public void setOnLevelChangeListener(OnLevelChangeListener onLevelChangeListener) {
        this.onLevelChangeListener = onLevelChangeListener;
    }

    @Override
    public void onClick(View v) {
        // callback must likewise be set before either button is clicked. Neither button closes the
        // dialog here.
        switch (v.getId()) {
            case R.id.tv_left:
                callback.onLeftClick();
                break;
            case R.id.tv_right:
                callback.onRightClick();
                break;
            default:
                break;
        }
    }

    public interface Callback {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Piecewise linear map onto the bar: 20..100 onto 0..33, 100..200 onto 33..66, and 200..500
     * onto 66..100. It rounds by adding 0.5 before the int cast. For example, 60 gives 16.5+0.5,
     * so 17; 150 gives 17+33, so 50; and 500 gives 34+66, so 100.
     */
    public void setSensLevelProgress(int sensLevel) {
        int progress;
        if (sensLevel <= 100) {
            progress = (int) ((sensLevel - 20) * 33 / 80.0f + 0.5f);
        } else if (sensLevel > 100 && sensLevel <= 200) {
            progress = (int) ((sensLevel - 100) * 33 / 100.0f + 0.5f) + 33;
        } else {
            progress = (int) ((sensLevel - 200) * 34 / 300.0f + 0.5f) + 66;
        }
        sb_level.setProgress(progress);
    }

    public interface OnLevelChangeListener {
        void onStopTrackingTouch(SeekBar seekBar);

        void onStartTrackingTouch(SeekBar seekBar);
    }
}
