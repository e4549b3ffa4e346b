/*
 * Shows live driving figures from a CurrentTrajectory: elapsed driving time, current speed in km/h
 * and engine speed in rpm. initView inflates the layout and binds the three text views, and
 * refreshUI later writes values into them, so refreshUI depends on initView having run first. When
 * the trip data reports status 5, refreshUI also opens a prompt dialog. Confirming or cancelling
 * that dialog sends a RESET_TIMER message through MessageCenter, and the one dialog object is
 * created once and reused on later calls.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.car.bean.CurrentTrajectory;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.config.MessageStates;

public class CurrentSpeedHolder extends BaseHolder<CurrentTrajectory> {
    @Bind(R.id.driving_dqcs_tv)
    TextView driving_dqcs_tv;
    @Bind(R.id.driving_fdjzs_tv)
    TextView driving_fdjzs_tv;
    @Bind(R.id.current_driving_time)
    TextView current_driving_time;
    /**
     * Created lazily by drivingGuide and kept for reuse; it stays null until status 5 is first
     * seen.
     */
    TMBJDialog dialog = null;

    public CurrentSpeedHolder(Activity context) {
        super(context);

    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.holder_current_speed, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(CurrentTrajectory data) {
        // A null bean or a null inner data object leaves all three views showing whatever they
        // held before.
        if (data != null && data.getData() != null) {
            if (data.getData().getStatus() == 5) {
                drivingGuide();
            }
            current_driving_time.setText(data.getData().getDrivingTime());
            // An empty or null speed string shows as 0, so a reading of "62" appears as "62km/h"
            // and a missing one as "0km/h". Engine speed below follows the same rule with rpm.
            if (!TextUtils.isEmpty(data.getData().getSpeed())) {
                driving_dqcs_tv.setText(data.getData().getSpeed() + "km/h");
            } else {
                driving_dqcs_tv.setText("0km/h");
            }

            if (!TextUtils.isEmpty(data.getData().getEngineSpeed())) {
                driving_fdjzs_tv.setText(data.getData().getEngineSpeed() + "rpm");
            } else {
                driving_fdjzs_tv.setText("0rpm");
            }
        }
    }

    /**
     * Each call sets the title, content, buttons and callback on the shared dialog again, so
     * repeated status 5 refreshes reuse one dialog instance.
     */
    public void drivingGuide() {
        if (dialog == null) {
            dialog = new TMBJDialog(mContext);
        }
        dialog.setTitle(mContext.getString(R.string.prompt));
        dialog.setContent(mContext.getString(R.string.driving_guide_hint));
        dialog.setContentPosition(3);
        dialog.setLeftRight(mContext.getString(R.string.shtj_add), mContext.getString(R.string.driving_guide_hint_btn), Color.BLACK, Color.BLUE);
        // onLeft has an empty body, so only onRight and cancelling the dialog send RESET_TIMER.
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.CarMessage.RESET_TIMER);
                dialog.dismiss();
            }
        });
        dialog.setSingle();
        dialog.show();
        // The listener is attached after show, and its parameter shadows the field, so dismiss
        // here acts on the dialog interface passed in.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.CarMessage.RESET_TIMER);
                dialog.dismiss();
            }
        });
    }
}
