/*
 * Lists VoiceInfo entries through BaseListAdapter, which keeps the list. Each row comes from a
 * VoiceItemHolder built with the Activity, the parent and the deviceId given at construction.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.VoiceInfo;
import com.zalmevio.client.mvp.holder.my.VoiceItemHolder;

import java.util.List;

public class VoiceAdapter extends BaseListAdapter<VoiceInfo> {
    private Activity context;
    /**
     * Fixed per adapter, so every row's holder receives the same device id.
     */
    private final String deviceId;

    public VoiceAdapter(Activity context, List<VoiceInfo> infoList,String deviceId) {
        super(infoList);
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new VoiceItemHolder(context,parent,deviceId);
    }
}
