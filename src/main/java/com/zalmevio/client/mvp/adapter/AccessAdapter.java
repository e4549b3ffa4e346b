/*
 * Feeds a RecyclerView with comment items. Each new row inflates item_evaluate into an
 * AccessHolder, and binding hands the item at the row's position to that holder. The list is kept
 * by reference, and a null list fails in getItemCount.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.AccessListResponse;
import com.zalmevio.client.mvp.holder.home.AccessHolder;

import java.util.List;

public class AccessAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<AccessListResponse.AccessList.CommentItem> commentBean;

    private Activity context;

    public AccessAdapter(Activity context, List<AccessListResponse.AccessList.CommentItem> commentBean) {
        this.commentBean = commentBean;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return commentBean.size();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.bind(commentBean.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout parameters in item_evaluate are not
        // applied.
        return new AccessHolder(View.inflate(context, R.layout.item_evaluate, null), context);
    }
}
