/*
 * Shows the settings menu and routes each entry to its screen. initView hides the password entry
 * when the weichat_login flag is set, and shows the reminder and WiFi entries only when a
 * current_obd_xlh value is stored. initEvent points all seven entries at onClick, which opens the
 * matching activity through goTo. The exit entry opens a confirm dialog; its left button posts
 * EXIT_TIME to MessageCenter and leaves the logout itself to whoever receives that message.
 */
package com.zalmevio.client.my.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.my.activity.AboutActivity;
import com.zalmevio.client.my.activity.WifiMangerActivity;
import com.zalmevio.client.view.MyFramentView;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * 更多设置activity
 */
public class MoreSettingActivity extends BaseTitleActivity implements View.OnClickListener {

	@Bind(R.id.more_userinfo)
	MyFramentView more_userinfo; //个人资料

	@Bind(R.id.more_modify_pwd)
	MyFramentView more_modify_pwd; //修改密码

	@Bind(R.id.more_reminder_settings)
	MyFramentView more_reminder_settings; //提醒设置

	@Bind(R.id.more_wifi_settings)
	MyFramentView more_wifi_settings; //WiFi设置

	@Bind(R.id.more_about)
	MyFramentView more_about; //关于

	@Bind(R.id.more_common_problem)
	MyFramentView more_common_problem; //常见问题

	@Bind(R.id.more_logo)
	TextView more_logo; //退出

    /**
     * Kept in a field so the dialog callbacks can dismiss the instance they belong to.
     */
    private TMBJDialog dialog;
    /**
     * Set to this in initView; the goTo calls in onClick use it, and onCreate runs initView before
     * initEvent, so it is set before any click.
     */
    Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initEvent();
	}

	/**
	 * 作为子类 应该实现这个方法 设置内容区域
	 * **/
	@Override
	protected View getContentView() {
		View localView = View.inflate(this, R.layout.activity_more_setting, null);
		ButterKnife.bind(this, localView);
		setTitle(getString(R.string.more_setting));
		return localView;
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	/**
	 * 界面初始化
	 */
	private void initView() {
        mContext = this;
		L.e("是否是微信登录"+SPUtils.getBoolean("weichat_login"));
		// Only hides the entry; when the flag is false, the entry keeps the visibility set by the
		// layout.
		if (SPUtils.getBoolean("weichat_login")) {
			more_modify_pwd.setVisibility(View.GONE);
		}
		// Both entries switch together: a null or empty value hides them, and any other stored
		// value shows them.
		if (!TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))) {
			more_reminder_settings.setVisibility(View.VISIBLE);
			more_wifi_settings.setVisibility(View.VISIBLE);
		} else {
			more_reminder_settings.setVisibility(View.GONE);
			more_wifi_settings.setVisibility(View.GONE);
		}
	}

	/**
	 * 拦截点击事件
	 */
	private void initEvent() {
		// Hidden entries still get listeners, but a view that is GONE receives no clicks.
		more_userinfo.setOnClickListener(this); // 个人资料
		more_modify_pwd.setOnClickListener(this); // 修改密码
		more_reminder_settings.setOnClickListener(this); // 提醒设置
		more_wifi_settings.setOnClickListener(this); // WiFi设置
		more_about.setOnClickListener(this); // 关于
		more_common_problem.setOnClickListener(this); // 常见问题
		more_logo.setOnClickListener(this); // 退出
	}

	/**
	 * 事件点击实体方法
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.more_userinfo:
                goTo(mContext, UserActivity.class, new Bundle()); //个人资料
				break;
			case R.id.more_modify_pwd:
					goTo(this, ModifyPwdActivity.class, new Bundle()); //修改密码
				break;
			case R.id.more_reminder_settings: //提醒设置
                goTo(mContext, NotifySettingActivity.class, new Bundle());
				break;
			case R.id.more_wifi_settings: // wifi设置
				goTo(mContext, WifiMangerActivity.class, new Bundle());
				break;
			case R.id.more_common_problem: // 常见问题
				Bundle b = new Bundle();
				// Only this destination gets extras, a "title" string for WebViewActivity; every
				// other entry passes an empty Bundle.
				b.putString("title", "常见问题");
                goTo(mContext, WebViewActivity.class, b);
				break;
			case R.id.more_about: // 关于
                goTo(mContext, AboutActivity.class, new Bundle());
				break;
			case R.id.more_logo: // 登出
                showExitDialog();
				break;
			default:
				break;
		}
	}

    /**
     * 登出
     */
    private void showExitDialog() {
        dialog = new TMBJDialog(mContext);
        dialog.setTitle(getString(R.string.logout));
        dialog.setContent(getString(R.string.logout_btn_content));
        dialog.setLeftRight01(getString(R.string.my_userinfo_logout), getString(R.string.cancel), Color.RED, Color.BLACK);

        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onRight() {
                // The right button carries the cancel text, per setLeftRight01 above, and only
                // closes the dialog.
                dialog.dismiss();
            }

            @Override
            public void onLeft() {
                // The left button carries the logout text in red; it only posts the message and
                // does not dismiss the dialog itself.
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.EXIT_TIME);
            }
        });
        dialog.show();
    }
}
