/*
 * A dropdown popup that lists the user's cars below an anchor view, with an add-car entry, and
 * passes taps on to two optional listeners. show inflates the layout, builds a new PopupWindow on
 * each call, fills the list through PopupWindowAdapter from the list given to the constructor, and
 * anchors the window. dismiss, showLocation, setHide and setAddCarVisiable use the window and
 * views that show creates, so calling them before show throws NullPointerException.
 */
package com.zalmevio.client.views.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalmevio.client.R;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.utils.DensityUtils;

import java.util.List;

public class ChangeCarPopupWindow implements AdapterView.OnItemClickListener {
    private final Activity context;
    private List<UserCarInfo> list;
    private ListView listView;
    private View popup_line;
    private View add_car;
    private PopupWindow popupWindow;
    public ChangeCarPopupWindow(Activity context, List<UserCarInfo> list) {
        this.context = context;
        this.list = list;
    }
    public void show(View view){
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_changecar_popup, null);

        // The width is fixed at 120dp converted to pixels; the height follows the list's content.
        popupWindow = new PopupWindow(contentView, DensityUtils.dip2px(context, 120.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = (ListView) contentView.findViewById(R.id.home_car_list_pp);
        popup_line = contentView.findViewById(R.id.popup_line);
        // On older Android releases a PopupWindow closes on an outside touch only when it has a
        // background, so an empty one is set alongside setOutsideTouchable below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A transparent selector removes the list's press highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(this);
        listView.setAdapter(new PopupWindowAdapter(context, list));

        add_car = contentView.findViewById(R.id.home_pp_add_car);
        add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the callback runs, and only when a listener is set;
                // without one the tap does nothing.
                if (onAddCarClickListener != null) {
                    dismiss();
                    onAddCarClickListener.onAddCarIconClick();
                }
            }
        });
        // A focusable window takes key input, so the back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //在哪个位置显示
        showLocation(view);
    }

    /**
     * The offsets are in pixels from the anchor's lower-left corner.
     */
    public void showLocation(View view, int offX, int offY){
        popupWindow.showAsDropDown(view, offX, offY);
    }

    public void showLocation(View view){
        popupWindow.showAsDropDown(view);
    }

    /**
     * The isShowing check makes a second dismiss a no-op.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private OnListItemClickListener OnListItemClickListener;

    public void setOnListItemClickListener(final OnListItemClickListener OnListItemClickListener) {
        this.OnListItemClickListener = OnListItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item tap does not close the popup; the listener must call dismiss itself.
        if (OnListItemClickListener != null) {
            OnListItemClickListener.onListItemClick(parent, view, position, id);
        }
    }

    private OnAddCarClickListener onAddCarClickListener;

    public void setOnAddCarIconClickListener(OnAddCarClickListener onAddCarClickListener) {
        this.onAddCarClickListener = onAddCarClickListener;
    }
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * divider line.
     */
    public void setHide(int visibility){
        popup_line.setVisibility(visibility);
    }

    public void setAddCarVisiable(int visiable){
        add_car.setVisibility(visiable);
    }
    public interface OnListItemClickListener {
        void onListItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnAddCarClickListener {
        void onAddCarIconClick();
    }
}
