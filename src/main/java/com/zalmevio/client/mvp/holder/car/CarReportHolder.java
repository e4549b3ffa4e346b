/*
 * Renders one test report in a list. The date, plate number, score and description go straight
 * into text views. A status label and a one-character badge show the report kind, which is taken
 * first from typeStr, which takes precedence over the numeric type, and otherwise from type 0 or
 * 1.
 */
package com.zalmevio.client.mvp.holder.car;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.TestReportBean;

public class CarReportHolder extends BaseItemView<TestReportBean> {

    @Bind(R.id.tv_score)
    public TextView tv_score;

    @Bind(R.id.tv_status)
    public TextView tv_status;

    @Bind(R.id.tv_car_number)
    public TextView tv_car_num;

    @Bind(R.id.tv_date)
    public TextView tv_date;

    @Bind(R.id.tv_info)
    public TextView tv_info;

    @Bind(R.id.tv_status_abbreviation)
    protected TextView tv_status_abbreviation;

    public CarReportHolder(final Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.item_mycar_report, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(TestReportBean item) {
        tv_date.setText(item.createDate);
        tv_car_num.setText(item.plateNumber);
        // Concatenating an empty string turns the score into text whatever its numeric type, so 87
        // becomes "87".
        tv_score.setText(item.score + "");
        // A typeStr of 清码 shows the green badge regardless of type. Only otherwise is type
        // checked, and 0 and 1 both use the blue badge, differing only in label and letter.
        if ("清码".equals(item.typeStr)) {
            tv_status.setText("清码报告");
            tv_status_abbreviation.setText("清");
            tv_status_abbreviation.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_green));
        } else {
            if (item.type == 0) {
                tv_status.setText("全车体检");
                tv_status_abbreviation.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_blue));
                tv_status_abbreviation.setText("全");
            } else if (item.type == 1) {
                tv_status.setText("快速体检");
                tv_status_abbreviation.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_blue));
                tv_status_abbreviation.setText("快");
            }
        }
        tv_info.setText(item.desc);
    }


}
