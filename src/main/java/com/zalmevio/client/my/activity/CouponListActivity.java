/*
 * Shows the user's coupons in two pager tabs and can hand a chosen coupon back to its caller when
 * an "orderNo" extra is present. Each page inflates its own XListView, and the shared view fields
 * plus location are pointed at whichever page was built or shown last. getData picks a request
 * type from location and orderNo; replies arrive in handleStateMessage, which appends them to
 * totleList and sets a fresh CouponListAdapter over it. onRefresh restarts at page 1, and
 * onLoadMore asks for the next page only after a full page of 10.
 */
package com.zalmevio.client.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.adapter.CouponListAdapter;
import com.zalmevio.client.my.bean.CouponBean;
import com.zalmevio.client.my.bean.CouponsResponse;
import com.zalmevio.client.utils.RandomTextUtils;
import com.zalmevio.client.views.LazyViewPager;
import com.zalmevio.client.views.TabIndicator;
import com.zalmevio.client.views.XListView;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class CouponListActivity extends BaseTitleActivity implements XListView.IXListViewListener {

	@Bind(R.id.tabindicator_coupon)
    TabIndicator tabindicator_coupon;
	@Bind(R.id.lazyviewpager_coupon)
    LazyViewPager lazyviewpager_coupon;
	
	
	/**
	 * instantiateItem and setPrimaryItem reassign these views, so they point at the page shown.
	 */
	private XListView lv_coupon;
	protected RelativeLayout rl_clear_empty;
	protected LinearLayout ll_connect_fail;
	protected TextView tv_empty;//没有数据的提示
	private TextView tv_connect_fail;
	private TextView tv_reload;
	CouponAdapter tabindicator_adapter;
	Context mContext;
	CouponListAdapter adapter;
	IUserLogic mUserLogic;


	/**
	 * Rows of the latest reply only; onLoadMore uses its size to tell whether another page may
	 * exist.
	 */
	ArrayList<CouponBean> list = null;
	/**
	 * Every row on the shown page, across all loaded pages; the item click indexes it.
	 */
	ArrayList<CouponBean> totleList = new ArrayList<CouponBean>();
	CouponsResponse bean = null;
	/**
	 * Page to request next, reset to 1 by onRefresh.
	 */
	int pageNum=1;
	int location = 0;
	/**
	 * Request type of the last getData call; the usable-coupon reply retitles tab 0 only when this
	 * is 4.
	 */
	int type=0;
	String orderNo="";
	/**
	 * Tab titles read by getPageTitle, so getCount is 2. The counts are read from SPUtils when the
	 * activity object is created.
	 */
	String[] coupons = {"可用优惠券("+SPUtils.getString("usableCouponCount")+")",
			"过期优惠券("+SPUtils.getString("expiredCouponCount")+")"};
	
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.UserMessage.GET_USER_COUPON_SUCCESS:
			dismissLoad();
			setPageStatus(3);
			bean = (CouponsResponse)msg.obj;
			
			if (bean != null) {
				list = bean.getData();
				if (list != null) {
					// totleList holds the same objects, so the show-user marks set next also apply
					// to the shown rows. Without an order number every row is marked, so tab-0
					// taps never return a coupon.
					totleList.addAll(list);
					if (TextUtils.isEmpty(orderNo)) {
						for(int i=0;i<list.size();i++){
							list.get(i).setShow_User(true);
						}
					}
					if (type == 4) {
						// Example: with an order number, a reply of 3 rows sets title 0 to
						// 可用优惠券(3).
						coupons[0] = "可用优惠券("+list.size()+")";
					}
					tabindicator_coupon.updateTabs();
					onDataSuccess();
				}else{
					addEmptyView();
				}
			}else{
				addEmptyView();
			}
			// A new adapter over the whole totleList is set after every reply, including empty
			// ones.
			adapter = new CouponListAdapter(this, totleList);
			lv_coupon.setAdapter(adapter);
			break;
		case MessageStates.UserMessage.GET_USER_COUPON_FAIL:
			dismissLoad();
			break;

		// Rows are appended only when location is 1, meaning the second tab is shown. Title 1 is
		// updated either way.
		case MessageStates.UserMessage.GET_NOUSER_COUPON_SUCCESS://过期优惠券
			dismissLoad();
			setPageStatus(3);
			bean = (CouponsResponse)msg.obj;
			if (bean != null) {
				list = bean.getData();
				if (list != null) {
					if (location == 1) {
						totleList.addAll(list);
						if (TextUtils.isEmpty(orderNo)) {
							for (int i = 0; i < list.size(); i++) {
								list.get(i).setShow_User(true);
							}
						}
					}
					// Title 1 counts only this reply's rows, not rows loaded on earlier pages.
					coupons[1] = "不可用优惠券("+list.size()+")";
					tabindicator_coupon.updateTabs();
					onDataSuccess();
				}else{
					addEmptyView();
				}
			}else{
				addEmptyView();
			}
			adapter = new CouponListAdapter(this, totleList);
			lv_coupon.setAdapter(adapter);
			break;
		case MessageStates.UserMessage.GET_NOUSER_COUPON_FAIL:
			dismissLoad();
			break;
			case 9999:
				setPageStatus(2);
				break;
		default:
			break;
		}
	}

	

	/**
	 * 隐藏dialog
	 * void
	 */
	private void dismissLoad() {
		// Ends both the pull-to-refresh and load-more states of the current page's list, along
		// with the dialog.
		dismissLoadingDialog();
		lv_coupon.stopRefresh();
		lv_coupon.stopLoadMore();
		
	}
	
	/**
	 * 请求成功时的处理
	 */
	private void onDataSuccess() {
		// Shows the list and hides the failure and empty panels of the current page.
		lv_coupon.setVisibility(View.VISIBLE);
		ll_connect_fail.setVisibility(View.GONE);
		rl_clear_empty.setVisibility(View.GONE);
	}
	
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_coupon, null);
		ButterKnife.bind(this, view);
		setTitle(getString(R.string.my_coupon));
		setRightTitle("使用说明");
		return view;
	}

	@Override
	protected void onReload() {
		onRefresh();
	}
	
	private void initView() {
		mContext = this;
		// getString gives null when the key is missing, which TextUtils.isEmpty treats like an
		// empty order number.
		orderNo = this.getIntent().getExtras().getString("orderNo");

		if (!TextUtils.isEmpty(orderNo)) {
			// With an order number, the titles drop their counts and a type 5 request goes out at
			// once.
			coupons[0] = "可用优惠券" ;
			coupons[1] = "不可用优惠券" ;
			mUserLogic.getUserCoupon(SPUtils.getString("tmbj_login_save_userid"), "5", orderNo, pageNum, 999);
		}
		
		tabindicator_adapter = new CouponAdapter();
		lazyviewpager_coupon.setAdapter(tabindicator_adapter);
		tabindicator_coupon.setViewPager(lazyviewpager_coupon);
		
	}

	/**
	 * 添加空布局
	 */
	private void addEmptyView() {
		lv_coupon.setVisibility(View.GONE);
		rl_clear_empty.setVisibility(View.VISIBLE);
		// The empty text comes from RandomTextUtils rather than a fixed string.
		tv_empty.setText(RandomTextUtils.getRandomText(this));
		ll_connect_fail.setVisibility(View.GONE);
	}


	
	
	class CouponAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			// Always 2, the length of coupons.
			return coupons.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = View.inflate(mContext, R.layout.layout_coupon, null);
			lv_coupon = (XListView) v.findViewById(R.id.lv_coupon);
			rl_clear_empty = (RelativeLayout) v.findViewById(R.id.rl_clear_empty);
			ll_connect_fail = (LinearLayout) v.findViewById(R.id.ll_connect_fail);
			tv_empty = (TextView) v.findViewById(R.id.tv_empty);
			tv_connect_fail = (TextView)v.findViewById(R.id.tv_connect_fail);
			tv_reload = (TextView)v.findViewById(R.id.tv_reload);
			// Retries with the current location and pageNum, without clearing rows.
			tv_reload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//失败的情况下的处理
					getData();
				}
			});
			// location records the page shown; getData and the item click both read it. The clear
			// below drops rows left by the previously shown page.
			location = position;
			getData();
			totleList.clear();
			lv_coupon.setXListViewListener(CouponListActivity.this);
			lv_coupon.setPullLoadEnable(true);
			lv_coupon.setPullRefreshEnable(true);
			// dismissLoad closes this dialog when a reply or failure message arrives.
			showLoadingDialog();
			container.addView(v);
			lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
					// This indexes totleList (all rows shown) at position minus one. Only tab 0
					// rows not marked show-user are returned, with result 0, "coupon_price"
					// holding the coupon name and "couponId" holding the coupon number.
					if(location == 0 && !totleList.get(itemPosition - 1).isShow_User()) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("coupon_price", totleList.get(itemPosition - 1).getCouponName());
						bundle.putString("couponId", totleList.get(itemPosition - 1).getCouponNo());
						intent.putExtras(bundle);
						setResult(0, intent);
						finish();
					}
				}
			});
			return v;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// A page built before is shown again: the shared views and location move to it and
			// its rows are fetched again.
			if (object != null && position != location) {
				View v = (View) object;
				lv_coupon = (XListView) v.findViewById(R.id.lv_coupon);
				rl_clear_empty = (RelativeLayout) v.findViewById(R.id.rl_clear_empty);
				ll_connect_fail = (LinearLayout) v.findViewById(R.id.ll_connect_fail);
				tv_empty = (TextView) v.findViewById(R.id.tv_empty);
				location = position;
				onRefresh();
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Only the view is removed; totleList and the shared fields are left as they are.
			container.removeView((View) object);
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			// Changes made to coupons appear in titles read after the change.
			return coupons[position];
		}
	
	}

	@Override
	protected void onLeftClick() {
		close();
	}
	
	/**
	 * 右边的点击
	 */
	@Override
	protected void onRightClick() {
		Bundle bundle=new Bundle();
		// Opens the coupon usage notes web page through WebViewTools with this title.
		bundle.putString("title","优惠券使用说明");
     	WebViewTools.goTo(this,WebViewActivity.class,bundle); 
	}


	@Override
	public void onRefresh() {
		// Used by pull-to-refresh, onReload and setPrimaryItem: it goes back to page 1 and empties
		// the row list before the request.
		pageNum = 1;
		totleList.clear();
		getData();
	}

	@Override
	public void onLoadMore() {
		// Example: after a page of 10 rows, pageNum goes from 1 to 2 and the next page is fetched;
		// a page of 7 ends paging and only stops refresh and load-more.
		if (list != null && list.size() == 10) {
			pageNum++;
			getData();
		} else {
			lv_coupon.stopRefresh();
			lv_coupon.stopLoadMore();
		}
	}
	
	private void getData(){
		// Tab 0 asks for type 4 with an order number or type 1 without one; tab 1 asks for 5 or 3.
		// Order requests use page size 999 and the others use 10. Any other location sends
		// nothing.
		switch (location) {
		case 0:
			if (!TextUtils.isEmpty(orderNo)) {
				type = 4;
				mUserLogic.getUserCoupon(SPUtils.getString("tmbj_login_save_userid"), type+"", orderNo, pageNum, 999);
			} else {
				type = 1;
				mUserLogic.getUserCoupon(SPUtils.getString("tmbj_login_save_userid"), type+"", "", pageNum, 10);
			}
			break;
		case 1:
			if (!TextUtils.isEmpty(orderNo)) {
				type = 5;
				mUserLogic.getUserCoupon(SPUtils.getString("tmbj_login_save_userid"), type+"", orderNo, pageNum, 999);
			}else {
				type = 3;
				mUserLogic.getUserCoupon(SPUtils.getString("tmbj_login_save_userid"), type+"", "", pageNum, 10);
			}
			break;
	
		default:
			break;
		}
		
	}
}
