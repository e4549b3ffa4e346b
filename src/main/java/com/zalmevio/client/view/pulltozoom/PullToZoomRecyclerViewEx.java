/*
 * A pull-to-zoom list that wraps a RecyclerView whose header row is headerContainer, a FrameLayout
 * holding the zoom view under the header view. dispatchTouchEvent sees every gesture before the
 * list does. A downward pull past the touch slop, while the list is at its top and the header is
 * attached, switches to zooming: it cancels the gesture for the list and sets the header row's
 * height from the pull distance. On lift or cancel, springBack animates the height back to the
 * value saved when the pull began. The adapter must be given through setAdapterAndLayoutManager so
 * that its header row is headerContainer.
 */
package com.zalmevio.client.view.pulltozoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * RecyclerView whose first row is a header: the zoom view (e.g. an image pager) with the header
 * view over it. Pulling down at the top stretches that row so the zoom view grows; on release it
 * springs back.
 */
public class PullToZoomRecyclerViewEx extends FrameLayout {

    private final RecyclerView recyclerView;
    private final FrameLayout headerContainer;
    private View zoomView;
    private View headerView;
    /**
     * Distance in pixels a move must exceed before it counts as a pull, so taps and small jitters
     * still reach the list.
     */
    private final int touchSlop;
    private float downY;
    private boolean zooming;
    /**
     * Resting height of the header row. It is saved when a pull starts and is springBack's target,
     * and it is kept when a pull interrupts a running spring-back.
     */
    private int headerHeight;
    private ValueAnimator springBackAnimator;

    public PullToZoomRecyclerViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerContainer = new FrameLayout(context);
        // These are RecyclerView params because the container is attached as a list row, not as a
        // child of this layout.
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The view over the zoom view; the header row is as high as it is. */
    public void setHeaderView(View headerView) {
        if (this.headerView != null) {
            headerContainer.removeView(this.headerView);
        }
        this.headerView = headerView;
        headerContainer.addView(headerView);
    }

    /** The view under the header view that fills the header row and grows when pulled. */
    public void setZoomView(View zoomView) {
        if (this.zoomView != null) {
            headerContainer.removeView(this.zoomView);
        }
        this.zoomView = zoomView;
        // Index 0 puts the zoom view beneath the header view, and MATCH_PARENT makes it fill the
        // row as the row's height changes.
        headerContainer.addView(zoomView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapterAndLayoutManager(RecyclerViewHeaderAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        // The adapter returns headerContainer for position 0, which ties the header row to the
        // container this view resizes.
        adapter.setHeaderView(headerContainer);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setOnScrollListener(final OnPullZoomRecyclerScrollListener listener) {
        // Each call adds another listener, and earlier ones stay registered.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.onScroll(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // headerContainer has a parent only while the header row is attached, and
                // canScrollVertically(-1) is false only when the list is at its top. Both
                // conditions are needed so that a pull mid-list scrolls normally.
                if (!zooming && y - downY > touchSlop && headerContainer.getParent() != null
                        && !recyclerView.canScrollVertically(-1)) {
                    zooming = true;
                    // Resetting downY makes the stretch start from zero at the point the pull was
                    // recognised, not from the first touch.
                    downY = y;
                    // During a running spring-back the container's height is mid-animation, so the
                    // saved resting height is kept instead of being read again.
                    if (springBackAnimator != null && springBackAnimator.isRunning()) {
                        springBackAnimator.cancel();
                    } else {
                        headerHeight = headerContainer.getHeight();
                    }
                    // A copy marked ACTION_CANCEL ends the gesture for the list and its children,
                    // so they neither scroll nor click. Later moves in this pull return before
                    // reaching them.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (zooming) {
                    // Adds half the pull distance; e.g. a 300 px drag grows a 600 px row to 750
                    // px. Pushing back above the starting point clamps at the resting height.
                    setHeaderHeight(headerHeight + (int) Math.max(0, (y - downY) / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    springBack();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void springBack() {
        // Animates from the current height to the saved resting height over 200 ms. The animator
        // is kept so a new pull can cancel it.
        ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getHeight(), headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        springBackAnimator = animator;
        animator.start();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = height;
        // Assigning the params again requests a new layout, which re-measures the row at the new
        // height.
        headerContainer.setLayoutParams(params);
    }

    public interface OnPullZoomRecyclerScrollListener {
        void onScroll(RecyclerView recyclerView, int dx, int dy);
    }
}
