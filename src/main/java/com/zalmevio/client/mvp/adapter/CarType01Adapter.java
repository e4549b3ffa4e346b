/*
 * Lets BaseListAdapter show a list of car style items; getHolder builds each row as a
 * CarType01Holder from the activity kept by the constructor and the parent view group.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.CarStyleResponse;
import com.zalmevio.client.mvp.holder.my.CarType01Holder;

import java.util.List;

public class CarType01Adapter extends BaseListAdapter<CarStyleResponse.CarStyleItem> {

    private Activity context;
    public CarType01Adapter(Activity context, List<CarStyleResponse.CarStyleItem> items) {
        super(items);
        this.context = context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new CarType01Holder(context, parent);
    }
}
