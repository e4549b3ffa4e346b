/*
 * Displays a small statistic with a title, a content value and a background, inflated from
 * view_statistics_data. The constructors read no XML attributes; each inflates the layout and
 * looks up the views, so the setters work right after construction.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

/**
 * @description 数据小view
 */
public class StatisticsDataView extends RelativeLayout {

    private TextView statistics_data_bg;
    private TextView statistics_data_content;
    private TextView statistics_data_title;
    private LinearLayout statistics_data_tv_bg;

    public StatisticsDataView(Context context) {
        super(context);
        initView();
    }

    public StatisticsDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating into this makes the layout's children children of this view, so findViewById finds
     * them here.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_statistics_data, this);

        statistics_data_bg = (TextView) findViewById(R.id.statistics_data_bg);
        statistics_data_content = (TextView) findViewById(R.id.statistics_data_content);
        statistics_data_title = (TextView) findViewById(R.id.statistics_data_title);
        statistics_data_tv_bg = (LinearLayout) findViewById(R.id.statistics_data_tv_bg);
    }

    /**
     * Unlike StatisticsDataBigView, the background goes on the statistics_data_bg TextView, not on
     * the LinearLayout container.
     */
    public void setBg(int res) {
        statistics_data_bg.setBackgroundResource(res);
    }

    public void setContent(String content) {
        statistics_data_content.setText(content);
    }

    public void setTitle(String title) {
        statistics_data_title.setText(title);
    }
}
