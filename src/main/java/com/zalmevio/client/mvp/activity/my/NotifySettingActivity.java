/*
 * Shows a device's reminder settings as swipeable tabs, one page per setting category from the
 * presenter. onCreate reads the user id from preferences and the device id and model from the
 * launching intent, then asks AlarmPresenter for the category list while a loading state shows.
 * showSettings stores that list in settingItems and builds both the pager and the tab strip from
 * it, which SimpleViewPagerDelegate keeps in step. Each page loads its own reminder list through
 * NotifySettingPageHolder, and a failed request shows an error state whose click retries the
 * query.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.analytics.agent.AnalyticsAgent;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.OneSettingItem;
import com.zalmevio.client.mvp.contract.SettingListContract;
import com.zalmevio.client.mvp.holder.my.NotifySettingPageHolder;
import com.zalmevio.client.mvp.presenter.AlarmPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.magicindicator.MagicIndicator;
import com.zalmevio.client.view.magicindicator.SimpleViewPagerDelegate;
import com.zalmevio.client.view.magicindicator.buildins.UIUtil;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class NotifySettingActivity extends BaseTitleActivity implements SettingListContract.View2 {
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.mi_notify_setting)
    protected MagicIndicator mi_notify_setting;
    @Bind(R.id.vp_nofity_setting)
    protected ViewPager vp_notify_setting;
    @Bind(R.id.psl_notify_setting)
    PageStatusLayout psl_notify_setting;

    /**
     * Filled by initData and read later by loadData, each page holder and the voice-settings
     * launch.
     */
    private String userId,deviceId,deviceModel;

    /**
     * Starts empty and is replaced, possibly by null, in showSettings; both adapters read this
     * field at call time.
     */
    List<OneSettingItem> settingItems = new ArrayList<>();

    private void initData() {
        setTitleCenter("提醒设置");
        setRightText(getString(R.string.string_voice_setting));

        userId = PreferenceUtils.getString(this, "user_id");
        deviceId = getIntent().getStringExtra("deviceId");
        deviceModel = getIntent().getStringExtra("deviceModel");
    }

    private void loadData() {
        // showSettings and onRequestFailed each replace this loading state.
        psl_notify_setting.showLoading();
        ((AlarmPresenter) presenter).queryMain(userId, deviceId);
    }

    protected AlarmPresenter newPresenter() {
        return new AlarmPresenter();
    }

    @Override
    public void showSettings(List<OneSettingItem> settingItems) {
        psl_notify_setting.showContent();
        this.settingItems = settingItems;
        // The pager adapter is only set for a non-empty list; the tab strip below is built either
        // way, and with no items its adapter reports a count of 0.
        if (this.settingItems != null && this.settingItems.size() > 0) {
            vp_notify_setting.setAdapter(new SettingPagerAdapter(this.settingItems));
        }

        TitleNavigatorAdapter adapter = new TitleNavigatorAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(adapter);
        mi_notify_setting.setNavigator(commonNavigator);
        // Links the indicator and the pager so that page swipes move the tab highlight.
        SimpleViewPagerDelegate.with(mi_notify_setting,vp_notify_setting).delegate();
    }

    @Override
    public void onRequestFailed(String msg) {
        super.onRequestFailed(msg);
        // The retry listener calls loadData, which shows the loading state again and reissues the
        // same query.
        psl_notify_setting.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * Supplies one tab per entry of the activity's settingItems.
     */
    class TitleNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return settingItems == null ? 0 : settingItems.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // A fixed 30dp by 3dp underline in the app's blue.
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(UIUtil.dip2px(context, 30));
            indicator.setColors(getResources().getColor(R.color.qtz_blue_bg));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(settingItems.get(position).warnName);
            // Splits the screen width evenly as a minimum, so a 1080-pixel screen with 3 items
            // gives each tab at least 360 pixels and a few tabs fill the row. getCount is at least
            // 1 here because the get call above has already succeeded for this position.
            titleView.setMinWidth(AppUtils.getScreenWidth() / getCount());
            titleView.setNormalColor(Color.parseColor("#9e9e9e"));
            titleView.setSelectedColor(getResources().getColor(R.color.qtz_blue_bg));
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a tab jumps the pager to the same index.
                    vp_notify_setting.setCurrentItem(position);
                }
            });
            return titleView;
        }
    }

    /**
     * Builds each page on demand; the position indexes the activity's settingItems, the same list
     * given to super.
     */
    class SettingPagerAdapter extends BasePagerAdapter2<OneSettingItem> {

        public SettingPagerAdapter(List<OneSettingItem> settingItems) {
            super(settingItems);
        }

        @Override
        public Object instantiatePager(ViewGroup container, int position) {
            // A new holder is made on every instantiation, and its root view is both added to the
            // container and returned as the page key.
            NotifySettingPageHolder pageHolder = new NotifySettingPageHolder(NotifySettingActivity.this);
            container.addView(pageHolder.getRootView());
            // Each page queries its own reminders using the tab's warnId together with the user,
            // device and model read in initData.
            pageHolder.loadNotifyList(userId, settingItems.get(position).warnId, deviceId, deviceModel);
            return pageHolder.getRootView();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_notify_setting);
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
        Intent intent = new Intent(this,VoiceSettingActivity.class);
        intent.putExtra("deviceId", deviceId);
        AppUtils.startActivityWithAnim(this,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records a reminderSetting analytics event each time the screen is created.
        AnalyticsAgent.onEvent(this, "reminderSetting");

        // initData must run before loadData, since the query uses the user and device ids it
        // reads.
        initData();
        loadData();
    }
}
