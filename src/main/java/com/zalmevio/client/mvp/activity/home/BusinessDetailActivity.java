/*
 * Shows one shop's detail page in one of two modes, chosen from the launching Intent. The first
 * mode lists the shop's services under clickable categories. The second lists maintenance items
 * for a shop or a coupon. onCreate sets up the views, calls loadDetail to ask MaintenancePresenter
 * for data, and then registers the listeners. The presenter answers through showBusinessDetail or
 * showBusinessEdit, or through onRequestFailed, whose retry button calls loadDetail again. In the
 * service mode the category column and the flat service list keep each other in step, and tapping
 * a service fills the price bar that the order button pays for. The header pager stretches when
 * the list is pulled down while the app bar is fully expanded.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.contract.BusinessDetailContract;
import com.zalmevio.client.mvp.adapter.BusinessHeaderAdapter;
import com.zalmevio.client.mvp.adapter.BusinessServiceAdapter;
import com.zalmevio.client.mvp.adapter.ServiceTitleAdapter;
import com.zalmevio.client.mvp.adapter.UMaintainAdapter;
import com.zalmevio.client.mvp.presenter.MaintenancePresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CarPayHelper;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.HeaderViewPager;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.recycler.DividerItemDecoration;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情
 */
public class BusinessDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, View.OnTouchListener, BusinessDetailContract.View2 {
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.tv_title_tool)
    protected TextView tv_title_tool;
    @Bind(R.id.appbar)
    protected AppBarLayout appBarLayout;
    @Bind(R.id.hvp_header)
    protected HeaderViewPager vp_header;
    @Bind(R.id.tv_business_name)
    protected TextView tv_business_name; //名称
    @Bind(R.id.tv_type)
    protected TextView tv_type;//类型 专项
    @Bind(R.id.tv_business_distance)
    protected TextView tv_business_distance;//距离
    @Bind(R.id.tv_business_address)
    protected TextView tv_business_address;//地址
    @Bind(R.id.tv_business_time)
    protected TextView tv_business_time;//营业时间
    @Bind(R.id.iv_guide)
    protected ImageView tv_guide;//导航
    @Bind(R.id.iv_phone)
    protected ImageView tv_phone;//电话
    @Bind(R.id.cl_business_detail)
    protected CoordinatorLayout cl_business_detail;
    @Bind(R.id.tv_access_count)
    TextView tv_access_count;
    @Bind(R.id.tv_business_score)
    TextView tv_business_score;
    @Bind(R.id.rb_business_score)
    RatingBar rb_business_score;

    @Bind(R.id.rv_business_detail)
    RecyclerView rv_business_detail;
    @Bind(R.id.rv_business_service)
    RecyclerView rv_business_service;
    @Bind(R.id.rl_service_detail)
    RelativeLayout rl_service_detail;
    @Bind(R.id.tv_service_price)
    TextView tv_service_price;
    @Bind(R.id.tv_real_price)
    TextView tv_real_price;
    @Bind(R.id.tv_make_indent)
    TextView tv_make_indent;
    @Bind(R.id.tv_sell_count)
    TextView tv_sell_count;
    @Bind(R.id.psl_business_detail)
    PageStatusLayout psl_business_detail;
    @Bind(R.id.tv_oil_type)
    TextView tv_oil_type;

    /**
     * Read from the "shopInfoId" extra only on launches that are not ACTION_VIEW. On the link path
     * it stays null.
     */
    private String shopInfoId;
    private String shopPhone;
    /**
     * Set in bindDetail and passed as the route's end point when the guide icon is tapped.
     */
    private double latitude, longitude;

    private String address;
    private String shopName;
    private String distance;
    private float shopScore;
    private List<BusinessDetailResponse.BusinessDetailBean.ShopImg> shopImages;

    /**
     * The header pager's height as set in the layout, read in setupViews before any stretching.
     * onTouch adds the drag distance to it and restores it when the finger lifts.
     */
    private int headerHeight;
    /**
     * The last offset reported by the app bar. It is 0 when the bar is fully expanded and grows
     * more negative as the bar collapses.
     */
    private int verticalOffset;

    /**
     * -1 means no stretch drag is in progress. The first MOVE event while the bar is expanded sets
     * it, and UP or CANCEL resets it.
     */
    private float touchStartY = -1;
    /**
     * All services of all categories in category order, so an index here equals the adapter
     * position in rv_business_detail. mergeServiceLists fills it, and the scroll listener reads
     * it.
     */
    private List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean> services = new ArrayList<>();
    /**
     * The service last tapped in the list. It stays null until a tap, and the order button reads
     * its name, price and ids.
     */
    private BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean selectedService;
    private BusinessDetailResponse.BusinessDetailBean detail;
    /**
     * Taken from the link's couponNo query parameter and copied onto every maintenance item in
     * showBusinessEdit.
     */
    private String couponNumber;

    /**
     * The categories from the latest detail. selectServiceType also locks on this list while it
     * changes the check flags.
     */
    private List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem> serviceTypes;

    private ServiceTitleAdapter titleAdapter;
    private BusinessServiceAdapter serviceAdapter;
    Intent locationIntent;
    private String couponName;

    // 选中指定分类,位置不小于0时滚动到该位置
    private void selectServiceType(final int position, final int scrollPosition) {
        // The flags are changed on an io thread under the list's lock. The adapter refresh and the
        // scroll then run on the main thread, because views may only be touched there.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                synchronized (serviceTypes) {
                    clearTypeChecks();
                    // Clearing all the flags first leaves exactly one category checked. position
                    // must be a valid index into serviceTypes.
                    serviceTypes.get(position).isCheck = true;
                }

                subscriber.onNext(Integer.valueOf(position));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            // Errors are ignored here, so if the update fails, the title list is simply not
            // refreshed.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object result) {
                titleAdapter.notifyDataSetChanged();

                // The scroll listener passes -1 so the list is not moved while the user is
                // scrolling it. A title tap passes the category's titlePosition.
                if (scrollPosition >= 0) {
                    rv_business_detail.scrollToPosition(scrollPosition);
                }
            }
        });
    }


    /**
     * Fills the header, name, type, score, address, hours and oil brand views. It also keeps the
     * values that the click handlers need later: shopPhone for the phone icon, and the address,
     * distance, name, score and coordinates for the guide icon. Both display modes call it.
     */
    private void bindDetail(BusinessDetailResponse.BusinessDetailBean detail) {
        shopImages = detail.shopImgList;
        vp_header.setViewPagerAdapter(new BusinessHeaderAdapter(shopImages, this));
        shopName = detail.shopName;
        tv_title_tool.setText("门店详情");
        tv_business_name.setText(shopName);
        tv_type.setText(detail.shopType);
        // The sale count goes between a fixed prefix and suffix; a saleCount of 12 shows 12
        // between them.
        tv_sell_count.setText("已售" + detail.saleCount + "单");

        // 设置评分数量
        shopScore = detail.shopScore;
        // The score text is written only when the score is positive, so a score of 0 leaves the
        // layout's default text. The rating bar is always set, and 0 shows no stars.
        if (shopScore > 0) {
            tv_business_score.setText(String.valueOf(shopScore));
        }
        rb_business_score.setRating(shopScore);
        if (detail.commentCount > 0) {
            tv_access_count.setText("共" + detail.commentCount + "条评论");
        }

        // 设置不同的背景样式
        if (detail.shopType.contains("专项")) {
            // Only the first test that matches picks the background, in the order shown. A type
            // that matches none of them keeps the layout's background.
            tv_type.setBackgroundResource(R.drawable.shape_yellow_radius_1);
        } else if (detail.shopType.contains("综合")) {
            tv_type.setBackgroundResource(R.drawable.shape_blue_radius_1);
        } else if (detail.shopType.contains("4")) {
            tv_type.setBackgroundResource(R.drawable.shape_green_radius_1);
        } else if (detail.shopType.contains("连锁")) {
            tv_type.setBackgroundResource(R.drawable.shape_red_radius_1);
        }

        address = detail.addressDetail;
        distance = detail.distance;
        tv_business_distance.setText(distance);

        tv_business_address.setText(detail.addressDetail);
        tv_business_address.requestFocus();
        tv_business_time.setText(detail.bussnessTime);

        if (!TextUtils.isEmpty(detail.oilBrandName)) {
            tv_oil_type.setText(detail.oilBrandName);
            tv_oil_type.setVisibility(View.VISIBLE);
        } else {
            tv_oil_type.setVisibility(View.GONE);
        }

        // This may be null; the phone click checks for that before dialing.
        shopPhone = detail.shopMobile;

        latitude = detail.lat;
        longitude = detail.lng;

    }

    private void loadDetail() {
        // The loading state shows until a presenter callback replaces it with content or with the
        // error page, whose retry comes back here.
        psl_business_detail.showLoading();
        // An ACTION_VIEW launch carries its input in the Intent's URI. This path and the
        // isUMaintain path both hide the category column and set the list's left margin to 0, so
        // the list fills the width.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            rv_business_service.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) rv_business_detail.getLayoutParams();
            params.leftMargin = 0;
            rv_business_detail.setLayoutParams(params);

            Uri data = getIntent().getData();
            // getQueryParameter returns null when the parameter is absent, and that null is then
            // sent to the presenter and copied onto the items.
            couponNumber = data.getQueryParameter("couponNo");
            couponName = data.getQueryParameter("couponName");
            LogUtils.logError("devlog", "couponNo:" + couponNumber);
            ((MaintenancePresenter) presenter).loadMaintainInfo(couponNumber);
        } else {
            shopInfoId = getIntent().getStringExtra("shopInfoId");
            // When the extra is missing it defaults to false, which loads the normal shop detail
            // with categories.
            if (getIntent().getBooleanExtra("isUMaintain", false)) {
                rv_business_service.setVisibility(View.GONE);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) rv_business_detail.getLayoutParams();
                params.leftMargin = 0;
                rv_business_detail.setLayoutParams(params);
                ((MaintenancePresenter) presenter).loadMaintainDetail(shopInfoId);
            } else {
                ((MaintenancePresenter) presenter).loadShopDetail(shopInfoId);
            }
        }
    }


    /**
     * Registers the click, list touch, back, toolbar and scroll listeners. Called once from onCreate.
     */
    private void setListeners() {
        appBarLayout.addOnOffsetChangedListener(this);
        // 添加监听事件
        tv_guide.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_access_count.setOnClickListener(this);
        tv_make_indent.setOnClickListener(this);

        // 展开时下拉服务列表拉伸头部
        rv_business_detail.setOnTouchListener(this);

        vp_header.setOnBackPressListener(new HeaderViewPager.OnBackPressListener() {
            @Override
            public void onBackPress() {
                finish();
            }
        });

        // 触摸工具栏左侧区域时关闭页面
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch within 30 dp of the toolbar's left edge closes the page. Returning false
                // lets the toolbar go on handling the event.
                if (event.getX() < AppUtils.dipToPx(30)) {
                    finish();
                }
                return false;
            }
        });

        rv_business_detail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last visible position, so the category is checked again only when that
            // position changes, not on every scrolled pixel. The local variable of the same name
            // below shadows it.
            private int lastItemPosition = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Does nothing until mergeServiceLists has filled services, since the list may
                // scroll before the merge ends.
                if (layoutManager instanceof LinearLayoutManager && services != null && services.size() > 0) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = manager.findLastVisibleItemPosition();
                    LogUtils.logError("devlog", "lastItemPosition:" + lastItemPosition);
                    if (lastItemPosition != this.lastItemPosition) {
                        int firstViewId = manager.findFirstVisibleItemPosition();
                        BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean service;
                        // At the top of the list the first service decides; otherwise the last
                        // visible one does. Only the first service of each category has a
                        // className, so the check moves only when such an item is the one picked.
                        // For category sizes 3 and 2, items 0 and 3 carry names, and category 1 is
                        // checked once item 3 is the last one visible.
                        if (firstViewId == 0) {
                            service = services.get(firstViewId);
                        } else {
                            service = services.get(lastItemPosition);
                        }

                        if (!TextUtils.isEmpty(service.className)) {
                            selectServiceType(service.typePosition, -1);
                        }
                    }
                    this.lastItemPosition = lastItemPosition;
                }
            }
        });
    }

    /**
     * Runs before loadDetail, which reads rv_business_detail's layout params, and before any
     * adapter is set on the two lists.
     */
    private void setupViews() {
        setSupportActionBar(toolbar);

        setupToolbar(toolbar);

        // Adds the strike-through flag to the retail price, so it shows crossed out next to the
        // favorable price.
        tv_real_price.getPaint().setFlags(tv_real_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Reads the height from the layout params, not the measured height, because no layout pass
        // has happened yet in onCreate.
        headerHeight = vp_header.getLayoutParams().height;

        rv_business_detail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_business_service.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_business_detail.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    // 计算各分类标题位置,并把各分类的服务合并成一个列表
    private void mergeServiceLists() {

        // Sets each type's titlePosition to the adapter index of its first service: the sum of the
        // list sizes of all earlier types. For sizes 3, 2 and 4 this gives 0, 3 and 5. Sizes are
        // added onto the existing titlePosition, so it must start at 0. A null serviceList counts
        // as size 0.
        Observable.create(new Observable.OnSubscribe<List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean>>() {
            @Override
            public void call(Subscriber<? super List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean>> subscriber) {
                for (int i = 0; i < serviceTypes.size(); i++) {
                    BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem serviceTypeItem = serviceTypes.get(i);
                    if (i == 0) {
                        serviceTypeItem.titlePosition = 0;
                    } else {
                        for (int j = 0; j < i; j++) {
                            BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem preTypeItem = serviceTypes.get(j);
                            if (preTypeItem.serviceList != null) {
                                serviceTypeItem.titlePosition = serviceTypeItem.titlePosition + preTypeItem.serviceList.size();
                            }
                        }
                    }
                    // The first service of each non-empty category is marked with the category's
                    // name and index; the scroll listener relies on these marks. An empty category
                    // adds nothing, and its titlePosition equals that of the next category.
                    List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean> serviceList = serviceTypeItem.serviceList;
                    if (serviceList != null && serviceList.size() > 0) {
                        serviceList.get(0).className = serviceTypeItem.className;
                        serviceList.get(0).typePosition = i;
                        services.addAll(serviceList);
                    }
                }
                // Emits the services field itself, so the list that onNext receives is the same
                // object the scroll listener reads.
                subscriber.onNext(services);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Clears any partly merged services, then shows the error page with retry.
                services.clear();
                onRequestFailed(e.getMessage());
            }

            @Override
            public void onNext(Object result) {
                // This local name hides the field, but it refers to the same list object.
                final List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean> services =
                        (List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean>) result;
                serviceAdapter = new BusinessServiceAdapter(BusinessDetailActivity.this, services);
                rv_business_detail.setAdapter(serviceAdapter);

                serviceAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // Single selection: every flag is cleared before the tapped service is
                        // marked.
                        for (BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean service : services) {
                            service.isSelect = false;
                        }
                        selectedService = services.get(position);
                        selectedService.isSelect = true;
                        serviceAdapter.notifyDataSetChanged();

                        rl_service_detail.setVisibility(View.VISIBLE);
                        // The struck-through view shows the retail price and the other view shows
                        // the favorable price, both formatted by AppUtils.formatDoubleTrimmed.
                        tv_real_price.setText("￥" + AppUtils.formatDoubleTrimmed(selectedService.retailPrice));
                        tv_service_price.setText("￥" + AppUtils.formatDoubleTrimmed(selectedService.favorablePrice));

                    }
                });
            }
        });
    }

    /**
     * Called only inside the lock in selectServiceType.
     */
    private void clearTypeChecks() {
        for (BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem item : serviceTypes) {
            item.isCheck = false;
        }
    }

    @Override
    protected MaintenancePresenter createPresenter() {
        return new MaintenancePresenter();
    }

    /**
     * The toolbar's navigation icon goes through onBackPressed instead of finishing the page
     * directly.
     */
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The content state is shown even when detail is null, and then nothing is filled in.
     */
    @Override
    public void showBusinessDetail(BusinessDetailResponse.BusinessDetailBean detail) {
        psl_business_detail.showContent();

        this.detail = detail;
        if (detail != null) {
            bindDetail(detail);
            serviceTypes = detail.serviceTypeList;
            // The merge runs asynchronously, so the title adapter is created before the flat list
            // is ready. Title taps use titlePosition, which is set during that merge.
            mergeServiceLists();
            if (serviceTypes.size() != 0) {
                // The first category starts out checked, to match the top of the service list.
                serviceTypes.get(0).isCheck = true;
            }
            titleAdapter = new ServiceTitleAdapter(this, serviceTypes);
            rv_business_service.setAdapter(titleAdapter);
            titleAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    LogUtils.logError("devlog", "titlePosition:" + serviceTypes.get(position).titlePosition);
                    // A title tap checks that category and scrolls the list to the category's
                    // first service.
                    selectServiceType(position, serviceTypes.get(position).titlePosition);
                }
            });
        }
    }

    /**
     * Used for the link and isUMaintain launches. This mode has no categories and no service
     * selection, so the price bar and order button are never filled from here.
     */
    @Override
    public void showBusinessEdit(BusinessDetailResponse.BusinessDetailBean detail) {
        psl_business_detail.showContent();

        this.detail = detail;
        bindDetail(detail);
        List<BusinessDetailResponse.BusinessDetailBean.UMaintain> ubaoyangList = detail.ubaoyangList;
        if (ubaoyangList != null) {
            for (BusinessDetailResponse.BusinessDetailBean.UMaintain uMaintain : ubaoyangList) {
                // Every item gets the coupon values from the link. On the isUMaintain path both
                // values are null.
                uMaintain.couponName = couponName;
                uMaintain.couponNo = couponNumber;
            }
        }
        UMaintainAdapter uMaintainAdapter = new UMaintainAdapter(this, ubaoyangList);
        rv_business_detail.setAdapter(uMaintainAdapter);
    }

    /**
     * The error page's retry calls loadDetail, which shows the loading state again and repeats the
     * same request.
     */
    @Override
    public void onRequestFailed(String errorMsg) {
        super.onRequestFailed(errorMsg);
        psl_business_detail.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_business_detail);
    }

    /**
     * Dispatches on view id for the guide, phone, comment-count and order views registered in
     * setListeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.iv_phone: // 电话
                if (shopPhone != null) {
                    DeviceUtils.callPhone(this, shopPhone);
                }
                break;
            case R.id.iv_guide: // 定位
                locationIntent = new Intent(this, BusinessPositionActivity.class);
                locationIntent.putExtra("location_name", address);
                // The user's current position, saved as strings. An empty or missing value becomes
                // 0.
                String nowPosition1 = PreferenceUtils.getString(this, "latitude");
                String nowPosition2 = PreferenceUtils.getString(this, "longitude");

                // Both branches of the ternary become double, so the extra is stored as a double
                // either way.
                locationIntent.putExtra("location_latitude", TextUtils.isEmpty(nowPosition1) ? 0 : Double.valueOf(nowPosition1));
                locationIntent.putExtra("location_longitude", TextUtils.isEmpty(nowPosition2) ? 0 : Double.valueOf(nowPosition2));

                locationIntent.putExtra("location_endlatitude", latitude);
                locationIntent.putExtra("location_endlongitude", longitude);

                locationIntent.putExtra("business_name", shopName);
                locationIntent.putExtra("distance", distance);
                locationIntent.putExtra("shopScore", shopScore);

                AppUtils.startActivityWithAnim(this, locationIntent);
                break;
            case R.id.tv_access_count:
                Intent intent = new Intent(this, AccessActivity.class);
                // If no detail has loaded yet, AccessActivity starts without a shopInfoId.
                if (detail != null) {
                    intent.putExtra("shopInfoId", detail.shopInfoId);
                }
                AppUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.tv_make_indent:
                // Pays for the service last tapped in the list, at its favorable price.
                CarPayHelper.getInstance().pay(this, selectedService.projectName, selectedService.favorablePrice, selectedService.shopInfoId, selectedService.serviceInfoId);
                break;
        }
    }

    /**
     * Order matters: setupViews records headerHeight and sets the layout managers, loadDetail
     * starts the request, and setListeners then attaches the handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
        loadDetail();
        setListeners();

    }

    /**
     * Also stores the offset for onTouch. The title and up arrow appear only after the bar
     * collapses by more than 150 dp. At a density of 2 the limit is -300 px: an offset of -200
     * hides them and -400 shows them.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;

        if (verticalOffset > -AppUtils.dipToPx(150)) {
            tv_title_tool.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            tv_title_tool.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * While the app bar is fully expanded, dragging the service list down stretches the header by the drag
     * distance, capped at 80 dp. With a 600 px header and a 240 px cap, a 500 px drag gives 840
     * px. An upward drag gives a negative offset and shrinks the header, since only the upper side
     * is capped.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stretching happens only while the app bar is fully expanded (verticalOffset 0).
        // ACTION_DOWN records nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (verticalOffset == 0) {
                    // The anchor is the raw screen Y of the first MOVE, so the stretch is measured
                    // from where the drag actually began.
                    if (touchStartY == -1)
                        touchStartY = event.getRawY();
                    float totalOffset = event.getRawY() - touchStartY;
                    int maxOffset = (int) AppUtils.dipToPx(80);
                    int minOffset = (int) AppUtils.dipToPx(20);
                    // minOffset is 20 dp in pixels, so this test holds when the density is above
                    // 1; at a density of 2 it is 40. The coordinator layout is then disabled for
                    // the rest of the drag.
                    if (minOffset > 20)
                        cl_business_detail.setEnabled(false);
                    // Only the downward stretch is capped.
                    if (totalOffset > maxOffset)
                        totalOffset = maxOffset;
                    // The pager's own height and its layout params are both set to the same value.
                    vp_header.setVpHeight((int) (headerHeight + totalOffset));
                    ViewGroup.LayoutParams lp = vp_header.getLayoutParams();
                    lp.height = (int) (headerHeight + totalOffset);
                    vp_header.setLayoutParams(lp);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The coordinator layout is always re-enabled and the anchor reset. The height
                // snaps back only if the bar is still fully expanded.
                cl_business_detail.setEnabled(true);
                touchStartY = -1;
                // 手指松开时,循环区域回弹
                if (verticalOffset == 0) {
                    vp_header.setVpHeight(headerHeight);
                    ViewGroup.LayoutParams lp = vp_header.getLayoutParams();
                    lp.height = headerHeight;
                    vp_header.setLayoutParams(lp);
                }
                break;
        }
        // Returning false lets the RecyclerView keep handling the same touch and scroll as usual.
        return false;
    }

}
