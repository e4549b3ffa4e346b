/*
 * Shows a settings dialog with two buttons and a level seek bar. Button taps go to a Callback, and
 * the start and end of seek-bar drags go to an OnLevelChangeListener. setSensLevelProgress
 * converts a sensitivity value to a 0-100 bar position in three segments whose scale depends on
 * showHowMany. Both receivers are dereferenced directly in the handlers, so each must be set
 * before the user taps a button or drags the bar.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.LogUtils;

public class ResponseSettingDialog extends Dialog implements View.OnClickListener{

    private Callback callback;
    private OnLevelChangeListener onLevelChangeListener;
    private Context context;
    private SeekBar sb_level;

    public ResponseSettingDialog(Context context) {
        super(context, R.style.dialogSetting);
        this.context = context;
        init();
    }

    private void init(){
        View contentView = View.inflate(context, R.layout.dialog_response_setting,null);
        TextView tv_left = (TextView) contentView.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) contentView.findViewById(R.id.tv_right);
        sb_level = (SeekBar) contentView.findViewById(R.id.sb_level);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        // Progress changes during a drag are not forwarded. Only touch start and stop reach the
        // listener, which can read the value from the SeekBar it is given.
        sb_level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onLevelChangeListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onLevelChangeListener.onStopTrackingTouch(seekBar);
            }
        });

        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                callback.onLeftClick();
                break;
            case R.id.tv_right:
                callback.onRightClick();
                break;
        }
    }

    public void setCallBack(Callback callback) {
        this.callback = callback;
    }

    public void setOnLevelChangeListener(OnLevelChangeListener onLevelChangeListener) {
        this.onLevelChangeListener = onLevelChangeListener;
    }

    /**
     * Maps sensLevel piecewise onto the bands 0-33, 33-66 and 66-100. With showHowMany 1, the
     * input bands are 20-100, 100-200 and 200-500; otherwise they are 0-300, 300-500 and 500-700.
     * Adding 0.5f before the int cast rounds non-negative results. For example, 60 with
     * showHowMany 1 gives 33*40/80 = 16.5, which becomes 17. Values outside the bands are not
     * clamped here.
     */
    public void setSensLevelProgress(int sensLevel,int showHowMany){
        int progress = 0;
        if(showHowMany==1) {
            if (sensLevel <=100) {
                progress = (int) (33*(sensLevel - 20) / 80f + 0.5f);
            }else if(sensLevel>100&&sensLevel<=200){
                progress = (int) (33*(sensLevel - 100) / 100f + 0.5f)+33;
            }else {
                // For example, 350 gives 34*150/300 = 17.0, which truncates to 17, plus 66 gives
                // 83.
                progress = (int) (34*(sensLevel - 200) / 300f + 0.5f)+66;
            }
        }else {
            if(sensLevel<300){
                progress = (int) (33 * sensLevel / 300f + 0.5f);
            }else if(sensLevel>=300&&sensLevel<500){
                // For example, 400 gives 33*100/200 = 16.5, which rounds to 17, plus 33 gives 50.
                progress = (int) (33*(sensLevel - 300) / 200f + 0.5f)+33;
            }else {
                progress = (int) (34*(sensLevel - 500) / 200f + 0.5f)+66;
            }
        }
        LogUtils.logError("devlog","progress:"+progress+",sensLevel:"+sensLevel);
        sb_level.setProgress(progress);
    }

    /**
     * onLeftClick fires for tv_left and onRightClick for tv_right; neither tap dismisses the
     * dialog.
     */
    public interface Callback{
        void onLeftClick();
        void onRightClick();
    }

    public interface OnLevelChangeListener{
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }
}
