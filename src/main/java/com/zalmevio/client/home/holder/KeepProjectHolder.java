/*
 * Renders one maintenance-project grid cell with a name and a remote icon. Tapping the icon opens
 * the project's URL in WebViewActivity through WebViewTools; the URL travels in the bundle under
 * the key byjy_url.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.home.bean.KeepProjectItem;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;

/**
 * Description : 保养项目条目
 */
public class KeepProjectHolder extends BaseHolder<KeepProjectItem> {

    @Bind(R.id.tv_service)
    TextView tv_service;

    @Bind(R.id.iv_icon)
    ImageView iv_icon;

    public KeepProjectHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_service_gridview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(final KeepProjectItem data) {

        tv_service.setText(data.getKeepProjectName());
        // setTextSize(float) uses scaled-pixel units, so this is 10sp, applied again on each
        // refresh.
        tv_service.setTextSize(10);
        // The shared ImageLoader instance loads the icon URL into iv_icon asynchronously.
        ImageLoader.getInstance().displayImage(data.getKeepProjectIcon(), iv_icon);
        // Each refresh replaces the listener, and the new one captures this refresh's data, so a
        // tap opens the URL of the item shown last.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("byjy_url", data.getKeepProjectUrl());
                WebViewTools.goTo(mContext, WebViewActivity.class, bundle);
            }
        });

    }
}
