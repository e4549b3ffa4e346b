/*
 * Feeds the voice list into the list view. The base adapter keeps the list, and each holder it
 * asks getHolder for is a new VoiceItemHolder given this activity.
 */
package com.zalmevio.client.my.user.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.user.bean.VoiceInfo;
import com.zalmevio.client.my.user.holder.VoiceItemHolder;

import java.util.ArrayList;

public class VoiceAdapter extends BaseListAdapter<VoiceInfo> {
    private Activity context;

    public VoiceAdapter(Activity context, ArrayList<VoiceInfo> list) {
        super(list);
        this.context = context;
    }

    @Override
    public BaseHolder getHolder() {
        return new VoiceItemHolder(context);
    }
}
