/*
 * Shows a drop-down list of the current user's cars that have a device bound, and reports either a
 * picked car or a tap on the add-car button through the two listener interfaces. show() must run
 * first: it inflates the layout, creates the PopupWindow, finds the list, divider, add-car and
 * status views, displays the popup and then requests the car list. A successful response rebuilds
 * carListDevice, which feeds the adapter and is also indexed by onItemClick, so a row position
 * maps directly to a car. A non-zero response code or a request error closes the popup.
 */
package com.zalmevio.client.view.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.mvp.adapter.PopupWindowAdapter;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.ArrayList;
import java.util.List;

public class ChangeCarPopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Used to inflate the layout, read the stored user id and build the list adapter.
     */
    private final Activity context;
    private PopupWindow popupWindow;
    /**
     * Receives the picked row together with its car; while it is null, row taps do nothing.
     */
    private OnListItemClickListener OnListItemClickListener;

    private ListView listView;
    private OnAddCarClickListener onAddCarClickListener;
    /**
     * Only cars with a non-empty deviceId, kept in server order. It is rebuilt on every successful
     * request and stays null until the first one.
     */
    private List<CarListResponse.Car> carListDevice;
    private View popup_line;
    private View add_car;
    private PageStatusLayout psl_car_list;

    /**
     * 构造方法
     */
    public ChangeCarPopupWindow(Activity context) {
        this.context = context;
    }

    /**
     * 设置加车点击事件
     */
    public void setOnAddCarIconClickListener(OnAddCarClickListener onAddCarClickListener) {
        this.onAddCarClickListener = onAddCarClickListener;
    }

    /**
     * 获取车辆信息
     */
    private void getCarList() {
        // Puts the status layout into its loading state before the request; psl_car_list is only
        // found in show(), which calls this method.
        psl_car_list.showLoading();
        // The user id is read from preferences under the key "user_id" and sent with the request.
        HttpData.getInstance().findCarList(PreferenceUtils.getString(context, "user_id"), new BaseSubscriber<CarListResponse>(null) {
            @Override
            public void onSuccess(CarListResponse carListResponse) {
                // Only code 0 fills the list; any other code closes the popup instead.
                if (carListResponse.code == 0) {
                    List<CarListResponse.Car> carListServer = carListResponse.data;
                    carListDevice = new ArrayList<>();
                    //车辆列表中只显示服务器数据中添加了设备的车辆
                    for (CarListResponse.Car car : carListServer) {
                        // Example: if the server returns three cars and one has an empty deviceId,
                        // two rows are shown, and positions 0 and 1 are the two kept cars.
                        if (!TextUtils.isEmpty(car.deviceId)) {
                            carListDevice.add(car);
                        }
                    }
                    listView.setAdapter(new PopupWindowAdapter(context, carListDevice));
                } else {
                    dismiss();
                }
            }

            @Override
            public void onErrorFinished() {
                // The base error handling runs first, then the popup is closed.
                super.onErrorFinished();
                dismiss();
            }
        });
    }

    /**
     * dismiss
     */
    public void dismiss() {
        // Closes only while showing, so repeated calls, such as an error arriving after an outside
        // tap, do nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (OnListItemClickListener != null) {
            // position indexes carListDevice directly, because the adapter was built from that
            // same list.
            OnListItemClickListener.onListItemClick(parent, view, position, id, carListDevice.get(position));
        }
    }

    /**
     * 是否显示加车按钮
     */
    public void setAddCarVisiable(int visiable) {
        // Takes a View visibility constant; the view is found in show(), so this must be called
        // after it.
        add_car.setVisibility(visiable);
    }

    /**
     * 是否显示分隔线
     */
    public void setHide(int visiable) {
        popup_line.setVisibility(visiable);
    }

    /**
     * list item click interface
     */
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.OnListItemClickListener = onListItemClickListener;
    }

    /**
     * show popup window
     */
    public void show(View view) {
        View viewBottom = LayoutInflater.from(context).inflate(R.layout.layout_changecar_popup, null);
        // Width is fixed at 120dp converted to pixels; height wraps the list content.
        popupWindow = new PopupWindow(viewBottom, (int) AppUtils.dipToPx(120.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        listView = (ListView) viewBottom.findViewById(R.id.home_car_list_pp);

        popup_line = viewBottom.findViewById(R.id.popup_line);
        add_car = viewBottom.findViewById(R.id.home_pp_add_car);
        psl_car_list = (PageStatusLayout) viewBottom.findViewById(R.id.psl_car_list);
        //设置菜单弹窗布局的背景。可以解决显示的时候可以点击其他区域使之消失的效果

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击listview的某一项，项目的背景(点击后)
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //为listview的每一项设置点击事件
        listView.setOnItemClickListener(this);

        // With no listener set, the button does nothing and the popup stays open. With one, the
        // popup is closed before the callback runs.
        add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddCarClickListener != null) {
                    dismiss();
                    onAddCarClickListener.onAddCarIconClick();
                }
            }
        });

        // Together with the background drawable set above, focus and outside touch let a tap
        // outside the popup close it.
        popupWindow.setFocusable(true);//设置焦点
        popupWindow.setTouchable(true);//设置点击事件能够生效
        popupWindow.setOutsideTouchable(true);//点击外部可以关闭popwindow
        // The popup is displayed before the request starts, so the loading state is visible while
        // the list is fetched.
        showLocation(view);
        //请求车辆列表
        getCarList();
    }

    /**
     * 定位popupWindow
     * 如果需要x,y轴的偏移量请用 public void showLocation(View view, int x, int y)
     */

    public void showLocation(View view) {
        // Anchors the popup below the view's bottom-left corner.
        popupWindow.showAsDropDown(view);
    }

    /**
     * 显示popupWindow
     *
     * @param view parent
     * @param x    x轴偏移量
     * @param y    y轴偏移量
     */
    public void showLocation(View view, int x, int y) {
        // x and y shift the popup in pixels from that same anchor point.
        popupWindow.showAsDropDown(view, x, y);
    }

    /**
     * 列表项 click事件
     */
    public interface OnListItemClickListener {
        /**
         * car is the element of carListDevice at position.
         */
        void onListItemClick(AdapterView<?> parent, View view, int position, long id, CarListResponse.Car car);
    }


    /**
     * 加车点击事件
     */
    public interface OnAddCarClickListener {
        /**
         * Called after the popup has already been dismissed.
         */
        void onAddCarIconClick();
    }

}
