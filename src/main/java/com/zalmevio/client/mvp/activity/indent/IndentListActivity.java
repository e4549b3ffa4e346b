/*
 * Shows a paged list of the user's orders, filtered by type and status, with pull-to-refresh,
 * load-more and a title popup of status groups. onCreate reads the filters, shows a loading state,
 * wires listeners and requests the status groups. onResume then loads page 1. showOrders replaces
 * or appends the returned items depending on pageNum. Events on RxBus either change the status
 * filter and reload, or complete an order; the result arrives in onActionResult, which reloads
 * page 1. pageNum, status and types are shared state that every loadIndentList call reads.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.OrderListResponse;
import com.zalmevio.client.bean.OrderStateResponse;
import com.zalmevio.client.bean.OrderSwitchBean;
import com.zalmevio.client.mvp.contract.OrderListContract;
import com.zalmevio.client.mvp.presenter.OrderPresenter;
import com.zalmevio.client.mvp.holder.my.IndentListHolder;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.popupwindow.ScreenPopupWindow;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class IndentListActivity extends BaseTitleActivity implements OrderListContract.View2 {
    /**
     * Filters sent to loadOrderList; set from the intent in initData and replaced by the type and
     * status of an OrderState received on RxBus.
     */
    private String types;// 订单类型
    private String status;// 订单状态
    private String userId;
    /**
     * Holds the last page exactly as received, while indentItems accumulates all pages shown.
     */
    List<OrderListResponse.OrderItem> responseItems;

    /**
     * 订单列表
     */
    List<OrderListResponse.OrderItem> indentItems = new ArrayList<>();

    /**
     * 订单条目适配器
     */
    private IndentListAdapter adapter;

    /**
     * 主页面刷新控件
     */
    @Bind(R.id.sv_indent_list)
    SpringView sv_indent_list;

    /**
     * 页面不同状态显示
     */
    @Bind(R.id.psl_indent_list)
    PageStatusLayout psl_indent_list;

    /**
     * 订单列表控件
     */
    @Bind(R.id.lv_indent_list)
    protected ListView lv_indent_list;

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    private OrderStateResponse.OrderState orderState;
    /**
     * 1 means the next response replaces the list; any higher value means the response is
     * appended.
     */
    int pageNum = 1;
    ScreenPopupWindow screenPopup;
    /**
     * The dialog's confirm button reads this field when pressed, so it completes whichever order
     * arrived last on RxBus.
     */
    String selectedOrderNo;

    /**
     * Rebuilt by showOrderStates; the title popup opens only when it is non-empty.
     */
    List<OrderSwitchBean> switchBeans = new ArrayList<>();// 切换页

    /**
     * After showOrderStates it refers to the last group added.
     */
    OrderSwitchBean currentSwitch = null;

    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onActionResult(String message) {
        // The order list is reloaded from page 1 so the affected order shows its new state.
        AppUtils.showShortToast(message);
        pageNum = 1;
        loadIndentList();
    }

    @Override
    public void showOrderStates(List<OrderStateResponse.OrderState> orderStates) {
        // Cleared first so a repeated status load does not duplicate groups.
        if (switchBeans.size() > 0) {
            switchBeans.clear();
        }

        List<OrderStateResponse.OrderState> goodsOrders = new ArrayList<>();
        List<OrderStateResponse.OrderState> insureOrders = new ArrayList<>();
        List<OrderStateResponse.OrderState> serviceOrders = new ArrayList<>();
        List<OrderStateResponse.OrderState> goAllOrders = new ArrayList<>();
        if (orderStates != null) {
            // States are grouped by typeName. For states named 商品订单, 服务订单, an empty name and an
            // unknown name, the empty one is dropped and the unknown one goes to the catch-all
            // group, giving three groups.
            for (int o = 0; o < orderStates.size(); o++) {
                if (!TextUtils.isEmpty(orderStates.get(o).typeName)) {
                    if ("保险订单".equals(orderStates.get(o).typeName)) {
                        insureOrders.add(orderStates.get(o));
                    } else if ("商品订单".equals(orderStates.get(o).typeName)) {
                        goodsOrders.add(orderStates.get(o));
                    } else if ("服务订单".equals(orderStates.get(o).typeName)) {
                        serviceOrders.add(orderStates.get(o));
                    } else {
                        goAllOrders.add(orderStates.get(o));
                    }
                }
            }
            // Groups are appended in a fixed order (goods, insurance, service, catch-all) whatever
            // the input order, and empty groups are left out.
            if (goodsOrders.size() > 0) {
                currentSwitch = new OrderSwitchBean();
                currentSwitch.title = "商品订单";
                currentSwitch.data = goodsOrders;
                switchBeans.add(currentSwitch);
            }
            if (insureOrders.size() > 0) {
                currentSwitch = new OrderSwitchBean();
                currentSwitch.title = "保险订单";
                currentSwitch.data = insureOrders;
                switchBeans.add(currentSwitch);
            }
            if (serviceOrders.size() > 0) {
                currentSwitch = new OrderSwitchBean();
                currentSwitch.title = "服务订单";
                currentSwitch.data = serviceOrders;
                switchBeans.add(currentSwitch);
            }
            if (goAllOrders.size() > 0) {
                currentSwitch = new OrderSwitchBean();
                currentSwitch.title = "全部订单";
                currentSwitch.data = goAllOrders;
                switchBeans.add(currentSwitch);
            }
        }
    }

    @Override
    public void showOrders(List<OrderListResponse.OrderItem> items) {
        // Stops any refresh or load-more animation and re-enables taps before the new data is
        // applied.
        sv_indent_list.onFinishFreshAndLoad();
        lv_indent_list.setEnabled(true);

        responseItems = items;

        // Example: onLoadMore sets pageNum to 2, so the next response is appended. If page 2 comes
        // back empty, the list is unchanged but pageNum stays 2, and the next load-more asks for
        // page 3.
        if (pageNum == 1) {// 如果是第一页,则清空记录集合
            indentItems.clear();
        }

        if (responseItems != null && responseItems.size() > 0) {// 填充本地适配器
            indentItems.addAll(responseItems);
        }

        // The empty message depends on the accumulated list, so an empty later page keeps the rows
        // already shown.
        if (indentItems.size() == 0) {
            psl_indent_list.showEmpty("亲,您当前没有订单信息哦!");
        } else {
            psl_indent_list.showContent();
        }

        // 显示列表
        if (adapter == null) {// 设置适配器
            adapter = new IndentListAdapter(indentItems);
            lv_indent_list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_indent_list);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because initData and bindListeners use the bound views.
        super.onCreate(savedInstanceState);

        initData();
        psl_indent_list.showLoading();
        bindListeners();
        ((OrderPresenter) presenter).loadOrderStatus();
    }

    /**
     * 初始化静态数据
     */
    private void initData() {
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        types = intent.getStringExtra("types");
        // The user id is read once here and sent with every list request.
        userId = PreferenceUtils.getString(this, "user_id");

        // The title uses the "name" extra when it is non-empty, and a default otherwise.
        if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
            setTitleCenter(intent.getStringExtra("name"));
        } else {
            setTitleCenter("全部订单");
        }
        // The down arrow marks the title as a popup trigger; onTitleClick flips it up and the
        // popup's dismiss callback flips it back.
        setTitleCenterImage(R.mipmap.arrow_down_black);
        sv_indent_list.setHeader(new DefaultHeader(this));
        sv_indent_list.setFooter(new DefaultFooter(this));
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // 条目进入详情
        lv_indent_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int object, long id) {
                Intent intent = new Intent(IndentListActivity.this, OrderDetailActivity.class);
                // The position indexes indentItems directly, because that list backs the adapter.
                intent.putExtra("orderNo", indentItems.get(object).orderNo);
                AppUtils.startActivityWithAnim(IndentListActivity.this, intent);
            }
        });

        // 下拉刷新与加载更多
        sv_indent_list.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadIndentList();
            }

            @Override
            public void onLoadMore() {
                // The page number is incremented before the request, so the response is appended
                // by showOrders.
                pageNum += 1;
                loadIndentList();
            }
        });
        // OrderState events re-filter the list. OrderItem events start completing that order.
        // Events of any other type are ignored.
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof OrderStateResponse.OrderState) {
                    if (screenPopup != null) {
                        screenPopup.dismiss();
                    }
                    // The popup is dismissed first, then the chosen state sets the title and
                    // filters and reloads page 1.
                    orderState = (OrderStateResponse.OrderState) o;
                    setTitleCenter(orderState.statusName);
                    if (orderState != null) {
                        status = orderState.status;
                        types = orderState.type;
                        pageNum = 1;
                        loadIndentList();
                    }
                    // Runs after the reload request; it touches only the selection flags, not the
                    // request.
                    clearSelection();
                } else if (o instanceof OrderListResponse.OrderItem) {
                    final OrderListResponse.OrderItem item = (OrderListResponse.OrderItem) o;
                    selectedOrderNo = item.orderNo;
                    // orderType 0 completes at once and 4 asks for confirmation first; any other
                    // value does nothing.
                    if (item.orderType == 0) {
                        ((OrderPresenter) presenter).completeOrder(selectedOrderNo);
                    } else if (item.orderType == 4) {// 确认收货
                        final TMBJDialog dialog = new TMBJDialog(IndentListActivity.this);
                        dialog.setTitle("");
                        dialog.setContent("亲,请确认是否收到商品?");
                        dialog.setLeftRight("取消", "确定", getResources().getColor(R.color.btn_cancel), Color.BLUE);
                        dialog.setCallback(new TMBJDialog.Callback() {
                            @Override
                            public void onLeft() {// 取消
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight() {// 确定
                                dialog.dismiss();
                                // An empty order number skips the request and only closes the
                                // dialog.
                                if (!TextUtils.isEmpty(selectedOrderNo)) {
                                    ((OrderPresenter) presenter).completeOrder(selectedOrderNo);
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Every state in every group whose status differs from the chosen one is unselected, and
     * matching states keep their flag. This needs orderState and each state's status to be
     * non-null.
     */
    private void clearSelection() {
        for (OrderSwitchBean s : switchBeans) {
            for (OrderStateResponse.OrderState os : s.data) {
                if (!os.status.equals(orderState.status)) {
                    os.selected = false;
                }
            }
        }
    }

    /**
     * 加载订单信息
     */
    private void loadIndentList() {
        // Shows the loading page, then requests page pageNum, 30 rows per page, with the current
        // userId, status and types.
        psl_indent_list.showLoading();
        ((OrderPresenter) presenter).loadOrderList(userId, status, types, null, pageNum, 30);
    }

    /**
     * 订单适配器
     */
    private class IndentListAdapter extends BaseListAdapter<OrderListResponse.OrderItem> {

        public IndentListAdapter(List<OrderListResponse.OrderItem> items) {
            super(items);
        }

        @Override
        public BaseItemView getHolder(ViewGroup parentView) {
            // Each row view is built by IndentListHolder with this activity as its context.
            return new IndentListHolder(IndentListActivity.this, parentView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen returns to the front, so page 1 is reloaded after visiting
        // detail or other screens.
        pageNum = 1;
        loadIndentList();
    }

    @Override
    protected void onTitleClick() {
        super.onTitleClick();
        // The popup opens only once status groups have arrived; before that, clicking the title
        // only runs the base behaviour.
        if (switchBeans != null && switchBeans.size() > 0) {
            // A new popup is built on each click, and the reference is kept so an RxBus state
            // event can dismiss it.
            screenPopup = new ScreenPopupWindow(this, switchBeans);
            setTitleCenterImage(R.mipmap.arrow_up_black);

            screenPopup.setOnDismissCallback(new ScreenPopupWindow.OnDismissCallback() {
                @Override
                public void onDismiss() {
                    setTitleCenterImage(R.mipmap.arrow_down_black);
                }
            });
            screenPopup.show(gtl_base.getTitleView());
        }
    }

    @Override
    public void hideLoading() {
        // Here hideLoading switches the page to its error state; tapping it repeats loadIndentList
        // with the current pageNum and filters.
        psl_indent_list.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIndentList();
            }
        });
    }
}
