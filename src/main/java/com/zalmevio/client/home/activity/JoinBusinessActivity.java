/*
 * Shows a paged, searchable list of the shops taking part in an activity. Each request reads the
 * search text and the "activityId" intent extra and asks the services logic for page currentPage,
 * 10 items per page; the reply arrives in handleStateMessage. Page 1 replaces the list and its
 * adapter, and later pages are appended. hasMore comes from whether a later page held exactly 10
 * items, and it gates onLoadMore. Search and pull-to-refresh both reset to page 1, and a failed
 * later page rolls the counter back.
 */
package com.zalmevio.client.home.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.base.BaseRecyclerHolderAdapter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.home.bean.ActivityShopResponse;
import com.zalmevio.client.home.bean.BaseShopBean;
import com.zalmevio.client.home.bean.ShopBean;
import com.zalmevio.client.home.holder.TopShopHolder;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.client.views.SearchEditText;
import com.zalmevio.client.views.XListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

/**
 * 参加活动的商家列表
 *
 */
public class JoinBusinessActivity extends BaseTitleActivity implements
		XListView.IXListViewListener {

	/**
	 * 列表
	 */
	@Bind(R.id.lv_join)
	protected XListView lv_join;
	@Bind(R.id.set_search)
	protected SearchEditText set_search;

	private JoinBusinessAdapter businessAdapter;

	/**
	 * Backs the adapter. It is replaced by each page-1 result, which is why the adapter is rebuilt
	 * there rather than notified.
	 */
	private List<ShopBean> shopBeans;
	private IServicesLogic mServiceLogic;

	/**
	 * The page index is 1-based. It is raised before a load-more request and lowered again if that
	 * request fails.
	 */
	private int currentPage = 1;

	private boolean hasMore = true;
	private String content = "";

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {

		case MessageStates.ServiceMsg.GET_ACTIVITY_SHOP_INFO_SUCCESS:
			setPageStatus(3);
			dismissLoadingDialog();
			set_search.setOnSearching(false);
			lv_join.stopLoadMore();
			lv_join.stopRefresh();
			ActivityShopResponse activityShopResponse = (ActivityShopResponse) msg.obj;
			// Page 1 always resets hasMore to true, even with fewer than 10 results. The first
			// load-more then asks for page 2, and only that reply can turn hasMore false.
			if (currentPage == 1) {
				hasMore = true;
				shopBeans = activityShopResponse.data;
				businessAdapter = new JoinBusinessAdapter(shopBeans);
				lv_join.setAdapter(businessAdapter);
				if (shopBeans.size() <= 0) {
					showToast("没有找到商家!");
				}
			} else {
				// Any count other than 10 ends paging. For example, a page of 7 shops sets hasMore
				// false, and the next load-more only shows a toast.
				if (activityShopResponse.data.size() != 10) {
					hasMore = false;
				} else {
					hasMore = true;
				}
				shopBeans.addAll(activityShopResponse.data);
				businessAdapter.notifyDataSetChanged();
			}
			break;

		case MessageStates.ServiceMsg.GET_ACTIVITY_SHOP_INFO_FAIL:
			// The counter is rolled back so the next load-more asks for the failed page again;
			// page 1 is never lowered.
			if (currentPage > 1) {
				currentPage--;
			}
			lv_join.stopLoadMore();
			lv_join.stopRefresh();
			dismissLoadingDialog();
			setPageStatus(2);
			break;
		}
	}

	@Override
	protected void onNetWorkError() {
		super.onNetWorkError();
		setPageStatus(2);
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mServiceLogic = LogicFactory.getLogicByClass(IServicesLogic.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		initEvent();
	}

	private void initView() {

		lv_join.setPullRefreshEnable(true);
		lv_join.setPullLoadEnable(true);
		lv_join.setDivider(getResources().getDrawable(
				R.drawable.shape_recycler_divider));

		setTitle("活动商家");

		shopBeans = new ArrayList<>();

	}

	@Override
	protected View getContentView() {
		View mainView = View.inflate(this, R.layout.activity_join_business,
				null);
		ButterKnife.bind(this, mainView);
		return mainView;
	}

	@Override
	protected void onReload() {
		initData();
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	private void initData() {
		showLoadingDialog();
		content = set_search.getContent();
		// The starting intent must carry extras with "activityId"; getExtras() is dereferenced
		// without a check.
		String activityId = getIntent().getExtras().getString("activityId");
		// The page size of 10 must match the size check in handleStateMessage that decides
		// hasMore.
		mServiceLogic.activitySearchShopInfo(activityId, content, "xiche", "",
				currentPage, 10);
	}

	private void initEvent() {
		lv_join.setXListViewListener(this);
		set_search.setOnSearchListener(new SearchEditText.OnSearchListener() {

			@Override
			public void onSearch() {
				L.e("onsearch===============================");
				searchShop();

			}
		});
	}

	/**
	 * A search restarts at page 1, so its reply replaces the list instead of being appended.
	 */
	private void searchShop() {
		content = set_search.getContent();
		currentPage = 1;
		initData();
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		initData();
	}

	@Override
	public void onLoadMore() {
		// When paging has ended, the footer is stopped and no request is sent.
		if (!hasMore) {
			showToast("没有更多的数据了！");
			lv_join.stopLoadMore();
		} else {
			currentPage++;
			initData();
		}
	}

	public class JoinBusinessAdapter extends
			BaseRecyclerHolderAdapter<ShopBean> {

		public JoinBusinessAdapter(List<ShopBean> datas) {
			super(datas);
		}

		@Override
		public BaseRecyclerHolder<BaseShopBean> getHolder() {
			return new TopShopHolder(JoinBusinessActivity.this, View.inflate(
					JoinBusinessActivity.this, R.layout.layout_top_shop, null));
		}
	}

}
