/*
 * Shows the payment and delivery options returned by the presenter in two lists and returns the
 * chosen pair to the caller. onCreate prepares both lists and asks the presenter for the options.
 * When showPayMode delivers them, the first entry of each list becomes the default choice, and
 * item taps overwrite it. The confirm button sends the current names and codes back with RESULT_OK
 * and finishes.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.OrderPayModeResponse;
import com.zalmevio.client.mvp.contract.OrderPayModeContract;
import com.zalmevio.client.mvp.adapter.DeliveryAdapter;
import com.zalmevio.client.mvp.adapter.PayMethodAdapter;
import com.zalmevio.client.mvp.presenter.OrderPayModePresenter;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.recycler.DividerItemDecoration;

public class SelectPayMethodActivity extends BaseTitleActivity
        implements View.OnClickListener, OrderPayModeContract.View2 {
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.rv_pay_method)
    RecyclerView rv_pay_method;
    @Bind(R.id.rv_delivery_method)
    RecyclerView rv_delivery_method;
    @Bind(R.id.btn_sure)
    protected Button btn_sure;

    PayMethodAdapter payMethodAdapter;
    DeliveryAdapter deliveryAdapter;

    /**
     * Current choice, set to the first entries in showPayMode and replaced on item taps; the
     * values stay null if confirm is pressed before the options arrive.
     */
    String selectedPayName;
    String selectedPayCode;
    String selectedDeliveryName;
    String selectedDeliveryCode;

    /**
     * The presenter field comes from createPresenter and must be an OrderPayModePresenter for this
     * cast to succeed.
     */
    private void loadPayModes(){
        ((OrderPayModePresenter) presenter).loadOrderPayMode(null);
    }

    private void initRecyclerViews() {
        setTitleCenter("选择支付配送方式");
        rv_pay_method.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rv_delivery_method.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // One divider decoration instance is added to both lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.shape_recycler_divider_h));
        rv_pay_method.addItemDecoration(itemDecoration);
        rv_delivery_method.addItemDecoration(itemDecoration);
    }

    private void initListeners() {
        btn_sure.setOnClickListener(this);
    }

    protected OrderPayModePresenter newPresenter() {
        return new OrderPayModePresenter();
    }

    @Override
    public void showPayMode(OrderPayModeResponse.OrderPayMode orderPayMode) {
        // Expects both payModeList and deliveryList to hold at least one entry, since the defaults
        // read index 0.
        payMethodAdapter = new PayMethodAdapter(this, orderPayMode.payModeList);
        selectedPayName = orderPayMode.payModeList.get(0).payModeName;
        selectedPayCode = orderPayMode.payModeList.get(0).payModeCode;
        selectedDeliveryName = orderPayMode.deliveryList.get(0).deliveryName;
        selectedDeliveryCode = orderPayMode.deliveryList.get(0).deliveryCode;
        deliveryAdapter = new DeliveryAdapter(this, orderPayMode.deliveryList);
        rv_pay_method.setAdapter(payMethodAdapter);
        rv_delivery_method.setAdapter(deliveryAdapter);
        payMethodAdapter.setOnItemClickListener(
                new PayMethodAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderPayModeResponse.OrderPayMode.PayModeItem data, int position) {
                selectedPayName = data.payModeName;
                selectedPayCode = data.payModeCode;
            }
        });
        deliveryAdapter.setOnItemClickListener(new DeliveryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderPayModeResponse.OrderPayMode.DeliveryItem data, int position) {
                selectedDeliveryName = data.deliveryName;
                selectedDeliveryCode = data.deliveryCode;
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_select_pay_method);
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                Intent intent = new Intent();
                intent.putExtra("pay", selectedPayName);
                intent.putExtra("express", selectedDeliveryName);
                intent.putExtra("payCode", selectedPayCode);
                // Names and codes are both returned, under pay, express, payCode and expressCode.
                intent.putExtra("expressCode", selectedDeliveryCode);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists get their layout managers before the request is sent, so they are ready when
        // showPayMode sets the adapters.
        initRecyclerViews();
        loadPayModes();
        initListeners();
    }
}
