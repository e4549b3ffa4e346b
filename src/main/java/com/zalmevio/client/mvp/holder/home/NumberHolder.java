/*
 * Shows one key of a number pad as a list item. The value "-1" shows the back icon, and any other
 * string is shown as the key's text.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;

public class NumberHolder extends BaseItemView<String> {
    @Bind(R.id.tv_number)
    protected TextView tv_number;
    @Bind(R.id.iv_back)
    protected ImageView iv_back;
    public NumberHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Inflated with no parent root, so the row comes back detached for the caller to attach.
        View view = View.inflate(activity, R.layout.item_numbers,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(String mData) {
        // Both branches set both visibilities, so the result does not depend on what the row
        // showed before. For example, binding "7" after "-1" hides the icon again.
        if("-1".equals(mData)){
            tv_number.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
        }else{
            tv_number.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.GONE);
            tv_number.setText(mData);
        }
    }
}
