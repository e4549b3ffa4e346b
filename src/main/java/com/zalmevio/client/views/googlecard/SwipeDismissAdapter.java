/*
 * Acts as the list's touch listener and tracks one drag at a time. ACTION_DOWN records the start
 * point and the row under the finger. A move turns into a swipe once it is mostly horizontal and
 * beyond the touch slop. Release then animates the row off or back. While a swipe runs, its moves
 * are consumed so the list does not scroll; other events go on to the list.
 */
package com.zalmevio.client.views.googlecard;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Decorator that lets a row be swiped sideways off the list: a row dragged past a third of its
 * width slides out and its position goes to the OnDismissCallback; a shorter drag springs back.
 */
public class SwipeDismissAdapter extends BaseAdapterDecorator implements SwipeOnTouchListener {

    private final OnDismissCallback callback;
    private View row;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeDismissAdapter(BaseAdapter decorated, OnDismissCallback callback) {
        super(decorated);
        this.callback = callback;
    }

    @Override
    public void setAbsListView(AbsListView listView) {
        super.setAbsListView(listView);
        // This replaces any touch listener already set on the list.
        listView.setOnTouchListener(this);
    }

    @Override
    public boolean isSwiping() {
        return swiping;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                row = childAt((int) event.getX(), (int) event.getY());
                // Returning false lets the list handle the press and any scroll or click as usual.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (row != null && !swiping && Math.abs(dx) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(event.getRawY() - downY)) {
                    swiping = true;
                    // Stops the list and its parents from intercepting the rest of this gesture.
                    listView.requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    row.setTranslationX(dx);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    row = null;
                    return false;
                }
                swiping = false;
                final View dragged = row;
                row = null;
                float moved = event.getRawX() - downX;
                // Only ACTION_UP can dismiss, so a cancel always springs back. The limit is a
                // third of the width in whole pixels: on a 900 px row the drag must exceed 300 px.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(moved) > dragged.getWidth() / 3) {
                    // The position is read before the animation, while the view still shows this
                    // row.
                    final int position = listView.getPositionForView(dragged);
                    dragged.animate().translationX(Math.signum(moved) * dragged.getWidth()).setDuration(200)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // The offset is reset so the view is not left off screen when
                                    // the list reuses it.
                                    dragged.setTranslationX(0);
                                    callback.onDismiss(listView, new int[]{position});
                                }
                            }).start();
                } else {
                    dragged.animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Hit rects are in the list's coordinates, matching getX/getY of a listener set on the list.
     * Returns null when the point lies outside every child.
     */
    private View childAt(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }
}
