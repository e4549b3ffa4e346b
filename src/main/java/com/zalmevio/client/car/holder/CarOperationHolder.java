/*
 * Shows a panel of four driving-operation tiles and turns each tap into a move to its own screen.
 * initView inflates the layout, binds the tile fields through ButterKnife, then registers the
 * holder as the click listener for all four tiles. onClick then picks the target activity by view
 * id and starts it with the same left-slide animation. The CarWarn data passed to refreshUI does
 * not change the panel.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.mvp.activity.car.CarPositionActivity;
import com.zalmevio.client.car.activity.DrivingActivity;
import com.zalmevio.client.car.activity.MyCarReportActivity;
import com.zalmevio.client.car.activity.TroubleCodeListActivity;
import com.zalmevio.client.bean.CarWarn;
import com.zalmevio.client.views.CarModelView;

/**
 * @类名 行车操作的holder
 */
public class CarOperationHolder extends BaseHolder<CarWarn> implements View.OnClickListener {

    /**
     * Filled by the companion view binder when ButterKnife.bind runs. They are protected rather
     * than private so that binder can assign them.
     */
    @Bind(R.id.cmv_drive_analyze)
    protected CarModelView cmv_drive_analyze;
    @Bind(R.id.cmv_car_position)
    protected CarModelView cmv_car_position;
    @Bind(R.id.cmv_clear_code)
    protected CarModelView cmv_clear_code;
    @Bind(R.id.cmv_alarm_toggle)
    protected CarModelView cmv_alarm_toggle;

    public CarOperationHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.layout_car_operation, null);
        ButterKnife.bind(this, view);
        // Must follow the bind call, because until then the tile fields are still null.
        initEvent();
        return view;
    }

    private void initEvent() {
        cmv_drive_analyze.setOnClickListener(this);
        cmv_car_position.setOnClickListener(this);
        cmv_clear_code.setOnClickListener(this);
        cmv_alarm_toggle.setOnClickListener(this);
    }

    @Override
    protected void refreshUI(CarWarn data) {

    }

    /**
     * Tapping the alarm tile opens MyCarReportActivity, and ids with no case here are ignored.
     * overridePendingTransition comes right after each startActivity so that the new screen slides
     * in from the left.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cmv_drive_analyze:
                Intent intent_driving = new Intent(mContext, DrivingActivity.class);
                mContext.startActivity(intent_driving);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.cmv_alarm_toggle:
                Intent intent = new Intent(mContext, MyCarReportActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.cmv_car_position:
                Intent intent_car_position = new Intent(mContext, CarPositionActivity.class);
                mContext.startActivity(intent_car_position);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.cmv_clear_code:
                Intent intent_clear_code = new Intent(mContext, TroubleCodeListActivity.class);
                mContext.startActivity(intent_clear_code);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }
}
