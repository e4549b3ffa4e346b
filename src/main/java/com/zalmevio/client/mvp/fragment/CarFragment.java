/*
 * Shows the car home screen: four tiles with today's driving totals, a start-side drawer of
 * entries that each open another activity, and an embedded WebView page with its own loading and
 * error states. updateCarInfo and updateMessageCount are public entry points fed from outside.
 * updateCarInfo reads the stored default car and device from preferences, chooses between the
 * status layout and the drawer, and asks the DrivingStatisticsPresenter for today's figures, which
 * come back through showStatistics or hideLoading. WebView callbacks move psl_car_fragment between
 * loading, content and error, and the fragment destroys its WebView in onDestroy.
 */
package com.zalmevio.client.mvp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.d.a.b_2;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.MainInfoResult;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.bean.StatisticResponse;
import com.zalmevio.client.mvp.contract.StatisticContract;
import com.zalmevio.client.mvp.activity.car.CarPositionActivity;
import com.zalmevio.client.mvp.activity.car.CarStateActivity;
import com.zalmevio.client.mvp.activity.car.CarStatisticActivity;
import com.zalmevio.client.mvp.activity.car.CarTestActivity;
import com.zalmevio.client.mvp.activity.car.DrivingTrackActivity;
import com.zalmevio.client.mvp.activity.car.MyCarReportActivity;
import com.zalmevio.client.mvp.activity.message.MessageActivity;
import com.zalmevio.client.mvp.activity.my.CarListActivity;
import com.zalmevio.client.mvp.activity.my.NotifySettingActivity;
import com.zalmevio.client.mvp.activity.my.WifiMangerActivity;
import com.zalmevio.client.mvp.presenter.DrivingStatisticsPresenter;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.Date;

public class CarFragment extends BaseFragment implements View.OnClickListener, StatisticContract.View2 {
    @Bind(R.id.wb_fragment_buyOBD)
    WebView wb_fragment_buyOBD;
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.tv_car_mileage)
    TextView tv_car_mileage;
    @Bind(R.id.tv_car_burn)
    TextView tv_car_burn;
    @Bind(R.id.tv_car_longtime)
    TextView tv_car_longtime;
    @Bind(R.id.tv_car_count)
    TextView tv_car_count;

    @Bind(R.id.rl_item_acjc)
    RelativeLayout rl_item_acjc;

    @Bind(R.id.rl_item_acwz)
    RelativeLayout rl_item_acwz;

    @Bind(R.id.rl_item_ssck)
    RelativeLayout rl_item_ssck;

    @Bind(R.id.rl_item_txsz)
    RelativeLayout rl_item_txsz;

    @Bind(R.id.rl_item_clbg)
    RelativeLayout rl_item_clbg;
    @Bind(R.id.rl_item_xczj)
    RelativeLayout rl_item_xczj;
    @Bind(R.id.rl_item_car_statistic)
    RelativeLayout rl_item_yctj;
    @Bind(R.id.rl_wifi_manager)
    RelativeLayout rl_wifi_manager;
    @Bind(R.id.dl_car)
    DrawerLayout dl_car;
    @Bind(R.id.iv_menu_message)
    ImageView iv_menu_message;
    @Bind(R.id.tv_car_name)
    TextView tv_car_name;
    @Bind(R.id.tv_car_message_count)
    TextView tv_car_message_count;
    @Bind(R.id.tv_menu_car)
    TextView tv_menu_car;
    @Bind(R.id.psl_car_fragment)
    PageStatusLayout psl_car_fragment;

    /**
     * Holds the last value passed to showStatistics; it is null until the first result arrives and
     * is not cleared by hideLoading.
     */
    StatisticResponse.Statistics statistics;

    /**
     * Uses the start edge, matching the lock set in onViewCreated; the lock only stops user
     * swipes, so this programmatic open and close is how the menu icon and menu text reach the
     * drawer.
     */
    private void toggleDrawer() {
        if (dl_car.isDrawerOpen(Gravity.START)) {
            dl_car.closeDrawer(Gravity.START);
        } else {
            dl_car.openDrawer(Gravity.START);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_car, null);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the protected newPresenter so a subclass can supply its own instance;
        // updateCarInfo casts presenter to DrivingStatisticsPresenter, so whatever is returned
        // must be one.
        return newPresenter();
    }

    /**
     * Works from preferences: an empty or missing device_id shows the page-status layout and hides
     * the whole drawer. Otherwise the drawer is shown and, if a default car id is stored,
     * statistics are requested. With a device but no car id, no request is made and the tiles keep
     * whatever text they had.
     */
    public void updateCarInfo(MainInfoResult carInfo) {

        tv_car_name.setText(PreferenceUtils.getString(getActivity(), "default_car_plate_number"));

        String car_id = PreferenceUtils.getString(getActivity(), "default_car_id");
        String deviceId = PreferenceUtils.getString(getActivity(), "device_id");
        if ( TextUtils.isEmpty(deviceId)) {
            psl_car_fragment.setVisibility(View.VISIBLE);
            dl_car.setVisibility(View.GONE);
        } else {
            psl_car_fragment.setVisibility(View.GONE);
            dl_car.setVisibility(View.VISIBLE);
            // Start and end are both today's date in the YYYY_MM_DD pattern, so the request covers
            // a single day.
            if (!TextUtils.isEmpty(car_id)) {

                ((DrivingStatisticsPresenter) presenter).loadStatistics(car_id, DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD), DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM_DD));

            }
        }

    }

    /**
     * Only the badge's visibility changes and the count is never written into it: any positive
     * count shows it, while zero or a negative value hides it. A null msgCount argument throws
     * NullPointerException.
     */
    public void updateMessageCount(MsgCountResponse.MsgCount msgCount) {

        if (msgCount.msgCount > 0) {
            tv_car_message_count.setVisibility(View.VISIBLE);
        } else {
            tv_car_message_count.setVisibility(View.GONE);
        }
    }

    /**
     * All four tiles follow one rule: an empty or null string shows the placeholder "---".
     * Otherwise every space is stripped and the value is handed to AppUtils with its unit and the
     * size 24; for example a mileage of "1 250" becomes "1250" with "km". Only plain spaces are
     * removed, not tabs.
     */
    @Override
    public void showStatistics(StatisticResponse.Statistics statistics) {
        this.statistics = statistics;

        if (!TextUtils.isEmpty(this.statistics.mileage)) {
            AppUtils.setPrefixSizeText(this.statistics.mileage.replaceAll(" ", ""), "km", tv_car_mileage, 24);
        } else {
            tv_car_mileage.setText("---");
        }

        if (!TextUtils.isEmpty(this.statistics.fuelConsumption)) {
            AppUtils.setPrefixSizeText(this.statistics.fuelConsumption.replaceAll(" ", ""), "L", tv_car_burn, 24);
        } else {
            tv_car_burn.setText("---");
        }

        // Time has no unit argument and goes through setDurationText instead of setPrefixSizeText.
        if (!TextUtils.isEmpty(this.statistics.time)) {
            AppUtils.setDurationText(this.statistics.time.replaceAll(" ", ""), tv_car_longtime, 24);
        } else {
            tv_car_longtime.setText("---");
        }

        if (!TextUtils.isEmpty(this.statistics.useCarCount)) {
            // The use count carries the count suffix 次.
            AppUtils.setPrefixSizeText(this.statistics.useCarCount.replaceAll(" ", ""), "次", tv_car_count, 24);
        } else {
            tv_car_count.setText("---");
        }
    }

    @Override
    protected void initViews() {
        // Twelve views share this fragment as their listener, and onClick tells them apart by id.
        // Each one registered here has a matching case there, so adding a row means adding both
        // the registration and a case.
        rl_item_acjc.setOnClickListener(this);
        rl_item_xczj.setOnClickListener(this);
        rl_item_acwz.setOnClickListener(this);
        rl_item_yctj.setOnClickListener(this);
        rl_item_ssck.setOnClickListener(this);
        rl_item_clbg.setOnClickListener(this);
        rl_item_txsz.setOnClickListener(this);
        rl_wifi_manager.setOnClickListener(this);
        tv_menu_car.setOnClickListener(this);
        iv_menu.setOnClickListener(this);
        iv_menu_message.setOnClickListener(this);
        tv_car_name.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void hideLoading() {
        // Sets all four tiles to "---" regardless of any earlier showStatistics result, so the
        // tiles show whichever of the two calls ran last.
        tv_car_mileage.setText("---");
        tv_car_count.setText("---");
        tv_car_longtime.setText("---");
        tv_car_burn.setText("---");
    }

    protected DrivingStatisticsPresenter newPresenter() {
        return new DrivingStatisticsPresenter();
    }

    @Override
    public void onClick(View view) {
        // Most cases pass a string key to b_2.a and start one activity; the two calls swap order
        // in some cases but always run back to back. The two menu toggles, the message icon, the
        // Wi-Fi entry and the notification entry pass no key.
        switch (view.getId()) {
            case R.id.tv_car_name:
                b_2.a(this.getActivity(), "changeCar");
                AppUtils.startActivity(getActivity(), CarListActivity.class);
                break;

            case R.id.iv_menu:
                toggleDrawer();

                break;

            case R.id.iv_menu_message:
                AppUtils.startActivity(getActivity(), MessageActivity.class);
                break;

            case R.id.tv_menu_car:
                toggleDrawer();
                break;

            case R.id.rl_item_acwz:
                b_2.a(this.getActivity(), "location");
                AppUtils.startActivity(getActivity(), CarPositionActivity.class);
                break;
            case R.id.rl_item_xczj:
                b_2.a(this.getActivity(), "tripRecord");
                AppUtils.startActivity(getActivity(), DrivingTrackActivity.class);
                break;
            case R.id.rl_item_ssck:
                b_2.a(this.getActivity(), "driving");
                AppUtils.startActivity(getActivity(), CarStateActivity.class);
                break;
            case R.id.rl_item_car_statistic:
                AppUtils.startActivity(getActivity(), CarStatisticActivity.class);
                b_2.a(this.getActivity(), "count");
                break;
            case R.id.rl_item_acjc:
                b_2.a(this.getActivity(), "test");
                AppUtils.startActivity(getActivity(), CarTestActivity.class);
                break;
            case R.id.rl_item_clbg:
                AppUtils.startActivity(getActivity(), MyCarReportActivity.class);
                b_2.a(this.getActivity(), "report");
                break;
            case R.id.rl_wifi_manager:
                AppUtils.startActivity(getActivity(), WifiMangerActivity.class);
                break;
            case R.id.rl_item_txsz:
                // Notification settings is the only entry that sends extras: the stored device id
                // and model are read from preferences at tap time. The activity starts through
                // startActivityWithAnim instead of startActivity.
                Intent intent = new Intent(getActivity(), NotifySettingActivity.class);

                intent.putExtra("deviceId", PreferenceUtils.getString(getActivity(), "device_id"));
                intent.putExtra("deviceModel", PreferenceUtils.getString(getActivity(), "device_model"));
                AppUtils.startActivityWithAnim(getActivity(), intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The fragment owns the WebView, so it is destroyed here after the super call, and it must
        // not be loaded again afterwards.
        super.onDestroy();
        wb_fragment_buyOBD.destroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //侧滑菜单lock
        dl_car.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // All settings are applied before the first loadUrl, so even the first page gets
        // JavaScript, DOM storage, zoom, the wide viewport and no caching.
        WebSettings webSettings = wb_fragment_buyOBD.getSettings();

        // 设置与JS交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // 启用Zoom
        webSettings.setSupportZoom(true);
        // Built-in zoom controls only take effect together with setSupportZoom(true) just above.
        webSettings.setBuiltInZoomControls(true);

        // 自动缩放到适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // With LOAD_NO_CACHE every load goes to the network, so with no connection the page fails
        // and onReceivedError puts up the retry view.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // WebUrlLauncher appends the device parameters to the fixed page address, using the
        // activity, before the load starts.
        wb_fragment_buyOBD.loadUrl(WebUrlLauncher.appendDeviceParams("https://wx5.example/weixin/app/v2/0/qtzInstro", getActivity()));
        wb_fragment_buyOBD.setWebViewClient(new WebViewClient() {
            // onPageStarted shows the loading state and onPageFinished shows the content. Every
            // navigation, including a retry from the error view and each link loaded by
            // shouldOverrideUrlLoading, goes through this pair again.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                psl_car_fragment.showContent();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                psl_car_fragment.showLoading();
            }

            // Uses the four-argument error callback. The error view's retry reloads the current
            // page in place, which starts the loading and content cycle again.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                psl_car_fragment.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wb_fragment_buyOBD.reload();
                    }
                });
            }

            // Returning true for every URL means the WebView never follows a link by itself. A URL
            // starting with "tmbj" goes to WebUrlLauncher.openUrlByType with type 1 and the
            // activity, and anything else is loaded explicitly in this same WebView. A null or
            // empty url falls into the second branch.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // app links are handed to the launcher, everything else stays in this WebView
                if (!TextUtils.isEmpty(url) && url.startsWith("tmbj")) {

                    if (!TextUtils.isEmpty(url)) {
                        WebUrlLauncher.openUrlByType(1, url, getActivity());
                    }
                } else {
                    wb_fragment_buyOBD.loadUrl(url);
                }
                return true;
            }


        });

    }


}
