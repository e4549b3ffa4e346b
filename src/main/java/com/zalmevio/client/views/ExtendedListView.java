/*
 * ListView that listens to its own scrolling. On each scroll callback it works out where a scroll
 * thumb would sit and which visible row is level with the thumb's middle, then passes both to one
 * listener. It registers itself as its own scroll listener in the constructor, so a later
 * setOnScrollListener call would replace it and stop the reports.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that reports, while it scrolls, where its scroll thumb stands (top in pixels) and which
 * row lies beside the thumb.
 */
public class ExtendedListView extends ListView implements AbsListView.OnScrollListener {

    private OnPositionChangedListener listener;

    public ExtendedListView(Context context) {
        this(context, null);
    }

    public ExtendedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int range = computeVerticalScrollRange();
        // Skips when nobody listens, when there is no range to scale by (which would divide by
        // zero), or when no rows are laid out.
        if (listener == null || range <= 0 || getChildCount() == 0) {
            return;
        }
        int extent = computeVerticalScrollExtent();
        // Scales the scroll offset from range units to view pixels, using long arithmetic to avoid
        // int overflow. E.g. height 1000, offset 300 and range 3000 give top 100; extent 600 gives
        // a thumb 200 high, so middle is 200.
        int top = (int) ((long) getHeight() * computeVerticalScrollOffset() / range);
        int middle = top + (int) ((long) getHeight() * extent / range) / 2;
        // Defaults to the last visible row; the loop picks the first row whose bottom lies below
        // the thumb's middle instead.
        View panel = getChildAt(getChildCount() - 1);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getBottom() > middle) {
                panel = getChildAt(i);
                break;
            }
        }
        // Both scroll-bar panel arguments are passed as null.
        listener.onScollPositionChanged(null, top, getPositionForView(panel));
        listener.onPositionChanged(this, firstVisibleItem, null, panel);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel, View panel);

        void onScollPositionChanged(View scrollBarPanel, int top, int position);
    }
}
