/*
 * Supplies BaseRecyclerAdapter2 with rows for coupon records. getRootView inflates
 * layout_item_record against the parent without attaching it. getHolder wraps that view in a
 * CouponRecordHolder built from the view and context only.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerAdapter2;
import com.zalmevio.client.bean.CouponRecordResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.holder.my.CouponRecordHolder;

import java.util.List;

public class CouponRecordAdapter extends BaseRecyclerAdapter2<CouponRecordResponse.CouponRecord, CouponRecordHolder> {

    public CouponRecordAdapter(Activity activity, List<CouponRecordResponse.CouponRecord> list) {
        super(activity, list);
    }

    @Override
    public CouponRecordHolder getHolder(View v, Activity context, ItemClickListener itemClickListener) {
        return new CouponRecordHolder(v,context);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the row's layout parameters apply and
        // leaves attaching the row to the RecyclerView.
        return LayoutInflater.from( mContext).inflate(R.layout.layout_item_record, parent, false);
    }
}
