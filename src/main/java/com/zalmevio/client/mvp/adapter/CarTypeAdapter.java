/*
 * Lists car brands in a ListView, each row showing the brand name and icon, with a letter header
 * above the first brand of each initial. Rows are recycled through a ViewHolder stored in the
 * view's tag. The list must be sorted by firstLetter so that equal letters sit together under one
 * header.
 */
package com.zalmevio.client.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.CarBrandResponse;

import java.util.List;

/**
 * 汽车品牌
 */
public class CarTypeAdapter extends BaseAdapter {
    private Context context;
    private List<CarBrandResponse.CarBrandItem> list;

    public CarTypeAdapter(Context context, List<CarBrandResponse.CarBrandItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent. Recycled rows reuse the ViewHolder saved in the tag and
            // skip the findViewById calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_type, null);
            holder = new ViewHolder();
            holder.car_type_tv = (TextView) convertView.findViewById(R.id.car_type_tv);
            holder.car_alpha = (TextView) convertView.findViewById(R.id.car_alpha);
            holder.car_type_icon = (ImageView) convertView.findViewById(R.id.car_type_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String firstLetter = list.get(position).firstLetter;
        String str_last;
        // 首字母与上一项不同时显示字母分组标题
        str_last = position - 1 >= 0 ? list.get(position - 1).firstLetter : " ";
        // Compares with the previous item's letter, or with a single space at position 0, so the
        // first row gets a header unless its letter is a space. Letters A, A, B give headers on
        // rows 0 and 2 only.
        if (!str_last.equals(firstLetter)) {
            holder.car_alpha.setVisibility(View.VISIBLE);
            holder.car_alpha.setText(firstLetter);
        } else {
            holder.car_alpha.setVisibility(View.GONE);
        }

        holder.car_type_tv.setText(list.get(position).makeName);
        String icon = list.get(position).icon;
        // An empty icon still calls Glide, with null, so a recycled row does not keep the icon of
        // the brand it showed before.
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(context).load(list.get(position).icon.trim()).into(holder.car_type_icon);
        } else {
            Glide.with(context).load((String) null).into(holder.car_type_icon);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView car_type_tv;
        TextView car_alpha;
        ImageView car_type_icon;
    }
}
