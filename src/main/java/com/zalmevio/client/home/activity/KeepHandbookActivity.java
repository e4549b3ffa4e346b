/*
 * Shows a car's maintenance handbook list. getContentView reads the car id and plate from intent
 * extras, falling back to stored values, and titles the page with the plate. initData sends that
 * car id with the stored user id to the user logic; reload and pull-to-refresh repeat the same
 * request. On success the list is rebuilt and scrolled to the first entry with a next keep time or
 * new mileage. Empty or missing data sets page status 1, and a failure shows the returned message
 * and sets status 2.
 */
package com.zalmevio.client.home.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.home.adapter.HandbookAdapter;
import com.zalmevio.client.home.bean.KeepHandbookResponse;
import com.zalmevio.client.home.bean.KeepPalnItem;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.views.XListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.List;

/**
 * 保养手册
 * 
 */
public class KeepHandbookActivity extends BaseTitleActivity implements XListView.IXListViewListener{

	@Bind(R.id.lv_handbook)
	XListView lv_handbook;
	@Bind(R.id.animation_ball)
	ImageView animation_ball;
	/**服务器返回的数据集*/
	KeepHandbookResponse mResponse;
	private IUserLogic mUserLogic;
	@Override
	protected void initLogics() {
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.UserMessage.GET_KEEPHANDBOOK_SUCCESS:
			dismissLoadingDialog();
			setPageStatus(3);
			lv_handbook.stopRefresh();
			mResponse = (KeepHandbookResponse) msg.obj;
			if (mResponse != null && mResponse.getData() != null
					) {
				data = mResponse.getData().getKeepPalnList();
				if (data != null
						&& data.size() > 0) {
					adapter = new HandbookAdapter(KeepHandbookActivity.this,
							data);
					lv_handbook.setAdapter(adapter);
					// Defaults to 0, so the list stays at the top when no entry qualifies.
					int index = 0;
					for (int i = 0; i < data.size(); i++) {
						// The scan stops at the first entry with either field set. If entries 0
						// and 1 have neither and entry 2 has a next keep time, the list jumps to
						// 2.
						if (!TextUtils.isEmpty(data.get(i).getNextKeepTime())
								|| !TextUtils
										.isEmpty(data.get(i).getNewMileage())) {
							index = i;
							break;
						}
					}
					jumpToPosition(index);
				} else {
					setPageStatus(1);
				}
			} else {
				setPageStatus(1);
			}
			break;
		case MessageStates.UserMessage.GET_KEEPHANDBOOK_FAIL:
			dismissLoadingDialog();
			// The failure message object is cast to String and shown as the toast text.
			String mString = (String)msg.obj;
			showToast(mString);
			lv_handbook.stopRefresh();
			setPageStatus(2);
			break;

		default:
			break;
		}
	}
	/**
	 * 扭动小球的动画 其实就是改变XlistView显示的位置
	 * @param position
	 */
	private void jumpToPosition(final int position) {
		// Hides the ball view after the jump.
		lv_handbook.setSelection(position);
		animation_ball.setVisibility(View.GONE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initEvent();
	}

	private void initEvent() {
		lv_handbook.setXListViewListener(this);
		lv_handbook.setPullRefreshEnable(true);
	}
	private List<KeepPalnItem> data;
	private HandbookAdapter adapter;
	/**
	 * Starts empty and is filled in getContentView; initData sends whatever value it holds.
	 */
	String carId = "";
	String plateNumber = "";
	private void initData() {
		showLoadingDialog();
		mUserLogic.getKeepHandbook(SPUtils.getString("tmbj_login_save_userid"), carId);
	}

	@Override
	protected View getContentView() {
		View mainView = View.inflate(this, R.layout.activity_handbook_ui,
				null);
		ButterKnife.bind(this, mainView);
		if (getIntent().getExtras() != null) {
			carId = getIntent().getExtras().getString("carId");
			plateNumber = getIntent().getExtras().getString("plateNumber");
		}
		// The stored default car is used when extras are absent or lack "carId".
		if (TextUtils.isEmpty(carId)) {
			carId = SPUtils.getString("default_car_id");
			
		}
		if (TextUtils.isEmpty(plateNumber)) {
			plateNumber = SPUtils.getString("current_car_cph");
		}
		setTitle(plateNumber);
		return mainView;
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	@Override
	protected void onReload() {
		initData();
	}
	@Override
	public void onRefresh() {
		initData();
		
	}
	/**
	 * Left empty because only pull-to-refresh is enabled; the whole list comes back in one
	 * response.
	 */
	@Override
	public void onLoadMore() {
		
	}
}
