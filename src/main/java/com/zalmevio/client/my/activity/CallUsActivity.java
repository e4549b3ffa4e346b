/*
 * Contact screen that requests customer service contact data on creation, lets the user dial the
 * cached telephone or open a chat URI built from the cached account, and submits a suggestion with
 * an optional phone number. Requests go out through mOtherLogic and mUserLogic. handleStateMessage
 * fills customerQq and customerTelephone from a customer-info success message and shows toasts for
 * the two other states. While a cached contact field is empty, a tap on its row sends the request
 * again instead of acting. The submit button is enabled only while the suggestion box has content.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IOtherLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.CustomerInfo;
import com.zalmevio.client.views.MutiLineEditText;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.ValidateUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * Title：联系我们页面
 */
public class CallUsActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.ll_contact_phone) protected LinearLayout ll_contact_phone;
    @Bind(R.id.ll_contact_qq) protected LinearLayout ll_contact_qq;
    @Bind(R.id.mtet_suggestion) protected MutiLineEditText mtet_suggestion;
    @Bind(R.id.tv_commit) protected TextView tv_commit;
    @Bind(R.id.et_phone) protected EditText et_phone;
    private String customerQq;
    private String customerTelephone;
    private IOtherLogic mOtherLogic;
    private IUserLogic mUserLogic;

    /**
     * Both logic objects come from LogicFactory by interface. initData and onClick call them, so
     * they must be set before either runs.
     */
    @Override protected void initLogics() {
        super.initLogics();
        mOtherLogic = LogicFactory.getLogicByClass(IOtherLogic.class);
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    /**
     * msg.obj is cast to a different type per state: CustomerInfo on the info success, Base on the
     * fail state, and any object turned to text with String.valueOf on the other success.
     */
    @Override protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.OtherMessage.GET_CUSTOMER_INFO_SUCCESS:
                CustomerInfo customerInfo = (CustomerInfo) msg.obj;
                // When data is null, both cached fields keep their old values, which may still be
                // null, so the contact taps fall back to re-requesting.
                if (customerInfo.data != null) {
                    customerQq = customerInfo.data.qq;
                    customerTelephone = customerInfo.data.telephone;
                }
                break;
            case MessageStates.UserMessage.GET_USERMSGLIST_FAIL:
                Base base = (Base) msg.obj;
                // The toast shows the Base message and then the screen closes, discarding any
                // typed suggestion.
                showToast(base.getMassage());
                close();
                break;
            case MessageStates.UserMessage.GET_USERMSGLIST_SUCCESS:
                showToast(String.valueOf(msg.obj));
                break;
        }
    }

    /**
     * initEvent dereferences the bound views, so it relies on ButterKnife.bind in getContentView
     * having already filled them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initEvent();
    }

    private void initData() {
        mOtherLogic.getCustomerInfo();
    }

    @Override protected View getContentView() {
        View contentView = View.inflate(this, R.layout.activity_call_us, null);
        // Binding right after inflation sets the @Bind fields as soon as the content view exists.
        ButterKnife.bind(this, contentView);
        setTitle("联系我们");
        return contentView;
    }

    private void initEvent() {
        ll_contact_phone.setOnClickListener(this);
        ll_contact_qq.setOnClickListener(this);
        mtet_suggestion.setOnTextChangedListener(new MutiLineEditText.OnTextChangedListener() {
            @Override public void afterTextChanged(int lenght) {
                // Submit is enabled only while the trimmed suggestion, which getContent sends, has
                // at least one character.
                tv_commit.setEnabled((mtet_suggestion.getContentLength() > 0) ? true : false);
            }
        });
        tv_commit.setOnClickListener(this);
    }

    @Override protected void onLeftClick() {
        close();
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_contact_phone:     //联系电话
                // TextUtils.isEmpty treats null and an empty string alike, so a tap before the
                // customer info has arrived sends a fresh request and shows a retry toast rather
                // than dialing.
                if (!TextUtils.isEmpty(customerTelephone)) {
                    DeviceUtils.callPhone(CallUsActivity.this, customerTelephone);
                } else {
                    mOtherLogic.getCustomerInfo();
                    showToast("客服信息获取失败，请重试！");
                }
                break;
            case R.id.ll_contact_qq:  //联系QQ
                if (!TextUtils.isEmpty(customerQq)) {
                    String url =
                        "mqqwpa://im/chat?chat_type=wpa&uin=" + customerQq + "&version=1";
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                } else {
                    mOtherLogic.getCustomerInfo();
                    showToast("客服信息获取失败，请重试！");
                }
                break;
            case R.id.tv_commit: //提交
                // The suggestion is not checked here. The button's enabled state, kept by the text
                // listener, is what stops an empty suggestion.
                String advice = mtet_suggestion.getContent();
                String phoneUser = et_phone.getText().toString().trim();
                // The phone number is optional. An empty field submits with an empty phone, and a
                // filled field submits only if ValidateUtils.isPhoneNumber accepts it. Any other
                // case shows a format-error toast and sends nothing. Input of only spaces trims to
                // empty and is sent.
                if (!TextUtils.isEmpty(phoneUser) && ValidateUtils.isPhoneNumber(phoneUser)) {
                    mUserLogic.saveUserAdviceInfo(advice, phoneUser);
                } else if (TextUtils.isEmpty(phoneUser)) {
                    mUserLogic.saveUserAdviceInfo(advice, phoneUser);
                } else {
                    showToast("手机号码格式错误");
                }
                break;
        }
    }
}
