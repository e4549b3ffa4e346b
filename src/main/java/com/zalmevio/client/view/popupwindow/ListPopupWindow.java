/*
 * Shows a full-screen drop-down popup listing OrderBy items in a vertical RecyclerView, with at
 * most one item checked. The constructor copies the list and builds the window once in init. Each
 * show call attaches a fresh adapter. A row click goes from the holder through the adapter's
 * listener to onItemClick, which moves the check flag and tells the caller. Any close through
 * dismiss reports onDismiss.
 */
package com.zalmevio.client.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.ServiceTypeResponse.ServiceTypeBean.OrderBy;
import com.zalmevio.client.manager.MyLinearLayoutManager;
import com.zalmevio.client.mvp.holder.home.OrderByHolder;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.recycler.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListPopupWindow implements View.OnClickListener {

    private PopupWindow popupWindow;
    @Bind(R.id.rv_receive_popup)
    protected RecyclerView recyclerView;
    @Bind(R.id.view_blank)
    protected View view_blank;
    private final Activity mContext;
    /**
     * This is a separate list from the caller's, but it holds the same OrderBy objects, so check
     * flags set here are also seen by the caller.
     */
    private final List<OrderBy> mData = new ArrayList<>();

    private OnPopupStateChangeListener onPopupStateChangeListener;
    private OnPopupItemClickListener onPopupItemClickListener;

    public interface OnPopupStateChangeListener {

        void onDismiss();

        void onShow();
    }

    public interface OnPopupItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * The list must not be null, or addAll throws. init runs last and must finish before any show,
     * because it creates the window and binds the views.
     */
    public ListPopupWindow(Activity mContext, @NonNull List<OrderBy> mData) {
        this.mContext = mContext;
        this.mData.clear();
        this.mData.addAll(mData);

        init();
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public void setOnPopupStateChangeListener(OnPopupStateChangeListener onPopupStateChangeListener) {
        this.onPopupStateChangeListener = onPopupStateChangeListener;
    }

    /**
     * A new adapter on each call makes the list rebind from mData, so the current check flags are
     * shown. onShow fires after the window is opened.
     */
    public void show(View anchor) {
        PopupAdapter adapter = new PopupAdapter();
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ListPopupWindow.this.onItemClick(view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow.showAsDropDown(anchor);
        if (onPopupStateChangeListener != null) {
            onPopupStateChangeListener.onShow();
        }
    }

    /**
     * Same as show(View), but the window is shifted by xoff and yoff pixels from the anchor.
     */
    public void show(View anchor, int xoff, int yoff) {
        PopupAdapter adapter = new PopupAdapter();
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ListPopupWindow.this.onItemClick(view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        if (onPopupStateChangeListener != null) {
            onPopupStateChangeListener.onShow();
        }
    }

    /**
     * Inflates the layout and binds recyclerView and view_blank into this object. It then wraps
     * the view in a window that fills the screen in both directions.
     */
    private void init() {
        final View view = View.inflate(mContext, R.layout.layout_receive_popup, null);
        ButterKnife.bind(ListPopupWindow.this, view);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));

        // Overriding dismiss makes every close that goes through it report onDismiss after the
        // window is gone, whether it comes from this class or from the platform on an outside
        // touch.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {

            @Override
            public void dismiss() {
                super.dismiss();
                if (onPopupStateChangeListener != null) {
                    onPopupStateChangeListener.onDismiss();
                }
            }
        };

        view_blank.setOnClickListener(this);

        // An empty ColorDrawable is transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Clears every isCheck flag, then sets it on the clicked item, so at most one item stays
     * checked. With items A, B and C and a click at 1, only B is left checked. The position must
     * lie within mData, or get throws.
     */
    private void onItemClick(View view, int postion) {
        for (OrderBy orderBy : mData) {
            orderBy.isCheck = false;
        }
        mData.get(postion).isCheck = true;

        if (onPopupItemClickListener != null) {
            onPopupItemClickListener.onItemClick(view, postion);
        }

    }

    /**
     * Closes the window only when it exists and is open, so repeated calls do nothing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int postion);
    }

    /**
     * The listener must be set before any holders are built, because each holder receives it when
     * it is created.
     */
    class PopupAdapter extends RecyclerView.Adapter<OrderByHolder> {

        private OnItemClickListener itemClickListener;

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public void onBindViewHolder(OrderByHolder holder, int position) {
            holder.bind(mData.get(position));
        }

        @Override
        public OrderByHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildViewHolder(parent, viewType);
        }

        public OrderByHolder buildViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(mContext);

            // 10 is passed to AppUtils.dipToPx and the result is cast to int, which drops any
            // fraction. The value is used on all four sides.
            int padding = (int) AppUtils.dipToPx(10.0F);
            textView.setPadding(padding, padding, padding, padding);

            textView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            return new OrderByHolder(textView, mContext, itemClickListener);
        }
    }

    /**
     * Only view_blank registers this listener, so a click on it closes the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.view_blank:
                dismiss();
                break;
        }
    }
}
