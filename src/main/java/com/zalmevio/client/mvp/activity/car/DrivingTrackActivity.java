/*
 * Shows one car's trips as a paged list and its visited places as map markers, with a radio group
 * switching between the two views. User actions such as the radio group, the date label, the range
 * picker, the car picker, refresh, load-more and long-press delete update the shared state (carId,
 * pageIndex, queryType, startDate, endDate, records) and then call the presenter. The presenter
 * answers through showDrivingRecords, showTrackPoints, onRecordsLoadFailed and onActionResult,
 * which redraw the list or the map. initMap must run before bindListeners, and the MapView follows
 * the activity's pause, resume and destroy calls.
 */
package com.zalmevio.client.mvp.activity.car;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.bean.TrackPointBean;
import com.zalmevio.client.mvp.contract.DrivingTrackContract;
import com.zalmevio.client.mvp.activity.share.ShareActivity;
import com.zalmevio.client.mvp.adapter.DrivingTrackAdapter;
import com.zalmevio.client.mvp.presenter.DrivingRecordPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.map.MarkerOverlayManager;
import com.zalmevio.client.utils.clusterutil.clustering.ClusterManager;
import com.zalmevio.client.view.dialog.MyDatePickerDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.popupwindow.ChangeCarPopupWindow;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts both as the click and map-loaded listener and as the view the presenter reports to. Each
 * presenter call casts the base presenter field to DrivingRecordPresenter.
 */
public class DrivingTrackActivity extends BaseTitleActivity implements View.OnClickListener, BaiduMap.OnMapLoadedCallback,
        DrivingTrackContract.DrivingRecordView {
    @Bind(R.id.mv_driving_track)
    protected MapView mv_driving_track;
    @Bind(R.id.rg_driving_track)
    protected RadioGroup rg_driving_track;
    @Bind(R.id.rl_driving_record)
    protected RelativeLayout rl_driving_record;
    @Bind(R.id.lv_driving_record)
    protected ListView lv_driving_record;
    @Bind(R.id.ll_select_date)
    protected LinearLayout ll_select_date;
    @Bind(R.id.tv_select_date)
    protected TextView tv_select_date;
    @Bind(R.id.rl_bottom_time)
    protected RelativeLayout ll_bottom_time;
    @Bind(R.id.tv_time)
    protected TextView tv_time;
    @Bind(R.id.tv_select)
    protected TextView tv_select;
    @Bind(R.id.tv_point_time)
    protected TextView tv_point_time;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.psl_driving_record)
    PageStatusLayout psl_driving_record;
    @Bind(R.id.sv_driving_track)
    SpringView sv_driving_track;
    /**
     * Backs the list adapter directly, so adding, removing or clearing items here changes what the
     * list shows once notifyDataSetChanged runs. Pages are appended to it.
     */
    private List<DrivingRecordResponse.DrivingRecordBean> records = new ArrayList<>();
    private BaiduMap baiduMap;
    private MapStatus mapStatus;
    private DrivingTrackAdapter adapter;
    private String carId;
    private PopupWindow deletePopup;
    /**
     * Saved when a delete is requested and read by onActionResult to choose which row to remove.
     */
    private int deletePosition;
    /**
     * Set only by the single-day picker and used as both the start and end date of each record
     * query.
     */
    private String selectedDate;
    /**
     * Track range mode: 1 is today, 2 the last week, 3 the last month, 4 this year or a picked
     * range. It selects the label text and the empty-result toast.
     */
    private int queryType = 1;
    private int lastQueryType = -2;
    /**
     * One-based page number for record queries of 30 items. It is reset to 1 whenever the list is
     * cleared.
     */
    private int pageIndex = 1;
    /**
     * Both bounds start as today, so the first switch to the track view loads today's points.
     */
    private String startDate = DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD);
    private String endDate = DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD);
    /**
     * Holds the track points so that marker clicks can restyle all of its markers. It also listens
     * to map status changes.
     */
    private ClusterManager<TrackPointBean> clusterManager;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_driving_record);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * The map is hidden while the record list shows, so its visibility decides the action. In the
     * list view the icon opens a single-date picker; in the track view it opens sharing.
     */
    @Override
    protected void onRightFirstIconClick() {
        super.onRightFirstIconClick();
        if (mv_driving_track.getVisibility() == View.GONE) {
            //记录
            final MyDatePickerDialog dialog = new MyDatePickerDialog(this);
            dialog.changeStyle(1);
            dialog.setOnDatePickerListener(new MyDatePickerDialog.OnDatePickerListener() {
                @Override
                public void onSinglePick(int year, int month, int day) {
                    Calendar calendar = Calendar.getInstance();
                    // The picker's month is treated as one-based and Calendar's as zero-based, so
                    // month 3 becomes Calendar month 2.
                    calendar.set(year, month - 1, day);
                    long l = calendar.getTimeInMillis();
                    selectedDate = DateUtils.formatTimestamp(l, "yyyy-MM-dd");
                    // The list is cleared and the page reset so that the chosen day's first page
                    // replaces the old rows rather than being appended to them.
                    records.clear();
                    pageIndex = 1;
                    ((DrivingRecordPresenter) presenter).loadDrivingRecords(carId, selectedDate, selectedDate, pageIndex, 30);
                    dialog.dismiss();
                }

                @Override
                public void onDoublePick(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {

                }
            });
            dialog.show();
        } else {
            com.d.a.b_2.a(this, "footerShare");
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("shareCode", "WDZJ");
            AppUtils.startActivityWithAnim(this, intent);
        }
    }

    @Override
    protected void onTitleClick() {
        super.onTitleClick();
        showCarPicker(getTitleBar());
    }

    @Override
    public void onRecordsLoadFailed() {
        // The retry handler calls loadRecords, which reuses the current pageIndex, so a failed
        // load-more retries that same page.
        psl_driving_record.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRecords();
            }
        });
    }
    @Override
    public void onClick(View v) {
        // The current label text decides the next step, so this method works as a state machine
        // keyed on the text shown in tv_select_date.
        final String selectDate = tv_select_date.getText().toString().trim();
        long currentTimeMillis = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.ll_select_date:
                //让三类数据自动轮换
                if (getString(R.string.data_r).equals(selectDate)) {
                    queryType = 2;
                    // The week offset is 7 × 24 × 3600 × 1000 = 604,800,000 ms, which fits in an
                    // int before it is subtracted from the long time.
                    startDate = DateUtils.formatTimestamp(currentTimeMillis - 7 * 24 * 3600 * 1000, "yyyy-MM-dd");
                    ((DrivingRecordPresenter) presenter).loadTrackPoints(carId, startDate, DateUtils.formatNow("yyyy-MM-dd"));
                    tv_select_date.setText(getString(R.string.data_z));
                    ll_bottom_time.setVisibility(View.GONE);
                } else if (getString(R.string.data_z).equals(selectDate)) {
                    queryType = 3;
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Calendar months are zero-based, hence the +1. Month and day are zero-padded
                    // to match yyyy-MM-dd, so month 3 and day 5 become "-03-05".
                    startDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                    ((DrivingRecordPresenter) presenter).loadTrackPoints(carId, startDate, DateUtils.formatNow("yyyy-MM-dd"));
                    tv_select_date.setText(getString(R.string.data_y));
                    ll_bottom_time.setVisibility(View.GONE);
                } else if (getString(R.string.data_y).equals(selectDate)) {
                    //返回今年的日期
                    queryType = 4;
                    Calendar calendar = Calendar.getInstance();
                    // This-year mode spans January 1 to today, shows the year as the label and
                    // reveals the bottom bar prompting for a custom range. The label then matches
                    // none of the three cycle strings, so the next tap falls into the queryType
                    // switch below.
                    tv_time.setText(calendar.get(Calendar.YEAR) + ".01.01至" + DateUtils.formatTimestamp(currentTimeMillis, "yyyy.MM.dd"));
                    tv_select_date.setText(calendar.get(Calendar.YEAR) + "");
                    tv_select.setText("点击可选择查看时间范围");
                    ll_bottom_time.setVisibility(View.VISIBLE);
                    startDate = calendar.get(Calendar.YEAR) + "-01-01";
                    endDate = DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM-dd");
                    ((DrivingRecordPresenter) presenter).loadTrackPoints(carId, startDate, endDate);
                } else {
                    // The label shows something outside the cycle, such as a year, "时间" or a
                    // marker's visit count. The mode restores a label without a new query, except
                    // in mode 4.
                    switch (queryType) {
                        case 1:
                            tv_select_date.setText("日");
                            ll_bottom_time.setVisibility(View.GONE);
                            break;
                        case 2:
                            tv_select_date.setText("近1周");
                            ll_bottom_time.setVisibility(View.GONE);
                            break;
                        case 3:
                            tv_select_date.setText("近1月");
                            ll_bottom_time.setVisibility(View.GONE);
                            break;
                        case 4:
                            // A count label ("N次" or "99+") means a marker was tapped in year
                            // mode, so the year view is restored without reloading. Any other text
                            // moves on to today's points, closing the cycle.
                            if (tv_select_date.getText().toString().contains("次") || tv_select_date.getText().toString().contains("+")) {
                                //返回今年的日期
                                Calendar calendar = Calendar.getInstance();
                                tv_time.setText(calendar.get(Calendar.YEAR) + ".01.01至" + DateUtils.formatTimestamp(currentTimeMillis, "yyyy.MM.dd"));
                                tv_select_date.setText(calendar.get(Calendar.YEAR) + "");
                                tv_select.setText("点击可选择查看时间范围");
                                ll_bottom_time.setVisibility(View.VISIBLE);
                            } else {
                                //返回今天
                                queryType = 1;
                                startDate = DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD);
                                endDate = startDate;
                                ((DrivingRecordPresenter) presenter).loadTrackPoints(carId, startDate, DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD));
                                tv_select_date.setText(getString(R.string.data_r));
                                ll_bottom_time.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
                break;
            case R.id.rl_bottom_time:
                // The range picker opens only while the bottom bar shows one of these two prompts.
                // After a marker tap the bar shows an address, and a tap does nothing.
                if ("点击可选择查看时间范围".equals(tv_select.getText().toString()) || "当前查询时间范围".equals(tv_select.getText().toString())) {
                    showDatePicker();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindListeners registers the marker listener on baiduMap, which initMap assigns, so this
        // order is required.
        initMap();
        bindListeners();
    }

    //轨迹、记录切换
    private void setViewVisibility(int recordState, int trackState) {
        // The two arguments are always opposite visibilities. The record container and list take
        // the first, and the map and date toggle take the second.
        rl_driving_record.setVisibility(recordState);
        mv_driving_track.setVisibility(trackState);
        lv_driving_record.setVisibility(recordState);
        ll_select_date.setVisibility(trackState);
    }

    private void showCarPicker(View parent) {
        final ChangeCarPopupWindow popupWindow = new ChangeCarPopupWindow(this);
        popupWindow.setOnListItemClickListener(new ChangeCarPopupWindow.OnListItemClickListener() {
            @Override
            public void onListItemClick(AdapterView<?> parent, View view, int position, long id, CarListResponse.Car car) {
                // Switching cars resets paging and the mode to today and clears the old records
                // before both the record list and today's track are requested for the new car.
                setTitleCenter(car.plateNumber);
                carId = car.id;
                pageIndex = 1;
                queryType = 1;
                records.clear();
                ((DrivingRecordPresenter) presenter).loadDrivingRecords(carId, selectedDate, selectedDate, 1, 30);
                // Markers from the previous car are removed right away instead of waiting for the
                // new points to arrive.
                baiduMap.clear();
                tv_select_date.setText(getString(R.string.data_r));
                ll_bottom_time.setVisibility(View.GONE);
                ((DrivingRecordPresenter) presenter).loadTrackPoints(car.id,
                        DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD), DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD));
                popupWindow.dismiss();
            }
        });
        popupWindow.show(parent);
        // Hides the add-car entry each time the picker is shown.
        popupWindow.setAddCarVisiable(View.GONE);
    }

    /**
     * 设置item图片
     *
     * @param marker
     * @param markerIconId
     */
    private void setMarkerIcon(Marker marker, int markerIconId) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(markerIconId));
    }

    //把数组中的所有点显示出来
    private void drawTrackPoints(List<TrackPointBean> points) {
        // The map and the cluster items are cleared first, so each call replaces the previous
        // track rather than adding to it.
        baiduMap.clear();
        clusterManager.clearItems();
        if (points.size() > 0) {
            // Points go to the cluster manager, which the marker click handler reads, and are also
            // drawn as plain markers whose bounds are used for zooming.
            clusterManager.addItems(points);
            final MarkerOverlayManager markerManager = new MarkerOverlayManager(baiduMap);
            for (TrackPointBean pointBean : points) {
                markerManager.addMarker(new MarkerOptions().position(pointBean.getPosition()).icon(pointBean.getBitmapDescriptor()));
            }
            markerManager.addToMap(false);
            // The zoom to fit all markers runs 300 ms later, after the markers have been added to
            // the map.
            AppUtils.postTaskDelayed(new Runnable() {
                @Override
                public void run() {
                    markerManager.zoomToSpan();
                }
            }, 300);
        } else {
            // With no points, the map is centred on the stored latitude and longitude at zoom 15
            // when both are saved.
            if (!TextUtils.isEmpty(PreferenceUtils.getString(DrivingTrackActivity.this, "latitude"))
                    && !TextUtils.isEmpty(PreferenceUtils.getString(DrivingTrackActivity.this, "longitude"))) {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(PreferenceUtils.getString(DrivingTrackActivity.this, "latitude")),
                        Double.parseDouble(PreferenceUtils.getString(DrivingTrackActivity.this, "longitude"))), 15f);
                baiduMap.setMapStatus(mapStatusUpdate);
            }
            // Only modes 1 to 3 have an empty message. Year or range mode (4) leaves the message
            // empty and shows no toast.
            String emptyMsg = "";
            if (queryType == 1) {
                emptyMsg = "您今天没有足迹数据哟~~";
            } else if (queryType == 2) {
                emptyMsg = "您近1周没有足迹数据哟~~";
            } else if (queryType == 3) {
                emptyMsg = "您近1月没有足迹数据哟~~";
            }
            if (!TextUtils.isEmpty(emptyMsg)) {
                AppUtils.showShortToast(emptyMsg);
            }
        }
    }

    //地图标记点的点击事件
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {

        // Only markers whose extras hold an "info" TrackPointBean react to a click. Others fall
        // through and return false.
        @Override
        public boolean onMarkerClick(Marker marker) {

            Bundle extraInfo = marker.getExtraInfo();

            if (extraInfo != null) {
                if (extraInfo.get("info") != null) {
                    TrackPointBean point = (TrackPointBean) extraInfo.get("info");
                    if (point == null) {
                        return false;
                    }
                    // Each cluster marker is first reset to its unselected icon, single or
                    // multiple by visit count, so that only the tapped marker stays highlighted.
                    for (Marker marker1 : clusterManager.getMarkerCollection().getMarkers()) {
                        Bundle extraInfo1 = marker1.getExtraInfo();
                        if (extraInfo1 != null && extraInfo1.get("info") != null) {
                            TrackPointBean point1;
                            point1 = (TrackPointBean) extraInfo1.get("info");
                            if (point1.count == 1) {
                                setMarkerIcon(marker1, R.mipmap.icon_track_single);
                            } else {
                                setMarkerIcon(marker1, R.mipmap.icon_track_more);
                            }
                        }
                    }
                    if (point.count == 1) {
                        setMarkerIcon(marker, R.mipmap.icon_track_single_selected);
                    } else {
                        setMarkerIcon(marker, R.mipmap.icon_track_more_selected);
                    }
                    // Reuses the bottom bar to show the point's business, address and last visit
                    // time. The address then replaces the range prompt, which blocks the picker in
                    // onClick.
                    ll_bottom_time.setVisibility(View.VISIBLE);
                    tv_time.setText(point.bussiness);
                    tv_select.setText(point.address);
                    tv_point_time.setText(point.lastTime);
                    // The count label is capped: 99 shows "99次" and 100 shows "99+". onClick later
                    // looks for "次" or "+" to detect this state.
                    if (point.count <= 99) {
                        tv_select_date.setText(point.count + "次");
                    } else {
                        tv_select_date.setText("99+");
                    }

                }
            }
            return false;
        }
    };

    private void bindListeners() {
        rg_driving_track.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_driving_record:
                        // Switching to the list clears the records and restarts from page 1, so
                        // returning to the tab always reloads.
                        if (records != null) {
                            records.clear();
                        }
                        pageIndex = 1;
                        loadRecords();
                        setViewVisibility(View.VISIBLE, View.GONE);
                        setRightIcon(R.mipmap.icon_calendar);
                        setRightIconVisible(View.GONE);
                        com.d.a.b_2.a(DrivingTrackActivity.this, "tripRecord");
                        break;
                    case R.id.rb_driving_track:
                        setViewVisibility(View.GONE, View.VISIBLE);
                        setRightIcon(R.mipmap.icon_share);
                        setRightIconVisible(View.VISIBLE);
                        // The map is centred on the stored position whenever a longitude string is
                        // saved, and then the current startDate to endDate range is requested.
                        if (!TextUtils.isEmpty(PreferenceUtils.getString(DrivingTrackActivity.this, "longitude"))) {
                            double latitude = Double.parseDouble(PreferenceUtils.getString(DrivingTrackActivity.this, "latitude"));
                            double longitude = Double.parseDouble(PreferenceUtils.getString(DrivingTrackActivity.this, "longitude"));
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f);
                            baiduMap.setMapStatus(mapStatusUpdate);
                        }
                        ((DrivingRecordPresenter) presenter).loadTrackPoints(carId, startDate, endDate);
                        com.d.a.b_2.a(DrivingTrackActivity.this, "footprint");
                        break;
                    default:
                        break;
                }
            }
        });
        lv_driving_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DrivingTrackActivity.this, DrivingDataDetailActivity.class);
                // Every trip metric is passed by value as a separate extra. The list position maps
                // directly to records because the adapter shows that same list.
                intent.putExtra("xq_dssc", records.get(position).idle);
                intent.putExtra("xq_pjsd", records.get(position).averageSpeed);
                intent.putExtra("xq_pjyh", records.get(position).avgFuelConsumption);
                intent.putExtra("xq_time", records.get(position).lengthTime);
                intent.putExtra("xq_yh", records.get(position).fuelConsumption);
                intent.putExtra("xq_jiasu", records.get(position).acceleration);
                intent.putExtra("xq_jiansu", records.get(position).deceleration);
                intent.putExtra("xq_chaosu", records.get(position).overSpeed);
                intent.putExtra("xq_jizhuanwan", records.get(position).sharpTurn);
                intent.putExtra("xq_endtime", records.get(position).endDate);
                intent.putExtra("xq_starttime", records.get(position).beginDate);
                intent.putExtra("xq_tripid", records.get(position).tripId);
                intent.putExtra("xq_lc", records.get(position).mileage);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        ll_select_date.setOnClickListener(this);

        lv_driving_record.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Updated by onScroll and read when scrolling stops.
            int firstVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // When scrolling stops, the row just below the first visible one is marked
                    // selected, which matches the second row that showDrivingRecords selects. A
                    // single record is always selected.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (records.size() == 1) {
                            records.get(0).selected = true;
                        } else {
                            for (int i = 0; i < records.size(); i++) {
                                records.get(i).selected = i == firstVisible + 1;
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstVisible = firstVisibleItem;
            }
        });
        sv_driving_track.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the list and reloads page 1, while load-more moves to the
                // next page and appends its results.
                records.clear();
                pageIndex = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadRecords();
            }
        });
        ll_bottom_time.setOnClickListener(this);
        // The listener field is registered here and removed in onDestroy.
        baiduMap.setOnMarkerClickListener(markerClickListener);
        lv_driving_record.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                showDeletePopup(view, position);
                // Returning true consumes the long press, so a normal item click does not fire as
                // well.
                return true;
            }
        });
    }

    private void loadRecords() {

        // Shows the loading state before each request of the current page of 30 records.
        psl_driving_record.showLoading();
        ((DrivingRecordPresenter) presenter).loadDrivingRecords(carId, selectedDate, selectedDate, pageIndex, 30);
    }

    private void initMap() {
        // The default car's id and plate number come from preferences, so the first list load uses
        // that car.
        carId = PreferenceUtils.getString(this, "default_car_id");
        mv_driving_track.showZoomControls(false);
        mv_driving_track.showScaleControl(false);
        // The map starts hidden, so the record list is the first view. onRightFirstIconClick relies
        // on this visibility.
        mv_driving_track.setVisibility(View.GONE);
        baiduMap = mv_driving_track.getMap();
        //设置显示当前位置
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                null);//null即为默认图标
        baiduMap.setMyLocationConfigeration(config);
        //设置地图已加载好的回调
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // The cluster manager must exist before drawTrackPoints or a marker click uses it. It
        // receives the map's status changes.
        clusterManager = new ClusterManager<>(this, baiduMap);
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        sv_driving_track.setHeader(new DefaultHeader(this));
        sv_driving_track.setFooter(new DefaultFooter(this));
        setTitleCenter(PreferenceUtils.getString(this, "default_car_plate_number"));
        // The first record load is started here, since the list is the first view shown.
        loadRecords();
        /*记录日期选择器*/
        setRightIcon(R.mipmap.icon_calendar);
        setRightIconVisible(View.GONE);

        Calendar calendar = Calendar.getInstance();
        tv_time.setText(calendar.get(Calendar.YEAR) + ".01.01至" + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy.MM.dd"));
    }

    private void showDatePicker() {
        final MyDatePickerDialog dialog = new MyDatePickerDialog(this);
        // Style 2 is the range variant, so only onDoublePick does any work.
        dialog.changeStyle(2);
        dialog.setOnDatePickerListener(new MyDatePickerDialog.OnDatePickerListener() {

            @Override
            public void onSinglePick(int year, int month, int day) {

            }

            @Override
            public void onDoublePick(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                Calendar calendar = Calendar.getInstance();
                // As in the single-date picker, the one-based months become Calendar's zero-based
                // months. Both bounds reuse one Calendar.
                calendar.set(startYear, startMonth - 1, startDay);
                long startTime = calendar.getTimeInMillis();
                calendar.set(endYear, endMonth - 1, endDay);
                long endTime = calendar.getTimeInMillis();

                startDate = DateUtils.formatTimestamp(startTime, "yyyy-MM-dd");
                endDate = DateUtils.formatTimestamp(endTime, "yyyy-MM-dd");
                ((DrivingRecordPresenter) presenter).loadTrackPoints(carId, DateUtils.formatTimestamp(startTime, "yyyy-MM-dd"),
                        DateUtils.formatTimestamp(endTime, "yyyy-MM-dd"));

                tv_time.setText(DateUtils.formatTimestamp(startTime, "yyyy.MM.dd") + "至" + DateUtils.formatTimestamp(endTime,
                        "yyyy.MM.dd"));
                // Setting "时间" sends the next date-label tap to the mode switch. The "当前查询时间范围"
                // prompt keeps the bottom bar able to reopen this picker.
                tv_select_date.setText("时间");
                tv_select.setText("当前查询时间范围");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected DrivingRecordPresenter newPresenter() {
        return new DrivingRecordPresenter();
    }

    //弹出删除按钮
    protected void showDeletePopup(View view, final int position) {
        // Builds a small delete button as a popup anchored to the long-pressed row.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.icon_delete_car);
        // The popup is 60 × 30 dp and drops down 155 dp right of and 180 dp above the row's
        // bottom-left corner.
        deletePopup = new PopupWindow(imageView, (int) AppUtils.dipToPx(60),
                (int) AppUtils.dipToPx(30));
        deletePopup.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup dismisses it.
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        deletePopup.setFocusable(true);
        deletePopup.setTouchable(true);
        deletePopup.showAsDropDown(view, (int) AppUtils.dipToPx(155), -(int) AppUtils.dipToPx(180));
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete request is sent by trip id, and the position is saved so that
                // onActionResult can remove the matching row.
                deletePopup.dismiss();
                ((DrivingRecordPresenter) presenter).deleteTraverRecord(records.get(position).tripId);
                deletePosition = position;
            }
        });

    }

    @Override
    public void onActionResult(String msg) {
        // Removes the row recorded by the last delete request. The presenter's message is shown as
        // a toast.
        records.remove(deletePosition);
        adapter.notifyDataSetChanged();
        AppUtils.showShortToast(msg);
    }

    /**
     * 显示行程数据
     *
     * @param carCheckingRecords
     */
    @Override
    public void showDrivingRecords(List<DrivingRecordResponse.DrivingRecordBean> carCheckingRecords) {
        // Ends any refresh or load-more animation first, whether or not data arrived.
        sv_driving_track.onFinishFreshAndLoad();
        if (records != null) {
            lv_driving_record.setVisibility(View.VISIBLE);
            // A non-null page is appended. A null page clears the list only when it was page 1, so
            // a failed load-more keeps the rows already shown.
            if (carCheckingRecords != null) {
                records.addAll(carCheckingRecords);
            } else {
                if (pageIndex == 1) {
                    records.clear();
                }
            }
            // The adapter is created once on the shared records list. Later calls only notify it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new DrivingTrackAdapter(records, this);
                lv_driving_record.setAdapter(adapter);
            }

            if (records.size() == 0) {
                psl_driving_record.showEmpty("当前还没有行程数据喔~");
            } else {
                // With two or more rows the second is preselected, matching the scroll listener's
                // choice of the row below the first visible one.
                if (records.size() > 1) {
                    records.get(1).selected = true;
                }
                psl_driving_record.showContent();
            }
        }

    }

    /**
     * 显示轨迹地图
     *
     * @param points
     */
    @Override
    public void showTrackPoints(List<TrackPointBean> points) {
        // Each new result replaces the whole map overlay through drawTrackPoints.
        drawTrackPoints(points);
    }

    @Override
    public void onMapLoaded() {
        // Once the map has loaded, it animates to zoom 15. This also sets the mapStatus field.
        mapStatus = new MapStatus.Builder().zoom(15).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    protected void onDestroy() {
        // The marker listener is removed before the MapView is destroyed. The field is then
        // nulled, so only the null check here guards it.
        baiduMap.removeMarkerClickListener(markerClickListener);
        if (mv_driving_track != null) {
            mv_driving_track.onDestroy();
            mv_driving_track = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is told about each pause and resume so that it can suspend and restart its
        // rendering along with the activity.
        mv_driving_track.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_driving_track.onResume();
    }
}
