/*
 * Shows one maintenance project as a grid cell with a name and an icon, and tapping the icon opens
 * the project's URL in LocalWebViewActivity. createView inflates item_service_gridview and binds
 * the views; bindData writes to those views, so it must run after createView.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.utils.AppUtils;

public class KeepProjectHolder extends BaseItemView<KeepHandbookResponse.KeepHandbook.KeepPlanItem.KeepProjectItem> {
    @Bind(R.id.tv_service)
    TextView tv_service;
    @Bind(R.id.iv_icon)
    ImageView iv_icon;

    public KeepProjectHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }
    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.item_service_gridview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(final KeepHandbookResponse.KeepHandbook.KeepPlanItem.KeepProjectItem data) {
        // data is read without a null check, so callers must pass a non-null item.
        tv_service.setText(data.keepProjectName);
        // setTextSize with a plain number uses scaled pixels, so the label is 10sp.
        tv_service.setTextSize(10);

        Glide.with(activity).load(data.keepProjectIcon).into(iv_icon);
        // The listener captures the data from this call, so rebinding replaces it and a tap opens
        // the URL of the item bound last, passed under "local_url".
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("local_url",data.keepProjectUrl);
                AppUtils.startActivityWithBundle(activity, LocalWebViewActivity.class,bundle);
            }
        });
    }
}
