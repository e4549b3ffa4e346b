/*
 * Declares View2, whose callbacks each carry one kind of data, namely banner data, NJInfo,
 * weather, a shop list response, system ads and hot goods, plus hideLoading.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.NJInfoResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.bean.SystemADResponse;
import com.zalmevio.client.bean.WeatherResponse;

import java.util.List;

public interface HomeContract {
    interface View2 extends TextCallback {
        void showBannerDetail(BannerBean.BannerData data);

        void showNjInfo(NJInfoResponse.NJInfo njInfo);

        void showWeather(WeatherResponse.WeatherBean weatherBean);

        void hideLoading();

        /**
         * showBannerDetail, showBanner and showBannerPage all take the same BannerData type, so
         * the implementer can tell the cases apart only by which method was called.
         */
        void showBanner(BannerBean.BannerData banner);

        void showBannerPage(BannerBean.BannerData banner);

        void showShopList(ShopListResponse shopList);

        void showSystemAds(List<SystemADResponse.SystemAd> systemAds);

        void showHotGoods(List<GoodListResponse.Goods> list);
    }
}
