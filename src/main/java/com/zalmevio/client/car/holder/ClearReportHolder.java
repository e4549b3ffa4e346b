/*
 * Holds the views of one item in the trouble-code clear report. initView inflates
 * item_clear_report and binds its eight views to the public fields, while refreshUI leaves them as
 * the layout defines them.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.car.bean.ClearCode;

/**
 * 故障码清除报告页面的holder
 */
public class ClearReportHolder extends BaseHolder<ClearCode> {
    /**
     * Fixed at construction from the second constructor argument.
     */
    private final String page_type;

    public ClearReportHolder(Activity mContext, String page_type) {
        super(mContext);
        this.page_type = page_type;
    }

    /**
     * Public so that the companion binder can assign them. They stay null until initView has bound
     * the layout.
     */
    @Bind(R.id.view_blank)
    public View blank;
    @Bind(R.id.tv_result)
    public TextView tv_clear_result;
    @Bind(R.id.tv_report_code)
    public TextView tv_report_code;
    @Bind(R.id.tv_clear_detail)
    public TextView tv_report_detail;
    @Bind(R.id.ll_clear_result)
    public LinearLayout ll_clear_result;
    @Bind(R.id.tv_can_not_clear)
    public TextView tv_can_not_clear;
    @Bind(R.id.iv_item_clear)
    public ImageView iv_item_clear;
    @Bind(R.id.line1)
    public View line1;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_clear_report, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Receives a ClearCode but writes nothing into the views.
     */
    @Override
    protected void refreshUI(ClearCode data) {
    }
}
