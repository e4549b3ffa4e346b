/*
 * Confirms a service booking. initData reads serviceInfoId and shopInfoId from the launching
 * Intent and asks IServicesLogic to prepare the order; handleStateMessage then fills the shop,
 * service and phone rows from the reply. The confirm button sends both ids and the phone number to
 * createServiceOrder, and on success opens Webview4JSActivity and finishes. Data is reloaded in
 * onResume whenever a saved user id exists, and again after a WEICHAT_LOGIN_SUCCESS message.
 */
package com.zalmevio.client.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.home.bean.PrepareOrderInfo;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class EnsureBookActivity extends BaseTitleActivity implements View.OnClickListener {


    private String serviceInfoId;
    @Bind(R.id.btn_ensure_book)
    protected Button btn_ensure_book;
    @Bind(R.id.pv_shop)
    protected PayView pv_shop;
    @Bind(R.id.pv_service)
    protected PayView pv_service;
    @Bind(R.id.pv_phone)
    protected PayView pv_phone;
    /**
     * Phone number from the last load. It is null until a load succeeds, and while it is null the
     * confirm button refuses to order.
     */
    private String userMobile;
    private String shopInfoId;


    private IServicesLogic mServiceLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        mServiceLogic = LogicFactory.getLogicByClass(IServicesLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_SUCCESS:
                setPageStatus(3);
                PrepareOrderInfo bean = (PrepareOrderInfo) msg.obj;
                dismissLoadingDialog();
                if (bean != null) {
                    if (bean.data != null) {
                        pv_shop.setContent(bean.data.shopName);
                        // Html.fromHtml(...).toString() strips the markup, so only the plain text
                        // of the project name is shown.
                        pv_service.setContent(Html.fromHtml(bean.data.projectName).toString());
                        userMobile = bean.data.linkmanTel;
                        // An empty phone shows a prompt in blue and leaves userMobile empty, so
                        // confirm is refused. The literal string "null" leaves the row unchanged
                        // and also fails the confirm check.
                        if (TextUtils.isEmpty(userMobile)) {
                            pv_phone.setContent("绑定手机号");
                            pv_phone.setContentColor(R.color.qtz_blue_bg);
                        } else if (!"null".equals(userMobile)) {
                            pv_phone.setContent(userMobile);
                            pv_phone.setContentColor(R.color.gray_normal);
                        }
                    }
                }
                break;
            case MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_SUCCESS: {
                dismissLoadingDialog();
                // After the order is created, opens the web view with the extra "shop" set to the
                // service-order title, slides left and closes this screen.
                Intent intent = new Intent(EnsureBookActivity.this, Webview4JSActivity.class);
                intent.putExtra("shop", "服务订单");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
            }
            case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS:
                initData();
                break;
            case MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_FAIL:
                dismissLoadingDialog();
                // When preparation fails, the user is offered to add a car: the left button closes
                // this screen, the right one opens CarBrandActivity with an empty Bundle.
                showTwoBtn(getString(R.string.prompt), "添加爱车之后才能预约服务哦", "稍后添加", "现在去添加", new TMBJDialog.Callback() {
                    @Override
                    public void onLeft() {
                        close();
                    }

                    @Override
                    public void onRight() {
                        goTo(EnsureBookActivity.this, CarBrandActivity.class, new Bundle());
                    }
                }, true);
                break;
            case MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_FAIL:
                dismissLoadingDialog();
                // Casts obj to String, so the failure message must be text; a null obj passes null
                // to showToast.
                showToast((String) msg.obj);
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only wires the clicks. The first load happens in onResume, which Android calls after
        // onCreate.
        initEvent();
    }

    @Override
    protected View getContentView() {
        View v = View.inflate(this, R.layout.activity_ensure_book, null);
        ButterKnife.bind(this, v);
        setTitle("预约");
        return v;
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only when a user id is saved. Without one the rows stay empty and the phone check
        // on confirm refuses the order.
        String token = SPUtils.getString("tmbj_login_save_userid");
        if (!TextUtils.isEmpty(token)) {
            initData();
        }

    }

    @Override
    protected void onLeftClick() {
        close();
    }

    private void initData() {
        Intent payIntent = getIntent();
        // The extras are read again on every load; a missing extra stays null.
        serviceInfoId = payIntent.getStringExtra("serviceInfoId");
        shopInfoId = payIntent.getStringExtra("shopInfoId");
        showLoadingDialog();
        mServiceLogic.prepareOrderInfo(serviceInfoId);
    }

    private void initEvent() {
        btn_ensure_book.setOnClickListener(this);
        pv_phone.setOnPayViewClickListener(new PayView.OnPayViewClickListener() {
            @Override
            public void payItem(View view) {
                Bundle bundle = new Bundle();
                // Passes the current phone number, which may be null or empty, to the editor
                // screen.
                bundle.putString("userMobile", userMobile);
                goTo(EnsureBookActivity.this, ModifyBookMobileActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_ensure_book:
                // Needs a phone that is neither empty nor "null", which can only be set by a load.
                // A load first runs initData, so the ids are read by then. String.valueOf would
                // still turn a missing id into the text "null".
                if (!TextUtils.isEmpty(userMobile) && !"null".equals(userMobile)) {
                    showLoadingDialog();
                    mServiceLogic.createServiceOrder(String.valueOf(serviceInfoId), String.valueOf(shopInfoId), userMobile);
                } else {
                    showToast("手机号码不能为空！");
                }
                break;
        }
    }

}
