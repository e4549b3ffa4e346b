/*
 * Displays data-usage figures from a LiuLiangModel. A circular progress view shows the remaining
 * amount with an MB unit, and two text views show a label with the day's and the month's usage on
 * a second line. initView binds the views and sets label-only defaults, and refreshUI replaces
 * them when a model arrives.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.bean.LiuLiangModel;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.view.CirCleProgressView;

public class WifiFlowHolder extends BaseHolder<LiuLiangModel> {
    @Bind(R.id.cpv_flow)
    protected CirCleProgressView cpv_flow;
    @Bind(R.id.wifi_manger_jtyy_tv)
    protected TextView wifi_manger_jtyy_tv;
    @Bind(R.id.wifi_manger_byyy_tv)
    protected TextView wifi_manger_byyy_tv;


    public WifiFlowHolder(Activity activity) {
        super(activity);

    }


    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.holder_wifi_flow, null);
        ButterKnife.bind(this, view);
        // The unit text and score text size are set once here, so refreshUI only has to change the
        // score.
        cpv_flow.setTextRight("MB");
        cpv_flow.setScoreTextSize(40);
        // Each label gets a trailing newline, so the second line stays empty until data arrives.
        wifi_manger_jtyy_tv.setText(mContext.getString(R.string.activity_home01_jtyy) + "\n");
        wifi_manger_byyy_tv.setText(mContext.getString(R.string.activity_home01_byyy) + "\n");
        return view;
    }


    @Override
    protected void refreshUI(LiuLiangModel data) {
        // A null model leaves the texts and score from the previous call, or from initView.
        if (data != null) {
            // An empty value or exactly "0" shows "0M" without calling FormetFileSize. Any other
            // string, including "00", is passed through FormetFileSize.
            if (!TextUtils.isEmpty(data.getDuseFlow()) && !data.getDuseFlow().equals("0")) {//今日已用
                wifi_manger_jtyy_tv.setText(mContext.getString(R.string.activity_home01_jtyy) + "\n" + DensityUtils.FormetFileSize(data.getDuseFlow()));
            } else {
                wifi_manger_jtyy_tv.setText(mContext.getString(R.string.activity_home01_jtyy) + "\n0M");
            }
            if (!TextUtils.isEmpty(data.getMuseFlow()) && !data.getMuseFlow().equals("0")) {//本月已用
                wifi_manger_byyy_tv.setText(mContext.getString(R.string.activity_home01_byyy) + "\n" + DensityUtils.FormetFileSize(data.getMuseFlow()));
            } else {
                wifi_manger_byyy_tv.setText(mContext.getString(R.string.activity_home01_byyy) + "\n0M");
            }
            // The remaining amount goes to setScore as the raw string. An empty value or "0" falls
            // back to "0".
            if (!TextUtils.isEmpty(data.getFlowOver()) && !data.getFlowOver().equals("0") && data.getFlowOver().length() > 0) {//剩余
                cpv_flow.setScore(data.getFlowOver());
            } else {
                cpv_flow.setScore("0");
            }
        }
    }
}
