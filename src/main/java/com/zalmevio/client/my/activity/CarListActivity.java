/*
 * Lists the user's cars and lets the user open one, delete one or pick a default. Requests go out
 * through the user logic, and the replies arrive in handleStateMessage. It stores the list that
 * every click handler indexes by position, builds the adapter, and requests the list again after a
 * delete or a default change. Deletion can start from the swipe menu or from a long-press popup,
 * and both lead to the same confirmation dialog. The touch listener enables pull-to-refresh only
 * for mostly vertical moves, which keeps horizontal swipes for the swipe menu.
 */
package com.zalmevio.client.my.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.adapter.CarListAdapter;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.my.bean.CarListResponse;
import com.zalmevio.client.my.bean.UpdateDefaultCarResponse;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.views.swipeview.SwipeMenu;
import com.zalmevio.client.views.swipeview.SwipeMenuCreator;
import com.zalmevio.client.views.swipeview.SwipeMenuItem;
import com.zalmevio.client.views.swipeview.SwipeMenuListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * @ClassName: CarListActivity
 * @Description: 车辆列表
 */

public class CarListActivity extends BaseTitleActivity implements View.OnTouchListener {

	@Bind(R.id.car_list_smlv)
	SwipeMenuListView car_list_smlv;
	@Bind(R.id.car_list_sv)
	RelativeLayout car_list_sv;
	@Bind(R.id.car_list_tip)
	TextView car_list_tip;

	/**
	 * Cars from the last successful list reply. Click handlers index it by adapter position, so it
	 * must be the same list the adapter was built from.
	 */
	ArrayList<Car> list;
	IUserLogic mUserLogic;
	/**
	 * Set to this activity in onCreate and passed as the context of every list request.
	 */
	Context mContext;
	@Bind(R.id.srl_car_list)
	protected SwipeRefreshLayout srl_car_list;

	private PopupWindow popupWindow;
	/**
	 * Row layout of the long-pressed item. The long-click handler highlights it and the popup's
	 * dismiss listener turns it white again.
	 */
	private LinearLayout ll_item;
	private CarListAdapter adapter = null;

	private float downX, downY;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	/**
	 * Called from getContentView right after binding, so all of these listeners are attached
	 * before any list data arrives.
	 */
	void initEvent() {

		//点击,执行查看车辆信息
		car_list_smlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putString("carId", list.get(position).getId());
				goTo(CarListActivity.this, CarInfoActivity.class, bundle);
			}
		});

		car_list_smlv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
				ll_item.setBackgroundColor(Color.parseColor("#EEF6FC"));
				showDeletePopupWindow(view, position);
				return true;
			}
		});

		// Step 1. 创建滑动菜单
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
				// set item background
				openItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
				// set item width
				openItem.setWidth(DensityUtils.dip2px(CarListActivity.this, 90));
				// set item title
				openItem.setTitle("删除");
				// set item title fontsize
				openItem.setTitleSize(18);
				// set item title font color
				openItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(openItem);
			}
		};
		car_list_smlv.setMenuCreator(creator);

		// Step 2. 监听菜单事件
		car_list_smlv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// The creator above adds exactly one item, so index 0 is the delete action, and
				// the car is taken from list at the swiped position.
				switch (index) {
					case 0:
						Car car = list.get(position);
						showDelCarDialog(car);
						break;
				}
			}
		});

		//下拉刷新
		srl_car_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull just repeats the list request; the spinner is stopped when the success or
				// failure reply arrives.
				initData();
			}
		});

		car_list_smlv.setOnTouchListener(this);

	}

	/**
	 * Shows a 60x30 dp delete icon, offset 155 dp to the right and 150 dp upward from its
	 * drop-down spot under the pressed row. Tapping the icon opens the confirmation for the
	 * captured position and closes the popup, and the dismiss listener then restores the row's
	 * white background.
	 */
	protected void showDeletePopupWindow(View view, final int position) {

		ImageView iv_delete = new ImageView(this);
		iv_delete.setBackgroundResource(R.mipmap.icon_delete_car);
		popupWindow = new PopupWindow(iv_delete, DensityUtils.dip2px(this, 60), DensityUtils.dip2px(this, 30));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());  //要为popWindow设置一个背景才有效
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.showAsDropDown(view, DensityUtils.dip2px(this, 155), -DensityUtils.dip2px(this, 150));

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				ll_item.setBackgroundColor(CarListActivity.this.getResources().getColor(R.color.white));
			}
		});


		iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDelCarDialog(list.get(position));
				popupWindow.dismiss();
			}
		});

	}


	/**
	 * Asks for confirmation; only the right button sends the delete request, whose outcome comes
	 * back as a TMBJ_MESSAGE_DELETECAR message.
	 */
	private void showDelCarDialog(final Car car) {
		showTwoBtn("", "删除车辆之后历史车况将丢失，请确认是否删除?", "暂不删除", "删除", new TMBJDialog.Callback() {
			@Override
			public void onLeft() {
			}

			@Override
			public void onRight() {
				mUserLogic.deleteCar(car.getId());
			}
		}, false);
	}

	void initData() {
		// Loads the cars of the user id saved in preferences; the reply arrives as a FIND_CAR_LIST
		// message.
		mUserLogic.findCarList(mContext, SPUtils.getString("tmbj_login_save_userid"));
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {

			case MessageStates.UserMessage.FIND_CAR_LIST_SUCCESS:
				// Stops the spinner and makes the list and its container visible again, since an
				// earlier empty result or network error may have hidden them.
				srl_car_list.setRefreshing(false);
				car_list_smlv.setVisibility(View.VISIBLE);
				car_list_sv.setVisibility(View.VISIBLE);
				ll_connect_fail.setVisibility(View.GONE);
				list = ((CarListResponse) msg.obj).getData();
				if (list != null && list.size() > 0) {
					setPageStatus(3);

					// The tip is shown whenever at least one car is not selected.
					if (hasUnselectedCar(list)) {
						car_list_tip.setVisibility(View.VISIBLE);
					} else {
						car_list_tip.setVisibility(View.GONE);
					}
					// A new adapter is built for each reply, which also replaces the one that the
					// default-car case refreshes with notifyDataSetChanged.
					adapter = new CarListAdapter(CarListActivity.this, list);
					car_list_smlv.setAdapter(adapter);
				} else {
					// A null or empty list hides both list views and shows the empty text with
					// page status 1.
					car_list_smlv.setVisibility(View.GONE);
					car_list_sv.setVisibility(View.GONE);
					setPageStatus(1);
					setEmptyText("没有车辆信息");
				}

				break;
			case MessageStates.UserMessage.FIND_CAR_LIST_FAIL:
				// On failure the previous list and adapter stay as they were; only the spinner
				// stops and a toast appears.
				ll_connect_fail.setVisibility(View.GONE);
				showToast("获取车辆数据失败！");
				srl_car_list.setRefreshing(false);
				break;
			case MessageStates.UserMessage.TMBJ_MESSAGE_DELETECAR_FAIL:
				showToast((String) msg.obj);
				break;

			case MessageStates.UserMessage.TMBJ_MESSAGE_DELETECAR_SUCCESS:
				// Refetches the list and sends message OtherMessage.TMBJ_MESSAGE_MAININFO through MessageCenter.
				mUserLogic.findCarList(mContext, SPUtils.getString("tmbj_login_save_userid"));
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.TMBJ_MESSAGE_MAININFO);
				break;
			case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_FAIL:
				showToast((String) msg.obj);
				break;
			case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS:

				// 修改默认设备ID
				SPUtils.setValue("current_obd_xlh",
						((UpdateDefaultCarResponse) msg.obj).getData().getDeviceuId());
				initData();
				break;

			case MessageStates.UIMessage.CHANGE_CAR_STATE_SELECT: // 更新默认车辆
				// Marks only the car whose id matches msg.obj as selected and clears all others,
				// so the list changes at once. It then sends the new id together with the saved
				// 'default_car_id' to the user logic. For example, with cars A, B and C and id B,
				// only B ends up selected. The adapter is refreshed even when msg.obj is null.
				if (msg.obj != null) {
					String carid = (String) msg.obj;
					for (int i = 0; i < list.size(); i++) {
						if (carid.equals(list.get(i).getId())) {
							list.get(i).setSelected(true);
						} else {
							list.get(i).setSelected(false);
						}
					}

					mUserLogic.updateDefaultCar((String) msg.obj,
							SPUtils.getString("default_car_id"));
				}
				adapter.notifyDataSetChanged();
				break;

			case MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY:
				close();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onNetWorkError() {
		super.onNetWorkError();
		// A network error hides the list views, and the next successful list reply shows them
		// again.
		car_list_smlv.setVisibility(View.GONE);
		car_list_sv.setVisibility(View.GONE);
		setPageStatus(2);
	}

	/**
	 * 检查车辆列表中是否存在未选中的车辆
	 */
	private Boolean hasUnselectedCar(ArrayList<Car> list) {
		// Returns true at the first car whose selected flag is false. For cars [selected,
		// unselected] the loop stops at index 1, and a null or empty list gives false.
		boolean flag = false;
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isSelected() == false) {
					flag = true;
					break;
				}
			}
		}

		return flag;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_carlist, null);
		ButterKnife.bind(this, view);
		setTitle(getString(R.string.my_car_title));
		setRightTitle(getString(R.string.my_car_right));

		initEvent();

		return view;
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	@Override
	protected void onRightClick() {
		goTo(this, CarBrandActivity.class, new Bundle());
	}

	@Override
	protected void onReload() {
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads on every resume, so cars added or changed on other screens appear on return.
		initData();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Passes the event to the activity's own onTouchEvent first, then returns false so the
		// list still handles the touch itself.
		super.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				//获得手指按下时的坐标X、Y
				downX = event.getX();
				downY = event.getY();
				break;

			case MotionEvent.ACTION_MOVE:
				float moveX = event.getX();
				float moveY = event.getY();
				// A move that is wider than it is tall disables pull-to-refresh, so a swipe-menu
				// gesture is not read as a pull. For a press at (100, 200) and a move to (160,
				// 210), 60 > 10 disables it; a move to (110, 260) gives 10 < 60 and enables it
				// again.
				if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {//左右滑动
					srl_car_list.setEnabled(false);
				} else {
					srl_car_list.setEnabled(true);
				}
				break;

		}
		return false;
	}
}
