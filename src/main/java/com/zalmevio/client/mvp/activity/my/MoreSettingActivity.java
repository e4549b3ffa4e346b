/*
 * Shows the settings menu and sends each tapped entry to its target: a screen, a web page, the app
 * market, sharing, or a logout confirmation. onCreate sets the title, hides the change-password
 * entry when the stored is_weichat_login flag is true, and registers this activity as click
 * handler for eight entries. onClick then dispatches on the view id. No presenter is used.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.analytics.sdk.AnalyticsAgent;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplicationLike;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.activity.share.ShareActivity;
import com.zalmevio.client.utils.MarketUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.MyFramentView;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * Uses the raw BaseTitleActivity type because createPresenter returns null.
 */
public class MoreSettingActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.more_userinfo)
    MyFramentView more_userinfo;
    @Bind(R.id.more_modify_pwd)
    MyFramentView more_modify_pwd;
    @Bind(R.id.more_about)
    MyFramentView more_about;
    @Bind(R.id.more_common_problem)
    MyFramentView more_common_problem;
    @Bind(R.id.more_logo)
    TextView more_logo;
    @Bind(R.id.more_praise)
    MyFramentView more_praise;
    @Bind(R.id.more_add_address)
    MyFramentView more_add_address;
    @Bind(R.id.mfv_invite_friends)
    MyFramentView mfv_invite_friends;
    /**
     * Set to this activity in initView and used as the context for the launches and the logout
     * dialog.
     */
    Activity activity;
    private TMBJDialog logoutDialog;
    /**
     * Rebuilt on each address click, so no old keys carry over.
     */
    Bundle extras;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindClickListeners();//绑定监听
    }

    private void initView() {
        activity = MoreSettingActivity.this;
        setTitleCenter(getString(R.string.more_setting));
        // 微信登录时隐藏修改密码
        if (PreferenceUtils.getBoolean(this, "is_weichat_login")) {
            more_modify_pwd.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        more_userinfo.setOnClickListener(this);
        more_modify_pwd.setOnClickListener(this);
        more_about.setOnClickListener(this);
        more_common_problem.setOnClickListener(this);
        more_logo.setOnClickListener(this);
        more_praise.setOnClickListener(this);
        more_add_address.setOnClickListener(this);
        mfv_invite_friends.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // The layout is set here so the bound fields can be found.
        setContentView(R.layout.activity_more_setting);
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no requests.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_userinfo:
                AppUtils.startActivity(activity, UserActivity.class);
                break;
            case R.id.more_add_address:
                extras = new Bundle();
                // The "position" extra tells AddressActivity which screen opened it.
                extras.putString("position", "moresetting");
                AppUtils.startActivityWithBundle(activity, AddressActivity.class, extras);
                break;
            case R.id.more_modify_pwd:
                AppUtils.startActivity(activity, ModifyPwdActivity.class);
                break;
            case R.id.more_common_problem:
                // Opens the FAQ page with type 2 and counts the visit under the "FAQ" event.
                WebUrlLauncher.openUrlByType(2, "https://wx5.faq.example/weixin/app/appfaq", this);
                AnalyticsAgent.trackEvent(this, "FAQ");
                break;
            case R.id.more_praise:
                // Uses this app's own package name to open its page in the market.
                MarketUtils.openAppMarket(activity, this.getPackageName(), "");
                break;
            case R.id.more_about:
                AppUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.mfv_invite_friends:
                Intent intent = new Intent(this, ShareActivity.class);
                // The share screen receives the code "QTZJS" and the visit is counted as
                // "qtzInstro".
                intent.putExtra("shareCode", "QTZJS");
                AppUtils.startActivityWithAnim(this, intent);
                AnalyticsAgent.trackEvent(this, "qtzInstro");
                break;
            case R.id.more_logo:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
        logoutDialog = new TMBJDialog(activity);
        logoutDialog.setTitle(getString(R.string.logout));
        logoutDialog.setContent(getString(R.string.logout_btn_content));
        // The left button logs out in red; the right one cancels in black.
        logoutDialog.setLeftRight01(getString(R.string.my_userinfo_logout), getString(R.string.cancel), Color.RED,
                Color.BLACK);
        logoutDialog.setCallback(new TMBJDialog.Callback() {

            @Override
            public void onRight() {
                // Cancelling only closes the dialog and the user stays logged in.
                logoutDialog.dismiss();

            }

            @Override
            public void onLeft() {
                // Logout is handled by the application object's toLogin.
                TMBJApplicationLike.getInstance().toLogin();
            }
        });
        logoutDialog.show();
    }
}
