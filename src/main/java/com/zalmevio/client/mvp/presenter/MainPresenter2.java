/*
 * Drives app startup for a StartupContract.View2: it loads the hot-city list with retries, checks
 * the token and the app version, and takes a single location fix. Location flows from
 * startLocating() through LocationHelper to LocationReceiver, which unregisters itself on the
 * first callback and writes the fix into preferences. It then either posts message 10007 on the
 * RxBus or tells the view the city was not located. loadHotCity's give-up path posts the same
 * message when a stored city_json value is non-empty, so both paths can end in that bus message.
 * All view calls are guarded by isViewAttached().
 */
package com.zalmevio.client.mvp.presenter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AppVersionResponse;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CityListResponse;
import com.zalmevio.client.mvp.contract.StartupContract;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.LocationHelper;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;

public class MainPresenter2 extends BasePresenter<StartupContract.View2> {

    /**
     * Kept for the preference writes in LocationReceiver; the constructor also builds
     * LocationHelper from it.
     */
    private final Context context;
    private final LocationHelper locationHelper;

    /**
     * Counts hot-city retries; it goes back to 0 only in the give-up branch and not on success, so
     * its value carries over between calls.
     */
    private int retryCount;
    /**
     * One listener instance is reused, so stopLocating() and the receiver's own stop call remove
     * the same object that startLocating() registered.
     */
    private BDLocationListener locationListener = new LocationReceiver();

    public MainPresenter2(Context context) {
        this.context = context;
        locationHelper = new LocationHelper(context);
    }

    public void loadHotCity() {
        httpData.getHotCity(new BaseSubscriber<CityListResponse>(getView()) {
            @Override
            public void onSuccess(CityListResponse response) {
                // The response is null-checked here, before isViewAttached().
                if (response != null && response.code == 0) {

                    if (!isViewAttached()) return;

                    getView().showCities(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();

                // Failures seen at counts 0, 1 and 2 each send a new request and the failure at 3
                // gives up, so a chain that starts at 0 sends at most four requests.
                if (retryCount < 3) {
                    retryCount++;
                    loadHotCity();
                } else {
                    // The toast is shown on every give-up, whether or not a stored city list
                    // exists.
                    AppUtils.showLongToast("获取城市信息失败，请稍后再试");
                    retryCount = 0;
                    String city = PreferenceUtils.getString(AppUtils.getAppContext(), "city_json");
                    if (!TextUtils.isEmpty(city)) { //如果获取过城市列表,发出通知
                        Message message = Message.obtain();
                        message.what = 10007;
                        RxBus.getInstance().send(message);
                    }

                }
            }
        });

    }


    /**
     * Any non-zero code from the refresh ends in onTokenInvalid().
     */
    public void refreshToken() {
        httpData.refreshToken(new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) { //有效, 订阅bus
                    getView().onTokenValid();
                } else {
                    getView().onTokenInvalid();
                }
            }
        });
    }

    /**
     * The installed version code is sent; code 10019 passes the returned data to
     * onUpdateFound(), any other code calls onNoUpdate().
     */
    public void checkUpdate() {
        // The version code read from the app context is the only request field, and the reply
        // chooses among three view callbacks.
        httpData.checkUpdate(DeviceUtils.getVersionCode(AppUtils.getAppContext()), new BaseSubscriber<AppVersionResponse>(getView()) {
            @Override
            public void onSuccess(AppVersionResponse response) {
                if (!isViewAttached()) return;

                if (response != null) {
                    if (response.code == 10019) {
                        getView().onUpdateFound(response.data);
                    } else {
                        getView().onNoUpdate();
                    }
                } else {
                    // A null response and a failed request both end in onUpdateCheckFailed().
                    getView().onUpdateCheckFailed();
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                // Unlike loadHotCity, a failure here is not retried.
                if (!isViewAttached()) return;
                getView().onUpdateCheckFailed();
            }
        });

    }

    public void startLocating() {
        locationHelper.startLocation(locationListener);
    }

    public void stopLocating() {
        locationHelper.stopLocation(locationListener);
    }

    private class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.logError("devuser", "定位成功=============================");
            locationHelper.stopLocation(this); //只定位一次

            if (location != null) {
                String address = location.getAddrStr();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String city = location.getCity();

                PreferenceUtils.saveString(context, "user_detail_address", address);
                // A coordinate equal to Double.MIN_VALUE is stored as an empty string, and any
                // other value is stored as its decimal text; for example, 31.23 becomes "31.23".
                PreferenceUtils.saveString(context, "latitude", latitude == Double.MIN_VALUE ? "" : latitude + "");
                PreferenceUtils.saveString(context, "longitude", longitude == Double.MIN_VALUE ? "" : longitude + "");
                PreferenceUtils.saveString(context, "current_city_code", location.getCityCode());
                PreferenceUtils.saveString(context, "current_city", city);

                // A stored user_city_id skips the name lookup and posts message 10007 at once;
                // without one, the located city name must first yield an id.
                if (TextUtils.isEmpty(PreferenceUtils.getString(context, "user_city_id"))) {
                    if (!TextUtils.isEmpty(city)) {
                        // An empty returned id is handled like a missing city name, through
                        // onCityNotLocated().
                        String cityId = PreferenceUtils.saveCityIdByName(city, context);
                        // The bus message is sent only once an id was found; a missing id goes to
                        // the view instead.
                        if (!TextUtils.isEmpty(cityId)) {
                            Message message = Message.obtain();
                            message.what = 10007;
                            RxBus.getInstance().send(message);
                        } else {
                            if (isViewAttached())
                                getView().onCityNotLocated();
                        }
                    } else {
                        if (isViewAttached())
                            getView().onCityNotLocated();
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 10007;
                    RxBus.getInstance().send(message);
                }

            } else {
                // A null location also ends in onCityNotLocated(); the listener is already
                // unregistered by now, so no further fix is handled.
                if (isViewAttached())
                    getView().onCityNotLocated();
            }
        }
    }

}
