/*
 * Builds and drives the home screen's top bar: a TopBarView with the app name and a location icon
 * on the right, and on the left either an add-car control or the current car with a car-switching
 * popup. refreshUI stores the user's car list, sets the left side's mode from the list size, then
 * shows the selected car's plate and icon. Clicks go out through the TitleBarListener given to
 * setTitleBarListener. Choosing a car in the popup also clears several stored preference values
 * before that listener is told.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.my.activity.CarBrandActivity;
import com.zalmevio.client.my.user.bean.MainInfoModel;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.views.TopBarView;
import com.zalmevio.client.views.dialog.ChangeCarPopupWindow;
import com.zalmevio.lib.tools.SPUtils;

import java.util.List;

/**
 *  (整个主界面的头:更换爱车,定位)
 */
public class HomeTitleHolder extends BaseHolder<MainInfoModel> {

    /**
     * Created once in initView; clickControl and nofityCarList skip their work while it is still
     * null.
     */
    private TopBarView service_top;
    /**
     * Reassigned on each refreshUI; the popup and its item-click handler both index into it by
     * position.
     */
    private List<UserCarInfo> carList;
    /**
     * Created on the first non-empty refresh; later refreshes only call notifyDataSetChanged on
     * it.
     */
    private PopupWindowAdapter adapter;


    public HomeTitleHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        service_top = new TopBarView(mContext);
        service_top.setTopTitle(mContext.getString(R.string.app_name));
        service_top.setIconRight(R.mipmap.icn_location);
        // The click listener is registered once, here, so it already exists before any refresh
        // picks between add-car and switch-car mode.
        initEvent();
        return service_top;
    }


    /**
     * 给控件添加点击事件
     */
    private void initEvent() {
        service_top.setOnTopBarClickListener(new TopBarView.OnTopBarClickListener() {
            @Override
            public void onRightClick() {
                if (mListener != null) {
                    mListener.onCityListClick();
                }
            }

            @Override
            public void onLeftClick() {
                // clickControl sets isAddCar to true only when the car list is empty; then the
                // left click asks the listener to add a car, otherwise the switcher popup opens
                // anchored to the bar.
                if (service_top.isAddCar()) {
                    if (mListener != null) {
                        mListener.onAddCar();
                    }
                } else {
                    showPopupWindow(service_top);
                }
            }
        });
    }


    @Override
    protected void refreshUI(MainInfoModel data) {
        // Assumes data.getData() is non-null; carList must be set before the two helpers run,
        // because both read it.
        carList = data.getData().getUserCarInfo();
        clickControl();
        nofityCarList();
    }

    /**
     * 根据车的数量设置左边是更换爱车或者添加爱车
     */
    private void clickControl() {
        if (service_top == null || carList == null) {
            return;
        }
        // Example: an empty list shows the add-car control and turns add-car mode on; one car or
        // three cars hide it and turn the mode off, so the left click opens the popup. The left
        // icon is made clickable in every case.
        if (carList.size() == 1) {
            service_top.setLeftIconClickable(true);
            service_top.setAddCarVisiable(View.GONE);
            service_top.setAddCar(false);
        } else if (carList.size() == 0) {
            service_top.setLeftIconClickable(true);
            service_top.setAddCar(true);
            service_top.setAddCarVisiable(View.VISIBLE);
        } else {
            service_top.setLeftIconClickable(true);
            service_top.setAddCarVisiable(View.GONE);
            service_top.setAddCar(false);
        }
    }

    /**
     * 当主页的车信息通知改变时,需要通知PopupWindow
     */
    private void nofityCarList() {
        // A null or empty list leaves the bar's car name, its icon and the adapter untouched.
        if (carList == null || carList.size() <= 0) {
            return;
        }
        for (UserCarInfo car : carList) {
            // Each selected car writes its plate and icon in turn, so if several are flagged the
            // last one in list order is shown.
            if (car.isSelected()) {
                if (service_top != null) {
                    service_top.setCarNameVisiable(View.VISIBLE);
                    service_top.setCarName(car.getPlateNumber());
                    service_top.setCarIcon(car.getIconUrl());
                }
            }
        }
        if (adapter == null) {
            adapter = new PopupWindowAdapter(mContext, carList);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示PopupWindow的显示
     *
     * @param view
     */
    private void showPopupWindow(View view) {
        // A new popup is built on each click from the current carList, so it reflects the latest
        // refresh.
        final ChangeCarPopupWindow popupWindow = new ChangeCarPopupWindow(mContext, carList);
        popupWindow.setOnAddCarIconClickListener(new ChangeCarPopupWindow.OnAddCarClickListener() {
            @Override
            public void onAddCarIconClick() {
                Intent intent = new Intent(mContext, CarBrandActivity.class);
                mContext.startActivity(intent);
            }
        });
        popupWindow.setOnListItemClickListener(new ChangeCarPopupWindow.OnListItemClickListener() {
            @Override
            public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bar updates first, then the stored values are cleared before onChangeCar, so
                // the listener sees them empty; the popup is dismissed last.
                service_top.setCarName(carList.get(position).getPlateNumber());
                service_top.setCarIcon(carList.get(position).getIconUrl());
                clearCarInfo();
                if (mListener != null) {
                    mListener.onChangeCar(carList, position);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.show(view);
    }


    /**
     * Null until setTitleBarListener is called; every callback site checks it, so clicks before
     * then only update the bar or do nothing.
     */
    private TitleBarListener mListener;

    /**
     * 设置主界面上的点击事件
     */
    public void setTitleBarListener(TitleBarListener listener) {
        this.mListener = listener;
    }

    /**
     * 切换车型信息之前,清空本地保存的车信息
     */
    public void clearCarInfo() {
        // Public so callers can reset the same keys; it also runs from the popup's item click
        // before the car change is reported.
        SPUtils.setValue("current_obd_xlh", null);
        SPUtils.setValue("jiehe_obd_mima", null);
        SPUtils.setValue("jiehe_obd_vin", null);
        SPUtils.setValue("car_icon", null);
        SPUtils.setValue("car_last_score", null);
    }

    public interface TitleBarListener {
        /**
         * 点击添加爱车之后的回调
         */
        void onAddCar();

        /**
         * 点击右侧定位图标之后的回调
         */
        void onCityListClick();

        /**
         * 更换爱车的时候的回调
         */
        void onChangeCar(List<UserCarInfo> carList, int position);
    }

    /**
     * Writes to service_top without a null check, so it may only be called after initView has
     * created the bar.
     */
    public void setCityName(String cityName) {
        service_top.setTextRight(cityName);
    }
}
