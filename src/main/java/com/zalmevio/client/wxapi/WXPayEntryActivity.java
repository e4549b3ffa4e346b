/*
 * Runs the in-app payment of an order. startPay asks OrderPresenter3 for a pay order on the chosen
 * channel, and the presenter answers through one of the show* callbacks. showWxPay passes the
 * signed PayReq to the WeChat SDK, and WeChat's answer comes back through handleIntent into
 * onResp. The cashier subclasses reuse startPay and onResp and override only the view callbacks
 * they need, since most callbacks here are empty. A plain instance closes itself after a result,
 * but a subclass instance stays open.
 */
package com.zalmevio.client.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vino.tencent.WX;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.bean.UnionPayResponse;
import com.zalmevio.client.bean.WXPayResponse;
import com.zalmevio.client.mvp.activity.indent.OrderDetailActivity;
import com.zalmevio.client.mvp.contract.OrderPayContract;
import com.zalmevio.client.mvp.presenter.OrderPresenter3;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * WeChat pay result screen and base of the cashier screens: starts the payment of an order and,
 * when WeChat reports it paid, posts Message 10000 on RxBus.
 */
public class WXPayEntryActivity extends BaseTitleActivity implements OrderPayContract.View2, IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the launching intent to the WeChat API, so a pay result carried in it reaches
        // onResp on this handler.
        WX.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when the activity receives a new intent. The new
        // intent is then handled the same way, so a result sent to a running instance still
        // reaches onResp.
        setIntent(intent);
        WX.api.handleIntent(intent, this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    protected BasePresenter createPresenter() {
        // startPay casts presenter to OrderPresenter3, so a subclass that returns another
        // presenter here breaks every pay request.
        return new OrderPresenter3();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return null;
    }

    /**
     * payType 1 pays with WeChat, 2 with Alipay, 3 with UnionPay.
     */
    protected void startPay(int payType, String orderNo) {
        // A payType other than 1, 2 or 3 falls through the switch and requests nothing, so no
        // show* callback follows.
        switch (payType) {
            case 1:
                ((OrderPresenter3) presenter).createWxPayOrder(orderNo);
                break;
            case 2:
                ((OrderPresenter3) presenter).createAlipayOrder(orderNo);
                break;
            case 3:
                ((OrderPresenter3) presenter).createUnionPayOrder(orderNo);
                break;
        }
    }

    /** The older pay screens' form: the server prices the order by its number, so only it is sent. */
    protected void pay(int payType, String orderNo, String subject, String body, String price) {
        // The subject, body and price arguments are not used, so pay(1, no, s, b, p) is the same
        // call as startPay(1, no).
        startPay(payType, orderNo);
    }

    protected void openOrderDetail(String orderNo) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        AppUtils.startActivityWithAnim(this, intent);
        // finish() runs after the detail screen starts, so going back from the detail screen does
        // not return to this pay screen.
        finish();
    }

    @Override
    public void showWxPay(WXPayResponse.WXPayModel wxPayModel) {
        // appId comes from WX. The other fields are copied unchanged from the server's response,
        // apart from the fixed package value, so that they match the server's sign.
        PayReq req = new PayReq();
        req.appId = WX.appId;
        req.partnerId = wxPayModel.partnerid;
        req.prepayId = wxPayModel.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayModel.noncestr;
        req.timeStamp = wxPayModel.timestamp;
        req.sign = wxPayModel.sign;
        // sendReq only switches to WeChat. The outcome arrives later in onResp, not here.
        WX.api.sendReq(req);
    }

    /**
     * Gets the Alipay order string. No Alipay client is built in, so the order stays unpaid.
     */
    @Override
    public void showAlipay(String payInfo) {
        // hideLoading is empty in this class, so only a subclass that overrides it clears its
        // loading view.
        AppUtils.showShortToast("支付未完成");
        hideLoading();
    }

    /**
     * No UnionPay client is built in, so the order stays unpaid.
     */
    @Override
    public void showUnionPay(UnionPayResponse.UnionPay unionPay) {
        AppUtils.showShortToast("支付未完成");
        hideLoading();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // ERR_OK is the only success. A cancel and every error code take the else branch.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Message message = Message.obtain();
            // RxBus listeners must match what == 10000 to learn of a paid order. The message
            // carries no order number, so the listener must already know which order it is.
            message.what = 10000;
            RxBus.getInstance().send(message);
        } else {
            AppUtils.showShortToast("支付未完成");
            hideLoading();
        }
        // Only the result screen that WeChat opens closes; a cashier screen stays open.
        if (getClass() == WXPayEntryActivity.class) {
            finish();
        }
    }

    @Override
    public void onPayRequestFailed() {
        // A failed pay-order request closes the screen, whether it is the result screen or a
        // cashier subclass.
        finish();
    }

    /**
     * This callback and the ones below it are left empty here. The cashier subclasses override the
     * ones they use.
     */
    @Override
    public void showBusinessDetail(BusinessDetailResponse.BusinessDetailBean businessDetail) {
    }

    @Override
    public void showCouponInfo(CouponInfoResponse.CouponInfo couponInfo) {
    }

    @Override
    public void showOrderInfo(OrderInfoResponse.OrderInfo orderInfo) {
    }

    @Override
    public void showOrderDetail(OrderDetailResponse.OrderDetailBean orderDetail) {
    }

    @Override
    public void showCheckout(CheckOutResponse.Checkout checkout) {
    }

    @Override
    public void onOrderRequestFailed() {
    }

    @Override
    public void onActionResult(String result) {
    }

    @Override
    public void hideLoading() {
    }
}
