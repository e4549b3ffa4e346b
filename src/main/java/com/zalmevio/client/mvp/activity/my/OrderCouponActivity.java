/*
 * Lists coupons in two modes chosen by the launching intent: browsing the user's own coupons
 * (isAll) or picking one for an order. Each mode shows either the usable set (couponType 1) or
 * another set. onCreate reads the intent, sets titles and bars, asks CouponPresenter for page
 * pageIndex, and wires the list, pull-to-refresh and buttons. Results arrive in showCouponInfo or
 * showCoupons, which append to couponList, share one adapter over it and choose the empty or
 * content state. In order mode, a tap on a usable coupon returns its number and name to the caller
 * and closes the screen.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.mvp.adapter.CouponListAdapter;
import com.zalmevio.client.mvp.contract.CouponContract;
import com.zalmevio.client.mvp.holder.my.CouponItemHolder;
import com.zalmevio.client.mvp.presenter.CouponPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class OrderCouponActivity extends BaseTitleActivity implements View.OnClickListener,CouponContract.View2 {

    @Bind(R.id.lv_coupon)
    ListView lv_coupon;

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.psl_coupon)
    PageStatusLayout psl_coupon;

    @Bind(R.id.sv_coupon)
    SpringView sv_coupon;

    @Bind(R.id.tv_count_overtime)
    TextView tv_count_overtime;

    @Bind(R.id.rl_coupon_top)
    RelativeLayout rl_coupon_top;

    @Bind(R.id.tv_coupon_info)
    TextView tv_coupon_info;

    @Bind(R.id.rl_disuse)
    RelativeLayout rl_disuse;

    @Bind(R.id.btn_disuse)
    Button btn_disuse;

    /**
     * The adapter holds this same list, so appends and clears here show up after
     * notifyDataSetChanged.
     */
    List<CouponInfoResponse.CouponInfo.CouponBean> couponList = new ArrayList<>();
    CouponListAdapter couponAdapter;
    CouponInfoResponse.CouponInfo couponInfo;

    String goodsId, orderType, serviceInfoId, orderNo;
    /**
     * 1-based; onLoadMore advances it and onRefresh resets it.
     */
    int pageIndex = 1;
    /**
     * 1 marks the usable set; initData and the list-click handler treat any other value as the
     * unusable or expired set.
     */
    int couponType = 1;

    private boolean isAll;
    private int count = 1; // 默认1份

    /**
     * Remembers the value this screen last wrote to the static CouponItemHolder.showUseButton, so
     * onResume can restore it after another screen has changed it.
     */
    private boolean holderFlag;

    private void initListeners() {
        lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponInfoResponse.CouponInfo.CouponBean couponBean = couponList.get(position);
                // In browse mode only coupons with a totalNum above 1 open the detail screen; a
                // tap on any other coupon does nothing.
                if (isAll) {
                    if (couponBean.totalNum > 1) {
                        Intent intent = new Intent(OrderCouponActivity.this, CouponDetailActivity.class);
                        intent.putExtra("couponNo", couponBean.couponNo);
                        intent.putExtra("url", couponBean.url);
                        intent.putExtra("urlType", couponBean.urlType);
                        intent.putExtra("orderType", couponBean.orderType);
                        intent.putExtra("couponDateDesc", couponBean.couponDateDesc);
                        intent.putExtra("couponName", couponBean.couponName);
                        intent.putExtra("couponDetail", couponBean.couponDetail);
                        intent.putExtra("totalNum", couponBean.totalNum);
                        intent.putExtra("usedNum", couponBean.usedNum);
                        AppUtils.startActivityWithAnim(OrderCouponActivity.this, intent);
                    }
                }else{
                    // In order mode only a usable-set coupon whose usedState is 1 can be picked;
                    // other taps are ignored.
                    if (couponType != 1)
                        return;
                    if (couponBean.usedState != 1)
                        return;
                    // 下单传递优惠券名称和优惠券编号
                    Intent intent = new Intent();
                    intent.putExtra("couponNo", couponBean.couponNo);
                    intent.putExtra("couponName", couponBean.couponName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Load-more appends the next page to couponList, while refresh empties it first and
        // restarts from page 1.
        sv_coupon.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadCoupons();
            }

            @Override
            public void onRefresh() {
                couponList.clear();
                pageIndex = 1;
                loadCoupons();
            }
        });

        tv_coupon_info.setOnClickListener(this);
        btn_disuse.setOnClickListener(this);
    }

    /**
     * 即将过期的卡券数量提醒，顶部提示信息：有N张卡券即将到期
     */
    private void updateExpireHint(){
        // Counts the coupons with validDayIcon 1 across every page loaded so far.
        int size = 0; // 默认没有将要到期的卡券
        for(CouponInfoResponse.CouponInfo.CouponBean bean:couponList){
            if (bean.validDayIcon == 1){
                size++;
            }
        }
        String overDue = "有" + size + "张卡券即将到期";
        SpannableString spannableString = new SpannableString(overDue);
        ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColorRes(R.color.red));
        // Colours only the number. With size 3 the text starts with 有3张, so the span runs from
        // index 1 to the index of 张, which is 2; with size 12 it runs from 1 to 3.
        spannableString.setSpan(span, 1, overDue.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_count_overtime.setText(spannableString);
    }

    public void loadCoupons() {
        psl_coupon.showLoading();
        // Browse mode fetches the user's coupons by the stored user id; order mode sends the order
        // details from the intent and the item count instead.
        if (isAll){
            String userId = PreferenceUtils.getString(this, "user_id");
            ((CouponPresenter) presenter).getUserCoupon(userId, couponType, pageIndex, 9999);
        }else{
            ((CouponPresenter) presenter).getOrderCouponList(couponType, orderType, orderNo, serviceInfoId, goodsId, count, pageIndex, 9999);
        }
    }

    @Override
    public void showCouponInfo(CouponInfoResponse.CouponInfo couponInfo) {
        // Ends any pull-to-refresh or load-more animation before the new page is merged.
        sv_coupon.onFinishFreshAndLoad();

        this.couponInfo = couponInfo;
        if (this.couponInfo.couponList != null) {
            couponList.addAll(this.couponInfo.couponList);
        }
        // Hides the use button in coupon items through a shared static flag; holderFlag keeps this
        // choice for onResume.
        CouponItemHolder.showUseButton = false;
        holderFlag = CouponItemHolder.showUseButton;
        // The adapter is created on the first result and only notified on later ones, since it
        // already holds couponList.
        if (couponAdapter == null) {
            couponAdapter = new CouponListAdapter(this, couponList);
            lv_coupon.setAdapter(couponAdapter);
        } else {
            couponAdapter.notifyDataSetChanged();
        }

        // couponList here covers all pages loaded so far, so the empty state only appears when
        // none of them held a coupon.
        if (couponList.size() == 0) {
            psl_coupon.showEmpty("您当前没有可用优惠券");
        }else{
            psl_coupon.showContent();
            updateExpireHint();
        }
    }



    @Override
    public void showCoupons(List<CouponInfoResponse.CouponInfo.CouponBean> couponBeans) {
        sv_coupon.onFinishFreshAndLoad();
        if (couponBeans != null) {
            couponList.addAll(couponBeans);
        }

        // Unlike showCouponInfo, this path shows the use button.
        CouponItemHolder.showUseButton = true;
        holderFlag = CouponItemHolder.showUseButton;
        if (couponAdapter == null) {
            couponAdapter = new CouponListAdapter(this, couponList);
            lv_coupon.setAdapter(couponAdapter);
        } else {
            couponAdapter.notifyDataSetChanged();
        }

        if (couponList.size() == 0) {
            psl_coupon.showEmpty("您当前没有优惠券");
        }else{
            psl_coupon.showContent();
            updateExpireHint();
        }

    }

    @Override
    public void onRequestFailed(String msg) {
        super.onRequestFailed(msg);
        // Retry reloads the current pageIndex without clearing couponList.
        psl_coupon.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCoupons();
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CouponPresenter newPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onRightFirstIconClick() {
        super.onRightFirstIconClick();
        // Opens another instance of this screen with the same order details. It asks for
        // couponType 3 in browse mode and 2 in order mode; since neither is 1, that instance sets
        // no right icon and hides the top hint bar.
        Intent intent = new Intent(this, OrderCouponActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("serviceInfoId", serviceInfoId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("count", count);
        intent.putExtra("isAll", isAll);
        if (isAll) {
            intent.putExtra("couponType", 3);
        }else{
            intent.putExtra("couponType", 2);
        }
        AppUtils.startActivityWithAnim(this, intent);
    }

    public void initData() {
        Intent intent = getIntent();
        // Each extra falls back to its default when absent: count 1, isAll false and couponType 1.
        count = intent.getIntExtra("count", 1);
        orderType = intent.getStringExtra("orderType");
        goodsId = intent.getStringExtra("goodsId");
        serviceInfoId = intent.getStringExtra("serviceInfoId");
        orderNo = intent.getStringExtra("orderNo");
        isAll = intent.getBooleanExtra("isAll", false);
        couponType = intent.getIntExtra("couponType", 1);

        // A launch with the VIEW action always opens browse mode, whatever the isAll extra says.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            isAll = true;
        }

        if (isAll) { // 我的优惠券，过期优惠券
            if (couponType == 1) { // 优惠券
                setTitleCenter("我的卡券");
                setRightIcon(R.mipmap.icon_disable_coupon);
            }else{ // 不可用优惠券
                setTitleCenter("过期卡券");
            }
            rl_disuse.setVisibility(View.GONE); // 不可用优惠券按钮隐藏
        }else{ // 订单优惠券
            if (couponType == 1) { // 可用优惠券,右上角不可用
                rl_disuse.setVisibility(View.VISIBLE);
                setTitleCenter("选择卡券");
                setRightIcon(R.mipmap.icon_disable_coupon);
            }else{
                rl_disuse.setVisibility(View.GONE);
                setTitleCenter("不可用卡券");
            }
        }
        // The expiry hint bar shows only for the usable set.
        if (couponType == 1) { // 可用优惠券
            rl_coupon_top.setVisibility(View.VISIBLE);
        }else{ // 不可用优惠券，隐藏顶部提示条
            rl_coupon_top.setVisibility(View.GONE);
        }
        sv_coupon.setHeader(new DefaultHeader(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coupon_info: // 优惠券详情
                Bundle bundle = new Bundle();
                bundle.putString("local_url", "https://wx5.coupons.example/weixin/app/youHuiQuanDesc");
                AppUtils.startActivityWithBundle(this, LocalWebViewActivity.class, bundle);
                break;
            case R.id.btn_disuse:
                // Ends with result code 101 and no data, unlike a coupon pick, which returns
                // RESULT_OK with the coupon's number and name.
                setResult(101);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData fills the order fields and couponType that loadCoupons sends, so it must run
        // first.
        initData();
        loadCoupons();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores this screen's showUseButton value, since another coupon screen opened from here
        // may have overwritten the static flag.
        CouponItemHolder.showUseButton = holderFlag;
    }

}
