/*
 * Displays a large statistic as a title, a content value and a background, inflated from
 * view_statistics_data_big. Both constructors inflate at once, so the setters can be called right
 * after construction; no XML attributes are read.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

/**
 * @description 数据大view
 */
public class StatisticsDataBigView extends RelativeLayout {

    private TextView statistics_data_big_bg;
    private TextView statistics_data_big_content;
    private TextView statistics_data_big_title;
    private LinearLayout statistics_data_big_tv_bg;

    public StatisticsDataBigView(Context context) {
        super(context);
        initView();
    }

    public StatisticsDataBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_statistics_data_big, this);

        statistics_data_big_bg = (TextView) findViewById(R.id.statistics_data_big_bg);
        statistics_data_big_content = (TextView) findViewById(R.id.statistics_data_big_content);
        statistics_data_big_title = (TextView) findViewById(R.id.statistics_data_big_title);
        statistics_data_big_tv_bg = (LinearLayout) findViewById(R.id.statistics_data_big_tv_bg);
    }

    /**
     * Sets the background of the LinearLayout container, not of a TextView; res is a drawable
     * resource ID.
     */
    public void setBg(int res) {
        statistics_data_big_tv_bg.setBackgroundResource(res);
    }

    /**
     * Content and title are plain setters with no stored copy; the values live only in the
     * TextViews.
     */
    public void setContent(String content) {
        statistics_data_big_content.setText(content);
    }

    public void setTitle(String title) {
        statistics_data_big_title.setText(title);
    }
}
