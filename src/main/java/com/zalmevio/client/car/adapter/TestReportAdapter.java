/*
 * Adapter that lists a test report's systems. It replaces the holder-based getView of
 * BaseListAdapter with its own layout.
 */
package com.zalmevio.client.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.car.bean.TestDetailModel;

import java.util.List;

/**
 * Systems of a test report: the name, and a check for state 1 (normal), else the fault mark.
 */
public class TestReportAdapter extends BaseListAdapter<TestDetailModel> {

    private Context context;

    public TestReportAdapter(Context context, List<TestDetailModel> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. Recycled rows are reused, but their views are looked up
            // again on each call.
            convertView = View.inflate(context, R.layout.item_test_detail, null);
        }
        // The name text is set, then state 1 shows the check icon and any other state shows the
        // uncheck icon.
        TestDetailModel model = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(model.getName());
        ((ImageView) convertView.findViewById(R.id.iv_status)).setImageResource(model.getState() == 1
                ? R.mipmap.icon_test_detail_check : R.mipmap.icon_test_detail_uncheck);
        return convertView;
    }
}
