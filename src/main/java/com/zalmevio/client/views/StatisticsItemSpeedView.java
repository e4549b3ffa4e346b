/*
 * Shows a named speed item: a name label and a button whose background and text report a state and
 * a count. The name can come from XML through the constructor; setSpeedState and setSpeedCount
 * change the button after inflation.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

/**
 * @description 自定义view
 */
public class StatisticsItemSpeedView extends LinearLayout {

    TextView tv_speed_name;
    Button btn_speed_state;

    public StatisticsItemSpeedView(Context context) {
        super(context);
        initView();
    }

    /**
     * The StatisticsItemView styleable's sivName supplies the name. It is stored before initView
     * because initView displays it; the one-argument constructor leaves it null.
     */
    public StatisticsItemSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StatisticsItemView);

        name = (String) mTypedArray.getText(R.styleable.StatisticsItemView_sivName);
        mTypedArray.recycle();

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_statistics_speed, this);

        btn_speed_state = (Button) findViewById(R.id.btn_speed_state);
        tv_speed_name = (TextView) findViewById(R.id.tv_speed_name);

        // name is null when the one-argument constructor ran, which leaves the label empty.
        setName(name);
    }

    String name;

    /**
     * Changes only the label; the name field keeps its XML value.
     */
    public void setName(String name) {
        tv_speed_name.setText(name);
    }

    /**
     * res is a drawable resource ID used as the button background.
     */
    public void setSpeedState(int res) {
        btn_speed_state.setBackgroundResource(res);
    }

    public void setSpeedCount(String count) {
        btn_speed_state.setText(count);
    }

}
