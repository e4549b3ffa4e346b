/*
 * Toggles the review section header for a service detail. The header appears once commentList
 * holds one or more comments and is removed from the layout otherwise.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ServiceDetailResponse;

public class AccessTitleHolder extends BaseViewHolder<ServiceDetailResponse.ServiceDetail> {

    @Bind(R.id.ll_access_title)
    LinearLayout ll_access_title;

    public AccessTitleHolder(View itemView, Activity activity) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void render(ServiceDetailResponse.ServiceDetail serviceDetail) {
        if (serviceDetail.commentList.size() > 0) {
            ll_access_title.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty review section takes no space.
            ll_access_title.setVisibility(View.GONE);
        }
    }
}
