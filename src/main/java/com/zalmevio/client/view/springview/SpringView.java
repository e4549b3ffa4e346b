package com.zalmevio.client.view.springview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one scrolling content view (the layout's child). Pulling down
 * at the top shows the header and, past its height, refreshes; pulling up at the bottom shows the
 * footer and, past its height, loads more. Without a header or footer that direction does
 * nothing. onFinishFreshAndLoad ends either and springs back.
 */
public class SpringView extends FrameLayout {

    private View content;
    private DragHandler header;
    private DragHandler footer;
    private View headerView;
    private View footerView;
    private OnFreshListener listener;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private boolean overLimit;
    /** The handler whose refresh or load is running, or null. */
    private DragHandler busy;
    private float offset;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHandler header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(DragHandler footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Ends a running refresh or load and moves the content back. */
    public void onFinishFreshAndLoad() {
        if (busy != null) {
            busy.onFinishAnim();
            busy = null;
        }
        if (!dragging) {
            animateTo(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header sits just above the top edge and the footer just below the bottom edge;
        // moving everything by offset brings them in.
        int width = right - left;
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        }
        if (footerView != null) {
            footerView.layout(0, bottom - top, width, bottom - top + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null || busy != null) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = y - downY;
                    boolean down = dy > touchSlop && header != null && !content.canScrollVertically(-1);
                    boolean up = dy < -touchSlop && footer != null && !content.canScrollVertically(1);
                    if (down || up) {
                        dragging = true;
                        pullingDown = down;
                        overLimit = false;
                        downY = y - offset * 2;
                        if (animator != null) {
                            animator.cancel();
                        }
                        // The content stops its own scrolling or clicking for this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    float dy = (y - downY) / 2;
                    setOffset(pullingDown ? Math.max(0, dy) : Math.min(0, dy));
                    DragHandler handler = pullingDown ? header : footer;
                    boolean over = Math.abs(offset) >= limit();
                    if (over != overLimit) {
                        overLimit = over;
                        handler.onLimitDes(over);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private int limit() {
        View view = pullingDown ? headerView : footerView;
        return Math.max(1, view.getHeight());
    }

    private void release() {
        if (Math.abs(offset) >= limit()) {
            busy = pullingDown ? header : footer;
            busy.onStartAnim();
            animateTo(pullingDown ? limit() : -limit());
            if (listener != null) {
                if (pullingDown) {
                    listener.onRefresh();
                } else {
                    listener.onLoadMore();
                }
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float offset) {
        this.offset = offset;
        content.setTranslationY(offset);
        if (headerView != null) {
            headerView.setTranslationY(offset);
        }
        if (footerView != null) {
            footerView.setTranslationY(offset);
        }
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** A header or footer: its view and how it shows the pull's progress. */
    public interface DragHandler {
        View getView(LayoutInflater inflater, ViewGroup parent);

        /** The pull went past (true) or back under (false) the distance that starts the action. */
        void onLimitDes(boolean overLimit);

        /** The refresh or load started. */
        void onStartAnim();

        /** The refresh or load ended. */
        void onFinishAnim();
    }
}
