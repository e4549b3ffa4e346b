/*
 * Builds the user's "me" screen: the avatar, name and signature read from SPUtils preferences, an
 * unread-message badge, a coupon count, unfinished-order badges, and one switchable tab whose
 * label and destination depend on the car and device state. onResume fills the header from
 * preferences, calls initData and then calls showTab. initData asks IUserLogic for the me info and
 * the message count, and handleStateMessage receives those results as Messages, updates the views
 * and stops the pull-to-refresh indicator. The field bean keeps the last me-info response, and
 * showTab reads it for the flow amount. onClick chooses the next screen from the view id, and for
 * the tab from the label that showTab last wrote.
 */
package com.zalmevio.client.my;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.activity.BXJYActivity;
import com.zalmevio.client.my.activity.CallUsActivity;
import com.zalmevio.client.my.activity.CarBrandActivity;
import com.zalmevio.client.my.activity.CarListActivity;
import com.zalmevio.client.my.activity.CouponListActivity;
import com.zalmevio.client.my.activity.MessageActivity;
import com.zalmevio.client.my.activity.WifiMangerActivity;
import com.zalmevio.client.my.bean.MeInfoResponse;
import com.zalmevio.client.my.bean.MsgModel;
import com.zalmevio.client.my.user.activity.MoreSettingActivity;
import com.zalmevio.client.my.user.activity.UserActivity;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.view.CircleImageView;
import com.zalmevio.client.view.MyFramentView;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    public static final String SERIAL_NUM = "serial_num";
    /**
     * Holds the extras for the next goTo call and is replaced with a fresh Bundle on every click,
     * so extras from an earlier click never carry over.
     */
    Bundle bundle;
    /**
     * Starts null and is replaced by every GET_ME_INIT_INFO_SUCCESS message, even when that
     * message's payload is null.
     */
    MeInfoResponse bean;
    /**
     * None of the bound fields can be private, because the ViewBinder assigns them directly.
     */
    @Bind(R.id.civ_my_user_icon)
    protected CircleImageView civ_my_user_icon;
    @Bind(R.id.tv_my_user_name)
    protected TextView tv_my_user_name;
    @Bind(R.id.tv_my_sign_name)
    protected TextView tv_my_sign_name;
    @Bind(R.id.mfv_my_book)
    protected MyFramentView mfv_my_book;
    @Bind(R.id.mfv_my_good_indent)
    protected MyFramentView mfv_my_good_indent;
    @Bind(R.id.mfv_my_car)
    protected MyFramentView mfv_my_car;
    @Bind(R.id.mfv_more_setting)
    protected MyFramentView mfv_more_setting;
    @Bind(R.id.mfv_common_problem)
    protected MyFramentView mfv_common_problem;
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
    @Bind(R.id.my_coupon_name)
    TextView my_coupon_name;
    @Bind(R.id.tv_change_tab_data)
    TextView tv_change_tab_data;
    @Bind(R.id.tv_change_tab_name)
    TextView tv_change_tab_name;
    @Bind(R.id.change_tab)
    LinearLayout change_tab;
    @Bind(R.id.ll_civ_my_user_icon)
    RelativeLayout ll_civ_my_user_icon;
    @Bind(R.id.mfv_call_us)
    protected MyFramentView mfv_call_us;

    /**
     * Both logic instances are set in initLogics and are needed before initData or the login case
     * in handleStateMessage runs.
     */
    private IUserLogic userLogic;
    private ICarLogic mCarLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        userLogic = LogicFactory.getLogicByClass(IUserLogic.class);
        mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        // Every result case ends with the refresh indicator turned off, except the WeChat login
        // case, which only starts a new request.
        switch (msg.what) {
            case MessageStates.UserMessage.GET_MSG_COUNT_FAIL:
                // message count request failed
                tv_my_message_count.setVisibility(View.GONE);
                sfl_my.setRefreshing(false);
                break;
            // Fetches the me info again with the user id saved in preferences. The message count
            // is not requested here.
            case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS:
                // reload the "me" info
                userLogic.getMeInitInfo(SPUtils.getString("tmbj_login_save_userid"));
                break;
            case MessageStates.UserMessage.GET_MSG_COUNT_SUCCESS:
                // message count loaded
                MsgModel msgModel = (MsgModel) msg.obj;
                int count = msgModel.data.msgCount;
                // The field is null once the views are unbound, and this check skips the badge
                // update in that case.
                if (tv_my_message_count != null) {
                    if (count > 0) {
                        // The displayed count is capped. For example, 150 shows "99", 5 shows "5",
                        // and a count of 0 or below hides the badge.
                        if (count > 99) {
                            tv_my_message_count.setText("99");
                        } else {
                            tv_my_message_count.setText(String.valueOf(count));
                        }

                        tv_my_message_count.setVisibility(View.VISIBLE);
                    } else {
                        tv_my_message_count.setVisibility(View.GONE);
                    }
                }
                sfl_my.setRefreshing(false);
                break;
            case MessageStates.UserMessage.GET_ME_INIT_INFO_SUCCESS:
                // "me" info loaded
                sfl_my.setRefreshing(false);
                // The new response is stored before showTab runs, so the tab's flow amount comes
                // from this response.
                bean = (MeInfoResponse) msg.obj;
                // When data is absent, the coupon text and order badges keep whatever they showed
                // before.
                if (bean != null && bean.getData() != null) {
                    showTab();
                    // For example, 3 usable coupons shows "3张", and zero shows the no-coupon text.
                    if (bean.getData().getUsableCouponCount() > 0) {
                        my_coupon_name.setText(bean.getData().getUsableCouponCount() + "张");
                    } else {
                        my_coupon_name.setText("暂无可用优惠券");
                    }
                    // Each order badge shows the count followed by the unfinished suffix and gets
                    // its background again every time it is shown. The badge is hidden when the
                    // count is zero.
                    if (bean.getData().getcSOrderCount() > 0) {
                        mfv_my_book.setMsgCount(bean.getData().getcSOrderCount() + "个未完成");
                        mfv_my_book.setMsgCountVisiable(View.VISIBLE);
                        mfv_my_book.setMsgBg(R.drawable.shape_undo_bg);
                    } else {
                        mfv_my_book.setMsgCountVisiable(View.GONE);
                    }
                    if (bean.getData().getOthersOrderCount() > 0) {
                        mfv_my_good_indent.setMsgCount(bean.getData().getOthersOrderCount() + "个未完成");
                        mfv_my_good_indent.setMsgCountVisiable(View.VISIBLE);
                        mfv_my_good_indent.setMsgBg(R.drawable.shape_undo_bg);
                    } else {
                        mfv_my_good_indent.setMsgCountVisiable(View.GONE);
                    }
                }
                break;
            case MessageStates.UserMessage.GET_ME_INIT_INFO_FAIL:
                // "me" info request failed
                sfl_my.setRefreshing(false);
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the layout's root are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_my, null);
        // Binding has to come before initEvent, because initEvent calls methods on the bound
        // fields.
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    /**
     * Sends both requests only when a saved user id exists. Otherwise it stops the refresh
     * indicator at once, so a pull with no stored user does not keep spinning. It runs on every
     * onResume and on every pull, and each run issues two requests.
     */
    protected void initData() {
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_userid"))) {
            userLogic.getMeInitInfo(SPUtils.getString("tmbj_login_save_userid"));
            userLogic.getMsgCount();
        } else {
            sfl_my.setRefreshing(false);
        }
    }

    private void initEvent() {
        mfv_my_book.setOnClickListener(this);
        mfv_my_good_indent.setOnClickListener(this);
        mfv_my_car.setOnClickListener(this);
        mfv_my_first_aid.setOnClickListener(this);
        mfv_more_setting.setOnClickListener(this);
        mfv_common_problem.setOnClickListener(this);
        mfv_call_us.setOnClickListener(this);
        civ_my_user_icon.setOnClickListener(this);
        ll_civ_my_user_icon.setOnClickListener(this);
        my_coupon.setOnClickListener(this);
        iv_my_message.setOnClickListener(this);
        change_tab.setOnClickListener(this);
        // A pull reruns initData. The indicator is cleared by whichever result message
        // handleStateMessage handles first.
        sfl_my.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A remote avatar is loaded only when the stored value starts with "http". Otherwise a
        // built-in image is chosen from the stored sex: 1 gives the boy image and any other value
        // gives the girl image.
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_usericon")) && SPUtils.getString("tmbj_login_save_usericon").startsWith("http")) {
            ImageLoader.getInstance().displayImage(SPUtils.getString("tmbj_login_save_usericon"), civ_my_user_icon, TMBJApplication.getInstance().customDisplayImageOptions(R.mipmap.empty_photo, R.mipmap.head));
        } else {
            if (SPUtils.getInt("tmbj_default_sex") == 1) {
                civ_my_user_icon.setImageResource(R.mipmap.head_boy);
            } else {
                civ_my_user_icon.setImageResource(R.mipmap.head_girl);
            }


        }
        tv_my_user_name.setText(SPUtils.getString("tmbj_login_save_username"));
        tv_my_sign_name.setText(SPUtils.getString("tmbj_login_save_usersign"));
        // The plate badge on the car entry is filled only when a current plate number is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("current_car_cph"))) {
            mfv_my_car.setMsgCount(SPUtils.getString("current_car_cph"));
            mfv_my_car.setMsgCountVisiable(View.VISIBLE);
        }
        // showTab runs right away with the bean from the previous response, if any. The success
        // handler calls it again once the new me info arrives.
        initData();
        showTab();
    }

    @Override
    public void onClick(View v) {
        bundle = new Bundle();
        switch (v.getId()) {
            // The avatar and the layout around it both open UserActivity.
            case R.id.ll_civ_my_user_icon:
                goTo(UserActivity.class, bundle);
                break;
            case R.id.civ_my_user_icon:
                goTo(UserActivity.class, bundle);
                break;
            case R.id.my_coupon:
                goTo(CouponListActivity.class, bundle);
                break;
            // The destination follows the tab label that showTab wrote through hideTab, compared
            // after trimming. A label that matches none of the three strings does nothing.
            case R.id.change_tab:
                String tab_name = tv_change_tab_name.getText().toString().trim();
                if (getString(R.string.my_car).equals(tab_name)) {
                    goTo(CarListActivity.class, bundle);
                } else if (getString(R.string.my_car_right).equals(tab_name)) {
                    goTo(CarBrandActivity.class, bundle);
                } else if (getString(R.string.my_wifi_residual_flow).equals(tab_name)) {
                    goTo(WifiMangerActivity.class, bundle);
                }
                break;
            case R.id.mfv_my_car:
                goTo(CarListActivity.class, bundle);
                break;
            case R.id.mfv_my_book:
                // Both order entries open the same activity and differ only in the "shop" extra.
                bundle.putString("shop", "服务订单");
                goTo(Webview4JSActivity.class, bundle);
                break;
            case R.id.mfv_my_good_indent:
                bundle.putString("shop", "商品订单");
                goTo(Webview4JSActivity.class, bundle);
                break;
            case R.id.mfv_my_first_aid:
                goTo(BXJYActivity.class, bundle);
                break;
            case R.id.mfv_common_problem:
                // The "title" extra is the only data passed to WebViewActivity here.
                bundle.putString("title", "常见问题");
                goTo(WebViewActivity.class, bundle);
                break;
            case R.id.mfv_call_us:
                goTo(CallUsActivity.class, new Bundle());
                break;
            case R.id.mfv_more_setting:
                goTo(MoreSettingActivity.class, bundle);
                break;
            case R.id.iv_my_message:
                goTo(MessageActivity.class, bundle);
                break;
        }
    }

    /**
     * Holds whichever application car list showTab is currently checking and is reassigned on each
     * call.
     */
    private ArrayList<UserCarInfo> cars = null;

    /**
     * With an empty carlist the tab shows the my_car_right label with no data and the car entry is
     * hidden. With cars but an empty carlist_xlh, or no stored current_obd_xlh, it shows the
     * my_car label with the current plate and hides the car entry. With both lists non-empty and a
     * stored xlh, it shows the flow label, for example "512M" when flowCountMb is 512 or "0M" when
     * there is no bean data, and shows the car entry.
     */
    public void showTab() {
        cars = TMBJApplication.getInstance().carlist;
        if (cars.size() > 0) {
            cars = TMBJApplication.getInstance().carlist_xlh;
            if (cars.size() > 0) {
                String xlh = SPUtils.getString("current_obd_xlh");
                if (!TextUtils.isEmpty(xlh)) {
                    mfv_my_car.setVisibility(View.VISIBLE);
                    if (bean != null && bean.getData() != null) {
                        hideTab(false, getString(R.string.my_wifi_residual_flow), bean.getData().getFlowCountMb() + "M");
                    } else {
                        hideTab(false, getString(R.string.my_wifi_residual_flow), "0M");
                    }
                } else {
                    hideTab(true, getString(R.string.my_car), SPUtils.getString("current_car_cph"));
                }
            } else {
                hideTab(true, getString(R.string.my_car), SPUtils.getString("current_car_cph"));

            }
        } else {
            hideTab(true, getString(R.string.my_car_right), "");
        }
    }

    /**
     * A true flag hides the car entry and false shows it. The name written here is the text
     * onClick compares to choose where the tab leads.
     */
    private void hideTab(boolean flag, String name, String data) {
        if (flag) {
            mfv_my_car.setVisibility(View.GONE);
        } else {
            mfv_my_car.setVisibility(View.VISIBLE);
        }
        tv_change_tab_name.setText(name);
        tv_change_tab_data.setText(data);
    }
}
