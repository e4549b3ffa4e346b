/*
 * Shows a paged list of vehicle reports for the car id stored under "default_car_id" in SPUtils.
 * initData creates the shared list and asks IObdLogic for page 1. Each page arrives as a message
 * in handleStateMessage, which appends it to the list and either builds the animated adapter or
 * notifies it. Pull-to-refresh clears the list and asks for page 1 again. Load-more asks for the
 * next page, and a failed request moves the page counter back. Tapping a row opens one of two
 * detail screens, chosen by the row's type.
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.bean.TJBGBean;
import com.zalmevio.client.car.bean.TJBGXQBean;
import com.zalmevio.client.car.holder.CarReportHolder;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.views.XListView;
import com.zalmevio.client.views.googlecard.ArrayAdapter;
import com.zalmevio.client.views.googlecard.OnDismissCallback;
import com.zalmevio.client.views.googlecard.SwingBottomInAnimationAdapter;
import com.zalmevio.client.views.googlecard.SwipeDismissAdapter;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 车辆报告
 */
public class MyCarReportActivity extends BaseTitleActivity implements
        OnDismissCallback, XListView.IXListViewListener {
    /**
     * Filled by MyCarReportActivity$$ViewBinder when getContentView calls ButterKnife.bind on the
     * inflated layout.
     */
    @Bind(R.id.lv_car_report)
    protected XListView lv_car_report;
    private CarReportAdapter adapter;
    private IObdLogic mlogic;
    /**
     * Last page number requested, counted from 1: onLoadMore raises it, onRefresh sets it back to
     * 1, and a failed request lowers it while it is above 1.
     */
    private int pageIndex = 1;
    private MyCarReportActivity mContext;
    /**
     * Latest page response; onLoadMore reads its row count to decide whether any further page
     * exists.
     */
    private TJBGBean bean;
    /**
     * Rows from every page loaded so far; the adapter and the click handler both read from it, so
     * it must be created before the first response arrives.
     */
    private ArrayList<TJBGXQBean> list;

    @Override
    protected void initLogics() {
        super.initLogics();
        mlogic = LogicFactory
                .getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initData creates the list and starts the first request; initEvent then attaches the
        // click, refresh and load-more listeners.
        initView();
        initData();
        initEvent();

    }

    private void initEvent() {

        lv_car_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (bean != null) {
                    if (list != null && list.size() > 0) {
                        // List positions are one ahead of list indices, so tapping position 1
                        // reads list.get(0). Rows of type 2 open ClearCodeReportActivity and close
                        // this screen; all other types open TestDetailsActivity.
                        if (list.get(position - 1).getType() == 2) {
                            Intent intent = new Intent(MyCarReportActivity.this, ClearCodeReportActivity.class);
                            intent.putExtra("position", "车辆报告");
                            intent.putExtra("reportId", list.get(position - 1).getReportId());
                            startActivity(intent);
                            showLoadingDialog();
                            finish();
                        }else{
                            Intent intent = new Intent(MyCarReportActivity.this, TestDetailsActivity.class);
                            intent.putExtra("icon", list.get(position - 1).getCarImgUrl());
                            intent.putExtra("score", "" + list.get(position - 1).getScore());
                            intent.putExtra("cph", list.get(position-1).getPlateNumber());
                            // The row's clear-code flag goes into SPUtils under "show_yjqm_btn"
                            // instead of into the intent extras.
                            SPUtils.setValue("show_yjqm_btn", list.get(position-1).isClearCode());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("gzCode", list.get(position - 1).getTroubleCodeInfo());
                            intent.putExtras(bundle);
                            intent.putExtra("inspectionIds", list.get(position - 1).getExaminationId());
                            intent.putExtra("reportId", list.get(position - 1).getReportId());
                            startActivity(intent);
                        }
                        // The slide transition runs after either branch.
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }
                }

            }

        });
        // With both pull modes enabled, the list calls back onRefresh and onLoadMore on this
        // activity.
        lv_car_report.setXListViewListener(this);
        lv_car_report.setPullLoadEnable(true);
        lv_car_report.setPullRefreshEnable(true);

    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.OBDMessage.TJBG_LIST_SUCCESS:// 获取车辆报告数据成功
                setPageStatus(3);
                dismissLoadingDialog();
                lv_car_report.stopLoadMore();
                lv_car_report.stopRefresh();

                // Each page is appended to what is already there, so pages add up until onRefresh
                // clears the list.
                bean = (TJBGBean) message.obj;
                list.addAll(bean.getData());
                if (list != null && list.size() > 0) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CarReportAdapter();
                        // The adapter is built once and wrapped first in SwipeDismissAdapter, with
                        // this activity as dismiss callback, and then in
                        // SwingBottomInAnimationAdapter. The wrapper is given the list view before
                        // it becomes the list's adapter. Later pages only call
                        // notifyDataSetChanged.
                        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(adapter, this));
                        swingBottomInAnimationAdapter.setAbsListView(lv_car_report);
                        lv_car_report.setAdapter(swingBottomInAnimationAdapter);
                    }
                } else {
                    // A first page with no rows switches the screen to the empty state.
                    addEmptyView();
                }
                break;

            case MessageStates.OBDMessage.TJBG_LIST_FAIL:// 获取车辆报告数据失败
                lv_car_report.stopLoadMore();
                lv_car_report.stopRefresh();
                // Moving the counter back makes the next load-more ask for the same page again: if
                // page 3 fails, pageIndex drops to 2 and the next load-more requests 3.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // The empty state appears only when nothing at all has been loaded, so a failed
                // later page leaves the rows already shown in place.
                if (list == null || list.size() == 0) {
                    addEmptyView();
                }
                dismissLoadingDialog();
                break;
        }
    }


    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    private void initData() {
        list = new ArrayList<>();

        showLoadingDialog();
        // initData always asks for page 1, matching the starting value of pageIndex.
        mlogic.getTJBGList(SPUtils.getString("default_car_id"), 1);
    }

    private void initView() {
        setTitle("车辆报告");
        setEmptyText("当前还没有车辆报告，赶快去体检吧~");
    }


    @Override
    protected View getContentView() {
        View inflate = View.inflate(this, R.layout.activity_mycarreport, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    private void addEmptyView() {
        setPageStatus(1);

    }

    /**
     * A reload from the page-status view shows the loading dialog and then goes through the same
     * path as pull-to-refresh.
     */
    @Override
    protected void onReload() {
        showLoadingDialog();
        onRefresh();

    }

    @Override
    protected void onLeftClick() {
        finish();

    }

    /**
     * Swipe dismissals are ignored, so no row is ever removed from the list.
     */
    @Override
    public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
    }

    @Override
    public void onRefresh() {
        // The list is cleared and the adapter notified before the request goes out, so old rows
        // disappear before page 1 comes back.
        pageIndex = 1;
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        mlogic.getTJBGList(SPUtils.getString("default_car_id"), 1);
    }

    @Override
    public void onLoadMore() {
        // A last page with fewer than 10 rows counts as the end: a page of 7 rows stops paging
        // with a toast. While no page has arrived yet, bean is null and the next page is
        // requested.
        if (bean != null && bean.getData().size() < 10) {
            showToast("已经没有更多数据！");
            lv_car_report.stopLoadMore();
        } else {
            pageIndex++;
            mlogic.getTJBGList(SPUtils.getString("default_car_id"), pageIndex);
        }
    }

    /**
     * Reads the activity's list directly rather than any storage kept by ArrayAdapter, so rows
     * added to the list show up on the next notify.
     */
    public class CarReportAdapter extends ArrayAdapter<TJBGXQBean> {
        @Override
        public int getCount() {
            return (list != null) ? list.size() : 0;
        }

        @Override
        public TJBGXQBean getItem(int position) {
            return (list != null) ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions, so they change when rows are cleared.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CarReportHolder mHolder;
            // Recycles row views: a CarReportHolder is created once per new view and stored in its
            // tag, and reused views get it back from the tag before setData refills them.
            if (convertView == null) {
                mHolder = new CarReportHolder(mContext);
                convertView = mHolder.getRootView();
                convertView.setTag(mHolder);
            } else {
                mHolder = (CarReportHolder) convertView.getTag();
            }
            mHolder.setData(list.get(position));
            return convertView;
        }
    }
}
