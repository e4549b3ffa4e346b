/*
 * Lists the series returned for the "modelSeries" extra and passes the picked row on. init shows a
 * progress dialog and calls getCarType with "2" as the first argument; GET_NEW_CAR_SUCCESS01
 * converts the result with CarXi.of and fills the list. A pick either stores "car_type_o" and
 * returns, or opens CarStyleActivity for the chosen model name. The screen also finishes on
 * TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS, which CarStyleActivity sends before opening
 * AddCarActivity, so the chain closes together.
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
 * 切换车类型——车系
 *
 */
public class CarSeriesActivity extends BaseActivity implements View.OnClickListener {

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
		// 车系列表加载成功
		case MessageStates.CarMessage.GET_NEW_CAR_SUCCESS01:
			dismissProgressDialog();
			// msg.obj must be a CarSeries; a null or empty result leaves the ListView as it was,
			// with no message.
			list = CarXi.of((com.zalmevio.client.my.bean.CarSeries) msg.obj);
			if (list != null && list.size() > 0) {
				adapter = new CarTypeListAdapter(CarSeriesActivity.this,list);
				car_type_item_other.setAdapter(adapter);
			}
			break;
		// 车系列表加载失败
		case MessageStates.CarMessage.GET_NEW_CAR_FAIL01:
			// Failure only clears the dialog; no toast is shown.
			dismissProgressDialog();
			break;
		// 关闭车型选择页面
		case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS:
			finish();
			break;
		default:
			break;
		}
	}

	private void init() {
		
		car_type_item_title.setText(getString(R.string.car_qxxzcx_hint_01));
		close_car_type_item.setOnClickListener(this);
		
		// Kept in a final local so the click listener can build "car_type_o" from it; a missing
		// extra makes the prefix the text "null".
		final String modelSeries = getIntent().getStringExtra("modelSeries");
		showProgressDialog();
		mUserLogic.getCarType("2",modelSeries,"");
		car_type_item_other.setSelector(new ColorDrawable(Color.TRANSPARENT));
		car_type_item_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicks before data arrives are ignored.
				if (list != null && list.size() > 0) {
					
					final String add = getIntent().getStringExtra("add");
					// With "add" equal to "chexing" the screen returns at once. The value travels
					// in ClientConfig, e.g. modelSeries "S1" and model name "M2" give "S1-M2"; the
					// result Intent carries no extras.
					if(!TextUtils.isEmpty(add) && "chexing".equals(add)){
						final Intent mIntent = new Intent();
						ClientConfig.setValue("car_type_o", modelSeries+"-"+list.get(position).getModelName());
				        setResult(RESULT_CANCELED,mIntent);
				        finish();
					}else{//正常添加车辆
						// In the normal add path only rows whose isZdcd() is true go further;
						// other rows do nothing on click.
						if (list.get(position).isZdcd()) {
							Intent intent = new Intent(CarSeriesActivity.this,
									CarStyleActivity.class);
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
