/*
 * Shows the current car's insurance status and an ad banner. On every resume it shows a loading
 * dialog and asks the insurance logic for the car's data, using the stored user id and default car
 * id. The page is filled when the success message reaches handleStateMessage. The reply's status
 * picks one of two layouts: a countdown block with a progress view when the status is 3, or a
 * single remaining-days line otherwise. The reply is kept in mInsureInfo so that a later tap on
 * the banner can open the link of the same first ad whose image is shown.
 */
package com.zalmevio.client.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.home.bean.InsureInfoResponse;
import com.zalmevio.client.logic.i.IInsureLogic;
import com.zalmevio.client.views.DateProgress;
import com.zalmevio.client.webview.ServiceWebViewActivity;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class InsurancePlanActivity extends BaseTitleActivity implements
		View.OnClickListener {
	TextView keep_car_info;
	RelativeLayout pre_sale_time;
	LinearLayout nopre_sale_time;
	DateProgress sale_remaining_day;
	TextView insure_end_time;
	TextView insure_day;
	TextView onpre_insure_content;
	/**
	 * 保险信息接口返回的数据
	 */
	private InsureInfoResponse mInsureInfo;
	/**
	 * Set in initLogics; initData calls it on each resume and on reload.
	 */
	private IInsureLogic mInsureLogic;
	ImageView insurance_ad_bg;
	TextView nopre_insure_day;

	@Override
	protected void initLogics() {
		super.initLogics();
		mInsureLogic = LogicFactory.getLogicByClass(IInsureLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.InsureMsg.GETCARINSURE_SUCCESS:
			dismissLoadingDialog();
			setPageStatus(3);
			mInsureInfo = (InsureInfoResponse) msg.obj;
			if (mInsureInfo != null && mInsureInfo.getData() != null) {
				// The end time is written only when it is non-empty, so a missing value leaves
				// whatever text the view already holds.
				if (mInsureInfo.getData().getInsureEndTime() != null
						&& !TextUtils.isEmpty(mInsureInfo.getData()
								.getInsureEndTime())) {
					insure_end_time.setText(mInsureInfo.getData()
							.getInsureEndTime());
				}
				// Any status other than 3 uses the single-line layout; status 3 switches to the
				// countdown block with the progress view.
				if (mInsureInfo.getData().getInsureStatus() != 3) {
					pre_sale_time.setVisibility(View.GONE);
					nopre_sale_time.setVisibility(View.VISIBLE);
					String hint = getResources().getString(
							R.string.insure_surplus_day_hint);
					// A surplus of -1 means the day count is unknown, so the placeholder "xx天" is
					// appended instead of a number.
					if (mInsureInfo.getData().getInsureSurplusDay() != -1) {
						hint += mInsureInfo.getData().getInsureSurplusDay()
								+ "天";
					} else {
						hint += "xx天";
					}
					SpannableStringBuilder style = new SpannableStringBuilder(
							hint);
					ForegroundColorSpan color = new ForegroundColorSpan(
							Color.RED);
					// The red span starts at character 10, so the hint resource must be at least
					// 10 characters long or setSpan throws. Everything from there to the end is
					// red, so with a 10-character hint and 25 days, "25天" is red.
					style.setSpan(color, 10, hint.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					nopre_insure_day.setText(style);

				} else {
					pre_sale_time.setVisibility(View.VISIBLE);
					nopre_sale_time.setVisibility(View.GONE);
					// The threshold is shown only when it is non-negative; otherwise insure_day
					// keeps its layout text.
					if (mInsureInfo.getData().getCountdownThreshold() >= 0) {
						insure_day.setText(mInsureInfo.getData()
								.getCountdownThreshold() + "天");
					}
					// The progress is set only when both values are non-negative and the surplus
					// does not exceed the threshold, which keeps the fraction in 0..1. When the
					// threshold is 0 the surplus must also be 0, and the ternary gives 0 instead
					// of 0/0. For example, a threshold of 30 and a surplus of 12 give 0.4, with 12
					// passed as the day count.
					if (mInsureInfo.getData().getCountdownThreshold() >= 0
							&& mInsureInfo.getData().getInsureSurplusDay() >= 0
							&& mInsureInfo.getData().getCountdownThreshold() >= mInsureInfo
									.getData().getInsureSurplusDay()) {
						sale_remaining_day
								.setPrecent(
										mInsureInfo.getData().getCountdownThreshold() == 0 ? 0f :
										(float) mInsureInfo.getData()
												.getInsureSurplusDay()
												/ (float) mInsureInfo.getData()
														.getCountdownThreshold(),
										mInsureInfo.getData()
												.getInsureSurplusDay());
					}
				}
				// Only the first ad is used; its link is read again in onClick.
				if (mInsureInfo.getData().getAdList() != null
						&& mInsureInfo.getData().getAdList().size() > 0) {
					ImageLoader.getInstance().displayImage(
							mInsureInfo.getData().getAdList().get(0).getAdImg(),
							insurance_ad_bg);
				}
			}
			break;

		// Failure only closes the dialog, so views keep the content from any earlier successful
		// load.
		case MessageStates.InsureMsg.GETCARINSURE_FAIL:
			dismissLoadingDialog();
			break;
		}
	}

	/**
	 * Binds every view field; it runs in onCreate before initEvent, so the listeners attach to
	 * views that are already bound.
	 */
	private void init() {
		keep_car_info = (TextView) findViewById(R.id.keep_car_info);
		nopre_insure_day = (TextView) findViewById(R.id.nopre_insure_day);
		onpre_insure_content = (TextView) findViewById(R.id.onpre_insure_content);
		pre_sale_time = (RelativeLayout) findViewById(R.id.pre_sale_time);
		nopre_sale_time = (LinearLayout) findViewById(R.id.nopre_sale_time);
		insure_end_time = (TextView) findViewById(R.id.insure_end_time);
		insure_day = (TextView) findViewById(R.id.insure_day);// 保险到期天数
		insurance_ad_bg = (ImageView) findViewById(R.id.insurance_ad_bg);
		// FIT_XY stretches the ad image to fill the view, without keeping its aspect ratio.
		insurance_ad_bg.setScaleType(ImageView.ScaleType.FIT_XY);
		sale_remaining_day = (DateProgress) findViewById(R.id.sale_remaining_day);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching on each resume refreshes the data when the user returns from a screen this page
		// opened.
		initData();
	}

	private void initData() {
		showLoadingDialog();
		// The request uses the stored user id and default car id. The reply arrives as message
		// InsureMsg.GETCARINSURE_SUCCESS or InsureMsg.GETCARINSURE_FAIL.
		mInsureLogic.getCarInsure(
				SPUtils.getString("tmbj_login_save_userid"),
				SPUtils.getString("default_car_id"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		initEvent();
	}

	private void initEvent() {
		keep_car_info.setOnClickListener(this);
		insurance_ad_bg.setOnClickListener(this);
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_insurance_plan, null);
		setTitle(SPUtils.getString("current_car_cph"));
		return view;
	}

	@Override
	protected void onReload() {
		initData();
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	@Override
	protected void onNetWorkError() {
		super.onNetWorkError();
		// Status 2 is the error state; onReload repeats the same request.
		setPageStatus(2);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.keep_car_info:
			Bundle data = new Bundle();
			goTo(this, MaintainInfoActivity.class, data);
			break;

		case R.id.insurance_ad_bg:
			// The banner tap uses the link of the same first ad whose image was loaded. A toast is
			// shown if nothing has loaded yet or the ad list is empty.
			if (mInsureInfo != null && mInsureInfo.getData() != null
					&& mInsureInfo.getData().getAdList() != null
					&& mInsureInfo.getData().getAdList().size() > 0) {
				goToServiceWebView(mInsureInfo.getData().getAdList().get(0)
						.getAdLink());
			} else {
				showToast("链接为空！");
			}
			break;
		default:
			break;
		}
	}

	private void goToServiceWebView(String service_url) {
		if (service_url != null && service_url.startsWith("tmbj")) {
			Uri uri = Uri.parse(service_url);
			String method = uri.getQueryParameter("method");
			if ("getGoodsList".equals(method)) {
				Intent intent = new Intent(this, GiftCardActivity.class);
				startActivity(intent);
			} else if ("insIntro".equals(method)) {
				Intent intent = new Intent(this, ServiceWebViewActivity.class);
				intent.putExtra("service_url", service_url);
				startActivity(intent);
			}
		} else {
			Bundle data = new Bundle();
			data.putString("byjy_url", service_url);
			goTo(this, WebViewActivity.class, data);
		}
	}
}
