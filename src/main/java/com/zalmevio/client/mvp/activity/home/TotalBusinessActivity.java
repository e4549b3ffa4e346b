/*
 * Lists shops page by page, with a type filter and an ordering filter, and also serves as a picker
 * that returns one chosen shop to its caller. onCreate builds the list and reads the "isSelect"
 * extra, then asks the presenter for the filter options. The presenter's answer arrives in
 * showServiceType, which adds the options and starts the shop request. Each page lands in
 * showShops, which appends it to shopList and lazily builds one of two adapters. Picking a filter
 * and pull-to-refresh both reset pageIndex to 1 and clear shopList before requesting again, while
 * load-more only advances the page.
 */
package com.zalmevio.client.mvp.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.manager.MyLinearLayoutManager;
import com.zalmevio.client.mvp.adapter.SelectBusinessAdapter;
import com.zalmevio.client.mvp.adapter.TotalBusinessAdapter;
import com.zalmevio.client.mvp.contract.ServiceShopContract;
import com.zalmevio.client.mvp.presenter.ShopTypePresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.GpsHelper;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.popupwindow.ListPopupWindow;
import com.zalmevio.client.view.recycler.DividerItemDecoration;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class TotalBusinessActivity extends BaseActivity implements View.OnClickListener, ServiceShopContract.View2 {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_location)
    ImageView iv_location;
    @Bind(R.id.psl_service)
    PageStatusLayout psl_service;
    @Bind(R.id.sv_service)
    SpringView sv_service;
    @Bind(R.id.rv_service)
    RecyclerView rv_service;
    @Bind(R.id.iv_to_top)
    ImageView iv_to_top;
    @Bind(R.id.iv_map)
    ImageView iv_map;
    @Bind(R.id.rl_search_business)
    RelativeLayout rl_search_business;
    @Bind(R.id.tv_priority)
    TextView tv_priority;
    @Bind(R.id.rl_first_condition)
    RelativeLayout rl_first_condition;
    @Bind(R.id.rl_second_condition)
    RelativeLayout rl_second_condition;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.ll_select)
    LinearLayout ll_select;
    @Bind(R.id.view_divider)
    View view_divider;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    /**
     * One-based page number passed to loadShops with a page size of 30; for example, after two
     * load-more pulls it is 3, asking for shops 61 to 90.
     */
    private int pageIndex = 1;
    /**
     * Both option lists only grow, because showServiceType appends to them; they are what the two
     * filter popups display.
     */
    private List<ServiceTypeResponse.ServiceTypeBean.OrderBy> priorityOptions = new ArrayList<>();
    private List<ServiceTypeResponse.ServiceTypeBean.OrderBy> typeOptions = new ArrayList<>();
    /**
     * Created in initList and shared by reference with whichever adapter is built. It
     * must be cleared and refilled, never reassigned, or the adapter stops seeing the data.
     */
    private List<ShopBean> shopList;
    private TotalBusinessAdapter totalAdapter;
    /**
     * Both stay null until the user picks a popup option, since showServiceType only sets the
     * labels, so the first requests pass null for type and ordering.
     */
    private String priorityCode, typeCode;
    /**
     * Read once in initList from the "isSelect" extra; it decides which adapter showShops builds
     * and whether tapping a shop returns a result.
     */
    private boolean selectMode;
    private SelectBusinessAdapter selectAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_service);
    }

    protected ShopTypePresenter newPresenter() {
        return new ShopTypePresenter();
    }

    /**
     * Retries by asking for the current page again with the same filters and page number.
     */
    @Override
    public void onLoadFailed() {
        requestShops();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_map:
                // Passes the current type filter to the map screen, so it can start on the same
                // filter.
                Intent map = new Intent(this, BusinessMapActivity.class);
                map.putExtra("serviceType", typeCode);
                map.putExtra("isAll", true);
                AppUtils.startActivityWithAnim(this, map);
                break;
            case R.id.rl_search_business:
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's pending result to the search
                // screen. In select mode this screen then finishes, so whatever the search screen
                // returns goes straight to the screen that asked for a pick.
                Intent inter = new Intent(this, SearchServiceActivity.class);
                inter.putExtra("serviceType", typeCode);
                inter.putExtra("isAll", true);
                inter.putExtra("isSelect", selectMode);
                inter.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                AppUtils.startActivityWithAnim(this, inter);
                if (selectMode) {
                    finish();
                }
                break;
            case R.id.rl_first_condition:
                // The first condition row opens the type options and the second row opens the
                // ordering options.
                showConditionPopup(typeOptions, false);

                break;
            case R.id.rl_second_condition:
                showConditionPopup(priorityOptions, true);
                break;
        }
    }

    /**
     * Shows options in a popup and applies the tapped one as the type or ordering filter, chosen
     * by isPriority. A tap with code "1" while no latitude is stored shows the GPS dialog and
     * leaves the current filter alone. Otherwise the label and code are updated and the list
     * restarts at page 1 with shopList cleared. The popup is dismissed after every tap, whether or
     * not a filter was applied.
     */
    private void showConditionPopup(final List<ServiceTypeResponse.ServiceTypeBean.OrderBy> options, final boolean isPriority) {

        final ListPopupWindow window = new ListPopupWindow(this, options);
        window.setOnPopupItemClickListener(new ListPopupWindow.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (options != null) {
                    String latitude = PreferenceUtils.getString(TotalBusinessActivity.this, "latitude");
                    // Option code "1" needs a known location
                    if (TextUtils.isEmpty(latitude) && "1".equals(options.get(position).code)) {
                        showGpsDialog();
                    } else {
                        if (isPriority) {
                            tv_priority.setText(options.get(position).name);
                            priorityCode = options.get(position).code;
                        } else {
                            tv_type.setText(options.get(position).name);
                            typeCode = options.get(position).code;
                        }
                        pageIndex = 1;
                        shopList.clear();
                        requestShops();
                    }
                }
                window.dismiss();
            }
        });
        // Both popups are anchored to rl_first_condition, whichever row was tapped.
        window.show(rl_first_condition);
    }

    /**
     * Its left button opens the system GPS settings; the right button's callback does nothing.
     */
    private void showGpsDialog() {
        TMBJDialog dialog = new TMBJDialog(this);
        dialog.setTitle("");
        dialog.setContent("请开启GPS\n查看附近商家");
        dialog.setLeftRight("开启", "取消", R.color.qtz_blue_bg, R.color.gray_normal);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                GpsHelper.openGpsSettings(TotalBusinessActivity.this);
            }

            @Override
            public void onRight() {

            }
        });
        dialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Options are appended, not replaced, so each call adds to the lists. The shop request at the
     * end is the second step of the load started in requestShopTypes.
     */
    @Override
    public void showServiceType(ServiceTypeResponse.ServiceTypeBean bean) {
        if (bean.orderByList != null) {
            priorityOptions.addAll(bean.orderByList);
        }
        if (bean.typeList != null) {
            typeOptions.addAll(bean.typeList);
        }
        // Shows the first option's name on each filter label without setting priorityCode or
        // typeCode.
        if (priorityOptions.size() > 0) {
            tv_priority.setText(priorityOptions.get(0).name);
        }
        if (typeOptions.size() > 0) {
            tv_type.setText(typeOptions.get(0).name);
        }

        requestShops();
    }

    @Override
    public void showShops(List<ShopBean> beans) {
        // Ends any refresh or load-more animation the spring view is showing before the list is
        // updated.
        sv_service.onFinishFreshAndLoad();
        if (beans != null) {
            shopList.addAll(beans);
        }
        // shopList is the list the adapter holds, so appending and calling notifyDataSetChanged is
        // enough after the first page; the adapter is created only on the first call.
        if (selectMode) {
            if (selectAdapter == null) {
                selectAdapter = new SelectBusinessAdapter(this, shopList);
                rv_service.setAdapter(selectAdapter);
            } else {
                selectAdapter.notifyDataSetChanged();
            }
            // The click listener is set again on every page; a tap returns that shop's shopInfoId
            // and shopName as "inviteShopId" and "shopName" with RESULT_OK, then closes the
            // screen.
            selectAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("inviteShopId", shopList.get(position).shopInfoId);
                    intent.putExtra("shopName", shopList.get(position).shopName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

        } else {
            if (totalAdapter == null) {
                totalAdapter = new TotalBusinessAdapter(shopList, this);

                rv_service.setAdapter(totalAdapter);
            } else {
                totalAdapter.notifyDataSetChanged();
            }
        }

        // The empty state depends on the whole accumulated list, so a later page that comes back
        // empty still shows content.
        if (shopList.size() == 0) {
            psl_service.showEmpty("当前没有上线商家~~");
        } else {
            psl_service.showContent();
        }
        // Both floating buttons are hidden after every page.
        iv_location.setVisibility(View.GONE);
        iv_to_top.setVisibility(View.GONE);
    }

    private void requestShopTypes() {
        psl_service.showLoading();
        ((ShopTypePresenter) presenter).loadShopTypes();
    }

    /**
     * Shows the loading state and asks for one page of 30 shops. The user id, coordinates and city
     * come from preferences, then the fifth argument is always null, followed by the current type
     * code, ordering code and page number.
     */
    private void requestShops() {
        psl_service.showLoading();
        ((ShopTypePresenter) presenter)
                .loadShops(PreferenceUtils.getString(this, "user_id")
                        , PreferenceUtils.getString(this, "longitude")
                        , PreferenceUtils.getString(this, "latitude")
                        , PreferenceUtils.getString(this, "select_city")
                        , null
                        , typeCode
                        , priorityCode, pageIndex, 30);
    }

    /**
     * Has to run before any request is sent, because showShops and the refresh listener use
     * shopList, which is created at the end here. In select mode the filter bar, its divider and
     * the map button are hidden and a different divider drawable is used.
     */
    private void initList() {
        selectMode = getIntent().getBooleanExtra("isSelect", false);
        gtl_base.setTitleVisibility(View.GONE);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_service.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        if (selectMode) {
            ll_select.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
            iv_map.setVisibility(View.INVISIBLE);
            decoration.setDivider(AppUtils.getDrawableRes(R.drawable.shape_recycler_divider_h));
        } else {
            decoration.setDivider(AppUtils.getDrawableRes(R.drawable.shape_recycler_divider_14));
            ll_select.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
            iv_map.setVisibility(View.VISIBLE);
        }
        rv_service.addItemDecoration(decoration);
        sv_service.setHeader(new DefaultHeader(this));
        sv_service.setFooter(new DefaultFooter(this));
        shopList = new ArrayList<>();

    }

    private void bindListeners() {
        iv_back.setOnClickListener(this);
        iv_map.setOnClickListener(this);
        rl_first_condition.setOnClickListener(this);
        rl_second_condition.setOnClickListener(this);
        rl_search_business.setOnClickListener(this);
        // Refresh starts over from page 1 with an empty list; load-more keeps the list and asks
        // for the next page, whose shops showShops appends at the end.
        sv_service.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                shopList.clear();
                requestShops();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                requestShops();
            }
        });

    }

    /**
     * Order matters: initList creates shopList and reads the mode before requestShopTypes starts
     * the load; the click and refresh listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
        requestShopTypes();
        bindListeners();
    }
}
