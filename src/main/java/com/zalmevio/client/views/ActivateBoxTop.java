/*
 * Shows a three-step progress header for an activation flow by inflating a layout and recolouring
 * its step buttons and the two connector views between them. Each step method first applies the
 * step before it: thirdState runs secondState, which runs fristState, so the marks build up from
 * left to right. The constructor applies the first step, so a newly built header already shows
 * step one as reached.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalmevio.client.R;

/**
 * @Description:激活流程顶部步骤自定义View
 * @Package com.zalmevio.client.views
 */
public class ActivateBoxTop extends RelativeLayout {
    /**
     * Connector 01 links steps one and two, and connector 02 links steps two and three; each turns
     * blue when the later of its two steps is reached.
     */
    View activate_box_view_01;
    View activate_box_view_02;
    Button activate_box_state_01;
    Button activate_box_state_02;
    Button activate_box_state_03;

    public ActivateBoxTop(Context context) {
        this(context, null);
    }

    public ActivateBoxTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    /**
     * 初始化当前view
     */
    private void initView() {
        inflate(getContext(), R.layout.activate_box_top, this);

        activate_box_view_01 = (View) findViewById(R.id.activate_box_view_01);
        activate_box_view_02 = (View) findViewById(R.id.activate_box_view_02);

        activate_box_state_01 = (Button) findViewById(R.id.activate_box_state_01);
        activate_box_state_02 = (Button) findViewById(R.id.activate_box_state_02);
        activate_box_state_03 = (Button) findViewById(R.id.activate_box_state_03);

        // Runs after the lookups above because it writes to activate_box_state_01, which is only
        // set once the layout is inflated.
        this.fristState();
    }

    /**
     * 设置第一步的状态
     */
    public void fristState() {
        activate_box_state_01.setBackgroundResource(R.drawable.circule_blue);
    }

    /**
     * 设置第二步的状态
     */
    public void secondState() {
        // No method here clears a step, so once a later step is shown, calling an earlier state
        // method leaves it marked.
        this.fristState();

        activate_box_state_02.setBackgroundResource(R.drawable.circule_blue);
        activate_box_state_02.setText("2");
        activate_box_state_02.setTextColor(getContext().getResources().getColor(R.color.white));

        activate_box_view_01.setBackgroundResource(R.color.qtz_blue_bg);
    }

    /**
     * 设置第三步的状态
     */
    public void thirdState() {
        this.secondState();

        activate_box_state_03.setBackgroundResource(R.drawable.circule_blue);
        activate_box_state_03.setText("3");
        activate_box_state_03.setTextColor(getContext().getResources().getColor(R.color.white));

        activate_box_view_02.setBackgroundResource(R.color.qtz_blue_bg);
    }
}
