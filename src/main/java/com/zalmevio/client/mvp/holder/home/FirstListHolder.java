/*
 * Draws one entry of a category list and styles it according to whether the category is selected.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.ServiceTypeResponse;

public class FirstListHolder extends BaseItemView<ServiceTypeResponse.ServiceTypeBean.ServiceType> {

    @Bind(R.id.tv_type_name)
    protected TextView tv_type_name;
    @Bind(R.id.view_blue)
    protected View view_blue;

    public FirstListHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Inflating with the parent but attachToRoot false applies the parent's layout parameters
        // to the root without adding it, which leaves the adding to the caller.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_first_list, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(ServiceTypeResponse.ServiceTypeBean.ServiceType item) {
        // A selected entry gets a white background, qtz_blue_bg text and a visible indicator;
        // otherwise it gets an f2 background, gray text and an INVISIBLE indicator, which keeps
        // its space so the name does not shift when the selection changes.
        if (item.isSelected) {
            tv_type_name.setBackgroundColor(activity.getResources().getColor(R.color.white));
            tv_type_name.setTextColor(activity.getResources().getColor(R.color.qtz_blue_bg));
            view_blue.setVisibility(View.VISIBLE);
        } else {
            tv_type_name.setBackgroundColor(activity.getResources().getColor(R.color.f2));
            tv_type_name.setTextColor(activity.getResources().getColor(R.color.gray_normal_1));
            view_blue.setVisibility(View.INVISIBLE);
        }
        tv_type_name.setText(item.className);
    }
}
