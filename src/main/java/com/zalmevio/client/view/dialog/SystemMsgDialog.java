/*
 * Shows a full-screen dialog with one promotional image and three lines of weather text, and sends
 * taps on the image or the enter button to the first ad's link. The constructor stores the ad
 * list, context and weather data, then binds views, fills them and wires clicks, in that order,
 * since each step needs the one before it. The ad list must hold at least one entry, because both
 * display and click read index 0.
 */
package com.zalmevio.client.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.SystemADResponse;
import com.zalmevio.client.bean.WeatherResponse;
import com.zalmevio.client.utils.WebUrlLauncher;

import java.util.List;

public class SystemMsgDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.iv_system_ad)
    protected ImageView iv_system_ad;
    @Bind(R.id.iv_close)
    protected ImageView iv_close;
    @Bind(R.id.iv_enter)
    protected ImageView iv_enter;
    @Bind(R.id.tv_wash_car)
    protected TextView tv_wash_car;
    @Bind(R.id.tv_tmp)
    protected TextView tv_tmp;
    @Bind(R.id.tv_weather)
    protected TextView tv_weather;
    private final List<SystemADResponse.SystemAd> systemAdList;
    private final Context mContext;

    public SystemMsgDialog(Context context, List<SystemADResponse.SystemAd> data,
                           WeatherResponse.WeatherBean weatherData) {
        super(context, R.style.dialogTheme);
        this.systemAdList = data;
        this.mContext =context;
        // These assignments must come before init and initData, which read mContext, systemAdList
        // and weatherData.
        this.weatherData = weatherData;
        init();
        initData();
        initEvent();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.layout_system_msg, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Setting width and height to MATCH_PARENT and passing the attributes back makes the
        // dialog window fill the screen instead of wrapping its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);
    }
    private final  WeatherResponse.WeatherBean weatherData;

    private void initData() {
        // Only the first ad is shown, and Glide loads its icon into the image view asynchronously.
        Glide.with(mContext).load(systemAdList.get(0).adsIcon).into(iv_system_ad);
        tv_wash_car.setText(weatherData.dec);
        tv_tmp.setText(weatherData.nowTemperature);
        tv_weather.setText(weatherData.weather);

    }

    private void initEvent() {
        iv_close.setOnClickListener(this);
        iv_enter.setOnClickListener(this);
        iv_system_ad.setOnClickListener( this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_system_ad:
            case R.id.iv_enter:
                SystemADResponse.SystemAd systemAd = systemAdList.get(0);
                // A null or empty adsUrl makes the tap do nothing. The dialog stays open either
                // way, and mContext must be an Activity for the cast to succeed.
                if (!TextUtils.isEmpty(systemAd.adsUrl)) {
                    WebUrlLauncher.openUrlByType(systemAd.adsUrlType, systemAd.adsUrl, (Activity)
                            (mContext));
                }
                break;
        }
    }
}
