/*
 * Renders one project of a keep plan as a list row. The constructor binds the icon, the name and
 * the row container to the passed item view. render fills them in and makes the whole row open the
 * project's URL in LocalWebViewActivity. The constructor takes activity first but passes itemView
 * first to the superclass.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.KeepPlanResponse;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.utils.AppUtils;

public class MaintainManualHolder extends BaseViewHolder<KeepPlanResponse.KeepPlanInfo.KeepProject> {
    @Bind(R.id.iv_icon)
    protected ImageView iv_icon;
    @Bind(R.id.tv_name)
    protected TextView tv_name;
    @Bind(R.id.ll_maintain_project_item)
    protected LinearLayout ll_maintain_project_item;

    public MaintainManualHolder(Activity activity, View itemView) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void render(final KeepPlanResponse.KeepPlanInfo.KeepProject data) {
        // With a null icon Glide clears the image view.
        Glide.with(activity).load(data.keepProjectIcon).into(iv_icon);
        tv_name.setText(data.keepProjectName);
        // Each render replaces the row's listener, so a reused row opens the URL of its current
        // item, sent under the "local_url" key.
        ll_maintain_project_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("local_url",data.keepProjectUrl);
                AppUtils.startActivityWithBundle(activity, LocalWebViewActivity.class,bundle);
            }
        });
    }

}
