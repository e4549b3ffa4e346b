/*
 * FrameLayout that keeps a header container as its first child, beneath the content, and treats
 * its last child as the content once there are at least two children. onInterceptTouchEvent takes
 * over a downward drag past the touch slop when the content is at its top. onTouchEvent then moves
 * the content down by half the finger's travel and widens the header's clip to the gap above it.
 * On release, setRefreshing either holds the content at the trigger distance or slides it back,
 * with the clip following every animation frame. While refreshing is true, touches go to the
 * content as usual.
 */
package com.zalmevio.client.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh frame: pulling its content down at the content's top slides the content down
 * over a header view; released past the trigger distance it refreshes and holds the header open
 * until setRefreshing(false). Only the part of the header above the content shows.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {

    /**
     * Always child 0, so it lies under the content; its clip rect hides every part the content has
     * not uncovered.
     */
    private final FrameLayout headerContainer;
    private final int trigger;
    private final int touchSlop;
    private OnPullRefreshListener listener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull distance needed to refresh, 80 dp in pixels; e.g. density 2 gives 160.
        trigger = (int) (80 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        addView(headerContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // An empty clip rect hides the header until the content moves.
        headerContainer.setClipBounds(new Rect());
    }

    public void setHeaderView(View header) {
        headerContainer.removeAllViews();
        headerContainer.addView(header);
    }

    public void setHeaderBackground(int color) {
        headerContainer.setBackgroundColor(color);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The flag changes at once and the motion is animated; the refresh listener is not called
     * here, only after a release in onTouchEvent.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        View target = getTarget();
        if (target != null) {
            target.animate().translationY(refreshing ? trigger : 0).setDuration(200)
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Updating the clip on every frame keeps the visible strip of header
                            // in line with the moving content.
                            revealHeader();
                        }
                    }).start();
        }
    }

    private void revealHeader() {
        // The clip height equals the content's current translation, so only the strip the content
        // has uncovered is shown.
        headerContainer.setClipBounds(new Rect(0, 0, getWidth(), (int) getTarget().getTranslationY()));
    }

    private View getTarget() {
        // Child 0 is the header container, so there is content only from a second child on.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        // During a refresh, touches go straight to the content.
        if (target == null || refreshing) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !dragging
                && ev.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
            // Only a downward move past the slop, while the content cannot scroll further up,
            // starts a drag; returning true then sends the rest of the gesture to onTouchEvent.
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (target == null || refreshing) {
            return false;
        }
        // Half the finger's travel since the down event, never negative; e.g. a 400 px pull gives
        // 200.
        int distance = (int) Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                target.setTranslationY(distance);
                revealHeader();
                if (listener != null) {
                    listener.onPullDistance(distance);
                    listener.onPullEnable(distance >= trigger);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancel never refreshes, and an up short of the trigger springs back; e.g.
                // trigger 160 and distance 120 animate back to 0.
                boolean refresh = ev.getAction() == MotionEvent.ACTION_UP && distance >= trigger;
                setRefreshing(refresh);
                if (refresh && listener != null) {
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }
}
