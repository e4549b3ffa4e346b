/*
 * Lets BaseListAdapter show a list of cars; getHolder builds each row as a CarListHolder from the
 * activity given to the constructor and the parent view group.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.mvp.holder.my.CarListHolder;

import java.util.List;

public class CarListAdapter extends BaseListAdapter<CarListResponse.Car> {

    Activity context;

    public CarListAdapter(Activity context, List<CarListResponse.Car> items) {
        super(items);
        this.context = context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new CarListHolder(context, parent);
    }
}
