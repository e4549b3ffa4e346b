/*
 * Shows one day's weather in a small inflated layout: the condition text, a low/high temperature
 * pair and a car-wash suitability word, all filled from WeatherData by refreshUI.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.home.bean.WeatherData;

/**
 * Description : 天气holder(使用TextView显示拼接字符串)
 */
public class HomeWeatherHolder extends BaseHolder<WeatherData> {

    @Bind(R.id.tv_service_weather)
    protected TextView tv_service_weather;//天气

    @Bind(R.id.tv_service_temp)
    protected TextView tv_service_temp;//气温

    @Bind(R.id.tv_service_suggest)
    protected TextView tv_service_suggest;//建议洗车

    public HomeWeatherHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.layout_home_weather, null);
        // Binding must follow inflation so the three @Bind fields point at views inside this
        // layout before refreshUI uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(WeatherData data) {
        WeatherData.WeatherBean bean = data.data;
        // If the payload is null nothing changes, so the previous texts stay on screen.
        if (bean != null) {
            // Any description containing 不 gives 不宜 and anything else gives 宜; for example, 不宜洗车
            // gives 不宜. A null description leaves the old text in place.
            if (bean.dec != null)
                tv_service_suggest.setText(bean.dec.contains("不") ? "不宜" : "宜");
            // Low comes first, then high: for example, 12 and 20 give 12/20.
            tv_service_temp.setText(bean.lowTemperature + "/" + bean.highTemperature);
            tv_service_weather.setText(bean.weather);

        }
    }
}
