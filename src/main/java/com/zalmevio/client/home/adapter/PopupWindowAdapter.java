/*
 * Shows UserCarInfo entries through BaseListAdapter by passing the list to the base class and
 * returning a new PopupWindowHolder, tied to the stored Activity, each time getHolder runs.
 */
package com.zalmevio.client.home.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.home.holder.PopupWindowHolder;
import com.zalmevio.client.bean.UserCarInfo;

import java.util.List;

public class PopupWindowAdapter extends BaseListAdapter<UserCarInfo> {
    
    private final Activity mContext;

    public PopupWindowAdapter(Activity context, List<UserCarInfo> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseHolder getHolder() {
        return new PopupWindowHolder(mContext);
    }

}
