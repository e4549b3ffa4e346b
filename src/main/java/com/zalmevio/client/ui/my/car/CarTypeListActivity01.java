/*
 * Lists the styles for the "car_name" extra, as CarStyleActivity does but with no progress dialog,
 * and returns to CarListActivity after a pick. init calls getCarType with "3";
 * GET_NEW_CAR_SUCCESS02 fills the list from CarXiHao.of, and GET_NEW_CAR_FAIL02 shows a toast. The
 * back button broadcasts TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS so that CarTypeListActivity, which
 * finishes on it, closes along with this screen.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.CarXiHao;
import com.zalmevio.client.ui.adapter.CarType01Adapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class CarTypeListActivity01 extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	
	@ViewInject(R.id.car_type_list_01)
	private ListView car_type_list_01;
	
	private IUserLogic mUserLogic;
	private CarType01Adapter adapter;
	private ArrayList<CarXiHao> list;
	
	
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// 车款列表加载成功
		case MessageStates.CarMessage.GET_NEW_CAR_SUCCESS02:
			// msg.obj must be a CarXiHao bean; null or empty data leaves the ListView untouched.
			list = CarXiHao.of((com.zalmevio.client.my.bean.CarXiHao) msg.obj);
			if (list != null && list.size() > 0) {
				adapter = new CarType01Adapter(CarTypeListActivity01.this, list);
				car_type_list_01.setAdapter(adapter);
			}
			break;
		// 车款列表加载失败
		case MessageStates.CarMessage.GET_NEW_CAR_FAIL02:
			showToast(getString(R.string.data_fail));
			break;
		default:
			break;
		}
	}

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.activity_carinfo_qxzjtcx));
		
		String car_name = getIntent().getStringExtra("car_name");
		mUserLogic.getCarType("3", "", car_name);
		car_type_list_01.setSelector(new ColorDrawable(Color.TRANSPARENT));
		car_type_list_01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The mode is read from the "chexing" extra; only the exact value "add" takes the
				// return path.
				final String add = getIntent().getStringExtra("chexing");
				if(!TextUtils.isEmpty(add) && "add".equals(add)){
					final Intent mIntent = new Intent();
					// This path stores only car_type_t, not car_type_id, and returns
					// RESULT_CANCELED with an empty Intent.
					ClientConfig.setValue("car_type_t", list.get(position).getTypeName());
			        setResult(RESULT_CANCELED,mIntent);
			        finish();
				}else{
					goTo(CarTypeListActivity01.this, CarListActivity.class,new Bundle());
					// car_index, car_type_id and car_type_t are written in the same click, before
					// this screen finishes.
					ClientConfig.setValue("car_index", 1);
					ClientConfig.setValue("car_type_id", list.get(position).getId());
					ClientConfig.setValue("car_type_t",list.get(position).getTypeName());
					finish();
					enter();
				}
		
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_list_01);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			// Sent before close() so that CarTypeListActivity also finishes and resets car_index.
			MessageCenter.getInstance().sendEmptyMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS);
			close();
			break;
		default:
			break;
		}
	}

}
