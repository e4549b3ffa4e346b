/*
 * Shows news categories as tabs over a pager. initData asks a NewsTypePresenter for the
 * categories, and showNewsTypes receives them, stores them in newsTypes, builds a tab strip on
 * mi_news and sets up one page per category on vp_news. The tab adapter reads newsTypes directly
 * instead of taking a copy, so the list has to be stored before the navigator is attached. Strip
 * and pager are both handed to SimpleViewPagerDelegate, and tapping a tab also sets the pager's
 * current item. The title bar's first right icon opens the message screen, and a message-count
 * callback switches its unread marker.
 */
package com.zalmevio.client.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.bean.NewsTypeResponse;
import com.zalmevio.client.mvp.activity.message.MessageActivity;
import com.zalmevio.client.mvp.contract.NewsTypeContract;
import com.zalmevio.client.mvp.presenter.NewsTypePresenter;
import com.zalmevio.client.mvp.holder.discover.NewsListPageHolder;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.magicindicator.MagicIndicator;
import com.zalmevio.client.view.magicindicator.SimpleViewPagerDelegate;
import com.zalmevio.client.view.magicindicator.buildins.UIUtil;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

public class DiscoverFragment extends BaseFragment implements
		NewsTypeContract.View2 {

	@Bind(R.id.gtl_discover)
	GenericTitleLayout gtl_discover;
	@Bind(R.id.mi_news)
	MagicIndicator mi_news;
	@Bind(R.id.vp_news)
	ViewPager vp_news;

	/**
	 * Holds the list last passed to showNewsTypes. It is null until then, which
	 * TabNavigatorAdapter.getCount treats as zero tabs.
	 */
	private List<NewsTypeResponse.NewsType> newsTypes;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		// The layout is inflated with a null root, so the layout params of fragment_discover's
		// root element are not resolved against container.
		return inflater.inflate(R.layout.fragment_discover, null);
	}

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	public void showMsgCount(MsgCountResponse.MsgCount msgCount) {
		// msgCount must not be null. Any positive count turns the unread marker on, and zero or a
		// negative count turns it off.
		gtl_discover.showMsgUnread(msgCount.msgCount > 0);
	}

	@Override
	public void showNewsTypes(List<NewsTypeResponse.NewsType> list) {
		// This must be assigned before the navigator is attached, because TabNavigatorAdapter
		// reads the field for its count and its titles.
		this.newsTypes = list;
		TabNavigatorAdapter adapter = new TabNavigatorAdapter();
		CommonNavigator navigator = new CommonNavigator(getActivity());
		navigator.setScrollPivotX(0.65f);
		navigator.setAdapter(adapter);
		mi_news.setNavigator(navigator);
		SimpleViewPagerDelegate.with(mi_news, vp_news).delegate();
		// The pager gets the same list as the tabs, so tab i and page i refer to the same
		// category.
		vp_news.setAdapter(new NewsPagerAdapter(list));
	}

	@Override
	protected void initViews() {
		gtl_discover.setOnTitleClickListener(new GenericTitleLayout.OnTitleClickListener() {
			@Override
			public void onTitleClick() {
			}

			@Override
			public void onBackClick() {
			}

			@Override
			public void onRightFirstIconClick() {
				// Only the first right icon has an action; every other title callback is left
				// empty.
				AppUtils.startActivity(activity, MessageActivity.class);
			}

			@Override
			public void onRightSecondIconClick() {
			}

			@Override
			public void onRightTextClick() {
			}

			@Override
			public void onLeftSecondTextClick() {
			}
		});
	}

	/**
	 * The presenter cast holds only because createPresenter returns newPresenter(); an override of
	 * newPresenter must still return a NewsTypePresenter.
	 */
	@Override
	protected void initData() {
		((NewsTypePresenter) presenter).loadNewsTypes();
	}

	protected NewsTypePresenter newPresenter() {
		return new NewsTypePresenter();
	}

	private class NewsPagerAdapter extends BasePagerAdapter2<NewsTypeResponse.NewsType> {

		public NewsPagerAdapter(List<NewsTypeResponse.NewsType> list) {
			super(list);
		}

		@Override
		public Object instantiatePager(ViewGroup container, int position) {
			// For each page a new holder is created, loaded with the id of the category at
			// position, and added to container. Its view is returned as the page object.
			NewsListPageHolder holder = new NewsListPageHolder(getActivity());
			holder.loadNews(mDatas.get(position).id);
			container.addView(holder.getView());
			return holder.getView();
		}
	}

	private class TabNavigatorAdapter extends CommonNavigatorAdapter {

		@Override
		public int getCount() {
			// Guards against null, so before showNewsTypes runs the strip has no tabs.
			return newsTypes == null ? 0 : newsTypes.size();
		}

		@Override
		public IPagerIndicator getIndicator(Context context) {
			LinePagerIndicator indicator = new LinePagerIndicator(context);
			// MODE_EXACTLY makes the indicator use the fixed line width set below rather than
			// following the title's width.
			indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
			indicator.setLineHeight(UIUtil.dip2px(context, 2));
			indicator.setLineWidth(AppUtils.getDimensionPixelSize(R.dimen.x81));
			indicator.setColors(getResources().getColor(R.color.v2_text_color));
			return indicator;
		}

		@Override
		public IPagerTitleView getTitleView(Context context, final int position) {
			SimplePagerTitleView titleView = new SimplePagerTitleView(context);
			titleView.setText(newsTypes.get(position).name);
			titleView.setMinWidth(UIUtil.dip2px(context, 90));
			// With fewer than five tabs, each title gets an equal share of the screen.
			// TextView.setWidth sets both the minimum and maximum width, so it overrides the 90 dp
			// minimum. For example, 3 tabs on a 1080 px screen get exactly 360 px each. With five
			// or more tabs, only the minimum width applies.
			if (getCount() < 5) {
				titleView.setWidth(AppUtils.getScreenWidth() / getCount());
			}
			titleView.setNormalColor(AppUtils.getColorRes(R.color.gray_normal_1));
			titleView.setSelectedColor(AppUtils.getColorRes(R.color.v2_text_color));
			titleView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured as final, so each tab switches the pager to its own
					// page.
					vp_news.setCurrentItem(position);
				}
			});
			return titleView;
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The discover title bar shows no left icon and no divider under the title.
		gtl_discover.setLeftIconDisplay(View.GONE);
		gtl_discover.hideTitleDivider();
	}
}
