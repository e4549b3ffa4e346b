/*
 * Builds the home screen as a column of section holders inside a pull-to-refresh scroll view and
 * fills them from a HomePresenter. createView creates the top bar holder, and onViewCreated then
 * installs it and the listeners. initData creates each section holder once, appends it to ll_home,
 * and finally runs checkCity, which picks the city to show and may first ask the user through a
 * dialog. loadCity saves that city and starts the weather, banner, shop, goods and other requests;
 * the presenter's results come back through the show* methods, most of which feed one holder.
 * Pulling to refresh reruns initData, and the city choice is kept in PreferenceUtils keys such as
 * last_city, select_city and current_city.
 */
package com.zalmevio.client.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.MainInfoResult;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.bean.NJInfoResponse;
import com.zalmevio.client.bean.ServiceBean;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.bean.SystemADResponse;
import com.zalmevio.client.bean.WeatherResponse;
import com.zalmevio.client.mvp.contract.HomeContract;
import com.zalmevio.client.mvp.activity.home.CityListActivity;
import com.zalmevio.client.mvp.activity.message.MessageActivity;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.mvp.activity.my.CarListActivity;
import com.zalmevio.client.mvp.presenter.HomePresenter;
import com.zalmevio.client.mvp.holder.home.HomeActivityHolder;
import com.zalmevio.client.mvp.holder.home.HomeBannerHolder;
import com.zalmevio.client.mvp.holder.home.HomeEnterHolder;
import com.zalmevio.client.mvp.holder.home.HomeServiceHolder;
import com.zalmevio.client.mvp.holder.home.RecommendBusinessHolder;
import com.zalmevio.client.mvp.holder.home.TopPicHolder;
import com.zalmevio.client.mvp.holder.home.HomeTopBarHolder;
import com.zalmevio.client.mvp.holder.home.TodayFavorableHolder;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.dialog.SystemMsgDialog;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;
import com.zalmevio.client.view.springview.WeatherHeader;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View2 {

	@Bind(R.id.rl_home_title_bar)
	protected RelativeLayout rl_home_title_bar;
	@Bind(R.id.sv_home)
	protected SpringView sv_home;
	@Bind(R.id.scv_home)
	protected NestedScrollView scv_home;
	@Bind(R.id.psl_home)
	protected PageStatusLayout psl_home;
	@Bind(R.id.ll_home)
	LinearLayout ll_home;

	/**
	 * This flag becomes true once checkCity has handled a city mismatch in this fragment, or when
	 * a switch or refusal was saved less than a day ago. It is never reset, and while it is true a
	 * mismatch loads lastCity without asking.
	 */
	private boolean cityChangeAsked = false;
	private WeatherHeader weatherHeader;

	private HomeTopBarHolder topBarHolder;
	private TopPicHolder topPicHolder;
	private HomeServiceHolder serviceHolder;
	private HomeActivityHolder activityHolder;
	private RecommendBusinessHolder businessHolder;
	private HomeEnterHolder enterHolder;
	private HomeBannerHolder adHolder;
	private TodayFavorableHolder goodsHolder;

	/**
	 * Holds the last weather given to showWeather; it is null until the first result arrives.
	 */
	private WeatherResponse.WeatherBean weather;

	/**
	 * Holds the city read from last_city. It is also the city reloaded when the user declines a
	 * switch.
	 */
	private String lastCity;

	// 获取最后一次城市与当前城市
	private void checkCity() {
		// The current city prefers current_city and falls back to select_city.
		lastCity = PreferenceUtils.getString(activity, "last_city");
		String dingwei = PreferenceUtils.getString(activity, "current_city");
		// 当前定位城市
		String currentCity = TextUtils.isEmpty(dingwei) ? PreferenceUtils.getString(activity, "select_city") : dingwei;
		// With nothing cached, currentCity is loaded as is, without asking, even if it is empty.
		if (TextUtils.isEmpty(lastCity)) {
			// 无缓存，直接展示当前城市
			lastCity = currentCity;
			loadCity(currentCity);
		} else {
			// The comparison uses contains rather than equals, so a current "X City" with a cached
			// "X" counts as the same city. An empty currentCity also takes the else branch and is
			// loaded as is.
			if (!TextUtils.isEmpty(currentCity) && !currentCity.contains(lastCity)) {
				// 与缓存城市不符
				long lastTime = PreferenceUtils.getLong(activity, "unChange_city_time");
				// 24 * 3600 * 1000 is 86,400,000 ms, or one day, which still fits in an int. A
				// switch or refusal saved within that window suppresses the dialog.
				if (System.currentTimeMillis() - lastTime < 24 * 3600 * 1000) {
					cityChangeAsked = true;
				}
				if (!cityChangeAsked) {
					// The dialog appears only when current_city itself is set. If currentCity came
					// from select_city, it is loaded directly.
					if (!TextUtils.isEmpty(PreferenceUtils.getString(activity, "current_city"))) {
						showCityChangeDialog(currentCity);
					} else {
						loadCity(currentCity);
					}
					// The flag is set after both paths, so later mismatches in this fragment, such
					// as those seen on refresh, go to loadCity(lastCity).
					cityChangeAsked = true;
				} else {
					loadCity(lastCity);
				}
			} else {
				// 与缓存城市相同
				loadCity(currentCity);
			}
		}
	}

	/**
	 * Shows the city in the top bar and saves it as last_city, so the next checkCity finds it
	 * cached. It then starts every per-city request; each result arrives through the matching
	 * show* method.
	 */
	private void loadCity(String currentCity) {
		topBarHolder.setRightText(currentCity);
		PreferenceUtils.saveString(activity, "last_city", currentCity);
		((HomePresenter) presenter).loadWeather(currentCity);
		((HomePresenter) presenter).loadBanners("shouye");
		((HomePresenter) presenter).loadBanners("activity_banner");
		// The user id and coordinates are read from preferences and may be empty. The shop request
		// also takes the city and the literal 10.
		String userId = PreferenceUtils.getString(activity, "user_id");
		String longitude = PreferenceUtils.getString(activity, "longitude");
		String latitude = PreferenceUtils.getString(activity, "latitude");
		((HomePresenter) presenter).loadTopShops(userId, longitude, latitude, currentCity, 10);
		((HomePresenter) presenter).loadBanners("goods_banner");
		((HomePresenter) presenter).loadNJInfo();
		((HomePresenter) presenter).loadGoodList("1", 1, 5);
	}

	// 初始化标题栏
	private void initTitleBar() {
		// removeAllViews comes first, so a second call does not stack another copy of the top bar
		// view.
		rl_home_title_bar.removeAllViews();
		rl_home_title_bar.addView(topBarHolder.getView());
		weatherHeader = new WeatherHeader();
		sv_home.setHeader(weatherHeader);
		// Here select_city wins over current_city, the reverse of checkCity. loadCity later
		// overwrites this text with the city it settles on.
		String selectedCity = PreferenceUtils.getString(getActivity(), "select_city");
		String city = TextUtils.isEmpty(selectedCity) ? PreferenceUtils.getString(getActivity(), "current_city") : selectedCity;
		topBarHolder.setRightText(city);
	}

	// 显示默认绑定的车
	private void showDefaultCarPlate() {
		// topPicHolder is created only in initData, so nothing happens if main info arrives before
		// initData has run.
		if (null != topPicHolder) {
			topPicHolder.setAddCarText(PreferenceUtils.getString(activity, "default_car_plate_number"));
		}
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_home, null);
		// The top bar holder is created here, before onViewCreated, because initTitleBar and
		// initViews both use it.
		topBarHolder = new HomeTopBarHolder(getActivity(), container);
		topBarHolder.updateTheme(0);
		return view;
	}

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	public void showBanner(BannerBean.BannerData data) {
		// A null banner is replaced with an empty BannerData, so topPicHolder always gets an
		// object. topPicHolder itself must already exist from initData.
		if (data == null) {
			data = new BannerBean().new BannerData();
		}
		topPicHolder.bind(data);
	}


	public void showMainInfo(MainInfoResult mainInfoResult) {
		topBarHolder.bind(mainInfoResult);
		showDefaultCarPlate();
	}

	// 未读消息
	public void showMsgCount(MsgCountResponse.MsgCount msgCount) {
		// msgCount must not be null.
		topBarHolder.setMessageCount(msgCount.msgCount);
	}

	@Override
	public void showNjInfo(NJInfoResponse.NJInfo njInfo) {
		// Only status 1 passes true; any other status passes false.
		serviceHolder.updateLastVisible(njInfo.status == 1);
	}

	// 推荐商家
	@Override
	public void showShopList(ShopListResponse response) {
		// Null or empty data hides the whole section without binding it.
		if (response.data != null && response.data.size() > 0) {
			businessHolder.getView().setVisibility(View.VISIBLE);
			businessHolder.bind(response);
		} else {
			businessHolder.getView().setVisibility(View.GONE);
		}
	}

	// 天气信息更新，获取广告
	@Override
	public void showWeather(WeatherResponse.WeatherBean result) {
		// The weather is stored before the ads request is made, so showSystemAds can pass it to
		// SystemMsgDialog.
		this.weather = result;
		((HomePresenter) presenter).loadAdsInfo(PreferenceUtils.getString(getActivity(), "user_id"));
		weatherHeader.setData(result);
	}

	// 弹城市切换框
	public void showCityChangeDialog(final String currentCity) {
		TMBJDialog dialog = new TMBJDialog(activity);
		dialog.setTitle("城市切换");
		dialog.setContent("当前定位城市是" + currentCity + "，是否切换到当前位置");
		// The left button switches city and the right button keeps the old one. Both save
		// unChange_city_time, which starts the one-day window checkCity tests. Because of
		// setCanceledOnTouchOutside(false), tapping outside does not dismiss the dialog.
		dialog.setLeftRight("切换", "不切换", R.color.v2_text_color, R.color.v2_text_color);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCallback(new TMBJDialog.Callback() {
			@Override
			public void onLeft() {
				// The id returned by saveCityIdByName is also stored as user_city_id.
				String nowCityId = PreferenceUtils.saveCityIdByName(currentCity, activity);
				PreferenceUtils.saveLong(activity, "unChange_city_time", System.currentTimeMillis());
				PreferenceUtils.saveString(activity, "user_city_id", nowCityId);
				PreferenceUtils.saveString(activity, "last_city", currentCity);
				// last_city and select_city both become the current city, so the next checkCity
				// sees a match.
				PreferenceUtils.saveString(activity, "select_city", currentCity);
				loadCity(currentCity);
			}

			@Override
			public void onRight() {
				PreferenceUtils.saveLong(activity, "unChange_city_time", System.currentTimeMillis());
				// Declining reloads the city that was showing, and loadCity writes the same value
				// back to last_city.
				loadCity(lastCity);
			}
		});
		dialog.show();
	}

	// 显示系统公告
	@Override
	public void showSystemAds(List<SystemADResponse.SystemAd> data) {
		// A null or empty list shows nothing.
		if (data != null && data.size() > 0) {
			new SystemMsgDialog(getActivity(), data, weather).show();
		}
	}

	@Override
	public void initViews() {
		topBarHolder.setTopBarHandler(new HomeTopBarHolder.TopBarHandler() {
			@Override
			public void onLeftClick() {
				AppUtils.startActivity(activity, MessageActivity.class);
			}

			@Override
			public void onRightClick() {
				Intent intent = new Intent(getActivity(), CityListActivity.class);
				intent.putExtra("dw_city", PreferenceUtils.getString(activity, "current_city"));
				// Request code 0 is the one onActivityResult handles by reloading select_city.
				startActivityForResult(intent, 0);
				getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);

			}

			@Override
			public void onCenterClick() {
				String defaultPlate = PreferenceUtils.getString(activity, "default_car_plate_number");
				// Without a default plate, the user goes to the brand picker with is_add set to
				// true; otherwise the car list opens.
				if (TextUtils.isEmpty(defaultPlate)) {
					Intent intent = new Intent(getActivity(), CarBrandActivity.class);
					intent.putExtra("is_add", true);
					AppUtils.startActivityWithAnim(getActivity(), intent);
				} else {
					AppUtils.startActivity(getActivity(), CarListActivity.class);
				}
			}
		});
		sv_home.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				// A refresh reruns initData. The holders already exist, so only checkCity and the
				// requests it starts run again.
				initData();
			}

			@Override
			public void onLoadMore() {

			}
		});

		scv_home.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Transparent above 100px, white from 100px on.
				// updateTheme gets the same offset that createView starts at 0.
				int bgColor = scrollY < 100 ? Color.parseColor("#00000000") : getResources().getColor(R.color.white);
				topBarHolder.setTitleBackground(bgColor);
				topBarHolder.updateTheme(scrollY);
			}
		});

	}

	@Override
	public void showBannerPage(BannerBean.BannerData page) {
		// This result ends the refresh animation. onRequestFailed ends it too, so a failed request
		// does not leave it running.
		sv_home.onFinishFreshAndLoad();
		// page must not be null; its baseUrl is saved for later reads under
		// home_goods_ad_base_url.
		PreferenceUtils.saveString(activity, "home_goods_ad_base_url", page.baseUrl);
		adHolder.bind(page);
	}

	@Override
	public void onRequestFailed(String error) {
		super.onRequestFailed(error);
		sv_home.onFinishFreshAndLoad();
	}

	@Override
	public void showHotGoods(List<GoodListResponse.Goods> goods) {
		// goods must not be null. An empty list hides the section but is still bound.
		goodsHolder.getView().setVisibility(goods.size() == 0 ? View.GONE : View.VISIBLE);
		goodsHolder.bind(goods);
	}

	@Override
	protected void initData() {
		// Each holder is created and appended only while its field is null. The append order below
		// is the order of the sections on screen.
		if (topPicHolder == null) {
			topPicHolder = new TopPicHolder(getActivity(), null);
			ll_home.addView(topPicHolder.getView());
		}
		if (serviceHolder == null) {
			serviceHolder = new HomeServiceHolder(getActivity(), null);
			ll_home.addView(serviceHolder.getView());
			serviceHolder.bind(new ServiceBean());
		}

		if (activityHolder == null) {
			activityHolder = new HomeActivityHolder(activity, null);
			ll_home.addView(activityHolder.getView());
		}

		if (goodsHolder == null) {
			goodsHolder = new TodayFavorableHolder(activity, null);
			ll_home.addView(goodsHolder.getView());
		}

		if (businessHolder == null) {
			businessHolder = new RecommendBusinessHolder(activity, null);
			ll_home.addView(businessHolder.getView());
		}

		if (enterHolder == null) {
			enterHolder = new HomeEnterHolder(activity, null);
			ll_home.addView(enterHolder.getView());
			enterHolder.bind(null);
		}

		if (adHolder == null) {
			adHolder = new HomeBannerHolder(activity, null);
			ll_home.addView(adHolder.getView());
		}

		// checkCity runs last, after every holder exists, because the requests started by loadCity
		// are answered by binding into these holders.
		checkCity();
	}

	@Override
	public void showBannerDetail(BannerBean.BannerData bannerDetail) {
		// A null value is replaced with an empty BannerData, just as showBanner does.
		if (bannerDetail == null) {
			bannerDetail = new BannerBean().new BannerData();
		}
		activityHolder.bind(bannerDetail);
	}

	@Override
	public void hideLoading() {
		// Only the recommended-shops section is hidden here.
		businessHolder.getView().setVisibility(View.GONE);
	}

	/**
	 * initData, loadCity and showWeather cast presenter to HomePresenter, so an override must
	 * still return one.
	 */
	protected HomePresenter newPresenter() {
		return new HomePresenter();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent means nothing is reloaded, whatever resultCode is.
		if (data == null) {
			return;
		}
		switch (requestCode) {
			case 0:
				// The new city is read from select_city rather than from the returned Intent.
				loadCity(PreferenceUtils.getString(getActivity(), "select_city"));
				break;

			default:
				break;
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both calls use topBarHolder, which createView has already created.
		initTitleBar();
		initViews();
	}
}
