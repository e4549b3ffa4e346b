/*
 * Shows a chosen car's trips either as a paged list or as footprint markers on a Baidu map, and
 * lets the user switch cars and share. init wires the listeners and posts page "1" through
 * MessageCenter. handleStateMessage receives that message and calls getDrivingRecord, and the
 * success case appends the returned entries to data, which the list adapter shows. Scrolling to
 * the last row posts the next page number the same way, gated by isload. Map mode asks for
 * footprints over today, this week or this month, and markerPoint draws them. index (4 list, 5
 * map), isClear and selectCarId are shared by the click, popup and message paths.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.views.ExtendedListView;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.car.bean.ZuJiResult;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.car.bean.XCJL;
import com.zalmevio.client.car.bean.XCJLBean;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.ui.adapter.DrivingRecordAdapter;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Date;

/**
 * 行车记录
 * 
 */
public class DrivingRecordActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 行车记录里面的listview
	 */
	@ViewInject(R.id.driving_record_listview)
	private ExtendedListView driving_record_listview;

	/**
	 * 页面选择的布局
	 */
	@ViewInject(R.id.xcjl_item_ui_rl)
	private RelativeLayout xcjl_item_ui_rl;

	/**
	 * Title-bar centre block with the selected car's plate and icon; it is made visible in init
	 * only when some car in cars reports isSelected, and tapping it opens the car picker.
	 */
	@ViewInject(R.id.center_jsfx_ll)
	LinearLayout center_jsfx_ll;

	/**
	 * Set to data_jz in init; the surrounding left_jsfx_ll closes the screen.
	 */
	@ViewInject(R.id.left_jsxf_tv)
	private TextView left_jsxf_tv;

	/**
	 * List/map mode toggle; clicking it sets index to 4, and the map button sets it to 5.
	 */
	@ViewInject(R.id.qtz_model_home_list_btn)
	private Button qtz_model_home_list_btn;

	@ViewInject(R.id.qtz_model_home_map_btn)
	private Button qtz_model_home_map_btn;

	@ViewInject(R.id.center_jsfx_tv)
	private TextView center_jsfx_tv;

	@ViewInject(R.id.center_jsfx_iv)
	private ImageView center_jsfx_iv;

	/**
	 * 百度地图
	 */
	@ViewInject(R.id.car_end)
	private MapView car_end;

	/**
	 * 组件的布局的点击
	 */
	@ViewInject(R.id.my_zuji_iv)
	private LinearLayout my_zuji_iv;

	/**
	 * 没有数据时候提示
	 */
	@ViewInject(R.id.no_cartrip_record_hint)
	private TextView no_cartrip_record_hint;

	/**
	 * 时间显示
	 */
	@ViewInject(R.id.zujie_time)
	private TextView zujie_time;

	/**
	 * 底部的车标
	 */
	@ViewInject(R.id.xcjl_item_car)
	private ImageView xcjl_item_car;
	/**
	 * 显示里程状态的图标
	 */
	private Button start_image;
	/**
	 * start_image and end_image are reassigned for each visible row in onPositionChanged, so they
	 * only hold the last row looked at.
	 */
	private Button end_image;
	/**
	 * listview列表的子布局
	 */
	private View view;

	/**
	 * 进来首先显示列表界面数据
	 */
	int index = 4;

	/**
	 * 百度地图实例化
	 */
	private BaiduMap mBaiduMap;

	/**
	 * Both logic objects come from LogicFactory in initLogics; every request in this screen goes
	 * through them.
	 */
	private ICarLogic mCarLogic;

	private IUserLogic mUserLogic;

	/**
	 * 里程bean
	 */
	XCJL bean = null;

	/**
	 * 里程翻页的数据
	 */
	private ArrayList<XCJLBean> data = new ArrayList<XCJLBean>();

	/**
	 * 判断是否加载
	 */
	private boolean isload = true;

	/**
	 * Rebuilt each time the car popup opens, over the same cars list.
	 */
	private PopupWindowAdapter adapter01;

	/**
	 * Snapshot of the period label taken at the start of every onClick, so the footprint branch
	 * compares against the label shown before the tap.
	 */
	String time = "";

	/**
	 * 地图的类型
	 */
	int index_position = 1;


	/**
	 * Last footprint result, kept so shareUi can count its points.
	 */
	private ZuJiResult mZuJiResult;

	/**
	 * Same list reference the application holds in carlist_xlh, not a copy.
	 */
	private ArrayList<UserCarInfo> cars;

	/**
	 * Set when another car is picked; the next successful record response then replaces data
	 * instead of appending, and resets it to false.
	 */
	private boolean isClear = false;
	//行车记录适配器
	private DrivingRecordAdapter adapter;

	/**
	 * Empty until a car is picked in the popup; each list or map request falls back to the stored
	 * "jiehe_obd_carid" when it is empty and keeps that value.
	 */
	private String selectCarId="";
	/**
	 * Central dispatcher for paging, record, footprint and config messages; each reply case
	 * dismisses the progress dialog shown by the request.
	 */
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.CarMessage.DRIVING_RECORD_SUCCESS:
			dismissProgressDialog();
			// Re-enables paging so the next scroll to the bottom may post another page request.
			isload = true;
			bean = (XCJL) msg.obj;
			if (data != null) {
				
				if (bean.getData() != null ) {
					xcjl_item_car.setVisibility(View.VISIBLE);
					no_cartrip_record_hint.setVisibility(View.GONE);
					driving_record_listview.setVisibility(View.VISIBLE);
					// After a car switch, the first page of the new car replaces the old car's
					// rows and a fresh adapter is attached.
					if(isClear == true){
						//清空数据
						data.clear();
						isClear=false;//重新置为false
						data.addAll(bean.getData());
						adapter = new DrivingRecordAdapter(DrivingRecordActivity.this, data);
						driving_record_listview.setAdapter(adapter);
					}else{
					data.addAll(bean.getData());
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					} else {
						adapter = new DrivingRecordAdapter(DrivingRecordActivity.this, data);
						driving_record_listview.setAdapter(adapter);
					}
					}
					
				} else {
					// A reply with no entries while rows exist keeps them (end of paging), except
					// after a car switch, where the old rows are emptied.
					if (data.size() > 0) {
						if (isClear == true) {
							// 清空数据
							data.clear();
							isClear = false;// 重新置为false
						}
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						} else {
							adapter = new DrivingRecordAdapter(DrivingRecordActivity.this, data);
							driving_record_listview.setAdapter(adapter);
						}

					} else {
						
						
						// The empty hint appears only when the reply has no entries and no rows
						// are held.
						no_cartrip_record_hint.setVisibility(View.VISIBLE);
						driving_record_listview.setVisibility(View.GONE);
						xcjl_item_car.setVisibility(View.GONE);
					}
				}
			}
			break;

		case MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL:
			// Reloads home information for the stored user_id.
			mUserLogic.getHomeInfo(DrivingRecordActivity.this, ClientConfig.getString("user_id"));
			break;
		case MessageStates.CarMessage.DRIVING_RECORD_FAIL:
			dismissProgressDialog();
			// In list mode a failure empties the rows and hides the car icon; in map mode it
			// clears the markers instead.
			if (index == 4) {
				if (data != null) {
					data.clear();
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					} else {
						adapter = new DrivingRecordAdapter(DrivingRecordActivity.this, data);
						driving_record_listview.setAdapter(adapter);
					}
					xcjl_item_car.setVisibility(View.GONE);
				}
			} else {
				mBaiduMap.clear();
			}

			showError(msg);
			break;
		
		// 加载更多
		case MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_FAIL:
			// The list/map mode field is left unchanged. The payload is the page number and
			// must be a numeric string or parseInt throws.
			int pageNum = Integer.parseInt((String) msg.obj);

			if(TextUtils.isEmpty(selectCarId)){
				selectCarId=ClientConfig.getString("jiehe_obd_carid");
			}
			showProgressDialog();
			mCarLogic.getDrivingRecord(selectCarId, pageNum);
			break;
			
		case MessageStates.CarMessage.GET_FOOT_POINT_SUCCESS://获取足迹返回成功
			dismissProgressDialog();
			mZuJiResult = (ZuJiResult)msg.obj;
			markerPoint((ZuJiResult)msg.obj);
			break;
		case MessageStates.CarMessage.GET_FOOT_POINT_FAIL://获取足迹返回错误
			dismissProgressDialog();
			showError(msg);
			break;
		}
	}

	/**
	 * Uses msg.obj as the toast text when it is a non-null String, otherwise the generic data_fail
	 * text.
	 */
	private void showError(Message msg) {
		if ((String) msg.obj != null) {
			showToast((String) msg.obj);
		} else {
			showToast(getString(R.string.data_fail));
		}
	}

	/**
	 * 标注点
	 */
	private void markerPoint(ZuJiResult mZuJiResult) {
		// Removes earlier markers so only the current period's points are shown.
		mBaiduMap.clear();
		if (mZuJiResult.getData() != null&&mZuJiResult.getData().size()>0) {
			for (int i = 0; i < mZuJiResult.getData().size(); i++) {
				String lat = String.valueOf(mZuJiResult.getData().get(i).getLat());
				String lng = String.valueOf(mZuJiResult.getData().get(i).getLng());

				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
					// 位置
					LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

					// 实例化一个坐标转换对象
					CoordinateConverter converter = new CoordinateConverter();
					// 设置坐标类型
					converter.from(CoordinateConverter.CoordType.GPS);
					// 设置需要转换的源坐标
					converter.coord(ll);
					// 执行转换操作
					LatLng desLatLng = converter.convert();

					// 定义标注点
					MarkerOptions overlayOptions = new MarkerOptions().position(desLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_navi_start));
					// 添加标注点
					mBaiduMap.addOverlay(overlayOptions);

					// The camera recentres at zoom 15 on every point, so it ends on the last point
					// in the result.
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(desLatLng, 15);
					// 设置地图实例的转换到更新后的状态。
					mBaiduMap.setMapStatus(u);
				}
			}
		} else {
			// No points: the toast names the period from index_position, 1 today, 2 week, 3 month;
			// any other value gives an empty text.
			String text="";
			if(index_position==1){
				text="您今天没有足迹数据哟~~";
			}else if(index_position==2){
				text="您本周没有足迹数据哟~~";
			}else if(index_position==3){
				text="您本月没有足迹数据哟~~";
			}
			showToast(text);
		}
	}

	/**
	 * Fetches the logic instances that handleStateMessage and the click handlers rely on.
	 */
	@Override
	protected void initLogics() {
		super.initLogics();

		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	
	
	private void init() {
		qtz_model_home_list_btn.setOnClickListener(this);
		qtz_model_home_map_btn.setOnClickListener(this);
		// The screen opens in list mode, so the map starts hidden.
		car_end.showZoomControls(false);
		car_end.showScaleControl(false);
		car_end.setVisibility(View.GONE);// 设置车辆足迹为false
		// 获取地图对象
		mBaiduMap = car_end.getMap();

		// The tapped position indexes data directly, and the trip's fields are copied into extras
		// for the detail screen.
		driving_record_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(DrivingRecordActivity.this, DrivingDataDetailActivity.class);
				intent.putExtra("xq_dssc", data.get(arg2).getIdle());
				intent.putExtra("xq_pjsd", data.get(arg2).getAverageSpeed());
				intent.putExtra("xq_pjyh", data.get(arg2).getAvgFuelConsumption());
				intent.putExtra("xq_time", data.get(arg2).getLengthTime());
				intent.putExtra("xq_yh", data.get(arg2).getFuelConsumption());
				intent.putExtra("xq_jiasu", data.get(arg2).getAcceleration());
				intent.putExtra("xq_jiansu", data.get(arg2).getDeceleration());
				intent.putExtra("xq_chaosu", data.get(arg2).getOverSpeed());
				intent.putExtra("xq_endtime", data.get(arg2).getEndDate());
				intent.putExtra("xq_starttime", data.get(arg2).getBeginDate());
				intent.putExtra("xq_tripid", data.get(arg2).getTripId());
				intent.putExtra("xq_lc", data.get(arg2).getMileage());
				startActivity(intent);
				enter();

			}
		});
		// 为ListView添加滚动的监听事件，要方便了解状态
		driving_record_listview.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

			@Override
			public void onScollPositionChanged(View scrollBarPanel, int top, int position) {
				// Moves the car icon down to the scroll bar panel's top with a fixed 50dp left
				// margin, so it tracks the scroll.
				ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) xcjl_item_car.getLayoutParams();
				mLayoutParams.setMargins(DensityUtils.dip2px(DrivingRecordActivity.this, 50), top, 0, 0);
				// 重新对mLayoutParams进行布局
				xcjl_item_car.setLayoutParams(mLayoutParams);

			}

			@Override
			public void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel, View panel) {

				xcjl_item_car.setVisibility(View.VISIBLE);

				// getChildAt only returns visible rows, so indices beyond them give null and are
				// skipped; the row equal to panel gets blue start/end dots with labels, the others
				// gray, unlabeled ones.
				for (int i = 0; i < adapter.getCount(); i++) {
					// 偏移
					view = driving_record_listview.getChildAt(i);
					if (view != null) {
						// 子布局的小圆点
						start_image = (Button) view.findViewById(R.id.start_image);
						end_image = (Button) view.findViewById(R.id.end_image);
						if (view == panel) {
							start_image.setBackgroundResource(R.drawable.blue_yuan);
							start_image.setText(getString(R.string.data_qd));
							end_image.setBackgroundResource(R.drawable.blue_yuan);
							end_image.setText(getString(R.string.data_zd));
						} else {
							start_image.setText("");
							end_image.setText("");
							start_image.setBackgroundResource(R.drawable.gray_yuan);
							end_image.setBackgroundResource(R.drawable.gray_yuan);
						}
					}
				}

				if (isload) {
					// 最后一条的position
					int last = listView.getLastVisiblePosition();
					// Paging stops once the last reply had no entries, because bean.getData() is
					// then null or empty.
					if (last == adapter.getCount() - 1 && bean.getData() != null && bean.getData().size() > 0) {
						// The requested page is the first entry's page number plus 1, sent as a
						// decimal string; a response whose first entry reports page 1 asks for
						// "2". Clearing isload blocks further requests until a data response sets
						// it true again.
						MessageCenter.getInstance().sendMessage(MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_FAIL, (bean.getData().get(0).getPageNum() + 1) + "");
						isload = false;
					}
				}
			}

		});

		my_zuji_iv.setOnClickListener(this);

		findViewById(R.id.left_jsfx_ll).setOnClickListener(this);

		left_jsxf_tv.setText(getString(R.string.data_jz));
		// Shows the selected car in the title; if several report isSelected, the last one wins.
		cars = TMBJApplication.getInstance().carlist_xlh;
		center_jsfx_ll.setVisibility(View.GONE);
		center_jsfx_ll.setOnClickListener(this);
		
		if(cars!=null&&cars.size()>0){
			//设置默认状态下选择中的那个
			for (final UserCarInfo c : cars) {

				if(c.isSelected()){//被选中
					center_jsfx_ll.setVisibility(View.VISIBLE);
					center_jsfx_tv.setText(c.getPlateNumber());
					ImageLoader.getInstance().displayImage(c.getIconUrl(), center_jsfx_iv);
				}
			}
		}
		
		
		// With exactly one car, the dropdown triangle is hidden.
		if(cars!=null&&cars.size()==1){
			findViewById(R.id.center_iv).setVisibility(View.GONE);//如果只有一辆车，删除三角号
		}
		
		
		findViewById(R.id.right_jsfx_ll).setOnClickListener(this);
		
		// The first page goes through the same load-more message as later pages, so
		// handleStateMessage issues the initial request.
		MessageCenter.getInstance().sendMessage(MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_FAIL, "1");
	}

	/**
	 * Order matters: the map SDK is initialised before the layout holding the MapView is inflated,
	 * then views are injected, then init uses them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_driving_record);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		// Read before the switch, so the footprint branch sees the label from before this tap.
		time = zujie_time.getText().toString().trim();
		switch (v.getId()) {
		// List mode: empties the rows, requests page 1 for the current car and restyles the
		// toggle; isClear is not needed because data was already cleared here.
		case R.id.qtz_model_home_list_btn:
			index = 4;
			if (data != null) {
				data.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			if(TextUtils.isEmpty(selectCarId)){
				selectCarId=ClientConfig.getString("jiehe_obd_carid");
			}
			showProgressDialog();
			mCarLogic.getDrivingRecord(selectCarId, 1);
			qtz_model_home_list_btn.setBackgroundResource(R.color.white);
			qtz_model_home_map_btn.setBackgroundResource(R.color.qtz_gray01_bg);
			// 设置动态的变成白色
			xcjl_item_ui_rl.setVisibility(View.VISIBLE);// 显示页面选择的布局
			car_end.setVisibility(View.GONE);// 设置车辆足迹为false
			xcjl_item_car.setVisibility(View.VISIBLE);// 显示底部的车标
			driving_record_listview.setVisibility(View.VISIBLE);// 显示ListView

			qtz_model_home_map_btn.setTextColor(Color.GRAY);
			qtz_model_home_list_btn.setTextColor(Color.BLACK);
			my_zuji_iv.setVisibility(View.GONE);// 设置足迹布局消失
			break;
		// Map mode: hides the list and requests today's footprints, passing today as both start
		// and end date.
		case R.id.qtz_model_home_map_btn:
			index = 5;
			qtz_model_home_list_btn.setBackgroundResource(R.color.qtz_gray01_bg);
			qtz_model_home_map_btn.setBackgroundResource(R.color.white);
			// 设置动态的变成白色
			xcjl_item_ui_rl.setVisibility(View.GONE);// 设置页面选择的布局隐藏
			xcjl_item_car.setVisibility(View.GONE);
			driving_record_listview.setVisibility(View.GONE);// 隐藏ListView
			car_end.setVisibility(View.VISIBLE);// 显示车辆足迹
			qtz_model_home_map_btn.setTextColor(Color.BLACK);
			qtz_model_home_list_btn.setTextColor(Color.GRAY);
			my_zuji_iv.setVisibility(View.VISIBLE);// 显示足迹布局
		
			if(TextUtils.isEmpty(selectCarId)){
				selectCarId=ClientConfig.getString("jiehe_obd_carid");
			}
			showProgressDialog();
			mCarLogic.getFootpoint(selectCarId, DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD), DateUtils.DateToString(new Date(),DateUtils.DateStyle.YYYY_MM_DD));
			break;

		// 车辆足迹点击
		case R.id.my_zuji_iv:

			// Each tap advances the period, today to week to month to today; for example with
			// label data_r the week range is requested and the label becomes data_z. These
			// requests use the stored jiehe_obd_carid.
			if (getString(R.string.data_r).equals(time)) {
				index_position = 2;// 点击的是本周数据
				mCarLogic.getFootpoint(ClientConfig.getString("jiehe_obd_carid"), DateUtils.getFirstDayOfWeek(new Date()), DateUtils.getLastDayOfWeek(new Date()));
				zujie_time.setText(getString(R.string.data_z));
			} else if (getString(R.string.data_z).equals(time)) {
				index_position = 3;// 点击的是本月数据
				mCarLogic.getFootpoint(ClientConfig.getString("jiehe_obd_carid"), DateUtils.getFirstDayOfMonth(new Date()), DateUtils.getLastDayOfMonth(new Date()));
				zujie_time.setText(getString(R.string.data_y));
			} else if (getString(R.string.data_y).equals(time)) {
				index_position = 1;// 点击的是今日数据
				mCarLogic.getFootpoint(ClientConfig.getString("jiehe_obd_carid"), DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD), DateUtils.DateToString(new Date(),DateUtils.DateStyle.YYYY_MM_DD));
				zujie_time.setText(getString(R.string.data_r));
			}
			break;

		// 左侧返回
		case R.id.left_jsfx_ll:
			close();

			break;
		case R.id.center_jsfx_ll:// 选择车型
			showPopupWindow(center_jsfx_iv);
			break;
		case R.id.right_jsfx_ll:// 分享
			// index is passed as "location"; in map mode the point threshold depends on the period
			// label, 5 for today, 30 for week, 100 for month.
			Intent intent = new Intent(this, ShareActivity.class);
			intent.putExtra("location", index);
			if (index == 5) {
				if (getString(R.string.data_r).equals(time)) {
					shareUi(intent, 5);

				} else if (getString(R.string.data_z).equals(time)) {
					shareUi(intent, 30);

				} else if (getString(R.string.data_y).equals(time)) {
					shareUi(intent, 100);
				}
			} 
			startActivity(intent);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);

			break;
		}
	}

	/**
	 * Picks the share text from the point count: none or fewer than num gives aijiance_share_09,
	 * otherwise aijiance_share_10; for example 40 points in the week view (num 30) gives
	 * aijiance_share_10.
	 */
	private void shareUi(Intent intent, int num) {
		if (mZuJiResult != null && mZuJiResult.getData() != null && mZuJiResult.getData().size()>0) {
			if (mZuJiResult.getData().size() < num) {
				intent.putExtra("ziji_point", getString(R.string.aijiance_share_09));
			} else {
				intent.putExtra("ziji_point", getString(R.string.aijiance_share_10));
			}
		} else {
			intent.putExtra("ziji_point", getString(R.string.aijiance_share_09));
		}
	}

	/**
	 * 车辆的切换
	 */
	private void showPopupWindow(final View view) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow, null);
		// Width is a fixed 400 pixels, height wraps the car list.
		final PopupWindow popupWindow = new PopupWindow(contentView, 400, ViewGroup.LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		// Together with the background set below, this lets a tap outside the popup dismiss it.
		popupWindow.setOutsideTouchable(true);
		// 设置背景
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_press_speak_btn_normal));

		popupWindow.showAsDropDown(view, 5, DensityUtils.dip2px(this, 10));

		ListView home_car_list_pp = (ListView) contentView.findViewById(R.id.home_car_list_pp);
		adapter01 = new PopupWindowAdapter(this, cars);
		home_car_list_pp.setAdapter(adapter01);

		home_car_list_pp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a car updates the title, makes it the default car, stores it as
				// selectCarId and asks for its current trajectory.
				center_jsfx_tv.setText(cars.get(position).getPlateNumber());
				ImageLoader.getInstance().displayImage(cars.get(position).getIconUrl(), center_jsfx_iv);
				// 切换选中的车辆
				mUserLogic.updateDefaultCar(cars.get(position).getId(), ClientConfig.getString("jiehe_obd_carid"));
				selectCarId=cars.get(position).getId();
				//获取当前车辆状态
				mCarLogic.getCurrentTrajectory(selectCarId);
				
				// Marks the next record reply to replace the list, and resets the footprint period
				// to today.
				isClear=true;
				index_position=1;//点击车辆代表今日数据
				// List mode reloads page 1 for the new car; map mode clears markers, resets the
				// label to today and requests today's footprints.
				if (index == 4) {// 行车记录
					data.clear();
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					mCarLogic.getDrivingRecord(selectCarId, 1);
				} else if (index == 5) {
					mBaiduMap.clear();
					zujie_time.setText(getString(R.string.data_r));
					mCarLogic.getFootpoint(cars.get(position).getId(), DateUtils.DateToString(
							new Date(), DateUtils.DateStyle.YYYY_MM_DD), DateUtils.DateToString(
									new Date(), DateUtils.DateStyle.YYYY_MM_DD));
				}

				popupWindow.dismiss();

			}
		});
		
		// The add-car entry is hidden in this picker.
		contentView.findViewById(R.id.home_pp_add_car).setVisibility(View.GONE);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// MapView lifecycle calls are forwarded from the activity's own callbacks, as the map SDK
		// requires.
		car_end.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		car_end.onPause();
	}

	@Override
	protected void onDestroy() {
		// The map is destroyed before the activity's own teardown, and the field is dropped.
		car_end.onDestroy();
		car_end = null;
		super.onDestroy();
	}
}
