/*
 * Shows one statistic as a title and a data value inflated from item_statistics_tv. The title may
 * come from the sivName XML attribute, which the constructor stores and initView applies; setData
 * fills in the value.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

/**
 * @description 自定义view
 */
public class StatisticsItemView extends LinearLayout {

    private TextView statistics_item_data;
    private TextView statistics_item_name;

    public StatisticsItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * Shares the StatisticsItemView styleable with StatisticsItemSpeedView. sivName becomes the
     * title and must be stored before initView applies it.
     */
    public StatisticsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StatisticsItemView);

        name = (String) mTypedArray.getText(R.styleable.StatisticsItemView_sivName);
        mTypedArray.recycle();
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_statistics_tv, this);
        statistics_item_name = (TextView) findViewById(R.id.statistics_item_name);
        statistics_item_data = (TextView) findViewById(R.id.statistics_item_data);

        // Applies the XML name, or null from the one-argument constructor, which leaves the title
        // empty.
        setTitle(name);
    }

    String name;

    /**
     * Updates only the TextView; the name field is not changed.
     */
    public void setTitle(String title) {
        statistics_item_name.setText(title);
    }

    /**
     * data is shown as given, with no formatting.
     */
    public void setData(String data) {
        statistics_item_data.setText(data);
    }
}
