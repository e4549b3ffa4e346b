/*
 * Shows or hides one summary row below a service's reviews, based on how many comments came back
 * with the service detail, and opens the full review list when the row is tapped. The row appears
 * only when commentList holds three or more comments. Its title uses the total from
 * serviceInfo.commentCount rather than the list size, so it can report more reviews than were
 * loaded.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.mvp.activity.home.AccessActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CarItemView;

public class AccessCountHolder extends BaseViewHolder<ServiceDetailResponse.ServiceDetail> {

    @Bind(R.id.civ_access_count)
    protected CarItemView carItemView;

    public AccessCountHolder(View itemView, Activity activity) {
        super(itemView, activity);
        // Binding must happen here, before any render, because render dereferences carItemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void render(final ServiceDetailResponse.ServiceDetail serviceDetail) {
        // With 0, 1 or 2 comments the row is hidden, and with 3 or more it is shown; commentList
        // must be non-null.
        if (serviceDetail.commentList.size() > 2) {
            carItemView.setVisibility(View.VISIBLE);
            carItemView.setTitle("查看全部" + serviceDetail.serviceInfo.commentCount + "条评价");
            carItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, AccessActivity.class);
                    // Both ids are read from the same ServiceDetail at click time, so shopInfo and
                    // serviceInfo must be non-null then.
                    intent.putExtra("shopInfoId", serviceDetail.shopInfo.shopInfoId);
                    intent.putExtra("serviceInfoId", serviceDetail.serviceInfo.serviceInfoId);
                    AppUtils.startActivityWithAnim(activity, intent);
                }
            });
        } else {
            carItemView.setVisibility(View.GONE);
        }
    }
}
