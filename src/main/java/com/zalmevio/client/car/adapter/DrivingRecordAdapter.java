/*
 * Shows trip records as timeline rows: begin and end times with addresses, mileage, duration, fuel
 * use, idle time, and counts for hard acceleration, hard braking and speeding. getView binds one
 * record to a recycled row through ViewHolder, highlights the start and end markers only on the
 * first row, and hands each count to showWans. showWans picks the button text and background from
 * whether the count string parses to a value above zero.
 */
package com.zalmevio.client.car.adapter;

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
	/**
	 * Kept by reference, not copied; each position indexes straight into it.
	 */
	private ArrayList<XCJLBean> list;
	private Context context;

	public DrivingRecordAdapter(Context context, ArrayList<XCJLBean> list) {
		this.list = list;
		this.context = context;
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a newly inflated row looks up its views; a recycled row reuses the holder from its
		// tag, so every field below is overwritten on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_slot, null);
			viewHolder = new ViewHolder();
			viewHolder.show_time = (TextView) convertView.findViewById(R.id.show_time);
			viewHolder.show_time01 = (TextView) convertView.findViewById(R.id.show_time01);
			viewHolder.start_city = (TextView) convertView.findViewById(R.id.start_city);
			viewHolder.end_city = (TextView) convertView.findViewById(R.id.end_city);
			viewHolder.xcfx_item_lc = (TextView) convertView.findViewById(R.id.xcfx_item_lc);// 里程
			viewHolder.xcfx_item_sc = (TextView) convertView.findViewById(R.id.xcfx_item_sc);// 时长
			viewHolder.xcfx_item_yh = (TextView) convertView.findViewById(R.id.xcfx_item_yh);// 耗油量
			viewHolder.xcfx_item_ds = (TextView) convertView.findViewById(R.id.xcfx_item_ds);// 怠速时间

			viewHolder.end_image = (Button) convertView.findViewById(R.id.end_image);// 终
			viewHolder.start_image = (Button) convertView.findViewById(R.id.start_image);

			viewHolder.zuji_item_jijiasu_btn = (Button) convertView
					.findViewById(R.id.zuji_item_jijiasu_btn);
			viewHolder.zuji_item_jijiansu_btn = (Button) convertView
					.findViewById(R.id.zuji_item_jijiansu_btn);
			viewHolder.zuji_item_chaosu_btn = (Button) convertView
					.findViewById(R.id.zuji_item_chaosu_btn);
			viewHolder.zuji_item_tv_02 = (TextView) convertView.findViewById(R.id.zuji_item_tv_02);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Position 0 gets blue markers with the start and end labels, and other rows get gray
		// markers with empty text; the else branch must reset both because a recycled row may have
		// been row 0.
		if (position == 0) {
			viewHolder.end_image.setBackgroundResource(R.mipmap.blue_yuan);
			viewHolder.end_image.setText(context.getString(R.string.data_zd));
			viewHolder.start_image.setBackgroundResource(R.mipmap.blue_yuan);
			viewHolder.start_image.setText(context.getString(R.string.data_qd));
		} else {
			viewHolder.end_image.setBackgroundResource(R.mipmap.gray_yuan);
			viewHolder.end_image.setText("");
			viewHolder.start_image.setBackgroundResource(R.mipmap.gray_yuan);
			viewHolder.start_image.setText("");
		}

		// 时间与日期分两行显示
		viewHolder.show_time.setText(DateUtils.StringToString(list.get(position).getEndDate(), "  H:mm    ")
				+ "\n" + DateUtils.StringToString(list.get(position).getEndDate(), DateUtils.DateStyle.MM_DD_CN));
		// The begin time is formatted the same way as the end time above: the record's date string
		// goes through DateUtils once with a padded H:mm pattern and once with the MM_DD_CN style,
		// joined by a newline so time and date sit on two lines.
		viewHolder.show_time01.setText(
				DateUtils.StringToString(list.get(position).getBeginDate(), "  H:mm   ")
						+ "\n" + DateUtils.StringToString(list.get(position).getBeginDate(), DateUtils.DateStyle.MM_DD_CN));
		viewHolder.start_city.setText(list.get(position).getBeginAddr());
		viewHolder.end_city.setText(list.get(position).getEndAddr());
		// 里程
		viewHolder.xcfx_item_lc.setText(list.get(position).getMileage());
		// 时长
		viewHolder.xcfx_item_sc.setText(list.get(position).getLengthTime());
		// 耗油量
		viewHolder.xcfx_item_yh.setText(list.get(position).getFuelConsumption());
		// 怠速时间
		viewHolder.xcfx_item_ds.setText(list.get(position).getIdle());

		// 急加速
		showWans(list.get(position).getAcceleration(), viewHolder.zuji_item_jijiasu_btn,
				R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);

		// 急减速
		showWans(list.get(position).getDeceleration(), viewHolder.zuji_item_jijiansu_btn,
				R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);

		// 超速
		showWans(list.get(position).getOverSpeed(), viewHolder.zuji_item_chaosu_btn, R.mipmap.car_jsfx_01,
				R.mipmap.car_jsfx_02);
		return convertView;
	}

	/**
	 * 次数大于0时显示次数并使用countBg背景，否则清空文字并使用emptyBg背景
	 * 
	 * @param count
	 */
	private void showWans(String count, Button btn, int emptyBg, int countBg) {
		// A null or empty count clears the text and uses the emptyBg background, the same as a zero
		// count.
		if (!TextUtils.isEmpty(count)) {

			// The count must parse as a number, or Double.parseDouble throws
			// NumberFormatException. Example: "3" shows "3" on the countBg background, while "0" or
			// "-1" shows nothing on the emptyBg background.
			if (Double.parseDouble(count) > 0) {
				// The original string is shown, not the parsed value, so "2.0" displays as "2.0".
				btn.setText(count);
				btn.setBackgroundResource(countBg);
			} else {
				btn.setText("");
				btn.setBackgroundResource(emptyBg);
			}
		} else {
			btn.setText("");
			btn.setBackgroundResource(emptyBg);
		}
	}

	/**
	 * Holds the looked-up views of one item_slot row and is stored as that row's tag.
	 */
	class ViewHolder {
		TextView show_time;
		TextView start_city;
		TextView end_city;
		TextView xcfx_item_lc;
		TextView xcfx_item_sc;
		TextView xcfx_item_yh;
		TextView xcfx_item_ds;
		TextView show_time01;
		Button end_image;
		Button start_image;

		Button zuji_item_jijiasu_btn;
		Button zuji_item_jijiansu_btn;
		Button zuji_item_chaosu_btn;

		TextView zuji_item_tv_02;
	}

}
