/*
 * Shows one attribute of a service as a text label. createView inflates layout_attr and binds
 * tv_attr, and bindData then writes the attribute's name into it. createView must run first,
 * because tv_attr is set only by that bind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.ServiceDetailResponse;

public class AttrHolder extends BaseItemView<ServiceDetailResponse.ServiceDetail.ServiceInfo.Attr> {
    @Bind(R.id.tv_attr)
    protected TextView tv_attr;

    @Override
    protected View createView(ViewGroup viewRoot) {
        // The view is inflated with no parent, so the viewRoot argument goes unused.
        View view = View.inflate(activity, R.layout.layout_attr, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(ServiceDetailResponse.ServiceDetail.ServiceInfo.Attr attr) {
        tv_attr.setText(attr.attrName);
    }

    protected AttrHolder() {
        super(null, null);
    }
}
