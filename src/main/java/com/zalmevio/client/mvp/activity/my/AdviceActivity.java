/*
 * Contact-us screen with three actions: a chat link built from qqNumber, a suggestion form and a
 * phone call to telephone. onCreate sets the titles and asks CustomerServicePresenter for the
 * customer-service details. showCustomerInfo stores the returned qq and telephone values and also
 * saves the qq value to preferences. Until those values arrive, tapping the chat or phone row
 * requests the details again and shows a retry toast instead of acting. The right title text opens
 * a FAQ web page.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CustomerInfo;
import com.zalmevio.client.mvp.contract.CustomerInfoContract;
import com.zalmevio.client.mvp.presenter.CustomerServicePresenter;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class AdviceActivity extends BaseTitleActivity implements View.OnClickListener, CustomerInfoContract.View2 {
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.ll_qq)
    LinearLayout ll_qq;
    @Bind(R.id.ll_suggest)
    LinearLayout ll_suggest;
    @Bind(R.id.ll_phone)
    LinearLayout ll_phone;
    private String qqNumber; // qq号码
    private String telephone; // 热线电话号码

    /**
     * 绑定事件
     */
    private void bindClickListeners() {
        ll_phone.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_suggest.setOnClickListener(this);
    }

    protected CustomerServicePresenter newPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    public void showCustomerInfo(CustomerInfo.CustomerInfoBean customerInfoBean) {
        // The qq value is also saved under "customer_service_qq", so it stays available outside
        // this screen.
        PreferenceUtils.saveString(AdviceActivity.this, "customer_service_qq", customerInfoBean.qq);
        qqNumber = customerInfoBean.qq; // qq号码
        telephone = customerInfoBean.telephone; // 热线电话
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_advice_new);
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
    protected void onRightTextClick() {
        super.onRightTextClick();
        b_2.a(this, "FAQ");
        // 打开常见问题界面
        final String faqUrl = "https://wx5.service.example/weixin/app/appfaq";
        WebUrlLauncher.openUrlByType(2, faqUrl, this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_qq:
                // A null or empty qqNumber means the details have not arrived yet, so the else
                // branch requests them again.
                if(!TextUtils.isEmpty(qqNumber)){
                    // startActivity throws when no installed app handles the uri; the catch turns
                    // that into a toast asking the user to install the app.
                    try {
                        final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber + "&version=1"; // 格式"mqqwpa://im/chat?chat_type=wpa&uin=QQ号&version=1";
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showShortToast("请先安装最新版的qq!");
                    }
                }else{
                    ((CustomerServicePresenter) presenter).loadCustomerService("SYS_OFFICIAL_WEBSITE");
                    AppUtils.showShortToast("客服信息获取失败，请重试！");
                }
                break;
            case R.id.ll_suggest:
                AppUtils.startActivity(AdviceActivity.this, CommitSuggestActivity.class);
                break;
            case R.id.ll_phone:
                // The phone row follows the same rule as the chat row: it calls the number only
                // once telephone is known, and otherwise reloads the details and shows the retry
                // toast.
                if(!TextUtils.isEmpty(telephone)){
                    DeviceUtils.callPhone(AdviceActivity.this, telephone);
                }else{
                    ((CustomerServicePresenter) presenter).loadCustomerService("SYS_OFFICIAL_WEBSITE");
                    AppUtils.showShortToast("客服信息获取失败，请重试！");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter("联系我们");
        setRightText("常见问题");
        ((CustomerServicePresenter) presenter).loadCustomerService("SYS_OFFICIAL_WEBSITE");
        bindClickListeners();
    }
}
