/*
 * Header for SpringView with a single TextView, whose text show() rebuilds from two inputs. One is
 * the refresh state string set by the DragHandler callbacks; the other is the optional weather set
 * by setData. Either may change before or after getView, because show() does nothing until the
 * view exists and getView calls it once the view is built.
 */
package com.zalmevio.client.view.springview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevio.client.bean.WeatherResponse;

/**
 * Pull-to-refresh header of the home page: shows today's weather, and the refresh state while
 * pulling.
 */
public class WeatherHeader implements SpringView.DragHandler {

    private TextView textView;
    private WeatherResponse.WeatherBean weather;
    /**
     * Starts on the same text that onFinishAnim restores.
     */
    private String state = "下拉刷新";

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(13);
        // 16 dp padding on all sides; e.g. density 2 gives 32 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        show();
        return textView;
    }

    /** Shows the given weather from now on. */
    public void setData(WeatherResponse.WeatherBean weather) {
        this.weather = weather;
        show();
    }

    @Override
    public void onLimitDes(boolean overLimit) {
        state = overLimit ? "释放刷新" : "下拉刷新";
        show();
    }

    @Override
    public void onStartAnim() {
        state = "正在刷新...";
        show();
    }

    @Override
    public void onFinishAnim() {
        state = "下拉刷新";
        show();
    }

    private void show() {
        // setData may arrive before SpringView asks for the view; the stored weather is then shown
        // by the show() call in getView.
        if (textView == null) {
            return;
        }
        if (weather == null) {
            textView.setText(state);
        } else {
            // weather, temperatures, the day's advice, then the refresh state
            textView.setText(weather.weather + " " + weather.nowTemperature + " " + weather.lowTemperature
                    + "~" + weather.highTemperature + "\n" + weather.dec + "\n" + state);
        }
    }
}
