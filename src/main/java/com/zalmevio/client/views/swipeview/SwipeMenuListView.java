/*
 * Wraps each row the adapter returns in a SwipeRow, which places the menu buttons just past the
 * right edge and reveals them by scrolling the row sideways. A gesture counts as a swipe once it
 * moves past the touch slop, more sideways than up or down. From then on, onTouchEvent scrolls the
 * touched row with the finger and, on release, snaps it fully open or shut. openRow remembers the
 * single open row, so that a touch on another row, a button tap or recycling that row can close
 * it.
 */
package com.zalmevio.client.views.swipeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows slide left under a horizontal swipe to show the buttons that the menu
 * creator put in their SwipeMenu. A row opens when swiped past half its menu; touching another
 * row closes it. A button tap reports the row, its menu and the button's index, and closes the
 * row.
 */
public class SwipeMenuListView extends ListView {

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * Scroll offset of the touched row at ACTION_DOWN, so dragging an open row continues from
     * where its menu already is.
     */
    private int startScrollX;
    private SwipeRow touchRow;
    /**
     * At most one row is open at a time; null when all are closed.
     */
    private SwipeRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed on as is, so the list can be cleared.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down is recorded here as well because a child that takes the press keeps it from
            // reaching onTouchEvent. Running onDown twice for the same down leaves the same state.
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping && isSwipe(ev)) {
            swiping = true;
            // Claiming the move here sends the children a cancel and routes the rest of the
            // gesture to onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE && !swiping && isSwipe(ev)) {
            swiping = true;
            // The list drops its press and long-press for this gesture.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // If the gesture is not a swipe, the list scrolls and clicks as usual.
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        // touchRow cannot be null here, since isSwipe needs it.
        int menuWidth = touchRow.menuView.getWidth();
        if (action == MotionEvent.ACTION_MOVE) {
            // Worked example: with a start offset of 0, moving the finger from x 600 to 450 gives
            // 150. The result is clamped to 0..menuWidth, so the row never scrolls past its menu
            // or to the right of its rest position.
            int x = startScrollX + Math.round(downX - ev.getX());
            touchRow.scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            // The row snaps open past half its menu: with a 240 px menu, an offset above 120 opens
            // it.
            boolean open = touchRow.getScrollX() > menuWidth / 2;
            touchRow.smoothScrollTo(open ? menuWidth : 0);
            openRow = open ? touchRow : null;
        }
        // The whole swipe is consumed, so the list neither scrolls nor clicks during it.
        return true;
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // pointToPosition gives INVALID_POSITION (-1) when no row is under the point; getChildAt
        // then returns null, which leaves touchRow null.
        int position = pointToPosition((int) downX, (int) downY);
        View child = getChildAt(position - getFirstVisiblePosition());
        // Rows whose menu has no buttons cannot be swiped.
        touchRow = child instanceof SwipeRow && ((SwipeRow) child).menuView.getChildCount() > 0 ? (SwipeRow) child : null;
        // Touching the open row itself leaves it open, so it can be dragged shut.
        if (openRow != null && openRow != child) {
            openRow.smoothScrollTo(0);
            openRow = null;
        }
        startScrollX = touchRow == null ? 0 : touchRow.getScrollX();
    }

    private boolean isSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return touchRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** A list row: the adapter's view, with the menu buttons laid out to its right. */
    private class SwipeRow extends ViewGroup {

        View contentView;
        final LinearLayout menuView;
        int position;

        /**
         * The buttons are built once from the menu; a recycled row keeps them and only swaps its
         * content.
         */
        SwipeRow(View contentView, final SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.contentView = contentView;
            addView(contentView);
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                LinearLayout button = new LinearLayout(getContext());
                button.setOrientation(LinearLayout.VERTICAL);
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.background);
                if (item.icon != null) {
                    ImageView icon = new ImageView(getContext());
                    icon.setImageDrawable(item.icon);
                    button.addView(icon);
                }
                if (item.title != null) {
                    TextView title = new TextView(getContext());
                    title.setText(item.title);
                    title.setTextSize(item.titleSize);
                    title.setTextColor(item.titleColor);
                    button.addView(title);
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smoothScrollTo(0);
                        openRow = null;
                        if (onMenuItemClickListener != null) {
                            // position is read when the button is tapped, so a recycled row
                            // reports the row it shows now.
                            onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                // Each button takes the item's width in pixels and the full height of the row.
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        void setContentView(View view) {
            if (view != contentView) {
                removeView(contentView);
                contentView = view;
                // Index 0 keeps the content ahead of the menu view.
                addView(view, 0);
            }
        }

        void smoothScrollTo(int x) {
            // Animates the offset from its current value over 200 ms, e.g. from 240 to 0 to close.
            ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((Integer) animation.getAnimatedValue(), 0);
                }
            });
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams params = contentView.getLayoutParams();
            // A fixed pixel height in the content's layout params is used exactly; otherwise the
            // content picks its own height.
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = contentView.getMeasuredHeight();
            // The menu's width is left to its buttons, and its height matches the content so the
            // buttons fill the row.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            contentView.layout(0, 0, width, contentView.getMeasuredHeight());
            // The menu sits just to the right of the row's width, off screen until the row scrolls
            // by up to menuWidth.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
        }
    }

    /** Wraps the caller's adapter and puts each of its views into a SwipeRow. */
    private class MenuAdapter implements ListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                row.setContentView(adapter.getView(position, row.contentView, parent));
                // A recycled row starts closed; if it was the open row, that record is dropped.
                row.scrollTo(0, 0);
                if (row == openRow) {
                    openRow = null;
                }
            } else {
                // Each new row gets its own menu. Without a creator the menu stays empty and the
                // row cannot be swiped.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new SwipeRow(adapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
