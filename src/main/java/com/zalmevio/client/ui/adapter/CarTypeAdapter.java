/*
 * Lists CarStyle entries with model series and icon, and shows a letter header above a row whose
 * getFirstLetter differs from the row before it. Because each row is compared only with its
 * predecessor, the list must already be grouped by first letter for each letter to head a single
 * group; an unordered list repeats headers.
 */
package com.zalmevio.client.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.model.CarStyle;
import com.zalmevio.client.tools.StringUtils;

import java.util.ArrayList;

public class CarTypeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CarStyle> list;

    public CarTypeAdapter(Context context, ArrayList<CarStyle> base) {
        this.context = context;
        list = base;
    }

    public int getCount() {
        // A null list throws NullPointerException here, so the constructor needs a non-null list.
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.car_type_item, null);
            holder = new ViewHolder();
            holder.car_type_tv = (TextView) convertView.findViewById(R.id.car_type_tv);
            holder.car_alpha = (TextView) convertView.findViewById(R.id.car_alpha);
            holder.car_type_icon = (ImageView) convertView.findViewById(R.id.car_type_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String curretnStr = list.get(position).getFirstLetter();
        String previewStr = null;
        if ((position - 1) >= 0) {
            previewStr = list.get(position - 1).getFirstLetter();
        } else {
            // Row 0 is compared against a single space, so it shows its header unless its own
            // letter is exactly " ".
            previewStr = " ";
        }
        // Example: letters A, A, B give headers on rows 0 and 2 and none on row 1. Hiding in the
        // else branch stops a recycled row from keeping its earlier header. A null earlier letter
        // throws NullPointerException at equals.
        if (!previewStr.equals(curretnStr)) {
            holder.car_alpha.setVisibility(View.VISIBLE);
            holder.car_alpha.setText(curretnStr);
        } else {
            holder.car_alpha.setVisibility(View.GONE);
        }
        holder.car_type_tv.setText(list.get(position).getModelSeries());
        if (!StringUtils.isEmpty(list.get(position).getIcon())) {
            // The icon URL is trimmed before loading; empty ones clear the image.
            ImageLoader.getInstance().displayImage(list.get(position).getIcon().trim(), holder.car_type_icon);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.car_type_icon);
            holder.car_type_icon.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Child views of one car_type_item row, cached in the row's tag so recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        TextView car_alpha;
        TextView car_type_tv;
        ImageView car_type_icon;
    }

}
