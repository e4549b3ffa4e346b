/*
 * Base cashier screen. It loads order and payment details, lets the user pick a coupon and a
 * payment type, and starts payment through an inherited pay call. onCreate runs initView, which
 * reads the intent extras and calls the subclass's setView, then initData, which calls getPayInfo,
 * then initEvent. Results arrive as messages in handleStateMessage: pay info refreshes the price,
 * button and coupon rows, a bound coupon goes on to payment, and either pay-success message closes
 * the screen with RESULT_OK. Subclasses supply setView, getPayInfo and payLogic.
 */
package com.zalmevio.client.home.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.logic.i.IInsureLogic;
import com.zalmevio.client.my.activity.CouponListActivity;
import com.zalmevio.client.my.bean.PayInfoResponse;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.wxapi.WXPayEntryActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.config.MessageStates;

public abstract class BasePayActivity extends WXPayEntryActivity implements View.OnClickListener {
    @Bind(R.id.pv_shop)
    protected PayView pv_shop;
    @Bind(R.id.pv_service)
    protected PayView pv_service;
    @Bind(R.id.pv_price)
    protected PayView pv_price;
    @Bind(R.id.pv_favorable)
    protected PayView pv_favorable;
    @Bind(R.id.pay_btn)
    protected Button pay_btn;
    @Bind(R.id.pay_type)
    protected RadioGroup pay_type;


    protected Bundle bundle;
    protected String orderNo;
    /**
     * A value of -1 marks that no real price has arrived yet; InsurePayActivity will not pay while
     * it is -1.
     */
    protected double orderRealPrice = -1;
    protected String orderName;
    protected String orderId;
    protected String goodName;
    protected String goodPrice;
    /**
     * Extra keys that subclasses read from the launch bundle.
     */
    public static final String ORDER_NO = "order_no";
    public static final String ORDER_ID = "order_id";
    protected IInsureLogic insureLogic;
    /**
     * Chosen coupon id and its displayed price, both set from CouponListActivity's result; while
     * coupon_Number is empty, refreshUi fills the discount row itself.
     */
    private String  coupon_Number;
    private String coupon_price;


    @Override
    protected void initLogics() {
        super.initLogics();
        // Used in this class for both pay-info and coupon-binding requests.
        insureLogic = LogicFactory.getLogicByClass(IInsureLogic.class);
    }

    protected abstract void setView();

    protected abstract void getPayInfo();

    protected abstract void payLogic(int payType);

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            // On success, message.obj carries a PayInfoResponse; on failure, it carries a String
            // shown as a toast.
            case MessageStates.InsureMsg.GET_INSURE_PAYINFO_SUCCESS:
                dismissLoadingDialog();
                refreshUi(message);
                 break;
            case MessageStates.InsureMsg.GET_INSURE_PAYINFO_FAIL:
                dismissLoadingDialog();
                showToast((String) message.obj);
                 break;
            /**
             * 已绑定优惠券，使用优惠券响应
             */
            case MessageStates.ServiceMsg.BIND_ORDER_COUPON_SUCCESS:
                // Payment starts only after the coupon binding succeeds.
                dismissLoadingDialog();
                otherPay();
                break;
            case MessageStates.ServiceMsg.BIND_ORDER_COUPON_FAIL:
                dismissLoadingDialog();
                showToast((String) message.obj);
                break;
            case MessageStates.UserMessage.ON_WXPAY_SUCCESS:
            // Both success codes finish the screen with RESULT_OK so the caller can react.
            case MessageStates.UserMessage.ON_ALIPAY_SUCCESS://关闭当前页
                L.e("=============================支付成功回调");
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    private void refreshUi(Message message) {
        PayInfoResponse payInfoResponse = (PayInfoResponse) message.obj;
        // When data is missing, the response's message is shown and no view is updated.
        if(payInfoResponse.getData()!=null){
            orderRealPrice = payInfoResponse.getData().getOrderRealPrice();
            pv_price.setContent(String.valueOf("￥" + payInfoResponse.getData().getOrderPrice() + "元"));
            // The button shows the real price, while the price row shows the full order price.
            pay_btn.setText("确认支付" + orderRealPrice + "元");
            orderName = payInfoResponse.getData().getOrderName();
            orderNo = payInfoResponse.getData().getOrderNo();
            pv_service.setContent(payInfoResponse.getData().getPlateNumber());

            // Once a coupon is chosen, the discount row keeps the coupon price set in
            // onActivityResult, so the refresh that follows does not overwrite it.
            if(TextUtils.isEmpty(coupon_Number) ){
                // With usable coupons, the row is clickable and shows either the coupon already
                // bound to the order or the usable count. With none, it is dimmed to 60% and not
                // clickable.
                if(payInfoResponse.getData().getUsableCouponCount()>0){
                    pv_favorable.setClickable(true);
                    if(payInfoResponse.getData().getBindCoupon()!=null&& !TextUtils.isEmpty(payInfoResponse.getData().getBindCoupon().getCouponName())){
                        pv_favorable.setContent(payInfoResponse.getData().getBindCoupon().getCouponName());
                    }else{
                        pv_favorable.setContent("您有"+payInfoResponse.getData().getUsableCouponCount()+"张可用优惠券");
                    }
                }else{
                    pv_favorable.setContent("暂无可用优惠券");
                    pv_favorable.setAlpha(0.6f);
                    pv_favorable.setClickable(false);
                }
            }


        }else{
            showToast(payInfoResponse.getMassage());
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected View getContentView() {
        // Binds against the inflated view; the fields must be bound before initView uses them.
        View view = View.inflate(this, R.layout.activity_pay, null);
        ButterKnife.bind(this, view);
        // This screen's rows start hidden in the shared layout, which the program's PayActivity uses too.
        view.findViewById(R.id.ll_pay_older).setVisibility(View.VISIBLE);
        setTitle("擎天助收银台");
        return view;
    }

    @Override
    protected void onLeftClick() {
        // The title-bar back button and system back share the same leave confirmation.
        showBackNotify();
    }

    private void initEvent() {
        pay_btn.setOnClickListener(this);
        pv_favorable.setOnPayViewClickListener(new PayView.OnPayViewClickListener() {
            @Override
            public void payItem(View v) {
                // Passes orderNo; request code 0 is what onActivityResult matches when it reads
                // the chosen coupon.
                Bundle bundle=new Bundle();
                bundle.putString("orderNo",orderNo);
                Intent intent=new Intent(BasePayActivity.this, CouponListActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);

            }
        });
    }

    private void initData() {
         getPayInfo();
    }


    private void initView() {
        pv_price.setContentColor(Color.parseColor("#ED7161"));
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // bundle must be set before setView, which subclasses use to read their extras.
        setView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pay_btn:
                // With a chosen coupon, the coupon is bound to orderId first, and payment
                // continues on BIND_ORDER_COUPON_SUCCESS. Without a coupon price, payment starts
                // directly. A coupon price with no coupon id sends no request.
                if(!TextUtils.isEmpty(coupon_price)){
                    if(!TextUtils.isEmpty(coupon_Number)){
                        dismissLoadingDialog();
                        insureLogic.bindCoupon(orderId,coupon_Number);
                    }
                }else{
                    otherPay();
                }

                break;
        }
    }

    private void otherPay() {
        int checkedRadioButtonId = pay_type.getCheckedRadioButtonId();
        // payType is 1 when pay_wx is checked; any other selection, including none (-1), gives 2.
        int payType = checkedRadioButtonId == R.id.pay_wx ? 1 : 2;
        payLogic(payType);
    }

    @Override
    public void onBackPressed() {
        showBackNotify();
    }

    /**
     * 显示退出弹窗
     */
    private void showBackNotify() {
        // The left button does nothing here; the right button finishes the activity without
        // setting a result.
        showTwoBtn(null, "支付还未完成，您确定要离开吗？", "取消", "确定", new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                finish();
            }

        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A coupon list closed without extras leaves the current choice as it is.
                // Otherwise pay info is requested again with the coupon id, so the prices reflect
                // the coupon.
                if(data!=null&&data.getExtras()!=null){
                    coupon_price = data.getExtras().getString("coupon_price");
                    pv_favorable.setContent("" + coupon_price);
                    coupon_Number = data.getExtras().getString("couponId");
                    insureLogic.insurePayInfo(orderId,coupon_Number);

                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading dialog still showing when the screen returns to the foreground.
        dismissLoadingDialog();
    }

}
