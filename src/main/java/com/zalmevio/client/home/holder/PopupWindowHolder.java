/*
 * Renders one car row for the car-switching list: the plate number as text, the car's icon loaded
 * from its URL, and a status dot that refreshUI keeps hidden.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.bean.UserCarInfo;

/**
 * 爱车布局
 */

public class PopupWindowHolder extends BaseHolder<UserCarInfo> {

    @Bind(R.id.home_car_name)
    protected TextView home_car_name;

    @Bind(R.id.home_car_state)
    protected ImageView home_car_state;

    @Bind(R.id.home_car_icon)
    protected ImageView home_car_icon;


    public PopupWindowHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        // Binding right after inflation makes the three fields valid for refreshUI.
        View view = View.inflate(mContext, R.layout.popwindow_ui, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(UserCarInfo data) {
        home_car_name.setText(data.getPlateNumber());
        // The shared ImageLoader fetches the icon URL asynchronously into home_car_icon.
        ImageLoader.getInstance().displayImage(data.getIconUrl(),home_car_icon);
        // The indicator resource is set on every refresh, but the next line hides the view, so in
        // this code the row never shows it, whether or not the car is selected.
        home_car_state.setBackgroundResource(R.mipmap.indicators_default);
        //控制PopupWindowHolder该条目的小绿点隐藏
        home_car_state.setVisibility(View.GONE);
    }
}
