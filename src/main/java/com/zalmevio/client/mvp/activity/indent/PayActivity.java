/*
 * Runs a checkout screen for one order: it shows the name, list price, coupon and payable price,
 * and lets the user pick a coupon, a recommending shop and a pay method before the order is
 * created or confirmed. onCreate reads intent extras, then either shows a fixed-price view or asks
 * the presenter for the order detail and coupons. The presenter callbacks showCouponInfo,
 * showCheckout and showOrderDetail then fill the shared price and coupon fields. Taps go through
 * submitPay to createOrder or confirmOrder, and showOrderInfo or onActionResult then chooses
 * startPay, the order detail or a web page, using orderOnly and payChannel.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.mvp.activity.home.CityListActivity;
import com.zalmevio.client.mvp.activity.home.SearchServiceActivity;
import com.zalmevio.client.mvp.activity.my.OrderCouponActivity;
import com.zalmevio.client.mvp.activity.webview.GenericWebViewActivity;
import com.zalmevio.client.mvp.presenter.OrderPresenter3;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.wxapi.WXPayEntryActivity;

import rx.functions.Action1;

/**
 * startPay, openOrderDetail, presenter and loadSubscription are not declared here and come from
 * WXPayEntryActivity or its supertypes. A single onClick handles every view that gets this
 * listener.
 */
public class PayActivity extends WXPayEntryActivity implements View.OnClickListener {
    @Bind(R.id.civ_pay_shopName)
    CustomerItemView civ_pay_shopName;
    @Bind(R.id.civ_pay_orderPrice)
    CustomerItemView civ_pay_orderPrice;
    @Bind(R.id.civ_pay_coupon)
    CustomerItemView civ_pay_coupon;
    @Bind(R.id.civ_pay_orderRealPrice)
    CustomerItemView civ_pay_orderRealPrice;
    @Bind(R.id.tv_paying_agent)
    TextView tv_paying_agent;
    @Bind(R.id.v2_pay_btn)
    Button v2_pay_btn;
    @Bind(R.id.v2_pay_type)
    RadioGroup v2_pay_type;
    @Bind(R.id.rl_tv_paying_agent)
    RelativeLayout rl_tv_paying_agent;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.psl_pay)
    PageStatusLayout psl_pay;
    @Bind(R.id.civ_business)
    CustomerItemView civ_business;
    /**
     * Filled from intent extras in readIntentExtras. showOrderDetail later overwrites orderName
     * and orderPrice with server values. orderPrice must parse as a number wherever it is shown,
     * or Double.valueOf throws.
     */
    String orderName;
    String orderPrice;
    String orderType;
    String goodsId;
    String deviceId;
    String serviceInfoId;
    String shopInfoId;
    /**
     * An empty orderNo means no order exists yet, so submitPay creates one. showOrderInfo stores
     * the number that comes back.
     */
    String orderNo;
    /**
     * This is the coupon actually sent with createOrder and confirmOrder. It takes
     * selectedCouponNo only in showCheckout, after the server has priced that coupon, so a pick
     * that has not been priced yet is never submitted.
     */
    String couponNo;
    String couponName;

    OrderDetailResponse.OrderDetailBean orderDetail;
    /**
     * A non-empty value means the screen opened on an existing order, which makes loadOrder fetch
     * that order's detail.
     */
    String savedOrderNo;
    /**
     * The payable price, kept as a string. showCheckout, showOrderDetail and showOrderInfo
     * overwrite it, and submitPay falls back to orderPrice while it is still empty.
     */
    String orderRealPrice;
    CouponInfoResponse.CouponInfo couponInfo;
    CheckOutResponse.Checkout checkout;
    /**
     * Set by showCouponInfo and reused to label the coupon row when the user stops using a coupon.
     */
    private int usableCouponCount;
    private String selectedCouponNo;
    /**
     * Read from the "isUMaintain" extra. When true, onCreate calls initPaidView instead of
     * loadOrder, and bindListeners leaves the coupon row without a click listener.
     */
    private boolean isMaintain;
    private String retailPrice;
    private String inviteShopId;
    /**
     * When false and a shop id was passed, the shop is fixed and loaded from the server instead of
     * being picked by the user.
     */
    private boolean isYearCheck;
    /**
     * Set when the button read 确认下单. showOrderInfo or onActionResult then opens the order detail
     * instead of paying.
     */
    private boolean orderOnly = false;
    /**
     * submitPay sets this to 1, 2 or 3 for the wx, zfb or unionpay radio button. If none of those
     * is checked, the previous value stays, starting at 1.
     */
    int payType = 1;
    /**
     * Set to "ZXZF" by the pay button and "WXDF" by the paying-agent link. showOrderInfo and
     * onActionResult use it to decide where the user goes next.
     */
    String payChannel = "";




    /**
     * Only dismisses the loading state. No order or price field changes.
     */
    @Override
    public void onOrderRequestFailed() {
        psl_pay.showContent();
    }

    @Override
    public void showBusinessDetail(BusinessDetailResponse.BusinessDetailBean businessDetail) {
        super.showBusinessDetail(businessDetail);
        civ_business.setContent(businessDetail.shopName);
    }

    /**
     * Handles the result of calculateOrderPrice and switches the screen between placing a free
     * order and paying for one.
     */
    @Override
    public void showCheckout(CheckOutResponse.Checkout result) {
        super.showCheckout(result);
        psl_pay.showContent();
        checkout = result;
        orderRealPrice = checkout.orderRealPrice;
        // This is a numeric comparison, so "0.00" also counts as free here. showOrderInfo and
        // onActionResult compare strings and treat only exactly "0" as free.
        if (Double.valueOf(orderRealPrice) == 0) {
            v2_pay_type.setVisibility(View.GONE);
            rl_tv_paying_agent.setVisibility(View.GONE);
            v2_pay_btn.setText("确认下单");
        } else {
            v2_pay_type.setVisibility(View.VISIBLE);
            rl_tv_paying_agent.setVisibility(View.VISIBLE);
            v2_pay_btn.setText("确认支付");
        }
        // Only at this point does the priced coupon become the one submitted with the order.
        couponNo = selectedCouponNo;
        civ_pay_coupon.setContent(couponName, R.color.qtz_blue_bg);
        civ_pay_coupon.setRightDrawable(getResources().getDrawable(R.mipmap.arrow_black));
        civ_pay_orderRealPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(checkout.orderRealPrice)));
    }

    /**
     * If the result is null, nothing happens and the loading layout stays up. With at least one
     * usable coupon, the first coupon in the list is applied automatically and loading continues
     * until showCheckout. With none, the content is shown and the row says no coupon is available.
     */
    @Override
    public void showCouponInfo(CouponInfoResponse.CouponInfo result) {
        super.showCouponInfo(result);
        couponInfo = result;
        if (couponInfo != null) {
            usableCouponCount = couponInfo.usableCouponCount;
            if (usableCouponCount > 0) {
                // couponList must hold an entry whenever usableCouponCount is positive, or get(0)
                // throws.
                CouponInfoResponse.CouponInfo.CouponBean bean = couponInfo.couponList.get(0);
                couponName = bean.couponName;
                selectedCouponNo = bean.couponNo;
                ((OrderPresenter3) presenter).calculateOrderPrice(selectedCouponNo, orderType, orderNo, 1, serviceInfoId, goodsId);
            } else {
                psl_pay.showContent();
                civ_pay_coupon.setContent("暂无可用优惠券", R.color.gray_normal_1);
            }
        }

    }

    @Override
    public void showOrderDetail(OrderDetailResponse.OrderDetailBean result) {
        super.showOrderDetail(result);
        psl_pay.showContent();
        orderDetail = result;
        // If the result is null, nothing further changes; loading has already been dismissed
        // above.
        if (orderDetail != null) {
            // Server values replace the extras read at start, including the orderPrice that the
            // no-coupon reset shows later.
            // A coupon price already returned by showCheckout is kept.
            if (checkout == null) {
                orderRealPrice = orderDetail.orderInfo.orderRealPrice;
            }
            orderName = orderDetail.orderInfo.orderName;
            orderPrice = orderDetail.orderInfo.orderPrice;
            if (!TextUtils.isEmpty(orderName)) {
                civ_pay_shopName.setContent(Html.fromHtml(orderName).toString());
            }
            civ_pay_orderPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderPrice)));
            civ_pay_orderRealPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderRealPrice)));
        }
    }


    /**
     * Stores the returned number and price so that later confirm calls, payment and the detail
     * page all use the server's order.
     */
    @Override
    public void showOrderInfo(OrderInfoResponse.OrderInfo orderInfo) {
        super.showOrderInfo(orderInfo);
        orderRealPrice = orderInfo.orderRealPrice;
        orderNo = orderInfo.orderNo;
        if (orderOnly) {
            openOrderDetail(orderNo);
        } else {
            // Example: payChannel "ZXZF" with price "25" calls startPay, while "ZXZF" with "0"
            // opens the detail. Any other channel, including an empty one, opens the paying-agent
            // page.
            if ("ZXZF".equals(payChannel)) {
                if (!"0".equals(orderRealPrice)) {
                    startPay(payType, orderNo);
                } else {
                    openOrderDetail(orderNo);
                }
            } else {
                launchWxShare();
            }
        }
    }

    @Override
    public void onActionResult(String result) {
        super.onActionResult(result);
        // An only-order opens the detail once confirmed.
        // Prices are compared as strings, so only a value of exactly "0" counts as free here.
        if (orderOnly) {
            openOrderDetail(orderNo);
        } else if (!"0".equals(orderRealPrice)) {
            if ("WXDF".equals(payChannel)) {
                launchWxShare();
            } else {
                startPay(payType, orderNo);
            }
        }
    }

    /**
     * Builds the paying-agent page address from a fixed base, the device parameters and the order
     * number, then opens it in the generic web view. finish removes this screen, so going back
     * does not return to checkout.
     */
    private void launchWxShare() {
        Intent intent = new Intent(PayActivity.this, GenericWebViewActivity.class);
        String url = "https://wx5.payshare.example/weixin/app/v2/0" + "/shareWxPayByFriend";
        url = WebUrlLauncher.appendDeviceParams(url, this);
        url += "&orderNo=" + this.orderNo;
        intent.putExtra("web_url", url);
        intent.putExtra("orderNo", this.orderNo);
        AppUtils.startActivityWithAnim(this, intent);
        finish();
    }

    @Override
    public void onRequestFailed(String msg) {
        super.onRequestFailed(msg);
        psl_pay.showContent();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_pay);
    }

    @Override
    public GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void hideLoading() {
        psl_pay.showContent();
    }

    @Override
    public void onPayRequestFailed() {
        psl_pay.showContent();
    }

    /**
     * Request 0 carries the coupon choice and request 102 the recommending shop, matching the
     * codes that onClick passes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    // -1 is Activity.RESULT_OK. The picked coupon goes only into selectedCouponNo
                    // and is repriced on the server; showCheckout later commits it to couponNo.
                    case -1:
                        if (data != null && data.getExtras() != null) {
                            selectedCouponNo = data.getStringExtra("couponNo");
                            couponName = data.getStringExtra("couponName");
                            psl_pay.showLoading();
                            ((OrderPresenter3) presenter).calculateOrderPrice(selectedCouponNo, orderType, orderNo, 1, serviceInfoId, goodsId);
                        }
                        break;
                    // This result clears both coupon numbers and shows orderPrice as both the list
                    // price and the payable price without asking the server. It also restores the
                    // paying controls, since the full price is not free.
                    case 101:
                        // 不使用优惠券，恢复原价
                        couponName = "请选择优惠券";
                        selectedCouponNo = "";
                        couponNo = "";
                        civ_pay_orderPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderPrice)));
                        civ_pay_orderRealPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderPrice)));
                        civ_pay_coupon.setContent(usableCouponCount + "张可用优惠券", R.color.qtz_blue_bg);
                        v2_pay_type.setVisibility(View.VISIBLE);
                        rl_tv_paying_agent.setVisibility(View.VISIBLE);
                        v2_pay_btn.setText("确认支付");
                        break;
                    default:
                        break;
                }

                break;

            case 102:
                switch (resultCode) {
                    case -1:
                        if (data != null && data.getExtras() != null) {
                            String shopName = data.getStringExtra("shopName");
                            inviteShopId = data.getStringExtra("inviteShopId");
                            civ_business.setContent(shopName);
                        }
                        break;
                    // Any other result, a cancel included, resets the row and clears inviteShopId,
                    // so createOrder sends no recommending shop.
                    default:
                        civ_business.setContent("选择推荐商家，没有可不选");
                        inviteShopId = null;
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fixed-price view used when isMaintain is set. retailPrice is shown as the list price and
     * orderPrice as the payable price, and the coupon comes from the extras and cannot be changed.
     * The button label makes onClick take the orderOnly path. Both retailPrice and orderPrice must
     * parse as numbers.
     */
    private void initPaidView() {
        if (!TextUtils.isEmpty(orderName)) {
            civ_pay_shopName.setContent(Html.fromHtml(orderName).toString());
        }
        String couponTemp = getIntent().getStringExtra("couponName");
        couponNo = getIntent().getStringExtra("couponNo");
        civ_pay_orderPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(retailPrice)));
        civ_pay_orderRealPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderPrice)));
        civ_pay_coupon.setContent(couponTemp, R.color.qtz_blue_bg);
        civ_pay_coupon.setClickable(false);
        civ_pay_coupon.setRightDrawable(null);
        v2_pay_type.setVisibility(View.GONE);
        rl_tv_paying_agent.setVisibility(View.GONE);
        v2_pay_btn.setText("确认下单");
    }

    /**
     * Back never closes the screen directly. Only the dialog's right button finishes it.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_business:
                Intent bintent = new Intent(PayActivity.this, SearchServiceActivity.class);
                bintent.putExtra("isAll", true);
                bintent.putExtra("isSelect", true);
                // Passes the current inviteShopId, which is null if no shop has been picked or the
                // last pick was cancelled.
                bintent.putExtra("shopInfoId", inviteShopId);
                startActivityForResult(bintent, 102);
                break;
            case R.id.civ_pay_coupon://优惠券
                Intent intent = new Intent(PayActivity.this, OrderCouponActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("serviceInfoId", serviceInfoId);
                intent.putExtra("orderNo", orderNo);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_paying_agent:
                // Unlike the pay button, this path hides loading rather than showing it, and it
                // leaves orderOnly as it was.
                psl_pay.showContent();
                payChannel = "WXDF";
                submitPay();
                break;
            case R.id.v2_pay_btn:
                psl_pay.showLoading();
                // The label set by showCheckout or initPaidView decides orderOnly, so the button
                // text is what switches between placing an order and paying for it.
                String btnTxt = v2_pay_btn.getText().toString();
                payChannel = "ZXZF";
                if ("确认下单".equals(btnTxt)) {
                    orderOnly = true;
                    submitPay();
                } else {
                    orderOnly = false;
                    submitPay();
                }

                break;

        }
    }

    /**
     * With a saved order number, the order detail is fetched and showOrderDetail fills the rows.
     * Otherwise the extras are shown directly, with orderPrice as both the list price and the
     * payable price. The coupon list is requested in both cases, and its callback continues the
     * loading flow.
     */
    private void loadOrder() {
        psl_pay.showLoading();
        if (!TextUtils.isEmpty(savedOrderNo)) {
            savedOrderNo = orderNo;
            ((OrderPresenter3) presenter).loadOrderDetail(orderNo);
        } else {
            if (!TextUtils.isEmpty(orderName)) {
                civ_pay_shopName.setContent(Html.fromHtml(orderName).toString());
            }
            civ_pay_orderPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderPrice)));
            civ_pay_orderRealPrice.setContent("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(orderPrice)));
            civ_pay_coupon.setContent("请选择优惠券");
        }
        ((OrderPresenter3) presenter).loadCouponList(1, orderType, orderNo, serviceInfoId, goodsId,
                1, 1, 30);
    }

    /**
     * Must run before loadOrder, initPaidView and bindListeners, because all of them read the
     * fields set here.
     */
    private void readIntentExtras() {
        setTitleCenter("云行收银台");
        orderName = getIntent().getStringExtra("orderName");
        orderPrice = getIntent().getStringExtra("orderPrice");
        retailPrice = getIntent().getStringExtra("retailPrice");
        orderType = getIntent().getStringExtra("orderType");
        goodsId = getIntent().getStringExtra("goodsId");
        deviceId = getIntent().getStringExtra("deviceId");
        serviceInfoId = getIntent().getStringExtra("serviceInfoId");
        shopInfoId = getIntent().getStringExtra("shopInfoId");
        orderNo = getIntent().getStringExtra("orderNo");
        savedOrderNo = getIntent().getStringExtra("orderNo");
        isMaintain = getIntent().getBooleanExtra("isUMaintain", false);
        isYearCheck = getIntent().getBooleanExtra("isCheckOfYear", false);
        // Unless this is a yearly check, a given shop id turns the shop row into a fixed display
        // without an arrow, which showBusinessDetail fills. Otherwise the row becomes a pickable
        // recommending-shop entry.
        if (!isYearCheck && shopInfoId != null) {
            civ_business.setContent("");
            civ_business.setTitle("服务门店");
            civ_business.setRightDrawable(null);
            ((OrderPresenter3) presenter).loadShopDetail(shopInfoId);
        } else {
            civ_business.setRightDrawable(AppUtils.getDrawableRes(R.mipmap.arrow_black));
            civ_business.setTitle("推荐商家");
            civ_business.setContent("选择推荐商家，没有可不选");
            civ_business.setClickable(true);
        }

    }

    private void bindListeners() {
        tv_paying_agent.setOnClickListener(this);
        v2_pay_btn.setOnClickListener(this);
        // The shop row gets no listener only when this is not a yearly check and orderType is "4"
        // or "3". The coupon row is tappable only when isMaintain is false.
        if (!isYearCheck && ("4".equals(orderType) || "3".equals(orderType))) {
        } else {
            civ_business.setOnClickListener(this);
        }
        if (!isMaintain) {
            civ_pay_coupon.setOnClickListener(this);
        }
        // A bus Message whose what is 10000 dismisses loading and opens the detail for the current
        // orderNo. Every other event is ignored.
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (result instanceof Message) {
                    Message message = (Message) result;
                    switch (message.what) {
                        case 10000:
                            psl_pay.showContent();
                            openOrderDetail(orderNo);
                            break;
                    }
                }
            }
        });
    }

    private void submitPay() {
        int checkedId = v2_pay_type.getCheckedRadioButtonId();
        String userId = PreferenceUtils.getString(PayActivity.this, "user_id");
        // If no listed radio button is checked, payType keeps its previous value.
        switch (checkedId) {
            case R.id.v2_pay_wx:
                payType = 1;
                break;
            case R.id.v2_pay_zfb:
                payType = 2;
                break;
            case R.id.v2_pay_unionpay:
                payType = 3;
                break;
        }
        // Without an order number the order is created, carrying couponNo and the channel. With
        // one, the existing order is confirmed with the same coupon and channel.
        if (TextUtils.isEmpty(orderNo)) {
            createOrder();
        } else {
            if (TextUtils.isEmpty(orderRealPrice)) {
                orderRealPrice = orderPrice;
            }
            ((OrderPresenter3) presenter).confirmOrder(orderNo, couponNo, payChannel, null, userId, null);
        }

    }

    /**
     * Order creation needs a stored city id. Without one, loading is hidden and the city list
     * opens, and no order is created until the user submits again.
     */
    private void createOrder() {
        String userId = PreferenceUtils.getString(PayActivity.this, "user_id");
        String bindMobile = PreferenceUtils.getString(PayActivity.this, "bind_mobile");
        String userCityId = PreferenceUtils.getString(PayActivity.this, "user_city_id");
        if (!TextUtils.isEmpty(userCityId)) {
            ((OrderPresenter3) presenter).createOrder(orderType, payChannel, null,
                    shopInfoId, null, goodsId, "1",
                    null, userId, bindMobile, deviceId, null, null,
                    null, null, null, null, serviceInfoId, null, couponNo, inviteShopId);
        } else {
            psl_pay.showContent();
            Intent intent = new Intent(PayActivity.this, CityListActivity.class);
            startActivityForResult(intent, 0);
        }

    }

    /**
     * Uses the stored "cancel_order_msg" text when it is set, otherwise a default prompt. The left
     * button only closes the dialog.
     */
    private void showExitDialog() {
        String temp = PreferenceUtils.getString(PayActivity.this, "cancel_order_msg");
        String exitTitle = TextUtils.isEmpty(temp) ? "支付还未完成，您确定要离开吗？" : temp;
        TMBJDialog exitDialog = new TMBJDialog(this);
        exitDialog.setLeftRight("取消", "确定", R.color.qtz_blue_bg, R.color.v2_text_color);
        exitDialog.setContent(exitTitle);
        exitDialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Extras are read first because both view paths and the listener setup depend on them, and the
     * listeners are bound last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        if (isMaintain) {
            initPaidView();
        } else {
            loadOrder();
        }
        bindListeners();
    }
}
