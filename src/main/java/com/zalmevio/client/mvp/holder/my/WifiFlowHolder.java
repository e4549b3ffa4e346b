/*
 * Displays a data-usage summary made of two labelled text lines and a circular progress view whose
 * centre value carries an MB unit. createView inflates the layout, binds the views and shows each
 * label with an empty value line. bindData then replaces those lines and the score from a
 * FlowModel.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.FlowResponse;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CirCleProgressView;

public class WifiFlowHolder extends BaseItemView<FlowResponse.FlowModel> {

    @Bind(R.id.cpv_flow)
    protected CirCleProgressView cpv_flow;
    @Bind(R.id.wifi_manger_jtyy_tv)
    protected TextView wifi_manger_jtyy_tv;
    @Bind(R.id.wifi_manger_byyy_tv)
    protected TextView wifi_manger_byyy_tv;

    public WifiFlowHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View inflate = View.inflate(activity, R.layout.holder_wifi_flow, null);
        ButterKnife.bind(this, inflate);
        cpv_flow.setTextRight("MB");
        cpv_flow.setScoreTextSize(40);
        // The trailing newline puts the label on its own line, so the value appended after it in
        // bindData sits beneath it.
        wifi_manger_jtyy_tv.setText(activity.getString(R.string.activity_home01_jtyy) + "\n");
        wifi_manger_byyy_tv.setText(activity.getString(R.string.activity_home01_byyy) + "\n");
        return inflate;
    }

    @Override
    protected void bindData(FlowResponse.FlowModel data) {
        // Null data leaves the placeholder labels and the current score unchanged.
        if (data == null) {
            return;
        }
        // Empty or "0" values show a literal "0M" instead of going through formatFileSize. For
        // example, a duseFlow of "0" yields the label, a newline and 0M.
        if (!TextUtils.isEmpty(data.duseFlow) && !data.duseFlow.equals("0")) {
            wifi_manger_jtyy_tv.setText(activity.getString(R.string.activity_home01_jtyy) + "\n" + AppUtils.formatFileSize(data.duseFlow));
        } else {
            wifi_manger_jtyy_tv.setText(activity.getString(R.string.activity_home01_jtyy) + "\n" + "0M");
        }
        if (!TextUtils.isEmpty(data.museFlow) && !data.museFlow.equals("0")) {
            wifi_manger_byyy_tv.setText(activity.getString(R.string.activity_home01_byyy) + "\n" + AppUtils.formatFileSize(data.museFlow));
        } else {
            wifi_manger_byyy_tv.setText(activity.getString(R.string.activity_home01_byyy) + "\n" + "0M");
        }
        // flowOver is passed to setScore as the raw string; an empty value or "0" shows "0".
        if (TextUtils.isEmpty(data.flowOver) || data.flowOver.equals("0")) {
            cpv_flow.setScore("0");
            return;
        } else if (data.flowOver.length() > 0) {
            cpv_flow.setScore(data.flowOver);
        } else {
            cpv_flow.setScore("0");
        }
    }
}
