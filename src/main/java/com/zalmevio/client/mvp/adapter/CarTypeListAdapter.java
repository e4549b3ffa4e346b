/*
 * Lets BaseListAdapter show a list of car model names; getHolder builds each row as a
 * CarTypeListHolder from the activity given to the constructor and the parent view group.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.ModelNameBean;
import com.zalmevio.client.mvp.holder.my.CarTypeListHolder;

import java.util.List;

public class CarTypeListAdapter extends BaseListAdapter<ModelNameBean> {
    private final Activity mContext;

    public CarTypeListAdapter(List<ModelNameBean> items, Activity context) {
        super(items);
        this.mContext =context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new CarTypeListHolder(mContext,parent);
    }


}
