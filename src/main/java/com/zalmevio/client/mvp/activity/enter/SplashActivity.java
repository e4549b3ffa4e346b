/*
 * Startup screen. It starts AppService, initialises the web and speech SDKs, saves the screen
 * resolution, and asks MainPresenter2 for hot cities. showCities caches them and starts locating;
 * if no city is located, a city picker opens. The base class's onNoAppUpdate triggers the update
 * check. A found update opens login with the version attached. No update leads to the guide check
 * and then the token check, which end in GuideActivity, LoginActivity or MainActivity. Once
 * onPatchApplied sets destroyed, every navigation callback does nothing.
 */
package com.zalmevio.client.mvp.activity.enter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.smtt.sdk.QbSdk;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.CityList;
import com.zalmevio.client.bean.Version;
import com.zalmevio.client.mvp.contract.StartupContract;
import com.zalmevio.client.mvp.activity.home.CityListActivity;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.mvp.presenter.MainPresenter2;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.service.AppService;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;

/**
 * @className SplashActivity
 * @description 应用启动页
 */
public class SplashActivity extends BaseActivity implements StartupContract.View2 {

    /** 为true时不再跳转页面 */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.d.a.b_2.a(false);
        com.d.a.b_2.a(this, com.d.a.b_2.a_2.E_UM_NORMAL);
        startService(new Intent(this, AppService.class));
        // 初始化X5内核
        QbSdk.initX5Environment(this, null);
        // 初始化讯飞语音
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APPID");
        // The screen resolution is stored under "pixel" for other screens to read.
        PreferenceUtils.saveString(this, "pixel", DeviceUtils.getScreenResolution(this));
        ((MainPresenter2)presenter).loadHotCity();
    }

    @Override
    protected void initViews() {

    }

    /**
     * 检查是否看过引导页及是否登录
     */
    private void checkGuideAndGo() {
        // A missing flag counts as the guide not yet seen for this version.
        boolean takeGuide = PreferenceUtils.getBooleanOrDefault(this,
                "had_guide" + DeviceUtils.getVersionName(this), false);
        if (!takeGuide) {
            AppUtils.startActivityAndFinish(this, GuideActivity.class);
        } else {
            String token = PreferenceUtils.getString(this, "token");
            LogUtils.logError("zhangsan", "token:" + token);
            // A stored token is checked through the presenter's refreshToken, whose result arrives
            // in onTokenValid or onTokenInvalid. With no token, the app goes straight to login.
            if (!TextUtils.isEmpty(token)) {
                ((MainPresenter2) presenter).refreshToken();
            } else {
                AppUtils.startActivityAndFinish(this, LoginActivity.class);
            }
        }

    }

    protected MainPresenter2 createSplashPresenter() {
        return new MainPresenter2(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createSplashPresenter();
    }

    @Override
    public void onUpdateCheckFailed() {
        // Once onPatchApplied has run, none of the navigation callbacks opens another screen.
        if (!destroyed) {
            // Unlike onNoUpdate, a failed update check skips the guide and token checks and opens
            // login directly.
            AppUtils.startActivityAndFinish(this, LoginActivity.class);
        }
    }

    @Override
    public void onNoUpdate() {
        if (!destroyed) {
            checkGuideAndGo();
        }
    }

    @Override
    public void onUpdateFound(Version version) {
        if (!destroyed) {
            Bundle bundle = new Bundle();
            // LoginActivity.readUpdateInfo reads this key to show the update dialog.
            bundle.putSerializable("updateApp", version);
            AppUtils.startActivityWithBundleAndFinish(this, LoginActivity.class, bundle);
        }
    }

    @Override
    protected void onNoAppUpdate() {
        // The update check starts only after the base class reports that there is no app update.
        super.onNoAppUpdate();
        MainPresenter2 mainPresenter = (MainPresenter2) presenter;
        mainPresenter.checkUpdate();
    }

    @Override
    public void onPatchApplied() {
        super.onPatchApplied();
        destroyed = true;
    }

    @Override
    public void onCityNotLocated() {
        if (!destroyed) {
            // Request code 99 is matched in onActivityResult below.
            AppUtils.startActivityForResultWithAnim(this, CityListActivity.class, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                if (resultCode == RESULT_OK) {
                    // If the city list returns RESULT_OK, a Message with what set to 10007 is
                    // posted on RxBus. Any other result posts nothing.
                    Message msg = Message.obtain();
                    msg.what = 10007;
                    RxBus.getInstance().send(msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCities(CityList cityList) {
        // 缓存城市数据
        String citys = new Gson().toJson(cityList);
        // The city list is stored as JSON under "city_json" before locating starts.
        PreferenceUtils.saveString(this, "city_json", citys);
        ((MainPresenter2) presenter).startLocating();
    }

    @Override
    public void onTokenValid() {
        if (!destroyed) {
            AppUtils.startActivityAndFinish(this, MainActivity.class);
        }
    }

    @Override
    public void onTokenInvalid() {
        if (!destroyed) {
            AppUtils.startActivityAndFinish(this, LoginActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        ((MainPresenter2) presenter).stopLocating();
        super.onDestroy();
    }
}
