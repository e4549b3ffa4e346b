/*
 * Shows the car's health score card and starts a car check from it. refreshUI fills the score
 * ring, the date and the trouble-code count from a LastExam result, or clears them and shows 未体检
 * when there is no result. The check button reads stored preferences to decide which screen to
 * open. Its behaviour therefore depends on values that other parts of the app write, including the
 * keys CarTitleHolder clears when the car changes.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.car.activity.AiCarActivity;
import com.zalmevio.client.car.activity.FristTestActivity;
import com.zalmevio.client.car.bean.LastExam;
import com.zalmevio.client.view.CirCleProgressView;
import com.zalmevio.lib.tools.SPUtils;

/**
 * @类名 爱车健康评分的holder
 */
public class CarScoreHolder extends BaseHolder<LastExam> implements View.OnClickListener {
    @Bind(R.id.cpv_score)
    protected CirCleProgressView cpv_score;
    @Bind(R.id.car_trouble_codes_num)
    protected TextView car_gzm_num;
    @Bind(R.id.tv_car_detection)
    protected TextView tv_car_detection;

    public CarScoreHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.layout_car_score, null);
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        tv_car_detection.setOnClickListener(this);
    }

    /**
     * Only a non-null result whose code is "0" counts as examined. Null data or any other code
     * falls into the unexamined branch.
     */
    @Override
    protected void refreshUI(LastExam data) {
        if (data != null && "0".equals(data.getCode())) {//已体检
            cpv_score.setProgress(data.data.score);
            cpv_score.setInfo(data.data.date);
            car_gzm_num.setText(data.data.troubleCodesCount);
        } else {//未体检
            cpv_score.setScore("");
            cpv_score.setInfo("未体检");
            car_gzm_num.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_car_detection://车辆体检
                // Without a stored OBD serial nothing opens. With a serial stored, a stored last
                // score leads to AiCarActivity; otherwise FristTestActivity opens with the
                // activate_box_id value passed as carId.
                if (!TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))) {
                    if (!TextUtils.isEmpty(SPUtils.getString("car_last_score"))) {
                        Intent intent_ai_car = new Intent(mContext, AiCarActivity.class);
                        mContext.startActivity(intent_ai_car);
                    } else {
                        Intent intent_ai_car = new Intent(mContext, FristTestActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("carId", SPUtils.getString("activate_box_id"));
                        intent_ai_car.putExtras(bundle);
                        mContext.startActivity(intent_ai_car);
                    }
                    // Applies to whichever of the two screens was just started.
                    mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
        }
    }
}
