/*
 * Lists driving records, with each row built as a DrivingRecordHolder from the stored Activity and
 * the parent view, while BaseListAdapter keeps the list and drives the binding.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.mvp.holder.car.DrivingRecordHolder;

import java.util.List;

public class DrivingTrackAdapter extends BaseListAdapter<DrivingRecordResponse.DrivingRecordBean> {

    private final Activity mContext;

    public DrivingTrackAdapter(List<DrivingRecordResponse.DrivingRecordBean> list, Activity context) {
        super(list);
        this.mContext = context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        // A new holder is made from the Activity given at construction on each call.
        return new DrivingRecordHolder(mContext,parent);
    }

}
