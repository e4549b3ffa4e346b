/*
 * Lists goods rows, each built as a FlowHolder that gets the stored Activity, the parent view and
 * the same device id; BaseListAdapter keeps the list and binds rows.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.holder.my.FlowHolder;

import java.util.List;

public class FlowAdapter extends BaseListAdapter<GoodListResponse.Goods> {

    private Activity context;
    /**
     * The one device id passed in is handed unchanged to every row's holder.
     */
    private final String deviceId;

    public FlowAdapter(Activity context, List<GoodListResponse.Goods> list, String deviceId) {
        super(list);
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new FlowHolder(context, parent, deviceId);
    }
}
