/*
 * Shows a city picker. On create it displays the located city passed in the intent and asks the
 * user logic for hot and all cities. When the success message arrives, both lists become CityModel
 * rows keyed by a sort letter, are sorted and are bound to the list. Binding also fills
 * alphaIndexer and sections, which the letter bar listener reads to jump to a group and flash its
 * letter in the overlay. Tapping a row stores the city name under "select_city" in ClientConfig
 * and ends the activity with result code 0.
 */
package com.zalmevio.client.component.city;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.view.MyLetterListView;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.CityModel;
import com.zalmevio.client.bean.CityInfo;
import com.zalmevio.client.home.bean.GetHotCity;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CityListActivity extends BaseActivity implements View.OnClickListener {

	private ListView mCityLit;
	private MyLetterListView letterListView;
	private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
	private Handler handler;
	private OverlayThread overlayThread; // 隐藏首字母对话框
	/**
	 * Sized to the whole list, so only the first index of each letter group holds a letter and the
	 * other slots stay null.
	 */
	private String[] sections;// 存放存在的汉语拼音首字母
	private TextView dw_city_tv, tp_center01;
	ArrayList<CityModel> citys;
	private CityModel model;
	private TextView overlay;// 对话框首字母textview
	private BaseAdapter adapter;
	private IUserLogic mUserLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		// Both outcomes dismiss the progress dialog opened in init; a success whose bean is null
		// leaves the current list as it was.
		switch (msg.what) {
		case MessageStates.UserMessage.GET_HOT_CITY_SUCCESS:
			dismissProgressDialog();
			GetHotCity bean = (GetHotCity) msg.obj;
			if (bean != null) {
				citys = server2AvailableData(bean);
				setAdapter(citys);
			}
			break;
		case MessageStates.UserMessage.GET_HOT_CITY_FAIL:
			dismissProgressDialog();
			if (msg.obj != null) {
				// msg.obj is taken as the error text; without it a generic failure toast is shown.
				showToast((String) msg.obj);
			} else {
				showToast("获取数据失败!");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Hot cities are tagged "#" and have "市" removed from their names, while other cities keep
	 * their full names and are tagged with the upper-cased first pinyin head char. The head-char
	 * string must be non-empty for substring. "#" sorts below "A" in String order, so hot cities
	 * lead the sorted list, and the stable sort keeps server order within a letter.
	 */
	private ArrayList<CityModel> server2AvailableData(GetHotCity bean2) {
		ArrayList<CityModel> names = new ArrayList<CityModel>();
		// 热门城市
		ArrayList<CityInfo> hotCity = bean2.getData().getHotCitys();
		// 所有城市
		ArrayList<CityInfo> allCity = bean2.getData().getAllCitys();
		for (int i = 0; i < hotCity.size(); i++) {
			model = new CityModel();
			model.setNameSort("#");
			model.setCityName(hotCity.get(i).getCity().replace("市", ""));
			names.add(model);
		}
		for (int i = 0; i < allCity.size(); i++) {
			model = new CityModel();
			model.setNameSort(StringUtils
					.getPinYinHeadChar(allCity.get(i).getCity()).replace("市",
							"").substring(0, 1).toUpperCase());
			model.setCityName(allCity.get(i).getCity());
			names.add(model);
		}
		Collections.sort(names, new NameSortComparator()); // 对数据进行排序
		return names;
	}

	/**
	 * Views are looked up and listeners wired before the request goes out, because the success
	 * message later binds rows to mCityLit.
	 */
	private void init() {
		overlay = (TextView) findViewById(R.id.overlay);
		mCityLit = (ListView) findViewById(R.id.city_list);
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		letterListView
				.setOnTouchingLetterChangedListener(new LetterListViewListener());
		alphaIndexer = new HashMap<String, Integer>();
		handler = new Handler();
		overlayThread = new OverlayThread();
		mCityLit.setOnItemClickListener(new CityListOnItemClick());
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center01 = (TextView) findViewById(R.id.tp_center);
		tp_center01.setText("定位");
		tp_center01.setTextColor(Color.WHITE);
		dw_city_tv = (TextView) findViewById(R.id.dw_city_tv);

		Intent dintent = this.getIntent();
		String city = dintent.getStringExtra("dw_city");
		dw_city_tv.setText(city);
		showProgressDialog();
		mUserLogic.getHotCity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list);
		init();
	}

	/**
	 * A null list is ignored; each call builds a new adapter, which also rebuilds the letter
	 * index.
	 */
	private void setAdapter(List<CityModel> list) {
		if (list != null) {
			adapter = new ListAdapter(this, list);
			mCityLit.setAdapter(adapter);
		}
	}

	/**
	 * Its constructor replaces the activity's alphaIndexer and sections, so the letter bar always
	 * matches the list currently bound.
	 */
	private class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<CityModel> list;

		public ListAdapter(Context context, List<CityModel> list) {
			this.inflater = LayoutInflater.from(context);
			this.list = list;
			alphaIndexer = new HashMap<String, Integer>();
			sections = new String[list.size()];
			// A letter is recorded only where it differs from the previous row's, and the " " used
			// for row 0 makes the first row start a group. For keys [#, #, A, B, B], alphaIndexer
			// becomes {#:0, A:2, B:3} and sections holds those letters at 0, 2 and 3.
			for (int i = 0; i < list.size(); i++) {
				// 当前汉语拼音首字母
				String currentStr = list.get(i).getNameSort();
				// 上一个汉语拼音首字母，如果不存在为" "
				String previewStr = (i - 1) >= 0 ? list.get(i - 1).getNameSort() : " ";
				if (!previewStr.equals(currentStr)) {
					String name = list.get(i).getNameSort();
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}
		}

		/**
		 * 获取列表长度
		 */
		@Override
		public int getCount() {
			return this.list.size();
		}

		/**
		 * 获取列表项
		 */
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		/**
		 * 获取列表项id
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 获取列表视图
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse their ViewHolder, so the header's visibility is set on both
			// branches below; otherwise a reused header could stay visible.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item, null);
				holder = new ViewHolder();
				holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(this.list.get(position).getCityName());
			String currentStr = this.list.get(position).getNameSort();
			String previewStr = (position - 1) >= 0 ? this.list.get(
					position - 1).getNameSort() : " ";
			if (!previewStr.equals(currentStr)) {
				holder.alpha.setVisibility(View.VISIBLE);
				holder.alpha.setText(currentStr);
			} else {
				holder.alpha.setVisibility(View.GONE);
			}
			return convertView;
		}

		private class ViewHolder {
			TextView alpha;
			TextView name;
		}

	}

	/**
	 * 初始化汉语拼音首字母弹出提示框
	 */
	private void initOverlay() {
		LayoutInflater inflater = LayoutInflater.from(this);
		overlay = (TextView) inflater.inflate(R.layout.overlay, null);
		overlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlay, lp);
	}

	private class LetterListViewListener implements
			MyLetterListView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			// Letters with no cities are ignored; for a present letter, position is its group's
			// first row, so sections[position] is that letter.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				mCityLit.setSelection(position);
				for (int i = 0; i < sections.length; i++) {
					System.out.println("可选区域:" + sections[i]);
				}
				overlay.setText(sections[position]);
				overlay.setVisibility(View.VISIBLE);
				// Removing the pending runnable first restarts the hide timer, so sliding across
				// letters keeps the overlay up until touches stop.
				handler.removeCallbacks(overlayThread);
				// 延迟1.5秒后执行，让overlay为不可见
				handler.postDelayed(overlayThread, 1500);
			}
		}

	}

	// 设置overlay不可见
	private class OverlayThread implements Runnable {

		@Override
		public void run() {
			overlay.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		}
	}

	class CityListOnItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			CityModel cityModel = (CityModel) mCityLit.getAdapter()
					.getItem(position);
			Intent mIntent = new Intent();
			ClientConfig.setValue("select_city", cityModel.getCityName());
			CityListActivity.this.setResult(0, mIntent);
			CityListActivity.this.finish();
			CityListActivity.this.close();
		}
	}

	class NameSortComparator implements Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			CityModel s1 = (CityModel) o1;
			CityModel s2 = (CityModel) o2;
			// Orders by nameSort alone; a tie returns 0, which leaves rows of the same letter in
			// input order.
			return (s1.getNameSort().compareTo(s2.getNameSort()) < 0) ? -1
					: (s1.getNameSort().compareTo(s2.getNameSort()) > 0) ? 1
							: 0;
		}
	}
}
