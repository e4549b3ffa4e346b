/*
 * Shows the service shops of one category with paging, a type filter, a sort filter and an
 * optional coupon mode. onCreate reads the launch parameters, sets up the list and registers the
 * listeners. requestServiceList asks the presenter for filter types, showServiceType fills the
 * filter lists and then loads page one through loadShopPage, and showShops appends each page to
 * shopList, which both adapters share. pageNum, serviceType, attrCode and orderCode are shared
 * state that the popups, pull-to-refresh and retry handlers change before reloading. Coordinates
 * come from preferences that LocationReceiver writes.
 */
package com.zalmevio.client.mvp.activity.home;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.stats.analytics.AnalyticsAgent;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CustomerInfo;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.manager.MyLinearLayoutManager;
import com.zalmevio.client.mvp.adapter.ServiceAdapter;
import com.zalmevio.client.mvp.adapter.UMaintainBusinessAdapter;
import com.zalmevio.client.mvp.contract.ServiceBookContract;
import com.zalmevio.client.mvp.presenter.ServicePresenter;
import com.zalmevio.client.mvp.holder.home.ServiceItemHolder;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.CarPayHelper;
import com.zalmevio.client.utils.GpsHelper;
import com.zalmevio.client.utils.LocationHelper;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.popupwindow.DoubleListPopupWindow;
import com.zalmevio.client.view.recycler.DividerItemDecoration;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseTitleActivity implements View.OnClickListener, ServiceBookContract.View2 {
    /**
     * Page size sent with every shop request; pageNum counts pages of this size starting from 1.
     */
    private static final int REQUEST_PAGE_SIZE = 30;
    @Bind(R.id.iv_back)
    protected ImageView iv_back;
    @Bind(R.id.rv_service)
    protected RecyclerView rv_service;
    @Bind(R.id.rl_first_condition)
    protected RelativeLayout rl_first_condition;
    @Bind(R.id.rl_second_condition)
    protected RelativeLayout rl_second_condition;
    @Bind(R.id.rl_search_business)
    protected RelativeLayout rl_search_business;
    @Bind(R.id.rl_location)
    protected RelativeLayout rl_location;
    @Bind(R.id.iv_location)
    protected ImageView iv_location;
    @Bind(R.id.tv_location)
    protected TextView tv_location;
    /**
     * Shared button whose icon and click action depend on whether the list is at its top and
     * whether the type is rescue; see the scroll listener and onClick.
     */
    @Bind(R.id.iv_to_top)
    protected ImageView iv_to_top;
    @Bind(R.id.iv_map)
    protected ImageView iv_map;
    @Bind(R.id.sv_service)
    protected SpringView sv_service;
    //选择第一个条件
    @Bind(R.id.tv_type)
    protected TextView tv_type;
    //选择第二个条件
    @Bind(R.id.tv_priority)
    protected TextView tv_priority;
    //全部筛选
    @Bind(R.id.ll_select)
    LinearLayout ll_select;
    /**
     * Created in initData, which is why onResume and onDestroy check it for null before use.
     */
    private LocationHelper locationHelper;
    /**
     * Created on the first non-ubaoyang result in showShops and reused after that; it holds the
     * same list object as shopList.
     */
    private ServiceAdapter serviceAdapter;
    //最顶部的ItemPosition
    private int firstVisiblePosition;
    private MyLinearLayoutManager layoutManager;
    /**
     * Full width the location panel grows to, computed once in initData.
     */
    private int screenWidth;
    /**
     * Target state of the location panel; toggleLocationPanel flips it as soon as an animation
     * starts.
     */
    private boolean locationExpanded;
    private List<ShopBean> shopList;
    /**
     * The same listener instance goes to both startLocation and stopLocation, so stopping removes
     * exactly the listener that was started.
     */
    private LocationReceiver locationListener = new LocationReceiver();
    /**
     * 1-based page index. Load-more increments it, while refresh, filter changes and retry reset
     * it to 1 and also clear shopList.
     */
    private int pageNum = 1;
    /**
     * The first entry may be a synthetic whole-category type added by showServiceType, followed by
     * the server's classes. initRecycler replaces this list with a new one.
     */
    private List<ServiceTypeResponse.ServiceTypeBean.ServiceType> serviceTypeList = new ArrayList<>();
    private List<ServiceTypeResponse.ServiceTypeBean.OrderBy> orderByList = new ArrayList<>();
    /**
     * initData always replaces this initial value, using either the deep-link method parameter or
     * the serviceType extra; the type popup can change it again later.
     */
    private String serviceType = "xiche";
    /**
     * Keeps the type as launched, because serviceType itself may be replaced by a popup selection.
     */
    private String serviceTypeCode;
    private String selectedTypeName;
    /**
     * Sent unchanged with every shop request. It stays null until a filter choice, a sort choice
     * or the ubaoyang oil type sets it.
     */
    private String attrCode = null;
    private String orderCode = null;
    /**
     * Set when the user chooses to open GPS settings, so that onResume restarts location only
     * after that trip.
     */
    private boolean gpsRequested;
    String lastPathSegment = "";
    private boolean useCoupon;
    private String couponNo;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    /**
     * Second-level type from the type popup; only coupon-mode shop requests send it.
     */
    private String secondType;
    @Bind(R.id.psl_service)
    protected PageStatusLayout psl_service;
    @Bind(R.id.rl_service_title)
    RelativeLayout rl_service_title;
    /**
     * Used instead of serviceAdapter when serviceType is ubaoyang at the moment results arrive.
     */
    private UMaintainBusinessAdapter uMaintainAdapter;
    private String oilTypeCode;

    /**
     * The QQ number is inserted into the chat URL unchanged and handed to WebUrlLauncher with type
     * 1.
     */
    private void openQqChat(String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
        WebUrlLauncher.openUrlByType(1, url, this);
    }

    private void initData() {
        // Coupon mode switches both the type request and the shop request to calls keyed by the
        // coupon number.
        useCoupon = getIntent().getBooleanExtra("isUseCoupon", false);
        couponNo = getIntent().getStringExtra("couponNO");
        sv_service.setFooter(new DefaultFooter(this));
        sv_service.setHeader(new DefaultHeader(this));
        LogUtils.logError("devlog", "isUseCoupon:" + useCoupon);
        LogUtils.logError("devlog", "couponNO:" + couponNo);
        // The panel width leaves 30dp on each side. For example, if dipToPx(30) gives 90 on a
        // 1080-pixel screen, the width is 1080 - 180 = 900.
        screenWidth = (int) (AppUtils.getScreenWidth() - AppUtils.dipToPx(30.0F) * 2.0F);
        locationHelper = new LocationHelper(this);
        //获取到传递过来的参数
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                lastPathSegment = uri.getLastPathSegment();
                serviceType = uri.getQueryParameter("method");
            }
        } else {
            serviceType = getIntent().getStringExtra("serviceType");
        }
        oilTypeCode = getIntent().getStringExtra("oilTypeCode");
        // The ubaoyang type uses the generic title bar with a fixed title instead of the custom
        // title row.
        if ("ubaoyang".equals(serviceType)) {
            rl_service_title.setVisibility(View.GONE);
            gtl_base.setTitleVisibility(View.VISIBLE);
            setTitleCenter("优保养门店");
        } else {
            gtl_base.setTitleVisibility(View.GONE);
            rl_service_title.setVisibility(View.VISIBLE);
        }
        serviceTypeCode = serviceType;
        // This is a static field, so the value is seen by every holder instance.
        ServiceItemHolder.currentClassPcode = serviceType;
        updateLocationButton();
        iv_to_top.setVisibility(View.GONE);
        // Only the six listed types get a name. Any other type leaves the label null, and
        // showServiceType then adds no synthetic root entry.
        selectedTypeName = null;
        if ("xiche".equals(serviceType)) {
            selectedTypeName = "全部洗车";
        } else if ("meirong".equals(serviceType)) {
            selectedTypeName = "全部美容";
        } else if ("weixiu".equals(serviceType)) {
            selectedTypeName = "全部维修";
        } else if ("baoyang".equals(serviceType)) {
            selectedTypeName = "全部保养";
        } else if ("zhuanghuang".equals(serviceType)) {
            selectedTypeName = "全部装潢";
        } else if ("jiuyuan".equals(serviceType)) {
            selectedTypeName = "全部救援";
        }
        tv_type.setText(selectedTypeName);
    }

    private void updateLocationButton() {
        // Only the rescue type offers the location panel toggle; showShops calls this again after
        // each page.
        if ("jiuyuan".equals(serviceType)) {
            iv_location.setVisibility(View.VISIBLE);
        } else {
            iv_location.setVisibility(View.GONE);
        }
    }

    private void initRecycler() {
        // Both lists exist before requestServiceList runs, because its results are added to them.
        shopList = new ArrayList<>();
        serviceTypeList = new ArrayList<>();
        requestServiceList();
        layoutManager = new MyLinearLayoutManager(this);
        rv_service.setLayoutManager(layoutManager);
        //添加子View的分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);

        dividerItemDecoration.setDivider(getResources().getDrawable(R.drawable.shape_recycler_divider));
        rv_service.addItemDecoration(dividerItemDecoration);
    }

    /**
     * 加载服务类型和特性
     */
    private void requestServiceList() {
        // The answer arrives in showServiceType or onServiceTypesLoadFailed. showServiceType then
        // requests the first shop page.
        psl_service.showLoading();
        if (useCoupon) {//优惠劵查询的商家
            ((ServicePresenter) presenter).loadCouponServerTypes(couponNo);
        } else {
            ((ServicePresenter) presenter).loadCarServerTypes(serviceType);
        }
    }

    /**
     * 加载商家列表
     */
    private void loadShopPage() {
        // Coordinates come from preferences last written by LocationReceiver; an empty value there
        // means no position was stored.
        String userId = PreferenceUtils.getString(this, "user_id");
        String latitude = PreferenceUtils.getString(this, "latitude");
        String longitude = PreferenceUtils.getString(this, "longitude");
        // Only the first page covers the list with the loading view; later pages rely on the
        // SpringView footer.
        if (pageNum == 1) {
            psl_service.showLoading();
        }
        // Both calls send the same paging, sort and attribute values, and coupon mode also sends
        // secondType.
        if (useCoupon) {
            ((ServicePresenter) presenter).loadCouponServers(couponNo, secondType, attrCode, longitude, latitude, orderCode, null, pageNum, REQUEST_PAGE_SIZE);
        } else {
            ((ServicePresenter) presenter).loadCarServers(serviceType, userId, longitude, latitude, null, attrCode, null, orderCode, pageNum, REQUEST_PAGE_SIZE);
        }
    }

    //绑定监听器
    private void bindListeners() {
        iv_back.setOnClickListener(this);
        rv_service.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored for onClick, which uses it to choose between scrolling up and opening the
                // rescue page.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePosition == 0) {
                    // At the top, the button becomes a rescue phone icon for the rescue type and
                    // is hidden for every other type.
                    if (!TextUtils.isEmpty(serviceType) && serviceType.equals("jiuyuan")) {
                        iv_to_top.setVisibility(View.VISIBLE);
                        iv_to_top.setImageResource(R.mipmap.icon_rescue_phone);
                    } else {
                        iv_to_top.setVisibility(View.GONE);
                    }
                } else {
                    //不是第一个位置时显示回到顶部按钮
                    iv_to_top.setImageResource(R.mipmap.icon_to_top);
                    iv_to_top.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_first_condition.setOnClickListener(this);
        rl_second_condition.setOnClickListener(this);
        rl_search_business.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        iv_to_top.setOnClickListener(this);
        iv_map.setOnClickListener(this);
        sv_service.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                loadShopPage();
            }

            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears shopList before loading, so the new page
                // replaces the old rows instead of being appended to them.
                pageNum = 1;
                shopList.clear();
                loadShopPage();
            }
        });

        //订阅RxBus中的事件(Pay事件)
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ShopBean.ServiceBean) {
                    ShopBean.ServiceBean serviceBean = (ShopBean.ServiceBean) event;
                    CarPayHelper.getInstance().pay(ServiceActivity.this, serviceBean.projectName, serviceBean.favorablePrice, String.valueOf(serviceBean.shopInfoId), serviceBean.serviceInfoId);
                }
            }
        });
    }

    //展开或收起定位栏
    private void toggleLocationPanel() {
        // Start and end values come from the state before the flip below. A collapsed panel
        // animates from 0 to screenWidth, and an expanded one animates back to 0.
        ValueAnimator animator = ValueAnimator.ofInt(locationExpanded ? screenWidth : 0, locationExpanded ? 0 : screenWidth);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // Each frame writes the animated value into the panel's layout width and reapplies
                // the params so the layout is recalculated.
                ViewGroup.LayoutParams layoutParams = rl_location.getLayoutParams();
                layoutParams.width = value;
                rl_location.setLayoutParams(layoutParams);
            }
        });
        animator.start();
        //置反
        locationExpanded = !locationExpanded;
        // The flag is flipped right after start, so it already holds the target state. Location is
        // requested only when opening the panel, and LocationReceiver stops it after the first
        // fix.
        if (locationExpanded) {
            locationHelper.startLocation(locationListener);

        }
    }

    /**
     * Subclasses can override this to supply a different presenter; createPresenter calls it.
     */
    protected ServicePresenter newServicePresenter() {
        return new ServicePresenter();
    }

    //显示第二个条件
    private void showPriorityPopup() {
        final com.zalmevio.client.view.popupwindow.ListPopupWindow popup = new com.zalmevio.client.view.popupwindow.ListPopupWindow(this, orderByList);
        popup.setOnPopupItemClickListener(new com.zalmevio.client.view.popupwindow.ListPopupWindow.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (orderByList != null) {
                    String val = PreferenceUtils.getString(ServiceActivity.this, "latitude");
                    //没有获取到位置信息
                    if (TextUtils.isEmpty(val) && "1".equals(orderByList.get(position).code)) {
                        showGpsDialog();
                    } else {
                        tv_priority.setText(orderByList.get(position).name);
                        orderCode = orderByList.get(position).code;
                        // A new sort restarts paging from page 1 with an empty list.
                        pageNum = 1;
                        shopList.clear();
                        loadShopPage();
                    }
                }
                popup.dismiss();
            }
        });
        // The sort popup is anchored to the first condition view, the same as the type popup.
        popup.show(rl_first_condition);
    }

    //提示开启GPS
    private void showGpsDialog() {
        TMBJDialog dialog = new TMBJDialog(this);
        dialog.setTitle("");
        dialog.setContent("请开启GPS\n查看附近商家");
        dialog.setLeftRight("开启", "取消", R.color.qtz_blue_bg, R.color.gray_normal);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                // Remembered so that onResume restarts location when the user comes back from the
                // settings screen.
                gpsRequested = true;
                GpsHelper.openGpsSettings(ServiceActivity.this);
            }

            @Override
            public void onRight() {
            }
        });
        dialog.show();
    }

    //显示第一个条件
    private void showTypePopup() {
        final DoubleListPopupWindow popup = new DoubleListPopupWindow(this, serviceTypeList);
        popup.setOnSecondItemClickListener(new DoubleListPopupWindow.OnSecondItemClickListener() {
            @Override
            public void onItemClick(View view, int gPosition, ServiceTypeResponse.ServiceTypeBean.ServiceType.Attr childServiceType, String secondType) {
                // A second-level pick sets the attribute filter and replaces serviceType with the
                // second-level type. This also changes later ubaoyang checks, the map and search
                // extras, and the location button.
                tv_type.setText(childServiceType.attrName);
                popup.dismiss();
                shopList.clear();
                attrCode = childServiceType.attrCode;
                ServiceActivity.this.secondType = secondType;
                ServiceActivity.this.serviceType = secondType;
                pageNum = 1;
                psl_service.showLoading();
                loadShopPage();
            }
        });
        popup.setOnFirstItemClickListener(new DoubleListPopupWindow.OnFirstItemClickListener() {
            @Override
            public void onItemClick(View view, int cposition, String classCode, ServiceTypeResponse.ServiceTypeBean.ServiceType list) {
                tv_type.setText(list.className);
                popup.dismiss();
                shopList.clear();
                // In ubaoyang mode the first-level code becomes the attribute filter and the type
                // stays the same. Otherwise the code becomes the new type and any attribute filter
                // is dropped.
                if ("ubaoyang".equals(serviceType)) {
                    attrCode = classCode;
                } else {
                    attrCode = null;
                    serviceType = classCode;
                }
                pageNum = 1;
                psl_service.showLoading();
                loadShopPage();
            }
        });
        popup.show(rl_first_condition);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newServicePresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void onServiceTypesLoadFailed() {
        // Retry repeats the whole type request, and a successful answer then leads to the shop
        // load again.
        psl_service.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                psl_service.showLoading();
                requestServiceList();
            }
        });
    }

    @Override
    public void showCustomerInfo(CustomerInfo.CustomerInfoBean customerInfoBean) {
        // Caching the number lets the empty-view button open the chat next time without another
        // request.
        PreferenceUtils.saveString(this, "customer_service_qq", customerInfoBean.qq);
        openQqChat(customerInfoBean.qq);
    }

    @Override
    public void showServiceType(ServiceTypeResponse.ServiceTypeBean typeBean) {
        if (typeBean != null) {
            // Outside coupon mode, a synthetic root entry built from the launch type and its name
            // goes first, so the popup can return to the whole category.
            if (!useCoupon) {
                ServiceTypeResponse serviceTypeResponse = new ServiceTypeResponse();
                ServiceTypeResponse.ServiceTypeBean root = serviceTypeResponse.new ServiceTypeBean();
                ServiceTypeResponse.ServiceTypeBean.ServiceType rootType = root.new ServiceType();
                rootType.className = selectedTypeName;
                rootType.classCode = serviceTypeCode;
                // The root entry is skipped when initData found no name for the type, for example
                // a null or unlisted type.
                if (!TextUtils.isEmpty(selectedTypeName)) {
                    serviceTypeList.add(rootType);
                }
            }
            if (typeBean.classList != null) {
                serviceTypeList.addAll(typeBean.classList);
            }
            // The filter bar is hidden when there are no types at all.
            ll_select.setVisibility(serviceTypeList.size() == 0 ? View.GONE : View.VISIBLE);
            orderByList = typeBean.orderByList;
            if (orderByList != null) {
                // The first sort option is only shown as the label; orderCode keeps its current
                // value until the user picks one.
                tv_priority.setText(orderByList.get(0).name);
            }
            if (serviceTypeList.size() > 0) {
                tv_type.setText(serviceTypeList.get(0).className);
            }
            // For ubaoyang, the oil type passed at launch becomes the attribute filter, and the
            // label shows the matching type's name when one exists.
            if ("ubaoyang".equals(serviceType)) {
                attrCode = oilTypeCode;
                for (ServiceTypeResponse.ServiceTypeBean.ServiceType item : serviceTypeList) {
                    if (oilTypeCode != null && oilTypeCode.equals(item.classCode)) {
                        tv_type.setText(item.className);
                    }
                }
            }
        }
        // The first shop page loads even when typeBean is null, so a missing type answer still
        // shows shops without filters.
        loadShopPage();
    }

    @Override
    public void showShops(List<ShopBean> list) {
        // Ends both the refresh animation and the load-more animation before the new rows are
        // added.
        sv_service.onFinishFreshAndLoad();
        if (list != null) {
            // Pages are appended here, so callers that want a fresh list clear shopList before
            // requesting.
            shopList.addAll(list);
        }
        // The adapter is chosen by serviceType at the time of each result. Each adapter is created
        // once and then only notified, since it holds shopList itself.
        if ("ubaoyang".equals(serviceType)) {
            if (uMaintainAdapter == null) {
                uMaintainAdapter = new UMaintainBusinessAdapter(this, shopList);
                rv_service.setAdapter(uMaintainAdapter);
            } else {
                uMaintainAdapter.notifyDataSetChanged();
            }
        } else {
            if (serviceAdapter == null) {
                serviceAdapter = new ServiceAdapter(this, shopList);
                rv_service.setAdapter(serviceAdapter);
            } else {
                serviceAdapter.notifyDataSetChanged();
            }
        }
        //没有数据的空界面

        if (shopList.size() == 0) {
            if (useCoupon) {
                psl_service.showEmpty("亲，接收优惠券的商家可能正在休息呢", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the cached customer service number if there is one. Otherwise the
                        // presenter fetches it, and showCustomerInfo opens the chat.
                        String qq = PreferenceUtils.getString(ServiceActivity.this, "customer_service_qq");
                        if (TextUtils.isEmpty(qq)) {
                            ((ServicePresenter) presenter).loadCustomerService();
                        } else {
                            openQqChat(qq);
                        }
                    }
                });
            } else {
                psl_service.showEmpty("当前没有服务商家~~");
            }
        } else {
            psl_service.showContent();
        }
        // The top button is hidden after each load; the next scroll event sets it again.
        iv_to_top.setVisibility(View.GONE);
        updateLocationButton();
    }

    //查看地图的
    private void viewOnMap() {
        Intent intent = new Intent(ServiceActivity.this, BusinessMapActivity.class);
        intent.putExtra("serviceType", serviceType);
        // isAll is true when serviceType is null or empty, for example after a deep link without a
        // method parameter.
        intent.putExtra("isAll", TextUtils.isEmpty(serviceType));
        AppUtils.startActivityWithAnim(ServiceActivity.this, intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because it sets useCoupon, couponNo and serviceType, which
        // requestServiceList in initRecycler reads.
        initData();
        initRecycler();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location restarts only after the GPS dialog sent the user to settings, and clearing the
        // flag makes this happen once per trip.
        if (gpsRequested && locationHelper != null) {
            gpsRequested = false;
            locationHelper.startLocation(locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener passed to startLocation before the activity goes away.
        if (locationHelper != null) {
            locationHelper.stopLocation(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        // Shows the error view rather than content, and its retry reloads from page 1 with an
        // empty list.
        psl_service.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                shopList.clear();
                loadShopPage();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_map:
                viewOnMap();
                break;
            case R.id.rl_search_business:
                Intent intent = new Intent(this, SearchServiceActivity.class);
                intent.putExtra("serviceType", serviceType);
                intent.putExtra("isUseCoupon", useCoupon);
                intent.putExtra("couponNO", couponNo);
                AppUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.rl_first_condition:
                // Popups open only when no loading view is showing, since the type and sort lists
                // are filled by showServiceType.
                if (!psl_service.isLoading()) {
                    showTypePopup();
                }
                break;
            case R.id.rl_second_condition:
                if (!psl_service.isLoading()) {
                    showPriorityPopup();
                }
                break;
            case R.id.iv_location:
                toggleLocationPanel();
                break;
            case R.id.iv_to_top:
                // At the top, the button is the rescue phone icon, which is visible there only for
                // the rescue type, so it opens the rescue page. Further down, it scrolls back to
                // the first row.
                if (firstVisiblePosition == 0) {
                    AnalyticsAgent.onEvent(this, "rescue");
                    WebUrlLauncher.openUrlByType(2, "https://wx5.service-portal.example/weixin/app/v2/0/insuranceRescue", this);
                } else {
                    rv_service.smoothScrollToPosition(0);
                }
                break;
        }
    }

    /**
     * Receives position fixes from LocationHelper and updates the stored coordinates and the
     * location label.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                // Only the first non-null fix is used, because updates are stopped right away.
                locationHelper.stopLocation(locationListener);
                Address address = bdLocation.getAddress();
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                // Double.MIN_VALUE is stored as an empty string. loadShopPage sends that value as
                // it is, and the sort popup treats it as having no position.
                PreferenceUtils.saveString(ServiceActivity.this, "latitude", latitude == Double.MIN_VALUE ? "" : latitude + "");
                PreferenceUtils.saveString(ServiceActivity.this, "longitude", longitude == Double.MIN_VALUE ? "" : longitude + "");
                // The label joins the district, street and street number from the fix's address.
                String fullName = address.district + address.street + address.streetNumber + "号";
                tv_location.setText("当前位置:" + fullName);
            }
        }
    }
}
