/*
 * Shows one string in a centred TextView built in code rather than from a layout. createView
 * builds the view once and bindData only swaps its text, so bindData relies on createView having
 * run first.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.utils.AppUtils;

public class TextViewHolder extends BaseItemView<String> {
    private TextView textView;

    public TextViewHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // The 12 dp padding is converted to pixels for the screen density and then truncated to an
        // int by the cast.
        int padding = (int) AppUtils.dipToPx(12);
        textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(activity.getResources().getColor(R.color.color_numbers));
        textView.setBackgroundResource(R.drawable.selector_numbers_bg);
        textView.setTextSize(20);

        return textView;
    }

    @Override
    protected void bindData(String data) {
        textView.setText(data);
    }
}
