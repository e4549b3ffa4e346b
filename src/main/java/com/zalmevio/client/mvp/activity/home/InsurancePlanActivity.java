/*
 * Shows the insurance state of the car stored as default in preferences, with its plate number as
 * the title. Each onResume asks InsurancePresenter for the data using the stored user and car ids.
 * The presenter answers through showInsureInfo or onRequestFailed, which switch the page status
 * layout. showInsureInfo keeps the response in insureInfo, picks one of two panels by insureStatus
 * and loads the first ad image; onClick later reads the same first ad to open its link.
 */
package com.zalmevio.client.mvp.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.InsureInfoResponse;
import com.zalmevio.client.mvp.contract.InsureInfoContract;
import com.zalmevio.client.mvp.presenter.InsurancePresenter;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.DateProgress;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class InsurancePlanActivity extends BaseTitleActivity implements InsureInfoContract.View2, View.OnClickListener {

    @Bind(R.id.dp_sale_remaining_day)
    DateProgress dp_sale_remaining_day;
    @Bind(R.id.tv_keep_car_info)
    TextView tv_keep_car_info;
    @Bind(R.id.tv_insure_end_time)
    TextView tv_insure_end_time;
    @Bind(R.id.tv_insure_day)
    TextView tv_insure_day;
    @Bind(R.id.tv_onpre_insure_content)
    TextView tv_onpre_insure_content;
    @Bind(R.id.tv_nopre_insure_day)
    TextView tv_nopre_insure_day;
    @Bind(R.id.iv_insurance_ad_bg)
    ImageView iv_insurance_ad_bg;
    @Bind(R.id.rl_pre_sale_time)
    RelativeLayout rl_pre_sale_time;
    @Bind(R.id.ll_nopre_sale_time)
    LinearLayout ll_nopre_sale_time;

    @Bind(R.id.psl_insure_plan)
    PageStatusLayout psl_insure_plan;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Last response from showInsureInfo; it is null until the first success, and onClick checks
     * for that.
     */
    private InsureInfoResponse.InsureInfo insureInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the data each time the screen returns to
        // the front, e.g. after coming back from MaintainInfoActivity.
        loadInsureInfo();
    }

    private void setupViews() {
        setTitleCenter(PreferenceUtils.getString(this, "default_car_plate_number"));
        // FIT_XY stretches the ad image to the view bounds without keeping its aspect ratio.
        iv_insurance_ad_bg.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private void loadInsureInfo() {
        psl_insure_plan.showLoading();
        ((InsurancePresenter) presenter).loadInsureInfo(PreferenceUtils.getString(this, "user_id"), PreferenceUtils.getString(this, "default_car_id"));
    }


    private void bindClickListeners() {
        tv_keep_car_info.setOnClickListener(this);
        iv_insurance_ad_bg.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_insurance_plan);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected InsurancePresenter newPresenter() {
        return new InsurancePresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void showInsureInfo(InsureInfoResponse.InsureInfo insureInfo) {
        // Content is shown before the null check, so a null response leaves the layout's default
        // texts visible.
        psl_insure_plan.showContent();
        this.insureInfo = insureInfo;
        if (this.insureInfo != null) {
            if (this.insureInfo.insureEndTime != null) {
                if (!TextUtils.isEmpty(this.insureInfo.insureEndTime)) {
                    tv_insure_end_time.setText(this.insureInfo.insureEndTime);
                }
            }
            // Status 3 shows the countdown panel, and any other status shows the remaining-days
            // panel with its colored text.
            if (this.insureInfo.insureStatus != 3) {
                rl_pre_sale_time.setVisibility(View.GONE);
                ll_nopre_sale_time.setVisibility(View.VISIBLE);
                String hint = getResources().getString(R.string.insure_surplus_day_hint);
                // A value of -1 is shown as the placeholder xx天 instead of a number.
                if (this.insureInfo.insureSurplusDay != -1) {
                    hint += this.insureInfo.insureSurplusDay + "天";
                } else {
                    hint += "xx天";
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(hint);
                // Everything from index 10 on (the day count) is shown in red
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                // The start index 10 requires the combined hint to be at least ten characters
                // long, so the resource text plus the appended count must reach that length.
                builder.setSpan(redSpan, 10, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_nopre_insure_day.setText(builder);
                String label = "";
                // With no positive renewal month, the label text is left as it was.
                if (this.insureInfo.insureRenewMonth > 0) {
                    label = "[续保须于车险到期前" + this.insureInfo.insureRenewMonth + "个月内进行]";
                    tv_onpre_insure_content.setText(label);
                }
            } else {
                rl_pre_sale_time.setVisibility(View.VISIBLE);
                ll_nopre_sale_time.setVisibility(View.GONE);
                if (this.insureInfo.countdownThreshold >= 0) {
                    tv_insure_day.setText(this.insureInfo.countdownThreshold + "天");
                }

                // The bar is set only when both numbers are non-negative and the remaining days do
                // not exceed the threshold, so the ratio stays between 0 and 1: 15 remaining of 30
                // gives 0.5. A threshold of 0 forces 0 remaining and takes the 0f branch instead
                // of dividing by zero.
                if (insureInfo.countdownThreshold >= 0 && insureInfo.insureSurplusDay >= 0 && insureInfo.countdownThreshold >= insureInfo.insureSurplusDay) {
                    float prec = insureInfo.countdownThreshold > 0 ? (float) insureInfo.insureSurplusDay / insureInfo.countdownThreshold : 0f;
                    dp_sale_remaining_day.setPrecent(prec, insureInfo.insureSurplusDay);
                }
            }

            if (this.insureInfo.adList != null && this.insureInfo.adList.size() > 0) {
                // Only the first ad is used; Glide fetches it asynchronously into the ad view.
                Glide.with(this).load(this.insureInfo.adList.get(0).adImg).into(iv_insurance_ad_bg);
            }
        }
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        super.onRequestFailed(errorMsg);
        // The retry listener reruns loadInsureInfo, which shows loading again.
        psl_insure_plan.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInsureInfo();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_keep_car_info:
                AppUtils.startActivity(InsurancePlanActivity.this, MaintainInfoActivity.class);
                break;
            case R.id.iv_insurance_ad_bg:
                // The ad tap does nothing until a response with a first ad and a non-empty link
                // has arrived.
                if (insureInfo != null
                        && insureInfo.adList != null
                        && insureInfo.adList.size() > 0
                        && !TextUtils.isEmpty(insureInfo.adList.get(0).adLink)) {
                    // Links with that prefix go to launcher type 1 with the source parameter
                    // appended, and all others go to type 2 unchanged.
                    if (insureInfo.adList.get(0).adLink.startsWith("tmbj")) {
                        WebUrlLauncher.openUrlByType(1, insureInfo.adList.get(0).adLink + "&sourse=android", this);
                    } else {
                        WebUrlLauncher.openUrlByType(2, insureInfo.adList.get(0).adLink, this);
                    }
                }
                break;
        }
    }
}
