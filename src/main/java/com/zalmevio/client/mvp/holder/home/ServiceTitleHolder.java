/*
 * Shows one service-category heading in a business detail list. A checkbox shows the category name
 * and its checked state, and two dividers are shown or hidden from that state and the row's
 * position.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.listener.ItemClickListener;

public class ServiceTitleHolder extends BaseViewHolder<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem> {
    @Bind(R.id.cb_service_title)
    CheckBox cb_service_title;
    @Bind(R.id.view_divider1)
    View view_divider1;
    @Bind(R.id.view_divider2)
    View view_divider2;
    public ServiceTitleHolder(View itemView, Activity activity,final ItemClickListener l) {
        super(itemView, activity);
        ButterKnife.bind(this,itemView);
        // The listener gets the checkbox and the current position. It is called without a null
        // check, so a non-null listener must be passed.
        cb_service_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onItemClick(cb_service_title,getPosition());
            }
        });
    }

    @Override
    protected void render(BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem mData) {
        cb_service_title.setChecked(mData.isCheck);
        cb_service_title.setText(mData.className);
        // divider1 shows only for a checked row after the first. For example, a checked row at
        // position 0 gets divider1 gone and divider2 visible, while an unchecked row at position 3
        // hides both.
        view_divider1.setVisibility(!mData.isCheck||getPosition()==0?View.GONE:View.VISIBLE);
        view_divider2.setVisibility(mData.isCheck?View.VISIBLE:View.GONE);
    }
}
