/*
 * Binds a ServiceDetailResponse.ServiceDetail to an item view, passing the view and activity
 * straight to BaseViewHolder.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;

import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ServiceDetailResponse;

public class ServiceDetailHolder extends BaseViewHolder<ServiceDetailResponse.ServiceDetail> {

    public ServiceDetailHolder(View itemView, Activity activity) {
        super(itemView, activity);
    }

    @Override
    protected void render(ServiceDetailResponse.ServiceDetail data) {

    }
}
