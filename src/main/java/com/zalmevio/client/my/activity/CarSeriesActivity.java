/*
 * Lets the user pick a car model within the series passed as the "modelSeries" extra. init shows a
 * loading dialog and sends a type "2" request through IUserLogic; the reply comes back to
 * handleStateMessage, which flattens each series into a title row followed by its model rows and
 * sets the list adapter. Tapping a model row saves "series-name" under "car_type_o" and then
 * either returns result 0 to the caller or opens CarStyleActivity. A CAR_TYPE state message
 * finishes the screen.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.CarSeries;
import com.zalmevio.client.my.bean.ModelNameBean;
import com.zalmevio.client.my.holder.CarTypeListHolder;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesActivity extends BaseTitleActivity implements View.OnClickListener {

	@Bind(R.id.car_type_item_title)
    protected TextView car_type_item_title;

    @Bind(R.id.close_car_type_item)
    protected ImageView close_car_type_item;

    @Bind(R.id.car_type_item_other)
    protected ListView car_type_item_other;

    protected CarTypeListAdapter adapter;
    protected IUserLogic mUserLogic;

	/**
	 * Series from the last reply; the click handler ignores taps while this is null or empty.
	 */
	protected List<CarSeries.CarSeriesItem> list;

	/**
	 * Flat rows for the adapter; index i here is row i of the list view, which the click handler
	 * relies on.
	 */
	protected List<ModelNameBean> modelNameList = new ArrayList<>();

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
			// Example: series A with models [x, y] and series B with [z] give rows A(title), x, y,
			// B(title), z at positions 0 to 4.
			case MessageStates.CarMessage.GET_NEW_CAR_SUCCESS01:
				dismissLoadingDialog();
				CarSeries res = (CarSeries) msg.obj;
				list = res.data;
				// A null or empty reply leaves the list without an adapter.
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++){
						List<String> modelNames = list.get(i).modelNames;
						modelNameList.add(new ModelNameBean(list.get(i).modelSeries,true));
						for (int j = 0; j < modelNames.size(); j++){
							modelNameList.add(new ModelNameBean(modelNames.get(j),false));
						}
					}
				    adapter = new CarTypeListAdapter(modelNameList);
				    car_type_item_other.setAdapter(adapter);
				}
				break;
			case MessageStates.CarMessage.GET_NEW_CAR_FAIL01:
				dismissLoadingDialog();
				break;
			// CarStyleActivity sends this state through MessageCenter when it opens
			// AddCarActivity, so this screen is finished as well.
			case MessageStates.OtherMessage.CAR_TYPE:
				finish();
				break;
			default:
				break;
		}
	}

	//适配器
	class CarTypeListAdapter extends BaseListAdapter<ModelNameBean> {
		public CarTypeListAdapter(List<ModelNameBean> datas) {
			super(datas);
		}

		/**
		 * Each row is built by a CarTypeListHolder tied to this activity.
		 */
		@Override
		public BaseHolder getHolder() {
			return new CarTypeListHolder(CarSeriesActivity.this);
		}
	}

	private void init(){
		car_type_item_title.setText("选择车型");
		close_car_type_item.setOnClickListener(this);

		// Final so the click listener below can capture it for the saved value.
		final String modelSeries = getIntent().getExtras().getString("modelSeries");

		showLoadingDialog();
		mUserLogic.getCarType("2", modelSeries, "");
		// A selector of color 0 is fully transparent, so pressed rows show no highlight.
		car_type_item_other.setSelector(new ColorDrawable(0));
		//车型列表选择
		car_type_item_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (list != null && list.size() > 0) {
					if (modelNameList.get(position).isTitle)
						return;
					String add = getIntent().getStringExtra("insert");
					// Only an "insert" extra equal to "chexing" returns straight to the caller. In
					// both branches, series S and row x save "S-x".
					if(!TextUtils.isEmpty(add) && "chexing".equals(add)) {
						Intent mIntent = new Intent();
						SPUtils.setValue("car_type_o", modelSeries + "-" + modelNameList.get(position).modelName);
						int result = 0;
						setResult(result, mIntent);
						finish();
					} else {
						SPUtils.setValue("car_type_o", modelSeries + "-" + modelNameList.get(position).modelName);
						Bundle bundleType = new Bundle();
						bundleType.putString("car_name", modelNameList.get(position).modelName);
						goTo(CarSeriesActivity.this, CarStyleActivity.class, bundleType);
					}
				}
			}
		});

		findViewById(R.id.car_type_left_ll).setOnClickListener(this);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_car_type_item, null);
		// Binding here fills the fields that init reads. displayTop gets View.GONE; this layout
		// has its own title text and close icon.
		ButterKnife.bind(this, view);
		displayTop(View.GONE);
		return view;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.car_type_left_ll:
			case R.id.close_car_type_item:
				close();
				break;

		}
	}

}
