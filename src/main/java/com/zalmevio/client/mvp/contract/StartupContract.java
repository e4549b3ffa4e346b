/*
 * Declares View2, which receives a CityList and a Version bean, plus five no-argument callbacks,
 * one for each token, update-check and city-location outcome.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CityList;
import com.zalmevio.client.bean.Version;

public interface StartupContract {
    interface View2 extends TextCallback {
        void showCities(CityList body);

        void onUpdateFound(Version version);

        void onTokenValid();

        void onTokenInvalid();

        void onNoUpdate();

        void onUpdateCheckFailed();

        void onCityNotLocated();
    }
}
