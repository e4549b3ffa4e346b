package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.mvp.holder.car.PopupWindowHolder;

import java.util.List;

/**
 * Lists cars for a popup, with each row built as a PopupWindowHolder from the stored Activity and
 * parent; BaseListAdapter keeps the list and binds rows.
 */
public class PopupWindowAdapter extends BaseListAdapter<CarListResponse.Car> {

    private final Activity mContext;

    public PopupWindowAdapter(Activity context, List<CarListResponse.Car> list) {
        super(list);
        this.mContext = context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new PopupWindowHolder(mContext, parent);
    }
}
