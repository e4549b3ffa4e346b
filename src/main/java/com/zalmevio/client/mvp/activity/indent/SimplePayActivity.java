/*
 * Shows a checkout screen for one order. onCreate reads the order number from the launching
 * intent, asks the inherited presenter for the order detail and subscribes to the app event bus.
 * When showOrderDetail receives a non-null detail, it fills in the price and the pay button label.
 * The pay button shows a loading state and calls the inherited startPay with code 1, 2 or 3,
 * chosen by the checked radio button. The agent row opens a web page carrying the order number,
 * and a bus message with what 10000 closes the screen.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.mvp.activity.webview.GenericWebViewActivity;
import com.zalmevio.client.mvp.presenter.OrderPresenter3;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.MyFramentView;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.wxapi.WXPayEntryActivity;

import rx.functions.Action1;

/**
 * 收银台：选择支付方式支付订单，或分享给好友代付
 */
public class SimplePayActivity extends WXPayEntryActivity implements View.OnClickListener {

    /**
     * Read from the "orderNo" intent extra; getStringExtra gives null when the extra is absent,
     * and that value is passed on unchanged to the presenter, startPay and the agent page.
     */
    String orderNo;
    OrderDetailResponse.OrderDetailBean orderDetail;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.mfv_simple_price)
    MyFramentView mfv_simple_price;
    @Bind(R.id.v2_simpay_type)
    RadioGroup v2_simpay_type;
    @Bind(R.id.v2_simpay_btn)
    Button v2_simpay_btn;
    @Bind(R.id.rl_tv_simple_paying_agent)
    RelativeLayout rl_tv_simple_paying_agent;
    @Bind(R.id.psl_simple_pay)
    PageStatusLayout psl_simple_pay;
    /**
     * Copied from the order detail; both stay null until showOrderDetail gets a non-null detail.
     */
    String orderRealPrice;
    String orderName;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // A stored text under "cancel_order_msg" overrides the built-in prompt; TextUtils.isEmpty
        // treats both null and "" as absent, so either falls back to the default.
        String cancelOrderMsg = PreferenceUtils.getString(this, "cancel_order_msg");
        if(TextUtils.isEmpty(cancelOrderMsg)) cancelOrderMsg = "支付还未完成，您确定要离开吗？";
        TMBJDialog exitDialog = new TMBJDialog(this);
        exitDialog.setLeftRight("取消","确定",R.color.qtz_blue_bg,R.color.v2_text_color);
        exitDialog.setContent(cancelOrderMsg);
        // The left button does nothing and only the right button calls finish, so leaving through
        // back always needs a second, confirming tap.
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

    @Override
    public void showOrderDetail(OrderDetailResponse.OrderDetailBean orderDetail) {
        // The base handling runs first; the fields are then filled only for a non-null detail, and
        // orderInfo is read without a check. A real price of "99.00" gives "￥99.00" on the price
        // view and "确认支付99.00元" on the button.
        super.showOrderDetail(orderDetail);
        this.orderDetail = orderDetail;
        if (this.orderDetail != null) {
            orderRealPrice = orderDetail.orderInfo.orderRealPrice;
            orderName = orderDetail.orderInfo.orderName;
            mfv_simple_price.setMsgCount("￥" + orderRealPrice);
            v2_simpay_btn.setText("确认支付" + orderRealPrice +"元");
        }
    }

    private void bindListeners() {
        v2_simpay_btn.setOnClickListener(this);
        rl_tv_simple_paying_agent.setOnClickListener(this);
        // The subscription is kept in the inherited loadSubscription field. Any object can arrive
        // on the bus; non-Message events and other what values fall through the switch and are
        // ignored.
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof Message) {
                    switch (((Message) event).what) {
                        case 10000:
                            // The loading overlay that the pay button showed is replaced with the
                            // content before the screen closes.
                            psl_simple_pay.showContent();
                            finish();
                            break;
                    }
                }
            }
        });
    }

    private void loadOrderInfo() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        ((OrderPresenter3) presenter).loadOrderDetail(orderNo);
        // The price view drops its right icon and shows its count text, which showOrderDetail
        // later sets to the price.
        mfv_simple_price.setRightIconShow(View.GONE);
        mfv_simple_price.setMsgCountVisiable(View.VISIBLE);
    }

    @Override
    public GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void hideLoading() {
        psl_simple_pay.showContent();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout is set after the base initViews; every @Bind field relies on ids from this
        // layout.
        setContentView(R.layout.activity_simple_ui);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v2_simpay_btn:
                // Loading is shown before the selection is checked. If no radio button is checked,
                // getCheckedRadioButtonId returns -1, no case matches, no payment starts, and the
                // loading state stays until hideLoading or a bus event replaces it.
                psl_simple_pay.showLoading();
                switch (v2_simpay_type.getCheckedRadioButtonId()) {
                    case R.id.v2_simpay_wx:
                        startPay(1, orderNo);
                        break;
                    case R.id.v2_simpay_zfb:
                        startPay(2, orderNo);
                        break;
                    case R.id.v2_simpay_unionpay:
                        startPay(3, orderNo);
                        break;
                }
                break;
            case R.id.rl_tv_simple_paying_agent:
                // The order number is sent twice: in the page URL after the device parameters, and
                // as a separate "orderNo" extra for the web view screen.
                Intent simpayAgentIntetn = new Intent(this, GenericWebViewActivity.class);
                String url = "https://wx5.example/weixin/app/v2/0/shareWxPayByFriend";
                String webUrl = WebUrlLauncher.appendDeviceParams(url, this);
                simpayAgentIntetn.putExtra("web_url", webUrl + "&orderNo=" + orderNo);
                simpayAgentIntetn.putExtra("orderNo",orderNo);
                AppUtils.startActivityWithAnim(this, simpayAgentIntetn);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadOrderInfo and bindListeners both use bound views, so they run only after
        // super.onCreate returns. The title is set first.
        super.onCreate(savedInstanceState);
        setTitleCenter("示例收银台");
        loadOrderInfo();
        bindListeners();
    }
}
