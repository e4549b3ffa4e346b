/*
 * Lists data error entries in a ListView, each row showing four texts from one item: eobdName as
 * the title, then desc, advice and maintain. Rows are recycled through a ViewHolder kept in the
 * view's tag. The list is held by reference, so a null list fails in getCount.
 */
package com.zalmevio.client.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.DataErrorResponse;

import java.util.List;

public class DataErrorAdapter extends BaseAdapter {
    private Context context;
    private List<DataErrorResponse.DataError> mlist;

    public DataErrorAdapter(Context context, List<DataErrorResponse.DataError> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates item_maintain_offer and looks up its four TextViews; a recycled
        // row takes them from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_maintain_offer, null);
            holder = new ViewHolder();
            holder.tv_offer_title = (TextView) convertView.findViewById(R.id.tv_offer_title);
            // The explain field is bound to the view with id tv_offer_desc and later receives
            // desc.
            holder.tv_offer_explain = (TextView) convertView.findViewById(R.id.tv_offer_desc);
            holder.tv_offer_advice = (TextView) convertView.findViewById(R.id.tv_offer_advice);
            holder.tv_offer_maintain = (TextView) convertView.findViewById(R.id.tv_offer_maintain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each call, so a recycled row never keeps texts from a previous
        // item, and a null field shows as empty text.
        holder.tv_offer_title.setText(mlist.get(position).eobdName); // 標題

        String desc = mlist.get(position).desc; // DTC码简介
        holder.tv_offer_explain.setText(desc);

        String advice = mlist.get(position).advice; // 应对措施
        holder.tv_offer_advice.setText(advice);

        holder.tv_offer_maintain.setText(mlist.get(position).maintain);

        return convertView;
    }

    class ViewHolder {
        TextView tv_offer_title;
        TextView tv_offer_explain;
        TextView tv_offer_advice;
        TextView tv_offer_maintain;
    }
}
