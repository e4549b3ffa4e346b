/*
 * Shows the cars found for the "user_id" stored in ClientConfig, switching between the list and
 * the no-car text. init posts message code 536870924 through MessageCenter, and the case for that
 * code in handleStateMessage calls IUserLogic.findCarList; the FIND_CAR_LIST results then fill the
 * list or show the empty state. Code 1073741882 calls updateDefaultCar, and its success starts a
 * fresh findCarList so the list redraws. Rows open CarInfoActivity by car id, and the right title
 * button opens CarBrandActivity.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.carlist.CarList;
import com.zalmevio.client.ui.adapter.CarListAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class CarListActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.car_list_sv)
	private RelativeLayout car_list_sv;

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	@ViewInject(R.id.wenxintishi_car_jihuo)
	private TextView wenxintishi_car_jihuo;

	@ViewInject(R.id.driving_record_listview01)
	private ListView driving_record_listview;

	@ViewInject(R.id.right_tv)
	private TextView right_tv;

	@ViewInject(R.id.no_car_tv)
	private TextView no_car_tv;

	private CarListAdapter adapter = null;
	private ArrayList<CarList> list = null;
	private ICarLogic mCarLogic;
	private IUserLogic mUserLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// 请求车辆列表
		case 536870924:
			// The dialog stays up until a FIND_CAR_LIST success or failure dismisses it.
			showProgressDialog();
			mUserLogic.findCarList(CarListActivity.this, ClientConfig.getString("user_id"));
			break;
		// 车辆列表加载成功
		case MessageStates.UserMessage.FIND_CAR_LIST_SUCCESS:

			dismissProgressDialog();

			// Visibility is reset to the list state first, so an empty state left by an earlier
			// load or failure is cleared when data arrives.
			no_car_tv.setVisibility(View.GONE);
			car_list_sv.setVisibility(View.VISIBLE);
			driving_record_listview.setVisibility(View.VISIBLE);

			// Gson round trip: getData() is written to JSON and read back as ArrayList<CarList>,
			// matching fields by name, and the anonymous TypeToken keeps the generic element type.
			// If getData() returns null, Gson writes "null" and reads it back as null, which falls
			// into the empty-state branch below.
			list = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(((com.zalmevio.client.my.bean.CarListResponse) msg.obj).getData()),
					new com.google.gson.reflect.TypeToken<ArrayList<CarList>>() { }.getType());
			if (list != null && list.size() > 0) {
				// The hint is shown when at least one car has isSelected() false, and hidden
				// otherwise.
				wenxintishi_car_jihuo.setVisibility(hasUnselectedCar(list) ? View.VISIBLE : View.GONE);
				adapter = new CarListAdapter(this, list);
				driving_record_listview.setAdapter(adapter);
			} else {
				// Null or empty data shows only no_car_tv and hides the list, its container and
				// the hint.
				no_car_tv.setVisibility(View.VISIBLE);
				driving_record_listview.setVisibility(View.GONE);
				car_list_sv.setVisibility(View.GONE);
				wenxintishi_car_jihuo.setVisibility(View.GONE);
			}
			break;
		// 车辆列表加载失败
		case MessageStates.UserMessage.FIND_CAR_LIST_FAIL:

			dismissProgressDialog();

			showToast(getString(R.string.data_fail));
			no_car_tv.setVisibility(View.VISIBLE);
			driving_record_listview.setVisibility(View.GONE);
			car_list_sv.setVisibility(View.GONE);
			wenxintishi_car_jihuo.setVisibility(View.GONE);
			break;
		case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS:
			// No dialog is shown for this reload; the new list replaces the adapter when
			// FIND_CAR_LIST_SUCCESS arrives.
			dismissProgressDialog();
			mUserLogic.findCarList(CarListActivity.this, ClientConfig.getString("user_id"));
			break;
		case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_FAIL:

			dismissProgressDialog();

			// When msg.obj is present it must be a String, shown as the toast text; otherwise the
			// generic data_fail text is used.
			if (msg.obj != null) {
				showToast((String) msg.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;

		case 1073741882:
			showProgressDialog();
			// msg.obj must be a String and becomes the first argument; the second comes from the
			// "jiehe_obd_carid" value in ClientConfig.
			mUserLogic.updateDefaultCar((String) msg.obj,
					ClientConfig.getString("jiehe_obd_carid"));
			break;
		case MessageStates.ServiceMsg.GET_BANNER_SUCCESS:
			finish();
			break;
		default:
			break;
		}
	}

	// 是否存在未激活的车辆
	private Boolean hasUnselectedCar(ArrayList<CarList> list) {
		// Scans until the first car whose isSelected() is false; a null or empty list yields
		// false. For flags [true, false, true] it stops at index 1 and returns true.
		boolean bo = false;
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (!list.get(i).isSelected()) {
					bo = true;
					break;
				}
			}
		}
		return bo;
	}

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);

		tp_center.setText(getString(R.string.qtz_model_home_wdac));

		right_tv.setText(getString(R.string.popwindow_tjcl));
		right_tv.setTextColor(Color.WHITE);
		right_tv.setVisibility(View.VISIBLE);

		findViewById(R.id.tp_right).setVisibility(View.VISIBLE);
		findViewById(R.id.tp_right).setOnClickListener(this);

		// Starts the first load; the fetch runs in the case for this same code in
		// handleStateMessage.
		MessageCenter.getInstance().sendEmptyMessage(536870924);
		driving_record_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// arg2 is the row position, which is valid in list because the adapter was
						// built from that same list.
						CarList model = list.get(arg2);
						Intent intent = new Intent(CarListActivity.this,
								CarInfoActivity.class);
						intent.putExtra("car_id", model.getId());
						startActivity(intent);
						enter();

					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driving_record1);
		// Injection must follow setContentView and come before init, which dereferences the
		// injected views.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		case R.id.tp_right:
			goTo(CarListActivity.this, CarBrandActivity.class, new Bundle());
			break;
		default:
			break;
		}
	}
}
