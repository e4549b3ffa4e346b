/*
 * Lets BaseListAdapter show a list of coupons; getHolder builds each row as a CouponItemHolder
 * from the activity kept by the constructor and the parent view group.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.mvp.holder.my.CouponItemHolder;

import java.util.List;

public class CouponListAdapter extends BaseListAdapter<CouponInfoResponse.CouponInfo.CouponBean> {

    Activity context;

    public CouponListAdapter(Activity context, List<CouponInfoResponse.CouponInfo.CouponBean> mItems) {
        super(mItems);
        this.context = context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new CouponItemHolder(context, parent);
    }
}
