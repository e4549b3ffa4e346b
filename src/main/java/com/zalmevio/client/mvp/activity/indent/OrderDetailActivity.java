/*
 * Shows one order's details and turns taps on its buttons and rows into the next step for that
 * order. initView reads the order number once: from the orderNo query parameter of an ACTION_VIEW
 * URI, or from the orderNo extra. onResume then calls loadOrderDetail every time, which shows the
 * loading state and asks OrderPresenter2 for the order. Results come back through the View2
 * callbacks. showOrderDetail fills the views, stores the bean in orderDetail, and caches
 * orderTime, orderName, orderType and shopImg. hideLoading shows an error page with retry, and
 * onActionResult reloads. onClick later reads those stored fields, and the text left in
 * tv_detail_last, to decide which screen or dialog to open.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.bean.CompleteResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.mvp.activity.home.BusinessDetailActivity;
import com.zalmevio.client.mvp.activity.home.BusinessPositionActivity;
import com.zalmevio.client.mvp.activity.home.ServiceDetailActivity;
import com.zalmevio.client.mvp.activity.home.UploadPhotoActivity;
import com.zalmevio.client.mvp.activity.my.CancelIndentActivity;
import com.zalmevio.client.mvp.activity.my.CommitAccessActivity;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.mvp.adapter.InsureAdapter;
import com.zalmevio.client.mvp.contract.OrderDetailContract;
import com.zalmevio.client.mvp.presenter.OrderPresenter2;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.QrCodeUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.view.dialog.CheckInfoDialog;
import com.zalmevio.client.view.dialog.InterviewDialog;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.recycler.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseTitleActivity implements View.OnClickListener, OrderDetailContract.View2 {

    @Bind(R.id.civ_insure_city)
    CustomerItemView civ_insure_city;
    @Bind(R.id.civ_insure_contact)
    CustomerItemView civ_insure_contact;
    @Bind(R.id.civ_insure_service_shop)
    CustomerItemView civ_insure_service_shop;
    @Bind(R.id.civ_insure_teamPurchase)
    CustomerItemView civ_insure_teamPurchase;
    @Bind(R.id.tv_business_name)
    TextView tv_business_name;
    @Bind(R.id.civ_insure_orderNo)
    CustomerItemView civ_insure_orderNo;
    @Bind(R.id.civ_insure_orderTime)
    CustomerItemView civ_insure_orderTime;
    @Bind(R.id.civ_insure_payModeName)
    CustomerItemView civ_insure_payModeName;
    @Bind(R.id.civ_insure_deliveryName)
    CustomerItemView civ_insure_deliveryName;
    @Bind(R.id.civ_insure_orderPrice)
    CustomerItemView civ_insure_orderPrice;
    @Bind(R.id.civ_insure_orderDiscountPrice)
    CustomerItemView civ_insure_orderDiscountPrice;
    @Bind(R.id.civ_insure_payName)
    CustomerItemView civ_insure_payName;
    @Bind(R.id.civ_insure_orderRealPrice)
    CustomerItemView civ_insure_orderRealPrice;
    @Bind(R.id.tv_order_orderStatusTxt)
    TextView tv_order_orderStatusTxt;
    @Bind(R.id.tv_service_name)
    TextView tv_service_name;
    @Bind(R.id.iv_service_icon)
    ImageView iv_service_icon;
    @Bind(R.id.tv_order_rqCodeContent)
    TextView tv_order_rqCodeContent;
    @Bind(R.id.tv_service_price)
    TextView tv_service_price;
    @Bind(R.id.rv_insure_item)
    RecyclerView rv_insure_item;

    @Bind(R.id.ll_other_view)
    LinearLayout ll_other_view;
    @Bind(R.id.ll_insure_info)
    LinearLayout ll_insure_info;
    @Bind(R.id.ll_qr_code)
    LinearLayout ll_qr_code;
    @Bind(R.id.ll_navigation_line)
    View ll_navigation_line;
    @Bind(R.id.ll_navigation)
    LinearLayout ll_navigation;

    @Bind(R.id.tv_address_name)
    TextView tv_address_name;
    @Bind(R.id.tv_address_phone)
    TextView tv_address_phone;
    @Bind(R.id.tv_address_detail)
    TextView tv_address_detail;
    @Bind(R.id.rl_goods_view)
    RelativeLayout rl_goods_view;
    @Bind(R.id.civ_insure_invented_address)
    CustomerItemView civ_insure_invented_address;

    @Bind(R.id.rl_insure_detail)
    RelativeLayout rl_insure_detail;
    @Bind(R.id.tv_detail_last)
    TextView tv_detail_last;
    @Bind(R.id.tv_detail_before_last)
    TextView tv_detail_before_last;
    @Bind(R.id.rl_detail_menu)
    RelativeLayout rl_detail_menu;
    @Bind(R.id.rl_indent_detail_to_businessDetail)
    RelativeLayout rl_indent_detail_to_businessDetail;
    @Bind(R.id.rl_indent_detail_to_servic)
    RelativeLayout rl_indent_detail_to_servic;

    @Bind(R.id.ll_contacts_phone)
    LinearLayout ll_contacts_phone;
    /**
     * The braces form lists ids as an array; with one id it binds exactly like the plain form.
     */
    @Bind({R.id.gtl_base})
    GenericTitleLayout gtl_base;

    @Bind(R.id.iv_rqCodeImg)
    ImageView iv_rqCodeImg;

    @Bind(R.id.tv_service_number)
    TextView tv_service_number;
    @Bind(R.id.iv_business_icon)
    ImageView iv_business_icon;
    @Bind(R.id.tv_business_arrow)
    ImageView tv_business_arrow;
    @Bind(R.id.tv_insure_hint_text)
    TextView tv_insure_hint_text;
    @Bind(R.id.psl_order_detail)
    PageStatusLayout psl_order_detail;

    /**
     * Choices for the contact dialog. The list is rebuilt only when a response carries a non-empty
     * orderMobileList, and the index the dialog returns is used to read a phone number back out of
     * orderDetail.
     */
    private ArrayList<ChooseItem> chooseItems = new ArrayList<>();
    /**
     * Set only when the screen is opened through ACTION_VIEW with a URI; otherwise it stays the
     * empty string.
     */
    String lastPathSegment = "";
    /**
     * orderNo stays null when neither the URI query nor the extra provides it, and it is then
     * passed as is to getOrderDetail. orderName and orderType are copied from each loaded
     * orderInfo for later intents and button choices.
     */
    String orderNo, orderName, orderType;
    String orderTime;
    String shopImg;
    /**
     * Starts empty, so the insurance detail tap does nothing until a response with insureInfo
     * supplies a URL. A null URL from the response is also treated as empty by TextUtils.isEmpty.
     */
    String insureUrl = "";
    /**
     * Updated only when a response carries insureInfo, so a later response without it leaves the
     * earlier value in place. The confirm-order and interview branches of onClick read
     * insureConfirmInfo from it.
     */
    OrderDetailResponse.OrderDetailBean.InsureInfo insureInfo;
    OrderDetailResponse.OrderDetailBean orderDetail;
    InsureAdapter insureAdapter;
    /**
     * Shared by the onClick branches that start a screen; each of them builds a new Intent into it
     * first.
     */
    Intent intent;
    /**
     * Kept in fields so that onPause can dismiss the check-info and interview dialogs. Each tap
     * creates a fresh instance.
     */
    BottomDialog bottomDialog;
    CheckInfoDialog checkInfoDialog;
    InterviewDialog interviewDialog;

    /**
     * All seven views report to this activity's onClick, which switches on the view id. This must
     * run after binding, because a null field would throw here.
     */
    private void setListeners() {
        rl_insure_detail.setOnClickListener(this);
        rl_indent_detail_to_businessDetail.setOnClickListener(this);
        tv_detail_last.setOnClickListener(this);
        tv_detail_before_last.setOnClickListener(this);
        rl_indent_detail_to_servic.setOnClickListener(this);
        ll_navigation.setOnClickListener(this);
        ll_contacts_phone.setOnClickListener(this);
    }

    private void initView() {
        setTitleCenter("订单详情");
        /**
         * 判断是否为外部打开
         * */
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // getData can be null for an ACTION_VIEW intent. In that case lastPathSegment and
            // orderNo keep their initial values.
            Uri uri = getIntent().getData();
            if (uri != null) {
                lastPathSegment = uri.getLastPathSegment();
                // For example, a URI ending in /detail?orderNo=123 gives lastPathSegment "detail"
                // and orderNo "123". A missing parameter yields null.
                orderNo = uri.getQueryParameter("orderNo");
            }
        } else {
            // Used for launches from inside the app; it is null if the extra was not put.
            orderNo = getIntent().getStringExtra("orderNo");
        }

        // reverseLayout is true, so adapter position 0 sits at the bottom. A list [A, B, C] shows
        // C at the top and A at the bottom.
        rv_insure_item.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // The divider drawable is set before the decoration is added, so every gap between rows
        // uses shape_recycler_divider_h.
        divider.setDivider(getResources().getDrawable(R.drawable.shape_recycler_divider_h));
        rv_insure_item.addItemDecoration(divider);
        // Hidden at start. showOrderDetail makes it visible only for orderType "4" and does not
        // hide it again.
        tv_service_number.setVisibility(View.GONE);
    }

    /**
     * Called from onResume, from the error page's retry and after onActionResult. Each call
     * switches to the loading view, which stays until a callback switches to content or error.
     */
    private void loadOrderDetail() {
        psl_order_detail.showLoading();
        ((OrderPresenter2) presenter).getOrderDetail(orderNo);
    }

    /*完成服务*/
    private void showFinishServiceDialog() {
        // final so that the anonymous callback can dismiss this same dialog.
        final TMBJDialog dialog = new TMBJDialog(this);
        dialog.setTitle("");
        dialog.setContent("确认服务后，款项会到商家账户，\n请确认商家已完成服务再操作");
        dialog.setLeftRight("取消", "确认完成", getResources().getColor(R.color.btn_cancel), Color.BLUE);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                dialog.dismiss();
                // The loading view is shown before the request, and showComplete or
                // onCompleteFailed switch back to content. The call reads orderDetail, which is
                // set at this point: the dialog is only reached through the "确认完成服务" label, which
                // showOrderDetail writes only for status "40" and type "3".
                psl_order_detail.showLoading();
                ((OrderPresenter2) presenter).completeOrder(orderDetail.shopInfo.shopInfoId, orderDetail.orderInfo.rqCodeContent);
            }
        });
        dialog.show();
    }

    /*确认收货*/
    private void showConfirmReceiptDialog() {
        final TMBJDialog dialog = new TMBJDialog(this);
        dialog.setTitle("");
        dialog.setContent("亲,请确认是否收到商品?");
        dialog.setLeftRight("取消", "确定", getResources().getColor(R.color.btn_cancel), Color.BLUE);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                // Unlike the finish-service dialog, no loading view is shown before
                // completeTmOrder. The interview dialog's submit issues the same call.
                dialog.dismiss();
                ((OrderPresenter2) presenter).completeTmOrder(orderNo);
            }
        });
        dialog.show();
    }


    /**
     * Always returns a new OrderPresenter2. createPresenter delegates to it.
     */
    protected OrderPresenter2 newPresenter() {
        // Every presenter use in this class casts to OrderPresenter2, so an override must return
        // that type or a subclass, which the declared return type already enforces.
        return new OrderPresenter2();
    }

    /** 获取订单结束回调  */
    @Override
    public void showComplete(CompleteResponse.Complete complete) {
        // Reads orderDetail.shopInfo and the cached orderTime, shopImg, orderName and orderType
        // from the last showOrderDetail, so a detail load must have completed first. Only
        // completeTime comes from this response.
        psl_order_detail.showContent();
        Intent intent = new Intent(this, CompleteServiceActivity.class);
        intent.putExtra("shopName", orderDetail.shopInfo.shopName);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra("completeTime", complete.completeTime);
        intent.putExtra("shopImg", shopImg);
        intent.putExtra("orderName", orderName);
        intent.putExtra("orderType", orderType);
        AppUtils.startActivityWithAnim(this, intent);
    }

    /** 获取订单详情回调 */
    @Override
    public void showOrderDetail(OrderDetailResponse.OrderDetailBean orderDetail) {
        // Each load passes a fresh bean and the views are overwritten part by part. A part guarded
        // by a null check keeps whatever an earlier call showed when the new bean lacks it.
        psl_order_detail.showContent();
        this.orderDetail = orderDetail;
        OrderDetailResponse.OrderDetailBean.InsureInfo insureInfo = this.orderDetail.insureInfo;
        OrderDetailResponse.OrderDetailBean.OrderInfo orderInfo = this.orderDetail.orderInfo;
        OrderDetailResponse.OrderDetailBean.ShopInfo shopInfo = this.orderDetail.shopInfo;

        if (insureInfo != null) {
            // A non-empty insureList goes to the presenter's removeDuplicateInsureItems. A null or
            // empty list shows insureDesc as the hint instead.
            if (insureInfo.insureList != null && insureInfo.insureList.size() > 0) {
                ((OrderPresenter2) presenter).removeDuplicateInsureItems(insureInfo.insureList);
            } else {
                tv_insure_hint_text.setText(insureInfo.insureDesc);
                tv_insure_hint_text.setVisibility(View.VISIBLE);
            }
            insureUrl = insureInfo.insureUrl;
            this.insureInfo = insureInfo;

            //other
            if (insureInfo.otherInfo != null) {
                civ_insure_city.setContent(insureInfo.otherInfo.cityName);
                civ_insure_contact.setContent(insureInfo.otherInfo.mobile);
                civ_insure_service_shop.setContent(insureInfo.otherInfo.saleServiceShop);
                civ_insure_teamPurchase.setContent(insureInfo.otherInfo.teamPurchase);
            } else {
                // Both sections are hidden when otherInfo is missing, and no other line in this
                // class makes them visible again.
                ll_other_view.setVisibility(View.GONE);
                ll_insure_info.setVisibility(View.GONE);
            }
        }
        if (null != shopInfo) {
            shopImg = shopInfo.shopImg;
        }

        if (null != orderInfo) {
            // 判断是否为商家类型的订单
            if ("3".equals(orderInfo.orderType)) {
                //头像
                iv_business_icon.setBackgroundResource(R.mipmap.shop_icon);
                // For orderType "3", a non-empty orderName shows the shop name with the arrow. An
                // empty orderName falls back to the app name without the arrow.
                if (!TextUtils.isEmpty(orderInfo.orderName)) {
                    tv_business_name.setText(shopInfo.shopName);
                    tv_business_arrow.setVisibility(View.VISIBLE);
                } else {
                    tv_business_name.setText(AppUtils.getStringRes(R.string.app_name));
                    tv_business_arrow.setVisibility(View.GONE);
                }

            } else if ("0".equals(orderInfo.orderType)) {
                iv_business_icon.setBackgroundResource(R.mipmap.icon_insuran);
                tv_business_name.setText(shopInfo.shopName);
                tv_business_arrow.setVisibility(View.GONE);
            } else {
                tv_business_name.setText(AppUtils.getStringRes(R.string.app_name));
                iv_business_icon.setBackgroundResource(R.mipmap.order_list_icon);
                tv_business_arrow.setVisibility(View.GONE);
            }


            // 订单号
            civ_insure_orderNo.setContent(orderInfo.orderNo);
            // 订单时间
            civ_insure_orderTime.setContent(orderInfo.orderTime);
            // Cached for showComplete and the review screen, which receive these values as extras.
            orderTime = orderInfo.orderTime;
            orderName = orderInfo.orderName;
            orderType = orderInfo.orderType;
            // 在线支付类型
            if (orderInfo.payStatus == 10) {
                // Payment label choice: payStatus 10 shows payStatusTxt. 20 prefers payTypeName
                // and falls back to payModeName when it is empty. Any other value shows
                // payTypeName, even an empty one.
                civ_insure_payModeName.setContent(orderInfo.payStatusTxt);
            } else if (orderInfo.payStatus == 20) {
                if (!TextUtils.isEmpty(orderInfo.payTypeName)) {
                    civ_insure_payModeName.setContent(orderInfo.payTypeName);
                } else {
                    civ_insure_payModeName.setContent(orderInfo.payModeName);
                }
            } else {
                civ_insure_payModeName.setContent(orderInfo.payTypeName);
            }
            // 送货方式
            civ_insure_deliveryName.setContent(orderInfo.deliveryName);
            // 订单金额
            civ_insure_orderPrice.setContent(AppUtils.formatDoubleTrimmed(Double.valueOf(orderInfo.orderPrice)));
            // 订单优惠金额
            if (orderInfo.orderDiscountPrice > 0) {
                // The discount row is shown only for an amount above zero. The price row just
                // above parses orderPrice, a String, with Double.valueOf, which throws for a null
                // or non-numeric value.
                civ_insure_orderDiscountPrice.setVisibility(View.VISIBLE);
                civ_insure_orderDiscountPrice.setContent(AppUtils.formatDoubleTrimmed((orderInfo.orderDiscountPrice)));
            } else {
                civ_insure_orderDiscountPrice.setVisibility(View.GONE);
            }

            // Entries are stored as "name-mobile". The call handler dials the mobile of the
            // orderMobileList entry at the same index. When orderMobileList is null or empty,
            // the list is not cleared and keeps earlier entries.
            if (orderInfo.orderMobileList != null && orderInfo.orderMobileList.size() > 0) {
                chooseItems.clear();
                for (int i = 0; i < orderInfo.orderMobileList.size(); i++) {
                    chooseItems.add(new ChooseItem(orderInfo.orderMobileList.get(i).name
                                    + "-" + orderInfo.orderMobileList.get(i).mobile,
                            null, getResources().getColor(R.color.text_main)));
                }
            }
            // 运费
            if (orderInfo.deliveryPrice > 0.0) {
                // civ_insure_payName is reused as the freight row. Its title is set to "运费" each
                // time the delivery price is above zero, and the row is hidden otherwise.
                civ_insure_payName.setVisibility(View.VISIBLE);
                civ_insure_payName.setTitle("运费");
                civ_insure_payName.setContent(AppUtils.formatDoubleTrimmed(orderInfo.deliveryPrice));
            } else {
                civ_insure_payName.setVisibility(View.GONE);
            }

            //判断是否是快递
            if ("4".equals(orderInfo.orderType)) {
                // Type "4" shows the address block from orderDetail.address and hides the single
                // address row. Types "6" and "1" use that row instead, showing the address text
                // or, when it is empty, the mobile.
                rl_goods_view.setVisibility(View.VISIBLE);
                tv_address_name.setText(this.orderDetail.address.name);
                tv_address_phone.setText(this.orderDetail.address.mobile);
                tv_address_detail.setText(this.orderDetail.address.address);
                civ_insure_invented_address.setVisibility(View.GONE);
            } else if ("6".equals(orderInfo.orderType) || "1".equals(orderInfo.orderType)) {
                rl_goods_view.setVisibility(View.GONE);
                civ_insure_invented_address.setVisibility(View.VISIBLE);
                // With no address object the row is still made visible but keeps its previous
                // content.
                if (this.orderDetail.address != null) {
                    if (!TextUtils.isEmpty(this.orderDetail.address.address)) {
                        civ_insure_invented_address.setContent(this.orderDetail.address.address);
                    } else {
                        civ_insure_invented_address.setContent(this.orderDetail.address.mobile);
                    }
                }
            } else {
                rl_goods_view.setVisibility(View.GONE);
                civ_insure_invented_address.setVisibility(View.GONE);
            }

            // 商家订单才有导航信息
            if ("3".equals(orderInfo.orderType)) {
                // The navigation entry is shown only for orderType "3"; every other type hides
                // both the line and the entry.
                ll_navigation_line.setVisibility(View.VISIBLE);
                ll_navigation.setVisibility(View.VISIBLE);
            } else {
                ll_navigation_line.setVisibility(View.GONE);
                ll_navigation.setVisibility(View.GONE);
            }

            // 实付款
            civ_insure_orderRealPrice.setContent("实付款：￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderInfo.orderRealPrice)));

            //订单状态
            tv_order_orderStatusTxt.setText(orderInfo.orderStatusTxt);
            // 服务名称、服务图片
            tv_service_name.setText(orderInfo.orderName);
            // Only icons whose text starts with "http" are loaded, which covers https too;
            // otherwise iv_service_icon keeps what it had.
            if (!TextUtils.isEmpty(orderInfo.orderIcon) && orderInfo.orderIcon.startsWith("http")) {
                Glide.with(this).load(orderInfo.orderIcon).into(iv_service_icon);
            }

            //判断二维码
            if ("40".equals(orderInfo.orderStatus) && !TextUtils.isEmpty(orderInfo.rqCodeContent)) {
                //显示二维码
                ll_qr_code.setVisibility(View.VISIBLE);
                // Reached only for status "40" with non-empty rqCodeContent. The code is drawn
                // square, x400 pixels on each side, and the raw content is also shown as text.
                Bitmap qrImage = QrCodeUtils.createQrCode(orderInfo.rqCodeContent, AppUtils.getDimensionPixelSize(R.dimen.x400), AppUtils.getDimensionPixelSize(R.dimen.x400));
                iv_rqCodeImg.setImageBitmap(qrImage);
                tv_order_rqCodeContent.setText(orderInfo.rqCodeContent);
            } else {
                ll_qr_code.setVisibility(View.GONE);
            }

            // 单价
            if (orderInfo.goodsCount > 0) {
                // The unit price is orderPrice divided by goodsCount; for example, "100" and 4
                // give 25.0 before formatting. A count of 0 skips the division and leaves the
                // previous text.
                tv_service_price.setText("￥" + AppUtils.formatDoubleTrimmed(Double.parseDouble(orderInfo.orderPrice) / orderInfo.goodsCount));
            }

            // Uses the orderType field just copied from orderInfo, so it matches
            // orderInfo.orderType. The insurance detail row appears only for type "0".
            rl_insure_detail.setVisibility("0".equals(orderType) ? View.VISIBLE : View.GONE);
            //快递数量
            if ("4".equals(orderType)) {
                // Shown only for type "4" as 共N件, for example 共3件 for goodsCount 3.
                tv_service_number.setVisibility(View.VISIBLE);
                tv_service_number.setText("共" + orderInfo.goodsCount + "件");
            }

            // 根据订单状态设置底部按钮
            switch (orderInfo.orderStatus) {
                // The switch needs a non-null orderStatus, because switching on a null String
                // throws NullPointerException. Each branch sets the text that onClick compares
                // against, so a label changed here must also change there.
                case "10":
                    // 上传资料
                    rl_detail_menu.setVisibility(View.VISIBLE);
                    tv_detail_last.setVisibility(View.VISIBLE);
                    tv_detail_last.setText("上传资料");
                    tv_detail_before_last.setVisibility(View.GONE);
                    break;
                case "20":
                    // 确认订单
                    rl_detail_menu.setVisibility(View.VISIBLE);
                    tv_detail_last.setVisibility(View.VISIBLE);
                    tv_detail_last.setText("确认订单");
                    tv_detail_before_last.setVisibility(View.GONE);
                    break;
                case "30":
                    // 付款、取消订单
                    rl_detail_menu.setVisibility(View.VISIBLE);
                    tv_detail_last.setVisibility(View.VISIBLE);
                    tv_detail_last.setText("付款");
                    // Status "30" is the only case that shows tv_detail_before_last, whose tap
                    // opens the cancel screen.
                    tv_detail_before_last.setVisibility(View.VISIBLE);
                    break;
                case "40": {
                    // Only orderType "3" gets a button at status "40"; other types hide the menu.
                    if ("3".equals(orderType)) {
                        // 确认完成服务
                        rl_detail_menu.setVisibility(View.VISIBLE);
                        tv_detail_last.setVisibility(View.VISIBLE);
                        tv_detail_last.setText("确认完成服务");
                        tv_detail_before_last.setVisibility(View.GONE);
                    } else {
                        rl_detail_menu.setVisibility(View.GONE);
                    }
                }
                break;
                case "50": {
                    // Status "50" covers types "0" and "4". Any other type matches neither branch
                    // and leaves rl_detail_menu as an earlier call left it.
                    if ("0".equals(orderType)) {
                        // 确定面签
                        rl_detail_menu.setVisibility(View.VISIBLE);
                        tv_detail_last.setVisibility(View.VISIBLE);
                        tv_detail_last.setText("确认面签");
                        tv_detail_before_last.setVisibility(View.GONE);
                    } else if ("4".equals(orderType)) {
                        // 确定收货
                        rl_detail_menu.setVisibility(View.VISIBLE);
                        tv_detail_last.setVisibility(View.VISIBLE);
                        tv_detail_last.setText("确认收货");
                        tv_detail_before_last.setVisibility(View.GONE);
                    }
                }
                break;
                case "60": {
                    if ("3".equals(orderType)) {
                        // 发布评价
                        rl_detail_menu.setVisibility(View.VISIBLE);
                        tv_detail_last.setVisibility(View.VISIBLE);
                        tv_detail_last.setText("发布评价");
                        tv_detail_before_last.setVisibility(View.GONE);
                    } else {
                        rl_detail_menu.setVisibility(View.GONE);
                    }
                }
                break;
                default:
                    // Any status not listed, for example "70", hides the whole menu.
                    rl_detail_menu.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public void onActionResult(String message) {
        // Shows the presenter's message, then reloads so the buttons follow the new order status.
        AppUtils.showShortToast(message);
        loadOrderDetail();
    }

    @Override
    public void showInsureItems(List<OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem> list) {
        // A new adapter replaces any earlier one on each call, and the hint is hidden because
        // items are present.
        insureAdapter = new InsureAdapter(this, list);
        rv_insure_item.setAdapter(insureAdapter);
        tv_insure_hint_text.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // Only the layout is set here; the bound fields refer to ids in activity_order_detail.
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        // Returns the bound title layout, which is null until binding has run.
        return gtl_base;
    }

    @Override
    public void hideLoading() {
        // Switches psl_order_detail to its error page; the page's retry calls loadOrderDetail
        // again.
        this.psl_order_detail.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOrderDetail();
            }
        });
    }

    @Override
    public void onCompleteFailed() {
        // Restores content after the loading view that the finish-service dialog showed.
        psl_order_detail.showContent();
    }

    @Override
    public void onBackPressed() {
        // A non-empty pay extra makes back open IndentListActivity first; the normal back handling
        // then runs.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pay"))) {
            AppUtils.startActivity(this, IndentListActivity.class);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_indent_detail_to_businessDetail:
                // The shop screen opens only when a loaded order has a shop id; before the first
                // load the tap does nothing.
                if (null != orderDetail && null != orderDetail.shopInfo &&
                        !TextUtils.isEmpty(orderDetail.shopInfo.shopInfoId)) {
                    intent = new Intent(this, BusinessDetailActivity.class);
                    intent.putExtra("shopInfoId", orderDetail.shopInfo.shopInfoId);
                    startActivity(intent);
                }
                break;
            case R.id.rl_indent_detail_to_servic:
                if (null != orderDetail && null != orderDetail.orderInfo &&
                        !TextUtils.isEmpty(orderDetail.orderInfo.serviceInfoId)) {
                    intent = new Intent(this, ServiceDetailActivity.class);
                    intent.putExtra("serviceInfoId", orderDetail.orderInfo.serviceInfoId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_detail_last: {
                // The action is chosen by comparing the button text with the labels set in
                // showOrderDetail. "付款" and the "确认订单" label for types other than "0" both open
                // SimplePayActivity with orderNo.
                if ("付款".equals(tv_detail_last.getText().toString())) {
                    intent = new Intent(this, SimplePayActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                } else if ("发布评价".equals(tv_detail_last.getText().toString())) {
                    intent = new Intent(this, CommitAccessActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderTime", orderTime);
                    intent.putExtra("shopImg", shopImg);
                    intent.putExtra("orderName", orderName);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("shopName", tv_business_name.getText().toString());
                    startActivity(intent);
                } else if ("上传资料".equals(tv_detail_last.getText().toString())) {
                    intent = new Intent(this, UploadPhotoActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                } else if ("确认订单".equals(tv_detail_last.getText().toString())) {
                    //如果是保险订单则有订单确认页
                    if ("0".equals(orderType)) {
                        // For type "0" the check dialog is created, but it is shown only when
                        // insureConfirmInfo exists; otherwise the tap shows nothing.
                        checkInfoDialog = new CheckInfoDialog(this, orderNo);
                        if (insureInfo.insureConfirmInfo != null) {
                            checkInfoDialog.setSALIContent(insureInfo.insureConfirmInfo.jqxPrice);
                            checkInfoDialog.setCommercial(insureInfo.insureConfirmInfo.syxPrice);
                            checkInfoDialog.setTotalPrice(insureInfo.insureConfirmInfo.totalPrice);
                            checkInfoDialog.show();
                        }
                    } else {
                        intent = new Intent(this, SimplePayActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);

                    }
                } else if ("确认面签".equals(tv_detail_last.getText().toString())) {
                    if (insureInfo.insureConfirmInfo == null) {
                        // This break leaves the whole switch, so no interview dialog appears
                        // without confirmation data.
                        break;
                    }
                    interviewDialog = new InterviewDialog(this);
                    interviewDialog.setInterviewNo(insureInfo.insureConfirmInfo.insureNo);
                    interviewDialog.setTrafficInsureNo(insureInfo.insureConfirmInfo.jqxInsureNo);
                    // Submitting the interview dialog calls completeTmOrder, the same request as
                    // confirming receipt.
                    interviewDialog.setListener(new InterviewDialog.OnInterviewListener() {
                        @Override
                        public void onSubmit() {
                            ((OrderPresenter2) presenter).completeTmOrder(orderNo);
                        }
                    });
                    interviewDialog.show();
                } else if ("确认收货".equals(tv_detail_last.getText().toString())) {
                    showConfirmReceiptDialog();
                } else if ("确认完成服务".equals(tv_detail_last.getText().toString())) {
                    showFinishServiceDialog();
                }
            }
            break;
            // Opens the cancel screen; this button is visible only at status "30".
            case R.id.tv_detail_before_last:
                //取消订单
                intent = new Intent(this, CancelIndentActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.ll_contacts_phone: {
                bottomDialog = new BottomDialog(this);
                BottomDialog.OnAlertSelectId alertSelectId = new BottomDialog.OnAlertSelectId() {
                    @Override
                    public void onClick(int where) {
                        // A negative index means nothing was chosen. Any other index is looked up
                        // in orderMobileList, which must still hold the list that chooseItems was
                        // built from.
                        if (where >= 0) {
                            // The entry was built in showOrderDetail from orderMobileList at the
                            // same index.
                            String phone = orderDetail.orderInfo.orderMobileList.get(where).mobile;
                            DeviceUtils.callPhone(OrderDetailActivity.this, phone);
                        }
                    }
                };
                // chooseItems is empty when no response has supplied mobiles yet, or it holds the
                // entries of the last response that did.
                bottomDialog.showAlert(null, chooseItems, alertSelectId);
            }
            break;
            case R.id.ll_navigation:
                //导航界面
                if (orderDetail != null && !TextUtils.isEmpty(orderDetail.shopInfo.shopLat) &&
                        !TextUtils.isEmpty(orderDetail.shopInfo.shopLng)) {
                    // Requires a loaded order with both shop coordinates; the start point comes
                    // from saved preferences.
                    intent = new Intent(this, BusinessPositionActivity.class);
                    intent.putExtra("location_name", orderDetail.shopInfo.addressDetail);
                    String latitudeText = PreferenceUtils.getString(this, "latitude");
                    String longitudeText = PreferenceUtils.getString(this, "longitude");

                    // Missing saved coordinates fall back to 0.0; a non-numeric saved value makes
                    // Double.valueOf throw.
                    intent.putExtra("location_latitude", TextUtils.isEmpty(latitudeText) ? 0.0 : Double.valueOf(latitudeText));
                    intent.putExtra("location_longitude", TextUtils.isEmpty(longitudeText) ? 0.0 : Double.valueOf(longitudeText));
                    // The shop coordinates are parsed with parseDouble, which throws on text that
                    // is not a number.
                    intent.putExtra("location_endlatitude", Double.parseDouble(orderDetail.shopInfo.shopLat));
                    intent.putExtra("location_endlongitude", Double.parseDouble(orderDetail.shopInfo.shopLng));

                    intent.putExtra("business_name", orderDetail.shopInfo.shopName);
                    intent.putExtra("distance", orderDetail.shopInfo.distance);
                    intent.putExtra("shopScore", orderDetail.shopInfo.shopScore);
                    startActivity(intent);
                }
                break;

            case R.id.rl_insure_detail:
                // 打开投保详情网页
                if (!TextUtils.isEmpty(insureUrl)) {
                    Bundle bundle = new Bundle();
                    // Device parameters are appended, and the result is stored back in insureUrl
                    // before it is passed as local_url.
                    insureUrl = WebUrlLauncher.appendDeviceParams(insureUrl, this);
                    bundle.putString("local_url", insureUrl);
                    AppUtils.startActivityWithBundle(this, LocalWebViewActivity.class, bundle);
                }
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and setListeners read the bound views, so they run after super.onCreate.
        initView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory cache for the whole application, not just this screen's images.
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the check-info and interview dialogs when the screen pauses. Both stay null
        // until first created, hence the checks.
        if (checkInfoDialog != null) {
            checkInfoDialog.dismiss();
        }
        if(interviewDialog != null){
            interviewDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the order again on every resume, for example after SimplePayActivity closes, so
        // the shown status is refreshed each time the screen returns.
        loadOrderDetail();
    }
}
