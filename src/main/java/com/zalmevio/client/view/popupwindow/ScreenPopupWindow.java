/*
 * Shows OrderSwitchBean items in a full-screen popup below an anchor. The constructor inflates the
 * layout, binds its views, attaches the list and sets a click handler on the blank area. Each show
 * call builds a new window around that same view. Closing it through dismiss calls the optional
 * OnDismissCallback.
 */
package com.zalmevio.client.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.OrderSwitchBean;
import com.zalmevio.client.mvp.adapter.RecycleOrderTypeAdapter;
import com.zalmevio.client.view.recycler.DividerItemDecoration;

import java.util.List;

public class ScreenPopupWindow implements View.OnClickListener{

    RecycleOrderTypeAdapter adapter;
    private PopupWindow popupWindow;
    private final View view;
    private OnDismissCallback onDismissCallback;
    List<OrderSwitchBean> data;
    public interface OnDismissCallback{
        void onDismiss();
    }
    @Bind(R.id.rv_orderstatus)
    RecyclerView rv_orderstatus;
    @Bind(R.id.view_blank)
    protected View view_blank;
    public ScreenPopupWindow(final Activity activity,List<OrderSwitchBean> data) {
        view = View.inflate(activity, R.layout.layout_screen_list, null);
        ButterKnife.bind(this, view);
        // With reverseLayout set to true, items are laid out from the end, so item 0 sits at the
        // bottom of the list.
        rv_orderstatus.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
        DividerItemDecoration decoration = new DividerItemDecoration(activity, 1);
        decoration.setDivider(activity.getResources().getDrawable(R.drawable.shape_recycler_divider_h));
        rv_orderstatus.addItemDecoration(decoration);
        if(adapter==null) {
            adapter = new RecycleOrderTypeAdapter(activity,data);
            rv_orderstatus.setAdapter(adapter);
        }
        initEvent();
    }

    private void initEvent() {
        view_blank.setOnClickListener(this);
    }


    /**
     * Acts only on the window from the latest show call, and only while it is open.
     */
    public void dismiss(){
        if(popupWindow!=null&&popupWindow.isShowing()){

            popupWindow.dismiss();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.view_blank:
                dismiss();
                break;
        }
    }
    public void setOnDismissCallback(OnDismissCallback callback){
        this.onDismissCallback=callback;
    }

    /**
     * Each call builds a fresh window around the same inflated view, with a transparent
     * background, focus and outside touches enabled. It opens the window below the anchor with no
     * offset.
     */
    public void show(View view) {
        // The override calls the callback after the window has closed, for any close that goes
        // through dismiss.
        popupWindow=new PopupWindow(this.view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT){
            @Override
            public void dismiss() {
                super.dismiss();
                if(onDismissCallback!=null){
                    onDismissCallback.onDismiss();
                }
            }
        };
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
    }
}
