/*
 * Shows one fault-code string in a row inflated from item_numbers, or, for the marker value "-1",
 * shows an indicator image in its place.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;

/**
 * Description : 故障码TextView
 */
public class NumberHolder extends BaseHolder<String> {

    @Bind(R.id.tv_number)
    protected TextView tv_number;//故障码

    //显示指示器
    @Bind(R.id.iv_back)
    protected ImageView iv_back;

    public NumberHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_numbers, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(String data) {
        // Comparing from the literal also covers null data, which takes the text branch. Example:
        // "P0300" shows the text and hides the image, while "-1" does the reverse. Both
        // visibilities are set on every refresh, so a reused row never keeps an earlier state.
        if ("-1".equals(data)) {
            tv_number.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
        } else {
            tv_number.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.GONE);
            tv_number.setText(data);
        }
    }
}
