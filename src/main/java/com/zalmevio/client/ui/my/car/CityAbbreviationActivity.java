/*
 * Lets the user pick a city abbreviation from a grid and hands it back to the screen that opened
 * it. onCreate loads the layout, injects the views and runs init, which shows a progress dialog
 * and asks the user logic for the abbreviation list. The reply arrives later in
 * handleStateMessage, which either fills the grid or shows a failure toast. Tapping a cell puts
 * that item's abbreviation into the result Intent under "city" and closes the screen.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.CityJCBean;
import com.zalmevio.client.ui.adapter.CityJCAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 获取城市简称
 * 
 */
public class CityAbbreviationActivity extends BaseActivity implements OnClickListener{
	@ViewInject(R.id.city_item_jc)
	private GridView city_item_jc;
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	
	/**
	 * Set from the success message. The grid adapter is built from this same list, so a tapped
	 * grid position indexes it directly.
	 */
	private ArrayList<CityJCBean> list;
	private CityJCAdapter adapter;
	private IUserLogic mUserLogic;
	
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
			case MessageStates.CarMessage.GET_CITY_JC_SUCCESS:
				dismissProgressDialog();
				// The payload is a CityJCList whose data field holds the beans. A null or empty
				// list leaves the grid without an adapter, so there is nothing to tap.
				list=(ArrayList<CityJCBean>) ((com.zalmevio.client.my.bean.CityJCList) message.obj).data;
				if (list != null && list.size()>0) {
					adapter=new CityJCAdapter(this, list);
					city_item_jc.setAdapter(adapter);
				}
				break;

			case MessageStates.CarMessage.GET_CITY_JC_FAIL:
				dismissProgressDialog();
				showToast(getString(R.string.data_fail));
				break;
	
			default:
				break;
		}
	}
	
	private void init(){
		findViewById(R.id.tp_left).setOnClickListener(this);
		city_item_jc.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 点击的时候gridview 背景色
		tp_center.setText(getString(R.string.fragment_car_cpgsd));
		showProgressDialog();
		mUserLogic.getCityJC();
		
		city_item_jc.setOnItemClickListener(new OnItemClickListener() {  
			@Override  
			public void onItemClick(AdapterView<?> parent, View view,  
					int position, long id) {  
				Intent mIntent=new Intent();
				mIntent.putExtra("city", list.get(position).getAbbreviation());
				// The caller's onActivityResult reads only the "city" extra from this Intent.
				CityAbbreviationActivity.this.setResult(0, mIntent);
				close();
			}  

		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_abbreviation_ui);
		// Injection must come after setContentView and before init, because init uses the injected
		// grid and title.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;

		default:
			break;
		}
	}
}
