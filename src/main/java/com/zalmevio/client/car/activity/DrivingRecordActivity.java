/*
 * Shows a car's trip history either as a paged list or as footprint markers on a map, and lets the
 * user switch cars and share. Requests go through ICarLogic, and results come back as state
 * messages that handleStateMessage sorts by message.what. Paging is driven by a
 * DRIVING_RECORD_LOAD_MORE message: init posts page "1", and the list's scroll listener posts the
 * next page number. isload keeps at most one such request pending, and only a
 * DRIVING_RECORD_SUCCESS clears it. index, index_position, isClear and selectCarId are shared
 * between the click handlers, the car-change popup and the message handler, so they decide what a
 * later response replaces or appends.
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.car.adapter.DrivingRecordAdapter;
import com.zalmevio.client.car.bean.PointBean;
import com.zalmevio.client.car.bean.XCJL;
import com.zalmevio.client.car.bean.XCJLBean;
import com.zalmevio.client.car.bean.ZuJiResult;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.views.ExtendedListView;
import com.zalmevio.client.views.dialog.ChangeCarPopupWindow;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Date;

//行车记录
public class DrivingRecordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.driving_record_listview)
    protected ExtendedListView driving_record_listview;
    @Bind(R.id.qtz_model_home_list_btn)
    protected Button qtz_model_home_list_btn;
    @Bind(R.id.qtz_model_home_map_btn)
    protected Button qtz_model_home_map_btn;
    @Bind(R.id.center_jsfx_iv)
    protected ImageView center_jsfx_iv;
    @Bind(R.id.xcjl_item_car)
    protected ImageView xcjl_item_car;
    @Bind(R.id.my_zuji_iv)
    protected LinearLayout my_zuji_iv;
    @Bind(R.id.zujie_time)
    protected TextView zujie_time;
    @Bind(R.id.left_jsxf_tv)
    protected TextView left_jsxf_tv;
    @Bind(R.id.center_jsfx_tv)
    protected TextView center_jsfx_tv;
    /**
     * Map used in map mode, where index is 5. It is hidden until the map button is pressed and
     * must receive the activity's lifecycle calls.
     */
    @Bind(R.id.car_end)
    protected MapView car_end;
    @Bind(R.id.center_jsfx_ll)
    LinearLayout center_jsfx_ll;
    @Bind(R.id.xcjl_item_ui_rl)
    protected RelativeLayout xcjl_item_ui_rl;// 地图上面的listview样式
    @Bind(R.id.no_cartrip_record_hint)
    protected TextView no_cartrip_record_hint;// 无数据提示
    ImageView iv;

    int index = 4;// 4 行车数据模块 5.我的足迹模块
    /**
     * Last driving-record page received. The scroll listener reads its first row's page number to
     * work out which page to ask for next.
     */
    XCJL bean = null;
    /**
     * Rows gathered across all loaded pages. The adapter is built on this same list, so clear and
     * addAll only show on screen after notifyDataSetChanged or a new adapter.
     */
    private ArrayList<XCJLBean> data = new ArrayList<XCJLBean>();
    /**
     * True when no load-more request is pending. The scroll listener sets it false after posting
     * one, and a driving-record success sets it back.
     */
    private boolean isload = true;
    protected DrivingRecordAdapter adapter;
    protected ICarLogic mCarLogic;
    private BaiduMap mBaiduMap;
    /**
     * Latest footprint result. markerPoint draws it, and shareUi counts its points.
     */
    private ZuJiResult mZuJiResult;
    /**
     * Scratch references reused by the scroll listener for each visible row and its start and end
     * buttons.
     */
    private View view;
    private Button start_image, end_image;
    /**
     * Text of the footprint period label, read at the start of every click. The footprint and
     * share cases compare it to the day, week and month strings.
     */
    String time = "";
    /**
     * Period of the last footprint request: 1 is day, 2 is week and 3 is month. It picks the toast
     * text markerPoint shows when no points come back.
     */
    int index_position = 1;
    /**
     * Set when the user switches cars, so the next driving-record success replaces the list
     * instead of appending to it.
     */
    private boolean isClear = false;
    private ArrayList<UserCarInfo> cars;
    /**
     * Empty until a car is picked. Each request path falls back to the stored default car id while
     * it is empty.
     */
    private String selectCarId = "";

    /**
     * The base class handles the message first. The cases below then update this screen's list,
     * map and loading dialog for each car-logic and user-logic result.
     */
    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.CarMessage.GET_FOOT_POINT_FAIL:// 行程记录失败
                dismissLoadingDialog();
                showError(message);
                break;
            case MessageStates.CarMessage.DRIVING_RECORD_SUCCESS:// 行程记录成功
                dismissLoadingDialog();
                isload = true;
                // The list is shown again before checking whether the page has rows. An empty page
                // below may hide it once more.
                bean = (XCJL) message.obj;
                if (data != null) {
                    if (bean.getData() != null) {
                        xcjl_item_car.setVisibility(View.VISIBLE);
                        no_cartrip_record_hint.setVisibility(View.GONE);
                        driving_record_listview.setVisibility(View.VISIBLE);
                        // After a car switch, old rows are dropped and a fresh adapter is set, so
                        // the list starts at the new car's first page.
                        if (isClear) {
                            data.clear();
                            isClear = false;
                            data.addAll(bean.getData());
                            adapter = new DrivingRecordAdapter(DrivingRecordActivity.this, data);
                            driving_record_listview.setAdapter(adapter);
                        } else {
                            // A normal next page is appended to the accumulated rows. An adapter
                            // is created the first time through.
                            data.addAll(bean.getData());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new DrivingRecordAdapter(DrivingRecordActivity.this, data);
                                driving_record_listview.setAdapter(adapter);
                            }
                        }
                    } else {
                        // A page with no rows keeps any rows already shown, unless a car switch
                        // asked for a clear. The empty hint is shown only when nothing was ever
                        // loaded.
                        if (data.size() > 0) {
                            if (isClear) {
                                data.clear();
                                isClear = false;
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new DrivingRecordAdapter(DrivingRecordActivity.this, data);
                                driving_record_listview.setAdapter(adapter);
                            }
                        } else {
                            no_cartrip_record_hint.setVisibility(View.VISIBLE);
                            driving_record_listview.setVisibility(View.GONE);
                            xcjl_item_car.setVisibility(View.GONE);
                        }

                    }
                }
                break;
            // The failure is handled by mode. In list mode (index 4) the rows and car icon are
            // cleared; in map mode only the map overlays are removed. Both then show the error
            // text.
            case MessageStates.CarMessage.DRIVING_RECORD_FAIL:// 我的足迹失败
                dismissLoadingDialog();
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
                showError(message);
                break;
            // Draws the footprint points received, or falls back when there are none.
            case MessageStates.CarMessage.GET_FOOT_POINT_SUCCESS:// 我的足迹成功
                dismissLoadingDialog();
                mZuJiResult = (ZuJiResult) message.obj;
                markerPoint(mZuJiResult);
                break;
            case MessageStates.OtherMessage.DRIVING_RECORD_LOAD_MORE:// 下拉行程记录
                // obj is the page number and must be a
                // numeric String, or parseInt throws.
                int pageNum = Integer.parseInt((String) message.obj);
                // selectCarId is empty before any car is picked, so the first page request uses
                // the stored default car.
                if (TextUtils.isEmpty(selectCarId)) {
                    selectCarId = SPUtils.getString("default_car_id");
                }
                showLoadingDialog();
                mCarLogic.getDrivingRecord(selectCarId, pageNum);
                break;
            case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_FAIL:
                dismissLoadingDialog();
                break;
            // After the server accepts the new default car, home info is fetched again for the
            // stored user id.
            case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS:
                dismissLoadingDialog();
                mUserLogic.getHomeInfo(this, SPUtils.getString("tmbj_login_save_userid"));
                break;
            default:
                break;
        }
    }

    /**
     * Shows message.obj as the toast text when it is present, and the generic data-failure string
     * otherwise.
     */
    private void showError(Message message) {
        if ((String) message.obj != null) {
            showToast((String) message.obj);
        } else {
            showToast(getString(R.string.data_fail));
        }
    }

    // 标注Mark点
    private void markerPoint(ZuJiResult mZuJiResult) {
        mBaiduMap.clear();
        if (mZuJiResult.getData() != null && mZuJiResult.getData().size() > 0) {
            for (int i = 0; i < mZuJiResult.getData().size(); i++) {
                // The coordinates are turned into strings here and parsed back to doubles below.
                String lat = mZuJiResult.getData().get(i).getLat() + "";
                String lng = mZuJiResult.getData().get(i).getLng() + "";
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    // 将GPS设备采集的原始GPS坐标转换成百度坐标
                    CoordinateConverter converter = new CoordinateConverter();
                    converter.from(CoordinateConverter.CoordType.GPS);
                    // sourceLatLng待转换坐标
                    converter.coord(point);
                    point = converter.convert();
                    MarkerOptions ooA = new MarkerOptions()
                            .position(point)
                            .icon(
                                    BitmapDescriptorFactory
                                            .fromResource(R.mipmap.icon_track_navi_start));
                    mBaiduMap.addOverlay(ooA);
                    // Runs inside the loop, so the camera is moved once per point and ends on the
                    // last one.
                    MapStatusUpdate u = MapStatusUpdateFactory
                            .newLatLngZoom(point, 15.0f);
                    mBaiduMap.setMapStatus(u);
                }
            }
        } else {
            // Both stored coordinates must be non-empty before parsing. If either is missing, the
            // camera stays where it is.
            if (!TextUtils.isEmpty(SPUtils.getString("tmbj_car_latitude"))
                    && !TextUtils.isEmpty(SPUtils.getString("tmbj_car_longtitude"))) {
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(new LatLng(Double.parseDouble(SPUtils.getString("tmbj_car_latitude")),
                                Double.parseDouble(SPUtils.getString("tmbj_car_longtitude"))), 15.0f);
                mBaiduMap.setMapStatus(u);
            }
            // Period 1 gives the "today" text, 2 "this week" and 3 "this month".
            String message = "";
            if (index_position == 1) {
                message = "您今天没有足迹数据哟~~";
            } else if (index_position == 2) {
                message = "您本周没有足迹数据哟~~";
            } else if (index_position == 3) {
                message = "您本月没有足迹数据哟~~";
            }
            showToast(message);
        }
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        // Car logic used for every driving-record, footprint and trajectory request on this
        // screen.
        mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
    }

    /**
     * Wires listeners, hides the map, fills the car header from the application's car list, and
     * posts the first page request. It needs the views bound by ButterKnife.
     */
    private void init() {
        qtz_model_home_list_btn.setOnClickListener(this);
        qtz_model_home_map_btn.setOnClickListener(this);
        car_end.showZoomControls(false);
        car_end.showScaleControl(false);
        car_end.setVisibility(View.GONE);
        // The map object is taken once here and reused by markerPoint, the failure handler and the
        // car-change popup.
        mBaiduMap = car_end.getMap();
        driving_record_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The tapped row's position indexes data directly, and each trip field is passed
                // as an xq_* extra to the detail screen.
                Intent intent = new Intent(DrivingRecordActivity.this,
                        DrivingDataDetailActivity.class);
                intent.putExtra("xq_dssc", data.get(arg2).getIdle());
                intent.putExtra("xq_pjsd", data.get(arg2).getAverageSpeed());
                intent.putExtra("xq_pjyh", data.get(arg2)
                        .getAvgFuelConsumption());
                intent.putExtra("xq_time", data.get(arg2).getLengthTime());
                intent.putExtra("xq_yh", data.get(arg2).getFuelConsumption());
                intent.putExtra("xq_jiasu", data.get(arg2).getAcceleration());
                intent.putExtra("xq_jiansu", data.get(arg2).getDeceleration());
                intent.putExtra("xq_chaosu", data.get(arg2).getOverSpeed());
                intent.putExtra("xq_endtime",
                        data.get(arg2).getEndDate());
                intent.putExtra("xq_starttime",
                        data.get(arg2).getBeginDate());
                intent.putExtra("xq_tripid", data.get(arg2).getTripId());
                intent.putExtra("xq_lc", data.get(arg2).getMileage());
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        driving_record_listview
                .setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

                    @Override
                    public void onScollPositionChanged(View scrollBarPanel, int top, int position) {
                        ViewGroup.MarginLayoutParams layoutParams =
                                (ViewGroup.MarginLayoutParams) xcjl_item_car.getLayoutParams();
                        layoutParams.setMargins(
                                DensityUtils.dip2px(DrivingRecordActivity.this, 50f),
                                top, 0, 0);
                        xcjl_item_car.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onPositionChanged(ExtendedListView listView, int firstVisiblePosition,
                                                  View scrollBarPanel, View panel) {
                        driving_record_listview.getFirstVisiblePosition();
                        xcjl_item_car.setVisibility(View.VISIBLE);
                        for (int i = 0; i < adapter.getCount(); i++) {
                            view = driving_record_listview.getChildAt(i);
                            if (view != null) {
                                start_image = (Button) view.findViewById(R.id.start_image);
                                end_image = (Button) view.findViewById(R.id.end_image);
                                if (view == panel) {
                                    start_image.setBackgroundResource(R.mipmap.blue_yuan);
                                    start_image.setText(getString(R.string.data_qd));
                                    end_image.setBackgroundResource(R.mipmap.blue_yuan);
                                    end_image.setText(getString(R.string.data_zd));
                                } else {
                                    start_image.setText("");
                                    end_image.setText("");
                                    start_image.setBackgroundResource(R.mipmap.gray_yuan);
                                    end_image.setBackgroundResource(R.mipmap.gray_yuan);
                                }
                            }
                        }
                        // Fires only when no request is pending and the adapter's last row is
                        // visible. The request asks for the page after the last one received; for
                        // example, pageNum 3 posts "4". Paging stops once a page comes back with
                        // no rows.
                        if (isload
                                && listView.getLastVisiblePosition() == adapter
                                .getCount() - 1) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // The addition is integer arithmetic done before the string
                                // concatenation: pageNum 1 sends "2".
                                MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.DRIVING_RECORD_LOAD_MORE, (bean.getData().get(0).getPageNum() + 1) + "");
                                isload = false;
                            }
                        }
                    }
                });
        my_zuji_iv.setOnClickListener(this);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        left_jsxf_tv.setText(getString(R.string.data_jz));
        // The car list is shared through the application object. The header is shown only if some
        // car is marked selected, and if several are selected the last one wins.
        cars = TMBJApplication.getInstance().carlist_xlh;
        center_jsfx_ll.setVisibility(View.GONE);
        center_jsfx_ll.setOnClickListener(this);
        if (null != cars && cars.size() > 0) {
            for (UserCarInfo car : cars) {
                if (car.isSelected()) {
                    center_jsfx_ll.setVisibility(View.VISIBLE);
                    center_jsfx_tv.setText(car.getPlateNumber());
                    ImageLoader.getInstance().displayImage(car.getIconUrl(),
                            center_jsfx_iv);
                }
            }
        }
        // With exactly one car, center_iv is hidden.
        if (null != cars && cars.size() == 1) {
            findViewById(R.id.center_iv).setVisibility(View.GONE);
        }
        findViewById(R.id.right_jsfx_ll).setOnClickListener(this);
        // The first page goes through the same message path as later pages, so it gets the same
        // default-car fallback and loading dialog.
        MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.DRIVING_RECORD_LOAD_MORE, "1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must finish before
        // init, because init uses the bound fields right away.
        setContentView(R.layout.activity_driving_record);
        ButterKnife.bind(this);
        init();
    }


    @Override
    public void onClick(View v) {
        // Read before the switch because the footprint and share cases both compare this label.
        time = zujie_time.getText().toString().trim();
        switch (v.getId()) {
            // List mode: sets index to 4, empties the rows, reloads page 1 for the current car,
            // and swaps visibility from the map to the list.
            case R.id.qtz_model_home_list_btn:// 列表展示
                index = 4;
                if (data != null) {
                    data.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                if (TextUtils.isEmpty(selectCarId)) {
                    selectCarId = SPUtils.getString("default_car_id");
                }
                showLoadingDialog();
                mCarLogic.getDrivingRecord(selectCarId,
                        1);
                qtz_model_home_list_btn.setBackgroundResource(R.color.white);
                qtz_model_home_map_btn.setBackgroundResource(R.color.qtz_gray01_bg);
                xcjl_item_ui_rl.setVisibility(View.VISIBLE);
                car_end.setVisibility(View.GONE);
                xcjl_item_car.setVisibility(View.VISIBLE);
                driving_record_listview.setVisibility(View.VISIBLE);
                qtz_model_home_map_btn.setTextColor(Color.GRAY);
                qtz_model_home_list_btn.setTextColor(Color.BLACK);
                my_zuji_iv.setVisibility(View.GONE);
                break;
            // Map mode: sets index to 5, shows the map and the period control, and requests
            // footprints from today's date to today's date.
            case R.id.qtz_model_home_map_btn:// 地图展示
                index = 5;
                qtz_model_home_list_btn.setBackgroundResource(R.color.qtz_gray01_bg);
                qtz_model_home_map_btn.setBackgroundResource(R.color.white);
                xcjl_item_ui_rl.setVisibility(View.GONE);
                xcjl_item_car.setVisibility(View.GONE);
                driving_record_listview.setVisibility(View.GONE);
                car_end.setVisibility(View.VISIBLE);
                qtz_model_home_map_btn.setTextColor(Color.BLACK);
                qtz_model_home_list_btn.setTextColor(Color.GRAY);
                my_zuji_iv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(selectCarId)) {
                    selectCarId = SPUtils.getString("default_car_id");
                }
                showLoadingDialog();
                mCarLogic.getFootpoint(selectCarId,
                        DateUtils.DateToString(new Date(),
                                DateUtils.DateStyle.YYYY_MM_DD),
                        DateUtils.DateToString(new Date(),
                                DateUtils.DateStyle.YYYY_MM_DD));
                break;
            // Cycles the period from day to week to month and back, using the current label.
            // index_position is set before the request so the empty-result toast matches. These
            // requests use the stored default car id rather than selectCarId.
            case R.id.my_zuji_iv:// 我的足迹
                if (getString(R.string.data_r).equals(time)) {
                    index_position = 2;
                    mCarLogic.getFootpoint(SPUtils.getString("default_car_id"),
                            DateUtils.getFirstDayOfWeek(new Date()),
                            DateUtils.getLastDayOfWeek(new Date()));
                    zujie_time.setText(getString(R.string.data_z));
                } else if (getString(R.string.data_z).equals(time)) {
                    index_position = 3;
                    mCarLogic.getFootpoint(SPUtils.getString("default_car_id"),
                            DateUtils.getFirstDayOfMonth(new Date()),
                            DateUtils.getLastDayOfMonth(new Date()));
                    zujie_time.setText(getString(R.string.data_y));
                } else if (getString(R.string.data_y).equals(time)) {
                    index_position = 1;
                    mCarLogic.getFootpoint(SPUtils.getString("default_car_id"),
                            DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD),
                            DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD));
                    zujie_time.setText(getString(R.string.data_r));
                }
                break;
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.center_jsfx_ll://切换车辆
                showPopupWindow(center_jsfx_iv);
                break;
            case R.id.right_jsfx_ll:// 分享布局
                // The current mode goes to the share screen as "location". Only map mode adds a
                // footprint text, with a point threshold of 5, 30 or 100 chosen by the period
                // label.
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
            default:
                break;
        }
    }

    /**
     * Fewer points than threshold selects aijiance_share_09, and threshold or more selects
     * aijiance_share_10. For example, a week with 12 points (below 30) gives share_09. No data
     * also gives share_09.
     */
    private void shareUi(Intent intent, int threshold) {
        if (mZuJiResult != null && mZuJiResult.getData() != null && mZuJiResult.getData().size() > 0) {
            if (mZuJiResult.getData().size() < threshold) {
                intent.putExtra("ziji_point",
                        getString(R.string.aijiance_share_09));
            } else {
                intent.putExtra("ziji_point",
                        getString(R.string.aijiance_share_10));
            }
        } else {
            intent.putExtra("ziji_point",
                    getString(R.string.aijiance_share_09));
        }
    }

    /**
     * Picking a car updates the header and asks the server to change the default car, passing the
     * new id and then the old one. It records selectCarId, requests the current trajectory, and
     * resets the period to day. It then reloads in the current mode: page 1 in list mode, or
     * today's footprints after clearing the map in map mode.
     */
    private void showPopupWindow(View view) {
        final ChangeCarPopupWindow popupWindow = new ChangeCarPopupWindow(DrivingRecordActivity.this, cars);
        popupWindow.setOnListItemClickListener(new ChangeCarPopupWindow.OnListItemClickListener() {
            @Override
            public void onListItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                center_jsfx_tv.setText(cars.get(position).getPlateNumber());
                ImageLoader.getInstance().displayImage(cars.get(position).getIconUrl(), center_jsfx_iv);
                showLoadingDialog();
                mUserLogic.updateDefaultCar(cars.get(position).getId(), SPUtils.getString("default_car_id"));
                selectCarId = cars.get(position).getId();
                mCarLogic.getCurrentTrajectory(selectCarId);
                // Set before any response arrives, so the next driving-record success replaces the
                // rows instead of appending to them.
                isClear = true;
                index_position = 1;
                if (index == 4) {
                    data.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    mCarLogic.getDrivingRecord(selectCarId, 1);
                } else if (index == 5) {
                    mBaiduMap.clear();
                    zujie_time.setText(getString(R.string.data_r));
                    mCarLogic.getFootpoint(cars.get(position).getId(),
                            DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD),
                            DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD));
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.show(view);
        popupWindow.setAddCarVisiable(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to receive the activity's resume and pause calls to manage its rendering.
        car_end.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        car_end.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and its reference dropped before super.onDestroy runs.
        if (car_end != null) {
            car_end.onDestroy();
            car_end = null;
        }
        super.onDestroy();
    }
}
