/*
 * Shows a list of car brands fetched from the user logic, with a side letter bar. The bar jumps
 * the list to the first brand under a letter and briefly shows that letter in an overlay. init
 * starts the fetch; GET_NEW_CAR_SUCCESS then converts the reply into CarStyle rows, builds the
 * letter index and sets the adapter. Tapping a brand opens CarSeriesActivity for it.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.view.MyLetterListView;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.CarStyle;
import com.zalmevio.client.ui.adapter.CarTypeAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择品牌
 * 
 */
public class CarBrandActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.car_ListView)
	private MyLetterListView car_ListView;

	@ViewInject(R.id.car_type_list)
	private ListView car_type_list;

	@ViewInject(R.id.car_overlay)
	private TextView car_overlay;

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	private IUserLogic mUserLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.CarMessage.GET_NEW_CAR_SUCCESS:
			dismissProgressDialog();
			list = new ArrayList<CarStyle>();
			// Each reply item is copied into a model CarStyle, keeping only the make name (as
			// modelSeries), the first letter and the icon. An empty reply leaves the list without
			// an adapter.
			for (com.zalmevio.client.my.bean.CarStyle.CarStyleItem item : ((com.zalmevio.client.my.bean.CarStyle) msg.obj).data) {
				CarStyle style = new CarStyle();
				style.setModelSeries(item.getMakeName());
				style.setFirstLetter(item.getFirstLetter());
				style.setIcon(item.getIcon());
				list.add(style);
			}
			if (list != null && list.size() > 0) {
				initIndexData();
				adapter = new CarTypeAdapter(this, list);
				car_type_list.setAdapter(adapter);
			}
			break;
		case MessageStates.CarMessage.GET_NEW_CAR_FAIL:
			dismissProgressDialog();
			showToast(getString(R.string.data_fail));
			break;
		// Receiving this message also closes the brand picker.
		case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS:
			finish();
			break;
		}
	}

	private CarTypeAdapter adapter;
	private OverlayThread overlayThread;
	/**
	 * Maps a first letter to the list position where its run of brands starts. It is created in
	 * init and filled by initIndexData.
	 */
	private HashMap<String, Integer> alphaIndexer;
	private Handler handler;
	/**
	 * Has the same size as list. Only run-start positions hold a letter; every other slot stays
	 * null.
	 */
	private String[] sections;
	private ArrayList<CarStyle> list;

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.activity_home01_xzpp));
		alphaIndexer = new HashMap<String, Integer>();
		showProgressDialog();
		mUserLogic.getCarType("1", "", "");

		handler = new Handler();
		overlayThread = new OverlayThread();
		car_ListView.setOnTouchingLetterChangedListener(new LetterListViewListener());

		car_type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(CarBrandActivity.this,
						CarSeriesActivity.class);
				intent.putExtra("modelSeries", list.get(position)
						.getModelSeries());
				startActivity(intent);
				enter();
			}

		});
	}

	/**
	 * A new run starts wherever an item's letter differs from the previous item's, and the first
	 * item is compared with a space. Letters A, A, B, C, C give alphaIndexer {A:0, B:2, C:3} and
	 * sections [A, null, B, C, null]. If a letter reappears after a different one, put overwrites
	 * it, so the later run's start wins.
	 */
	private void initIndexData() {
		sections = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			String currentStr = list.get(i).getFirstLetter();
			String previewStr = (i - 1) >= 0 ? list.get(i - 1).getFirstLetter() : " ";
			if (!previewStr.equals(currentStr)) {
				String name = list.get(i).getFirstLetter();
				alphaIndexer.put(name, i);
				sections[i] = name;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_pp_list);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			ClientConfig.setValue("car_index", "");
			close();
			break;
		}
	}

	private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(String s) {
			// Letters with no brands are ignored. Each touch cancels the pending hide and
			// schedules a new one, so the overlay stays up while the finger moves and disappears
			// 1500 ms after the last letter change.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				car_type_list.setSelection(position);
				car_overlay.setText(sections[position]);
				car_overlay.setVisibility(View.VISIBLE);
				handler.removeCallbacks(overlayThread);
				handler.postDelayed(overlayThread, 1500);
			}
		}
	}

	private class OverlayThread implements Runnable {

		@Override
		public void run() {
			car_overlay.setVisibility(View.GONE);
		}

	}
}
