/*
 * Renders XCJLBean trip records, each row showing end and begin times, begin and end addresses,
 * four figures as text, and three buttons driven by getAcceleration, getDeceleration and
 * getOverSpeed. Row 0 alone gets blue start and end markers labelled from string resources; every
 * other row gets gray unlabelled ones. Dates are reformatted through DateUtils.StringToString, and
 * showWans switches each of the three buttons between two drawables by whether its value parses
 * above zero.
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.car.bean.XCJLBean;
import com.zalmevio.lib.tools.DateUtils;

import java.util.ArrayList;

public class DrivingRecordAdapter extends BaseAdapter {

    private ArrayList<XCJLBean> list;
    private Context context;

    public DrivingRecordAdapter(Context context, ArrayList<XCJLBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here, so the constructor needs a non-null list.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.zuji_item, null);
            holder = new ViewHolder();
            holder.show_time = (TextView) convertView.findViewById(R.id.show_time);
            holder.show_time01 = (TextView) convertView.findViewById(R.id.show_time01);
            holder.start_city = (TextView) convertView.findViewById(R.id.start_city);
            holder.end_city = (TextView) convertView.findViewById(R.id.end_city);
            holder.xcfx_item_lc = (TextView) convertView.findViewById(R.id.xcfx_item_lc);
            holder.xcfx_item_sc = (TextView) convertView.findViewById(R.id.xcfx_item_sc);
            holder.xcfx_item_yh = (TextView) convertView.findViewById(R.id.xcfx_item_yh);
            holder.xcfx_item_ds = (TextView) convertView.findViewById(R.id.xcfx_item_ds);
            holder.end_image = (Button) convertView.findViewById(R.id.end_image);
            holder.start_image = (Button) convertView.findViewById(R.id.start_image);
            holder.zuji_item_jijiasu_btn = (Button) convertView.findViewById(R.id.zuji_item_jijiasu_btn);
            holder.zuji_item_jijiansu_btn = (Button) convertView.findViewById(R.id.zuji_item_jijiansu_btn);
            holder.zuji_item_chaosu_btn = (Button) convertView.findViewById(R.id.zuji_item_chaosu_btn);
            holder.zuji_item_tv_02 = (TextView) convertView.findViewById(R.id.zuji_item_tv_02);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set background and text because a recycled view may have been row 0 and
        // would otherwise keep its blue labelled markers.
        if (position == 0) {
            holder.end_image.setBackgroundResource(R.drawable.blue_yuan);
            holder.end_image.setText(context.getString(R.string.data_zd));
            holder.start_image.setBackgroundResource(R.drawable.blue_yuan);
            holder.start_image.setText(context.getString(R.string.data_qd));
        } else {
            holder.end_image.setBackgroundResource(R.drawable.gray_yuan);
            holder.end_image.setText("");
            holder.start_image.setBackgroundResource(R.drawable.gray_yuan);
            holder.start_image.setText("");
        }
        // Each time label is two lines, the hour and minutes (pattern H:mm, so no leading zero on
        // the hour, padded with spaces) above the month and day in MM_DD_CN style; show_time uses
        // the end date and show_time01 the begin date.
        holder.show_time.setText(DateUtils.StringToString(list.get(position).getEndDate(), "  H:mm    ") + "\n"
                + DateUtils.StringToString(list.get(position).getEndDate(), DateUtils.DateStyle.MM_DD_CN));

        holder.show_time01.setText(DateUtils.StringToString(list.get(position).getBeginDate(), "  H:mm   ") + "\n"
                + DateUtils.StringToString(list.get(position).getBeginDate(), DateUtils.DateStyle.MM_DD_CN));

        holder.start_city.setText(list.get(position).getBeginAddr());
        holder.end_city.setText(list.get(position).getEndAddr());

        // The four figures are shown exactly as the bean returns them, with no formatting or units
        // added here.
        holder.xcfx_item_lc.setText(list.get(position).getMileage());
        holder.xcfx_item_sc.setText(list.get(position).getLengthTime());
        holder.xcfx_item_yh.setText(list.get(position).getFuelConsumption());
        holder.xcfx_item_ds.setText(list.get(position).getIdle());
        // All three buttons share one drawable pair: car_jsfx_01 for zero, negative or empty
        // values and car_jsfx_02 for positive ones.
        showWans(list.get(position).getAcceleration(), holder.zuji_item_jijiasu_btn, R.drawable.car_jsfx_01,
                R.drawable.car_jsfx_02);
        showWans(list.get(position).getDeceleration(), holder.zuji_item_jijiansu_btn, R.drawable.car_jsfx_01,
                R.drawable.car_jsfx_02);
        showWans(list.get(position).getOverSpeed(), holder.zuji_item_chaosu_btn, R.drawable.car_jsfx_01,
                R.drawable.car_jsfx_02);

        return convertView;
    }

    /**
     * Shows the value on background r2 when it parses above zero, else blank text on r1; e.g. "3"
     * gives text "3" and r2, "0" gives "" and r1. An empty or null string is shown like "0";
     * a non-numeric one throws NumberFormatException.
     */
    private void showWans(String str, Button btn, int r1, int r2) {
        if (!TextUtils.isEmpty(str)) {
            // Parsing as a double means "0.0" or "-2" also take the blank r1 branch, while "1.5"
            // is shown as "1.5" on r2.
            if (Double.parseDouble(str) > 0) {
                btn.setText(str);
                btn.setBackgroundResource(r2);
            } else {
                btn.setText("");
                btn.setBackgroundResource(r1);
            }
        } else {
            btn.setText("");
            btn.setBackgroundResource(r1);
        }
    }

    /**
     * Child views of one zuji_item row, cached in the row's tag so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        Button zuji_item_jijiasu_btn;
        Button zuji_item_jijiansu_btn;
        Button zuji_item_chaosu_btn;
        TextView zuji_item_tv_02;
        TextView show_time;
        TextView show_time01;
        TextView start_city;
        TextView end_city;
        Button start_image;
        Button end_image;
        TextView xcfx_item_lc;// 里程
        TextView xcfx_item_sc;// 时长
        TextView xcfx_item_yh;// 油耗
        TextView xcfx_item_ds;// 怠速
    }
}
