/*
 * Builds the title bar of the my-car screen and handles switching between the user's cars.
 * initView creates a TopBarView in code, so every other method needs initView to have run first.
 * refreshUI enables the car-switch arrow only when there are two or more cars. showPopupWindow
 * lists the cars; on a pick it updates the bar, clears the stored per-car values and reports the
 * chosen position through CarTitleListener.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.activity.CarBrandActivity;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.views.TopBarView;
import com.zalmevio.client.views.dialog.ChangeCarPopupWindow;
import com.zalmevio.lib.tools.SPUtils;

import java.util.List;

/**
 * 我的爱车界面的标题
 */
public class CarTitleHolder extends BaseHolder<List<UserCarInfo>> {

    private TopBarView car_top;
    private CarTitleListener carTitleListener;
    /**
     * Holds the most recently shown popup so that dismissPopupwindow can close it. It is null
     * until showPopupWindow first runs.
     */
    private ChangeCarPopupWindow popupWindow;

    public CarTitleHolder(Activity mContext) {
        super(mContext);
    }

    @Override
    protected View initView() {
        car_top = new TopBarView(mContext);
        car_top.setTopTitle("擎天助");
        return car_top;
    }

    public void setTopBarListener(TopBarView.OnTopBarClickListener mListener) {
        car_top.setOnTopBarClickListener(mListener);
    }

    @Override
    protected void refreshUI(List<UserCarInfo> data) {
        // Zero cars and one car are handled alike: no switch arrow and a left icon that cannot be
        // clicked. With three cars, for example, the icon becomes clickable and the arrow visible.
        if (data.size() == 1) {
            car_top.setLeftIconClickable(false);
            car_top.setArrowVisiable(View.GONE);
        } else if (data.size() == 0) {
            car_top.setLeftIconClickable(false);
            car_top.setArrowVisiable(View.GONE);
        } else {
            car_top.setLeftIconClickable(true);
            car_top.setArrowVisiable(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new popup over carList and replaces the stored one.
     */
    public void showPopupWindow(final List<UserCarInfo> carList) {
        popupWindow = new ChangeCarPopupWindow(mContext, carList);
        popupWindow.setOnAddCarIconClickListener(new ChangeCarPopupWindow.OnAddCarClickListener() {
            @Override
            public void onAddCarIconClick() {
                //车型库添加车辆
                Intent intent = new Intent(mContext, CarBrandActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        popupWindow.setOnListItemClickListener(new ChangeCarPopupWindow.OnListItemClickListener() {
            @Override
            public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name and icon come from the chosen entry of the same list the popup shows.
                // Stored values are cleared before onChangeCar runs, so the listener already sees
                // them empty. carTitleListener must be set by this point.
                car_top.setCarName(carList.get(position).getPlateNumber());
                car_top.setCarIcon(carList.get(position).getIconUrl());
                refreshUI(carList);
                //更换车辆之后，清空之前的车辆信息。
                clearCarInfo();
                //通知holder数据改变
                carTitleListener.onChangeCar(position);
                //消失popup
                popupWindow.dismiss();
            }
        });
        popupWindow.show(car_top);
    }

    public void setCarNameVisiable(int visible) {
        car_top.setCarNameVisiable(visible);
    }

    public void dismissPopupwindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setCarTitleListener(CarTitleListener carTitleListener) {
        this.carTitleListener = carTitleListener;
    }

    public interface CarTitleListener {
        public void onChangeCar(int position);
    }

    /**
     * 切换车辆是清除对应车辆信息
     */
    private void clearCarInfo() {
        // current_obd_xlh and car_last_score are the keys CarScoreHolder checks. After a switch,
        // its check button does nothing until a serial is stored again.
        SPUtils.setValue("current_obd_xlh", null);
        SPUtils.setValue("jiehe_obd_mima", null);
        SPUtils.setValue("jiehe_obd_vin", null);
        SPUtils.setValue("car_icon", null);
        SPUtils.setValue("car_last_score", null);
    }

    public void setCarName(String plateNumber) {
        car_top.setCarName(plateNumber);
    }

    public void setCarIcon(String iconUrl) {
        car_top.setCarIcon(iconUrl);
    }

}
