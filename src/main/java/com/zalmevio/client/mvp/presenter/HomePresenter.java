/*
 * Loads the home screen's data as separate, independent requests through httpData and reports each
 * to a HomeContract view: top shops, city weather, system ads, banners, NJInfo and hot goods. Each
 * callback checks isViewAttached first, so a response that arrives after the screen is gone does
 * nothing. Only the shop and banner requests react to failure: the shop request hides loading and
 * the banner request sends a null banner. The others stay silent on error codes.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.NJInfoResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.bean.SystemADResponse;
import com.zalmevio.client.bean.WeatherResponse;
import com.zalmevio.client.mvp.contract.HomeContract;

public class HomePresenter extends BasePresenter<HomeContract.View2> {


    // Always requests the first page of five top shops; the last argument is not used
    public void loadTopShops(String userId,String lng, String lat, String cityName,int page) {
        httpData.getTopShop(userId, lng, lat, cityName, null, null, null, 1, 5, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse shopListResponse) {
                // A null response does nothing: it neither shows shops nor hides loading. A
                // non-zero code hides loading.
                if (isViewAttached() && shopListResponse != null) {
                    if (shopListResponse.code == 0) {
                        getView().showShopList(shopListResponse);
                    } else {
                        getView().hideLoading();
                    }

                }
            }

            @Override
            public void onErrorFinished() {
                // After a transport error, loading is hidden so the view does not stay in its
                // loading state.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    public void loadWeather(String cityName) {
        httpData.getCityWeather(cityName, new BaseSubscriber<WeatherResponse>(getView()) {
            @Override
            public void onSuccess(WeatherResponse response) {
                // Weather is shown only for a non-null response with code 0.
                if(isViewAttached() && response != null && response.code == 0) {
                    getView().showWeather(response.data);
                }
            }
        });
    }

    public void loadAdsInfo(String userId) {
        httpData.getAdsInfoList(userId, new BaseSubscriber<SystemADResponse>(getView()) {
            @Override
            public void onSuccess(SystemADResponse systemADResponse) {
                if(isViewAttached() && systemADResponse.code == 0) {
                    getView().showSystemAds(systemADResponse.data);
                }
            }
        });
    }

    public void loadBanners(String adType) {
        // The adType parameter is read inside both callbacks, so it must stay effectively final.
        httpData.getAd(adType, new BaseSubscriber<BannerBean>(getView()) {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                // The adType string picks the view method. An unknown adType leaves the
                // response unused.
                if(isViewAttached() && bannerBean.code ==0) {
                    BannerBean.BannerData data = bannerBean.data;
                    // For shouye, the data is tagged adType 0 and sent to showBanner. For
                    // activity_banner it is tagged 1 and sent to showBannerDetail. For
                    // goods_banner it goes to showBannerPage unchanged.
                    if ("shouye".equals(adType)) {
                        data.adType = 0;
                        getView().showBanner(data);
                    } else if ("goods_banner".equals(adType)) {
                        getView().showBannerPage(data);
                    } else if("activity_banner".equals(adType)) {
                        data.adType = 1;
                        getView().showBannerDetail(data);
                    }
                }

            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if(isViewAttached()){
                    // On error, shouye and activity_banner receive null instead of data, and
                    // goods_banner gets no callback.
                    if ("shouye".equals(adType)) {
                        // The cast fixes the null's type as BannerData for the showBanner call.
                        getView().showBanner((BannerBean.BannerData)null);
                    } else if ("goods_banner".equals(adType)) {

                    } else if("activity_banner".equals(adType)) {
                        getView().showBannerDetail(null);
                    }
                }
            }
        });
    }

    public void loadNJInfo() {
        httpData.getNJInfo(new BaseSubscriber<NJInfoResponse>(getView()) {
            @Override
            public void onSuccess(NJInfoResponse response) {
                // NJInfo data is shown only on code 0; any other response is dropped.
                if(isViewAttached() && response.code ==0) {
                    getView().showNjInfo(response.data);
                }
            }
        });
    }

    /**
     * Loads a page of goods with only goodsTypeId and paging set, and sends them to showHotGoods.
     */
    public void loadGoodList(String goodsTypeId, int page, int pageRows) {
        httpData.getGoodList(goodsTypeId, null,null,null,null,null, page, pageRows, new BaseSubscriber<GoodListResponse>(getView()) {
            @Override
            public void onSuccess(GoodListResponse goodListResponse) {
                if (isViewAttached() && goodListResponse.code == 0) {
                    getView().showHotGoods(goodListResponse.data);
                }
            }
        });
    }
}
