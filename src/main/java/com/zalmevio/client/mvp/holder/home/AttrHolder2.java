/*
 * Builds a padded, full-width TextView as a list item and shows an Attr's name in it, in a color
 * that depends on whether the attr is selected; createView stores the view in textView, so it must
 * run before bindData fills it.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.utils.AppUtils;

public class AttrHolder2 extends BaseItemView<ServiceTypeResponse.ServiceTypeBean.ServiceType.Attr> {
    private TextView textView;

    public AttrHolder2(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        textView = new TextView(activity);
        // The same value, 10 dp passed through AppUtils.dipToPx, is used for all four sides.
        int padding = (int) AppUtils.dipToPx(10.0F);
        textView.setPadding(padding, padding, padding, padding);
        // AbsListView.LayoutParams are the kind a ListView or GridView parent expects; the width
        // fills the parent and the height wraps the text.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    protected void bindData(ServiceTypeResponse.ServiceTypeBean.ServiceType.Attr attr) {
        textView.setText(attr.attrName);
        // A selected attr is drawn in qtz_blue_bg and an unselected one in d2.
        textView.setTextColor(attr.selected ? AppUtils.getColorRes(R.color.qtz_blue_bg) : AppUtils.getColorRes(R.color.d2));
    }
}
