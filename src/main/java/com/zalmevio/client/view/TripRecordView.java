/*
 * A labelled value row. It inflates a layout containing a title TextView and a data TextView into
 * this LinearLayout and binds both. It exposes setters for the text, colour, gravity and size of
 * each.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TripRecordView extends LinearLayout {

    @Bind(R.id.trip_record_title)
    TextView trip_record_title;
    @Bind(R.id.trip_record_data)
    TextView trip_record_data;

    public TripRecordView(Context context) {
        super(context);
        // Both constructors call initView, so the child views are bound whichever way the view is
        // created.
        initView();
    }

    public TripRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views as children before ButterKnife
        // looks them up.
        View.inflate(getContext(), R.layout.view_trip_record, this);
        ButterKnife.bind(this);
    }

    /**
     * 显示内容
     */
    public void setData(String data) {
        trip_record_data.setText(data);
    }

    /**
     * 内容颜色
     */
    public void setDataColor(int color) {
        // This takes a packed colour value, not a resource id.
        trip_record_data.setTextColor(color);
    }

    /**
     * 内容摆放位置
     */
    public void setDataDirection(int gravity) {
        trip_record_data.setGravity(gravity);
    }

    /**
     * 内容大小
     */
    public void setDataSize(float spSize) {
        // The single-argument setTextSize interprets the value as scaled pixels (sp).
        trip_record_data.setTextSize(spSize);
    }

    /**
     * 显示标题
     */
    public void setTitle(String title) {
        trip_record_title.setText(title);
    }

    /**
     * 标题颜色
     */
    public void setTitleColor(int color) {
        trip_record_title.setTextColor(color);
    }

    /**
     * 标题摆放位置
     */
    public void setTitleDirection(int gravity) {
        trip_record_title.setGravity(gravity);
    }

    /**
     * 标题大小
     */
    public void setTitleSize(float spSize) {
        trip_record_title.setTextSize(spSize);
    }

}
