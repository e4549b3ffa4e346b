package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.Img;
import com.zalmevio.client.mvp.holder.home.ImgHolder;

import java.util.List;

/**
 * Lists Img items as ImgHolder rows made from the stored Activity and parent, with the list kept
 * by BaseListAdapter.
 */
public class ImgAdapter extends BaseListAdapter<Img> {
    private final Activity mContext;


    public ImgAdapter(Activity context, List<Img> data) {
        super(data);
        this.mContext = context;
    }


    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new ImgHolder(mContext, parent);
    }


}
