/*
 * Shows one coupon's details and a paged list of its usage records. onCreate reads the coupon's
 * fields from the launching Intent, fills the header views and sets up the list, then asks the
 * presenter for page one. Pull-to-refresh resets to page one and clears the list, while load-more
 * asks for the next page. Results arrive in showCouponRecords, which appends them to the records
 * list that the adapter displays, or shows an empty page that leads to where the coupon can be
 * used. A failed request shows an error page whose click retries the current page.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CouponRecordResponse;
import com.zalmevio.client.mvp.adapter.CouponRecordAdapter;
import com.zalmevio.client.mvp.contract.CouponRecordContract;
import com.zalmevio.client.mvp.presenter.CouponRecordPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.UrlDispatcher;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.recycler.DividerItemDecoration;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailActivity extends BaseTitleActivity implements CouponRecordContract.View2 {

    /**
     * Set from the Intent in initFromIntent and sent with every record request.
     */
    private String couponNo;
    /**
     * The adapter is built on this same list, so new pages are appended here and the adapter is
     * notified instead of replaced.
     */
    private List<CouponRecordResponse.CouponRecord> records = new ArrayList<>();

    /**
     * 1-based page number of the next request; onRefresh resets it to 1 and onLoadMore advances it
     * before loading.
     */
    private int pageIndex = 1;
    private CouponRecordAdapter adapter;

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.rv_coupon_record)
    RecyclerView rv_coupon_record;

    @Bind(R.id.sv_coupon_record)
    SpringView sv_coupon_record;

    @Bind(R.id.psl_coupon_record)
    PageStatusLayout psl_coupon_record;

    @Bind(R.id.tv_coupon_name)
    TextView tv_coupon_name;

    @Bind(R.id.tv_coupon_enable_time)
    TextView tv_coupon_enable_time;

    @Bind(R.id.tv_coupon_detail)
    TextView tv_coupon_detail;

    @Bind(R.id.tv_use_count)
    TextView tv_use_count;

    /**
     * orderType, urlType and url are read from the Intent and used only when the empty page is
     * clicked.
     */
    private int orderType;
    private int urlType;
    private String url;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_coupon_record);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFromIntent must run first because loadRecords sends the couponNo it reads from the
        // Intent.
        initFromIntent();
        loadRecords();
        // The refresh listener is set after the first request; results from either path arrive in
        // showCouponRecords.
        initRefresh();
    }

    private void initRefresh() {
        sv_coupon_record.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Clearing before the request makes page one replace the records instead of adding
                // to them.
                records.clear();
                loadRecords();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request and stays advanced on failure, so
                // a retry from the error page asks for that same page.
                pageIndex++;
                loadRecords();
            }
        });
    }

    private void loadRecords() {
        // Every load, including refresh and load-more, switches to the loading state until a
        // result or an error arrives.
        psl_coupon_record.showLoading();
        String userId = PreferenceUtils.getString(CouponDetailActivity.this, "user_id");
        ((CouponRecordPresenter) presenter).loadCouponRecords(userId, couponNo, pageIndex, 30);
    }

    private void initFromIntent() {
        setTitleCenter("卡券使用记录");
        Intent intent = getIntent();

        couponNo = intent.getStringExtra("couponNo");
        String couponValidity = intent.getStringExtra("couponDateDesc");
        String couponName = intent.getStringExtra("couponName");
        String couponDetail = intent.getStringExtra("couponDetail");
        url = intent.getStringExtra("url");
        // Missing extras fall back to defaults: urlType 1, orderType 3 and both counts 0.
        urlType = intent.getIntExtra("urlType", 1);

        int totalCount = intent.getIntExtra("totalNum", 0);
        int usedCount = intent.getIntExtra("usedNum", 0);
        orderType = intent.getIntExtra("orderType", 3);
        // Worked example: totalNum 5 and usedNum 2 give leftCount 3 and the text 已使用2次，剩3次可用.
        int leftCount = totalCount - usedCount;
        String useCount = new String("已使用" + usedCount + "次，剩");
        String useCount2 = String.format(useCount + leftCount + "次可用");

        // highlights the remaining count in red
        SpannableString span = new SpannableString(useCount2);
        // The span starts right after the useCount prefix and covers the left count plus the
        // character 次; with leftCount 3 that is the two characters 3次.
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorRes(R.color.red)), useCount.length(), useCount
                .length() + (leftCount + "次").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_use_count.setText(span);

        rv_coupon_record.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_coupon_record.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        sv_coupon_record.setHeader(new DefaultHeader(this));
        sv_coupon_record.setFooter(new DefaultFooter(this));

        // couponDetail is parsed as HTML, so its markup formats the text instead of being shown
        // literally.
        tv_coupon_detail.setText(Html.fromHtml(couponDetail));
        tv_coupon_enable_time.setText(couponValidity);
        tv_coupon_name.setText(couponName);
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    protected CouponRecordPresenter newPresenter() {
        return new CouponRecordPresenter();
    }

    @Override
    public void showCouponRecords(List<CouponRecordResponse.CouponRecord> records) {
        // The spring view's refresh or load animation is ended first, whatever the result.
        sv_coupon_record.onFinishFreshAndLoad();
        // A null page adds nothing, and the list keeps its earlier records.
        if (records != null) {
            this.records.addAll(records);
        }
        // The check is on the accumulated list, so an empty later page still shows the earlier
        // records, and only an empty first result shows the no-record page.
        if (this.records.size() > 0) {
            psl_coupon_record.showContent();
            // The adapter is created on the first non-empty result and wraps this.records, so
            // later pages only need notifyDataSetChanged.
            if (adapter == null) {
                adapter = new CouponRecordAdapter(CouponDetailActivity.this, this.records);
                rv_coupon_record.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // with no records yet, the empty page leads to where the coupon can be used
            psl_coupon_record.showNoRecord(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches with the coupon's order type, url, url type and number, all read
                    // from the Intent.
                    UrlDispatcher.dispatch(orderType, url, urlType, couponNo, CouponDetailActivity.this);
                }
            });
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        // After the base class handles the message, the error page's click retries with the
        // current pageIndex, and the spring view's animation is stopped.
        super.onRequestFailed(msg);
        psl_coupon_record.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecords();
            }
        });
        sv_coupon_record.onFinishFreshAndLoad();
    }
}
