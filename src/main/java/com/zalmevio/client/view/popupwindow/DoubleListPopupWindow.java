/*
 * Full-screen, two-level filter popup for service types: the first list shows the types and the
 * second list shows the attributes of the chosen type. Selection is stored on the beans themselves
 * (isSelected on types, selected on attributes), so the caller's list is changed in place and the
 * state carries over between shows. The constructor inflates and binds the views, creates the
 * popup and sets up the listeners. show sets the first adapter, restores the second list from any
 * selected type, displays the popup and fires onShow. Picking a type with no attributes is
 * reported at once; otherwise the attribute pick is reported together with the type's classCode.
 */
package com.zalmevio.client.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.mvp.holder.home.AttrHolder2;
import com.zalmevio.client.mvp.holder.home.FirstListHolder;

import java.util.List;

/**
 * @describe 服务类型两级筛选popupwindow
 */
public class DoubleListPopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    /* 筛选二级页面 */
    private List<ServiceTypeResponse.ServiceTypeBean.ServiceType.Attr> secondList;
    /**
     * classCode of the type whose attributes are in secondList; it is passed to the second-level
     * listener.
     */
    private String secondCode;

    private PopupWindow popupWindow;
    private final Activity mContext;
    /**
     * The same list object the caller passed in; selection flags are written straight into its
     * elements.
     */
    private List<ServiceTypeResponse.ServiceTypeBean.ServiceType> firstList;
    private OnFirstItemClickListener onFirstItemClickListener;
    private OnSecondItemClickListener onSecondItemClickListener;
    private OnPopupStateChangeListener onPopupStateChangeListener;
    /**
     * Created on the first show and reused afterwards; onItemClick relies on it to refresh the
     * first list.
     */
    private FirstLevelAdapter firstListAdapter;
    /* Bind 控件 */
    @Bind(R.id.lv_first)
    protected ListView lv_first;
    @Bind(R.id.lv_second)
    protected ListView lv_second;
    @Bind(R.id.view_blank)
    protected View view_blank;

    /**
     * 构造函数
     *
     * @param context context
     */
    public DoubleListPopupWindow(Activity context, @NonNull List<ServiceTypeResponse.ServiceTypeBean.ServiceType> firstList) {
        this.mContext = context;
        this.firstList = firstList;
        init();
        initEvent();
    }

    /**
     * 判断是否存在被选中的项
     */
    private void checkSelected() {
        // If several types are flagged, the last one wins. If none are flagged, the second list is
        // left as it was.
        int selectedPosition = -1;
        for (int i = 0; i < firstList.size(); i++) {
            if (firstList.get(i).isSelected) {
                selectedPosition = i;
            }
        }
        if (selectedPosition != -1) {
            setSecondList(firstList.get(selectedPosition));
        }
    }

    /**
     * 初始化组件
     */
    private void init() {
        View view = View.inflate(mContext, R.layout.layout_double_list, null);
        // Fills the @Bind fields, which initEvent and the rest of the class depend on, so it must
        // run before them.
        ButterKnife.bind(this, view);
        // Overriding dismiss makes every close that goes through dismiss(), including the blank
        // area and outside touches, notify the state listener.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {
            @Override
            public void dismiss() {
                super.dismiss();
                if (onPopupStateChangeListener != null) {
                    onPopupStateChangeListener.onDismiss();
                }
            }
        };
        // An empty background combined with outside touch lets a touch outside the content close
        // the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * 初始化监听事件
     */
    private void initEvent() {
        view_blank.setOnClickListener(this);
        lv_first.setOnItemClickListener(this);
        lv_second.setOnItemClickListener(this);
    }

    /**
     * 重置一级列表
     */
    private void resetList() {
        // Clears isSelected on every first-level type.
        for (int i = 0; i < firstList.size(); i++) {
            firstList.get(i).isSelected = false;
        }
    }

    /**
     * 重置属性列表
     */
    private void resetSecondList() {
        // Clears selected on every attribute in the current secondList, so it needs setSecondList
        // to have run first.
        for (int i = 0; i < secondList.size(); i++) {
            secondList.get(i).selected = false;
        }
    }

    /**
     * 设置属性列表
     *
     * @param serviceType 服务类型
     */
    private void setSecondList(ServiceTypeResponse.ServiceTypeBean.ServiceType serviceType) {
        // Keeps the type's attribute list and classCode together, so a later attribute pick is
        // reported with its parent type's code.
        secondList = serviceType.attrList;
        secondCode = serviceType.classCode;
        lv_second.setAdapter(new AttrAdapter(secondList));
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_blank:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_first:
                for (int i = 0; i < firstList.size(); i++) {
                    // Only the tapped type stays flagged. Example: tapping position 2 of 4 sets
                    // the flags to false, false, true, false.
                    firstList.get(i).isSelected = position == i;
                }
                firstListAdapter.notifyDataSetChanged();
                ServiceTypeResponse.ServiceTypeBean.ServiceType serviceType = firstList.get(position);
                setSecondList(serviceType);
                // A type without attributes is a final choice and is reported immediately. A type
                // with attributes waits for a second-level pick. The popup stays open in both
                // cases.
                if (secondList == null || secondList.size() == 0) {
                    if (onFirstItemClickListener != null) {
                        String classCode = serviceType.classCode;
                        onFirstItemClickListener.onItemClick(view, position, classCode, serviceType);
                    }
                }
                break;
            case R.id.lv_second:
                if (onSecondItemClickListener != null) {
                    // Single choice: all attributes are cleared and then the tapped one is set.
                    // This only happens when a listener is registered.
                    resetSecondList();
                    secondList.get(position).selected = true;
                    onSecondItemClickListener.onItemClick(view, position, secondList.get(position), secondCode);
                }
                break;
        }
    }

    /**
     * 一级列表的点击事件
     */
    public void setOnFirstItemClickListener(OnFirstItemClickListener listener) {
        this.onFirstItemClickListener = listener;
    }

    /**
     * 弹窗状态改变事件
     */
    public void setOnPopupStateChangeListener(OnPopupStateChangeListener listener) {
        this.onPopupStateChangeListener = listener;
    }

    /**
     * 二级列表点击事件
     */
    public void setOnSecondItemClickListener(OnSecondItemClickListener listener) {
        this.onSecondItemClickListener = listener;
    }

    /**
     * 显示pupupwindow
     */
    public void show(View v) {
        // The adapter is kept across shows but reattached each time, so the first list redraws
        // from the current flags.
        if (firstListAdapter == null) {
            firstListAdapter = new FirstLevelAdapter(firstList);
        }
        lv_first.setAdapter(firstListAdapter);
        // Restores the attribute list of a previously selected type before the popup appears.
        checkSelected();
        popupWindow.showAsDropDown(v);
        if (onPopupStateChangeListener != null) {
            onPopupStateChangeListener.onShow();
        }
    }

    /**
     * 显示pupupwindow
     */
    public void show(View v, int x, int y) {
        // Same steps as show(View), but the popup is shifted by x and y pixels from the anchor.
        if (firstListAdapter == null) {
            firstListAdapter = new FirstLevelAdapter(firstList);
        }
        lv_first.setAdapter(firstListAdapter);
        checkSelected();
        popupWindow.showAsDropDown(v, x, y);
        if (onPopupStateChangeListener != null) {
            onPopupStateChangeListener.onShow();
        }
    }

    /**
     * 第一级列表适配器
     */
    class FirstLevelAdapter extends BaseListAdapter<ServiceTypeResponse.ServiceTypeBean.ServiceType> {

        public FirstLevelAdapter(List<ServiceTypeResponse.ServiceTypeBean.ServiceType> datas) {
            super(datas);
        }

        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            return new FirstListHolder(mContext, parent);
        }
    }

    /**
     * 第二级列表适配器
     */
    class AttrAdapter extends BaseListAdapter<ServiceTypeResponse.ServiceTypeBean.ServiceType.Attr> {

        public AttrAdapter(List<ServiceTypeResponse.ServiceTypeBean.ServiceType.Attr> datas) {
            super(datas);
        }

        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            return new AttrHolder2(mContext, parent);
        }
    }

    /**
     * 第一级列表的点击事件
     */
    public interface OnFirstItemClickListener {
        /**
         * classCode is firstBean's own classCode, passed separately.
         */
        void onItemClick(View view, int position, String classCode, ServiceTypeResponse.ServiceTypeBean.ServiceType firstBean);
    }

    /**
     * 二级列表
     */
    public interface OnSecondItemClickListener {
        /**
         * classCode belongs to the first-level type that owns the attribute s.
         */
        void onItemClick(View view, int position, ServiceTypeResponse.ServiceTypeBean.ServiceType.Attr s, String classCode);
    }

    /**
     * 弹窗状态改变
     */
    public interface OnPopupStateChangeListener {
        /**
         * Called right after the popup is displayed by either show method.
         */
        void onShow();

        /**
         * Called after every close that goes through the popup's dismiss().
         */
        void onDismiss();
    }
}
