/*
 * Shows the series for the "modelSeries" extra, like CarSeriesActivity but without a progress
 * dialog, and leads to CarTypeListActivity01. init calls getCarType with "2";
 * GET_NEW_CAR_SUCCESS01 fills the list from CarXi.of. A pick either stores "car_type_o" and
 * returns, or, for rows with isZdcd() true, stores it and opens CarTypeListActivity01 with the
 * model name. The screen closes on TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS, which
 * CarTypeListActivity01 sends from its back button.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.CarXi;
import com.zalmevio.client.ui.adapter.CarTypeListAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 切换车类型
 *
 */
public class CarTypeListActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.car_type_item_title)
	private TextView car_type_item_title;
	
	@ViewInject(R.id.close_car_type_item)
	private ImageView close_car_type_item;
	
	@ViewInject(R.id.car_type_item_other)
	private ListView car_type_item_other;
	
	
	private IUserLogic mUserLogic;
	private CarTypeListAdapter adapter;
	private ArrayList<CarXi> list;
	
	
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// 车型列表加载成功
		case MessageStates.CarMessage.GET_NEW_CAR_SUCCESS01:
			// No progress dialog is involved, and null or empty data leaves the list as it was; no
			// failure message is handled here.
			list = CarXi.of((com.zalmevio.client.my.bean.CarSeries) msg.obj);
			if (list != null && list.size() > 0) {
				adapter = new CarTypeListAdapter(CarTypeListActivity.this,list);
				car_type_item_other.setAdapter(adapter);
			}
			break;
		// 关闭车型选择页面
		case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS:
			// car_index is reset to an empty string before the screen closes, clearing whatever
			// value it held.
			ClientConfig.setValue("car_index", ""); //重置值
			finish();
			break;
		default:
			break;
		}
	}

	private void init() {
		car_type_item_title.setText(getString(R.string.car_qxxzcx_hint_01));
		close_car_type_item.setOnClickListener(this);
		
		// A missing extra turns the "car_type_o" prefix into the text "null".
		final String modelSeries = getIntent().getStringExtra("modelSeries");
		// Requested straight away; list stays null until the success message arrives, which the
		// click guard below relies on.
		mUserLogic.getCarType("2", modelSeries,"");
		
		car_type_item_other.setSelector(new ColorDrawable(Color.TRANSPARENT));
		car_type_item_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (list != null && list.size() > 0) {
					final String add = getIntent().getStringExtra("add");
					// "add" equal to "chexing" returns immediately with the combined
					// "modelSeries-modelName" text in car_type_o; the result Intent is empty.
					if(!TextUtils.isEmpty(add) && "chexing".equals(add)){
						final Intent mIntent = new Intent();
						ClientConfig.setValue("car_type_o", modelSeries+"-"+list.get(position).getModelName());
				        setResult(RESULT_CANCELED,mIntent);
				        finish();
					}else{//正常添加车辆
						// Rows with isZdcd() false are ignored in the normal path.
						if (list.get(position).isZdcd()) {
							Intent intent = new Intent(CarTypeListActivity.this,
									CarTypeListActivity01.class);
							intent.putExtra("car_name", list.get(position)
									.getModelName());
							ClientConfig.setValue("car_type_o", modelSeries+"-"+list.get(position).getModelName());
							startActivity(intent);
							enter();
						}
					}
					
				}
				
			}
		});
		findViewById(R.id.car_type_left_ll).setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_car_type_item);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.car_type_left_ll:
			close();
			break;
		case R.id.close_car_type_item:
			close();
			break;
		default:
			break;
		}
	}

}
