package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerAdapter2;
import com.zalmevio.client.bean.NewsResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.holder.discover.NewsItemHolder;

import java.util.List;

/**
 * Lists news items through BaseRecyclerAdapter2, which supplies the context, the data and the item
 * click listener. Each row is inflated from item_news and wrapped in a NewsItemHolder.
 */
public class NewsAdapter extends BaseRecyclerAdapter2<NewsResponse.News, NewsItemHolder> {
    public NewsAdapter(Activity mContext, List<NewsResponse.News> datas) {
        super(mContext, datas);
    }

    @Override
    public NewsItemHolder getHolder(View v, Activity mContext, ItemClickListener mItemListener) {
        return new NewsItemHolder(v, mContext, mItemListener);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated against the parent without attaching, so the row keeps its layout params from
        // the RecyclerView.
        return LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false);
    }

}
