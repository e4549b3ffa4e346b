/*
 * Shows one vehicle test result in one of two modes, chosen by whether the data carries test info.
 * The first mode is a summary with date, score and a tappable abnormal-count line. The other is a
 * list of entries drawn as SystemItemHolder rows. bindData stores the fault list and entry list in
 * fields, and the click handlers attached in createView read them later. A tap on the abnormal
 * line opens the suggestion screen with that fault list. A tap on a row whose state is not 1 opens
 * a web page for its code.
 */
package com.zalmevio.client.mvp.holder.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.TestDetailData;
import com.zalmevio.client.mvp.activity.car.SuggestionActivity;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;

import java.util.List;

public class TestDetailHolder extends BaseItemView<TestDetailData> implements View.OnClickListener {

    @Bind(R.id.rl_test_detail)
    protected RelativeLayout rl_test_detail;

    @Bind(R.id.tv_last_test)
    protected TextView tv_last_test;

    @Bind(R.id.tv_score)
    protected TextView tv_score;

    @Bind(R.id.tv_abnormal)
    protected TextView tv_abnormal;

    @Bind(R.id.lv_test_detail)
    protected ListView lv_test_detail;

    @Bind(R.id.ll_score)
    protected LinearLayout rl_score;

    private String faultList;
    /**
     * The same list that the row adapter shows, so a clicked position indexes straight into it.
     */
    private List<TestDetailData.TestDetailModel> models;

    public TestDetailHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    private void bindListeners() {
        tv_abnormal.setOnClickListener(this);
        // Reads models at click time, so the handler always uses the list from the latest
        // bindData.
        lv_test_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // State-1 rows, shown with the check icon, ignore taps. Any other state opens the
                // advice page with the row's gzCode appended as the query value.
                if (models.get(position).state != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("local_url", "https://api5.vehicle.example/api/obdDevice/advice?troubleCodeIds=" + models.get(position).gzCode);
                    Intent it = new Intent(activity,LocalWebViewActivity.class);
                    it.putExtras(bundle);
                    activity.startActivity(it);
                }
            }
        });
    }

    @Override
    protected View createView(ViewGroup parent) {
        View v = View.inflate(activity, R.layout.layout_test_detail_pager, null);
        ButterKnife.bind(this, v);
        // Listeners are attached once here, after the views exist, so repeated bindData calls
        // never add them again.
        bindListeners();
        return v;
    }

    @Override
    protected void bindData(TestDetailData data) {
        TestDetailData.TestInfo testInfo = data.testInfo;
        faultList = data.eobdFaultList;
        models = data.list;
        if (testInfo != null) {
            tv_last_test.setVisibility(View.VISIBLE);
            rl_score.setVisibility(View.VISIBLE);
            tv_abnormal.setVisibility(View.VISIBLE);
            lv_test_detail.setVisibility(View.GONE);
            tv_last_test.setText(testInfo.date);
            tv_score.setText(testInfo.score);
            // A count of 3, for example, shows the line with 3 before the message text. Zero or a
            // negative count hides it, so there is nothing to tap.
            if (data.count>0) {
                tv_abnormal.setVisibility(View.VISIBLE);
                tv_abnormal.setText(data.count+"个数据流异常");
            } else {
                tv_abnormal.setVisibility(View.GONE);
            }

        } else {
            tv_last_test.setVisibility(View.GONE);
            rl_score.setVisibility(View.GONE);
            tv_abnormal.setVisibility(View.GONE);
            lv_test_detail.setVisibility(View.VISIBLE);
            // Only the list branch sets the white background. The summary branch never resets it,
            // so a holder rebound from list to summary keeps it.
            rl_test_detail.setBackgroundColor(0xffffffff);
            // A new adapter is built on every list-mode bind, over data.list, which is the same
            // list the item click handler indexes.
            lv_test_detail.setAdapter(new SystemItemAdapter(data.list));
        }
    }

    private class SystemItemAdapter extends BaseListAdapter<TestDetailData.TestDetailModel> {

        public SystemItemAdapter(List<TestDetailData.TestDetailModel> datas) {
            super(datas);
        }

        @Override
        public BaseItemView<TestDetailData.TestDetailModel> getHolder(ViewGroup parent) {
            return new SystemItemHolder(activity, parent);
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_abnormal registers this holder as its listener; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_abnormal:
                Intent intent = new Intent(activity, SuggestionActivity.class);
                intent.putExtra("eobdFaultList", faultList);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
