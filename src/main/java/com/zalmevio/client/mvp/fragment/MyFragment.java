/*
 * Renders the user's own tab: avatar and name from preferences, the usable coupon count, recent
 * orders, a car or data-flow tab, and buttons that open other screens. Profile data is requested
 * through MyInfoPresenter.getMeInitInfo, both from showMainInfo and from swipe-to-refresh. It
 * comes back in showMyInfo, which stops the refresh spinner, fills the views and writes the coupon
 * counts back to preferences; onRequestFailed also stops the spinner. Preference keys such as
 * user_id, device_id and default_car_plate_number act as shared state and are read again on every
 * update. All clicks go through one onClick switch keyed on the view id. Where the car tab leads
 * depends on the label that updateFlowInfo last wrote.
 */
package com.zalmevio.client.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.analytics.tracker.EventTracker;
import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.MainInfoResult;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.bean.MyInfoResponse;
import com.zalmevio.client.mvp.activity.indent.IndentListActivity;
import com.zalmevio.client.mvp.activity.message.MessageActivity;
import com.zalmevio.client.mvp.activity.my.AdviceActivity;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.mvp.activity.my.CarListActivity;
import com.zalmevio.client.mvp.activity.my.MoreSettingActivity;
import com.zalmevio.client.mvp.activity.my.OrderCouponActivity;
import com.zalmevio.client.mvp.activity.my.UserActivity;
import com.zalmevio.client.mvp.activity.my.WifiMangerActivity;
import com.zalmevio.client.mvp.adapter.OrderAdapter;
import com.zalmevio.client.mvp.contract.MyInfoContract;
import com.zalmevio.client.mvp.presenter.MyInfoPresenter;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CircleImageView;
import com.zalmevio.client.view.MyFramentView;

import java.util.Collections;

public class MyFragment extends BaseFragment implements View.OnClickListener, MyInfoContract.View2 {
    @Bind(R.id.mfv_call_us)
    protected MyFramentView mfv_call_us;
    @Bind(R.id.civ_my_user_icon)
    protected CircleImageView civ_my_user_icon;
    @Bind(R.id.tv_my_user_name)
    protected TextView tv_my_user_name;
    //全部订单
    @Bind(R.id.civ_all_order)
    MyFramentView civ_all_order;
    //我的车
    @Bind(R.id.mfv_my_car)
    protected MyFramentView mfv_my_car;
    //更多设置
    @Bind(R.id.mfv_more_setting)
    protected MyFramentView mfv_more_setting;
    //紧急救援
    @Bind(R.id.mfv_my_first_aid)
    protected MyFramentView mfv_my_first_aid;
    @Bind(R.id.iv_my_message)
    ImageView iv_my_message;
    @Bind(R.id.tv_my_message_count)
    TextView tv_my_message_count;
    @Bind(R.id.sfl_my)
    protected SwipeRefreshLayout sfl_my;
    @Bind(R.id.my_coupon)
    LinearLayout my_coupon;
    @Bind(R.id.change_tab)
    LinearLayout change_tab;
    @Bind(R.id.tv_change_tab_name)
    TextView tv_change_tab_name;
    @Bind(R.id.tv_change_tab_data)
    TextView tv_change_tab_data;
    @Bind(R.id.my_coupon_name)
    TextView my_coupon_name;
    @Bind(R.id.ll_civ_my_user_icon)
    RelativeLayout ll_civ_my_user_icon;

    @Bind(R.id.iv_my_sign)
    ImageView iv_my_sign;

    @Bind(R.id.gis_order)
    RecyclerView gis_order;


    Bundle extras;

    /**
     * Holds the last profile received; null until showMyInfo first runs.
     */
    MyInfoResponse.MyInfo myInfo;
    OrderAdapter orderAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {

        // Inflated with no parent, so the root view's layout params are not resolved against the
        // container.
        return View.inflate(getActivity(), R.layout.fragment_my, null);
    }

    @Override
    protected void initData() {


    }


    @Override
    protected BasePresenter createPresenter() {
        // Goes through the overridable buildPresenter. Other code casts presenter to
        // MyInfoPresenter, so whatever is returned here must be one.
        return buildPresenter();
    }


    public void showMainInfo(MainInfoResult mainInfoResult) {
        // The stored default plate number is shown as the badge text on mfv_my_car. If it is
        // empty, the badge is left in whatever state it already had.
        String plateNumber = PreferenceUtils.getString(getActivity(), "default_car_plate_number");

        if (!TextUtils.isEmpty(plateNumber)) {
            mfv_my_car.setMsgCount(plateNumber);
            mfv_my_car.setMsgCountVisiable(View.VISIBLE);
        }
        // The profile is requested only when a user id is stored. Without one, this path never
        // reaches showMyInfo.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(getActivity(), "user_id")))
            ((MyInfoPresenter) presenter).getMeInitInfo(PreferenceUtils.getString(getActivity(), "user_id"));


    }


    /**
     * Only the sign of the count matters here: 3 shows the badge view, 0 hides it. The number
     * itself is not written into tv_my_message_count.
     */
    public void showMsgCount(MsgCountResponse.MsgCount msgCount) {
        if (msgCount.msgCount > 0) {
            tv_my_message_count.setVisibility(View.VISIBLE);
        } else {
            tv_my_message_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyInfo(MyInfoResponse.MyInfo myInfo) {
        // Stops the spinner first, so it also stops when the response is null.
        sfl_my.setRefreshing(false);
        this.myInfo = myInfo;

        if (this.myInfo != null) {
            updateFlowInfo(this.myInfo);

            // A count of zero or less stores null under the key instead of "0".
            if (this.myInfo.expiredCouponCount > 0) {
                PreferenceUtils.saveString(getActivity(), "expired_coupon_count", this.myInfo.expiredCouponCount + "");
            } else {
                PreferenceUtils.saveString(getActivity(), "expired_coupon_count", null);
            }
            // The usable count is always stored, even when it is 0.
            PreferenceUtils.saveString(getActivity(), "usable_coupon_count", this.myInfo.usableCouponCount + "");

            my_coupon_name.setText("" + this.myInfo.usableCouponCount);


            // Reverses the response list in place. With the reverse-layout manager set in
            // initViews, the first order in the original list ends up leftmost, and the list is
            // anchored at its right end.
            Collections.reverse(this.myInfo.orderList);
            // A new adapter is built for each response rather than updating the old one.
            orderAdapter = new OrderAdapter(getActivity(), this.myInfo.orderList);
            gis_order.setAdapter(orderAdapter);

        }
    }


    /**
     * Runs from onViewCreated. Every clickable view routes to this fragment's onClick.
     */
    @Override
    protected void initViews() {
        civ_all_order.setOnClickListener(this);


        iv_my_sign.setVisibility(View.GONE);

        mfv_my_car.setOnClickListener(this);
        mfv_my_first_aid.setOnClickListener(this);
        mfv_more_setting.setOnClickListener(this);
        mfv_call_us.setOnClickListener(this);
        civ_my_user_icon.setOnClickListener(this);
        ll_civ_my_user_icon.setOnClickListener(this);
        my_coupon.setOnClickListener(this);
        change_tab.setOnClickListener(this);

        iv_my_message.setOnClickListener(this);
        // Pull-to-refresh repeats the profile request. The spinner stops in showMyInfo or
        // onRequestFailed.
        sfl_my.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ((MyInfoPresenter) presenter).getMeInitInfo(PreferenceUtils.getString(getActivity(), "user_id"));
            }
        });

        // Horizontal with reverseLayout true, so item 0 sits at the right edge and later items
        // extend to the left.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        gis_order.setLayoutManager(manager);

    }

    /**
     * Chooses the car tab in three cases. With no stored plate, the car row is hidden and the tab
     * reads my_car_right with empty data. With a plate but no device id, the row is hidden and the
     * tab shows my_car with the plate. With both, the row is shown and the tab shows the residual
     * flow, for example flowCountMb 512 becomes "512M", or "0M" when myInfo is null.
     */
    public void updateFlowInfo(MyInfoResponse.MyInfo myInfo) {
        String carNumber = null;
        String deviceId = PreferenceUtils.getString(getActivity(), "device_id");
        String plate_number = PreferenceUtils.getString(getActivity(), "default_car_plate_number");
        LogUtils.logError("xiaoming", "deviceId:" + deviceId + "," + "plate_number:" + plate_number);

        if (!TextUtils.isEmpty(plate_number)) {
            carNumber = plate_number;
        } else {
            updateCarTab(true, getString(R.string.my_car_right), "");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            updateCarTab(true, getString(R.string.my_car), carNumber);
            return;
        }
        mfv_my_car.setVisibility(View.VISIBLE);

        if (myInfo != null) {
            updateCarTab(false, getString(R.string.my_wifi_residual_flow), myInfo.flowCountMb + "M");
        } else {
            updateCarTab(false, getString(R.string.my_wifi_residual_flow), "0M");
        }
    }


    /**
     * hideMyCar affects only mfv_my_car; the tab's name and data are overwritten on every call.
     */
    private void updateCarTab(boolean hideMyCar, String name, String content) {
        if (hideMyCar) {
            mfv_my_car.setVisibility(View.GONE);
        } else {
            mfv_my_car.setVisibility(View.VISIBLE);
        }
        tv_change_tab_name.setText(name);
        tv_change_tab_data.setText(content);
    }


    @Override
    public void onRequestFailed(String message) {
        super.onRequestFailed(message);
        // Without this, the refresh spinner would keep turning after a failed request.
        sfl_my.setRefreshing(false);
    }

    protected MyInfoPresenter buildPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    public void onClick(View v) {
        extras = new Bundle();
        switch (v.getId()) {
            case R.id.ll_civ_my_user_icon:
            case R.id.civ_my_user_icon:
                AppUtils.startActivity(getActivity(), UserActivity.class);
                break;
            case R.id.my_coupon:
                Intent intent = new Intent(getActivity(), OrderCouponActivity.class);
                // Opens the coupon screen with isAll set to true.
                intent.putExtra("isAll", true);
                AppUtils.startActivityWithAnim(getActivity(), intent);

                break;
            // The trimmed label is compared with the same string resources that updateFlowInfo
            // writes, so the label decides the destination. A label that matches none of them does
            // nothing.
            case R.id.change_tab:
                String data = tv_change_tab_name.getText().toString().trim();
                if (getString(R.string.my_car).equals(data)) {
                    AppUtils.startActivity(getActivity(), CarListActivity.class);

                } else if (getString(R.string.my_car_right).equals(data)) {

                    Intent brandIntent = new Intent(getActivity(), CarBrandActivity.class);
                    // is_add true opens the brand picker for adding a car.
                    brandIntent.putExtra("is_add", true);
                    AppUtils.startActivityWithAnim(getActivity(), brandIntent);

                } else if (getString(R.string.my_wifi_residual_flow).equals(data)) {
                    AppUtils.startActivity(getActivity(), WifiMangerActivity.class);
                }


                break;
            case R.id.civ_all_order:
                AppUtils.startActivity(getActivity(), IndentListActivity.class);
                break;
            case R.id.mfv_my_car:
                AppUtils.startActivity(getActivity(), CarListActivity.class);
                break;
            case R.id.mfv_my_first_aid:
                // Opened through WebUrlLauncher as type 2, then logged as a rescue event.
                String url = "https://wx5.carservice.example/weixin/app/v2/0/insuranceRescue";

                WebUrlLauncher.openUrlByType(2, url, getActivity());
                EventTracker.onEvent(getActivity(), "rescue");

                break;
            case R.id.mfv_call_us:
                // The contact event is recorded before the advice screen starts.
                EventTracker.onEvent(getActivity(), "contact");
                AppUtils.startActivity(getActivity(), AdviceActivity.class);
                break;
            case R.id.mfv_more_setting:
                AppUtils.startActivity(getActivity(), MoreSettingActivity.class);
                break;

            case R.id.iv_my_message:
                AppUtils.startActivity(getActivity(), MessageActivity.class);
                break;

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so an avatar or name saved to preferences elsewhere shows up
        // when the user returns to this tab.
        String userIcon = PreferenceUtils.getString(getActivity(), "user_icon");

        // Only values beginning with "http" are loaded by Glide, falling back to head if the load
        // fails. An empty value or any other value shows head_boy.
        if (!TextUtils.isEmpty(userIcon) && userIcon.startsWith("http")) {

            Glide.with(getActivity())
                    .load(userIcon)
                    .error(R.mipmap.head)
                    .into(civ_my_user_icon);
        } else {
            civ_my_user_icon.setImageResource(R.mipmap.head_boy);
        }
        tv_my_user_name.setText(PreferenceUtils.getString(getActivity(), "user_name"));
    }
}
