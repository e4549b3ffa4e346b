/*
 * A scrollable column of text rows that acts as a picker wheel. rebuild makes one TextView per
 * item plus offset blank rows at each end, so the first and last items can still scroll into the
 * middle slot. It also measures one row to get itemHeight, and onMeasure then sizes the view to
 * exactly 2·offset+1 rows. An item index maps to the scroll position index·itemHeight. select
 * scrolls there, and after a finger lifts, scrollEndCheck polls the scroll position until it stops
 * moving, rounds it to the nearest row and selects that row.
 */
package com.zalmevio.client.view.newpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. It shows offset items above and below the selected one, which
 * sits between two lines; after a scroll it snaps to the nearest item. The listener hears every
 * selection, whether made by scrolling (isUserScroll true) or by setItems / setSelectedItem.
 */
public class WheelView extends ScrollView {

    private final LinearLayout container;
    private final Paint linePaint = new Paint();
    private List<String> items = new ArrayList<>();
    /**
     * Sets both the number of blank rows at each end and the number of visible rows above and
     * below the middle. Changing it rebuilds the rows and changes the measured height.
     */
    private int offset = 1;
    private int textSize = 16;
    /**
     * Height of one row in pixels, taken from the first row during rebuild. It is 0 until rebuild
     * runs, and the guards in scrollEndCheck and onScrollChanged skip their work while it is 0.
     */
    private int itemHeight;
    private int selectedIndex;
    /**
     * Scroll position at the previous check. An unchanged value 50 ms later is taken to mean
     * scrolling has stopped.
     */
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollEndCheck = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else if (itemHeight > 0) {
                // Rounds to the nearest row; e.g. scrollY 130 with itemHeight 50 gives 2.6, which
                // rounds to 3. The clamp keeps an overshoot on the last item. With no items it
                // yields 0, which select ignores.
                int index = Math.round(getScrollY() / (float) itemHeight);
                index = Math.max(0, Math.min(index, items.size() - 1));
                smoothScrollTo(0, index * itemHeight);
                select(index, true);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        linePaint.setColor(Color.parseColor("#83cde6"));
        linePaint.setStrokeWidth(2);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        rebuild();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setItems(List<String> items) {
        setItems(items, 0);
    }

    public void setItems(List<String> items, int selectedIndex) {
        // The list is copied, so later changes to the caller's list do not alter the rows. rebuild
        // must run before select, because select checks the index against the new list and passes
        // the new item to the listener.
        this.items = new ArrayList<>(items);
        rebuild();
        select(selectedIndex, false);
    }

    public String getSelectedItem() {
        // Returns an empty string, not null, when there are no items or the index is past the end.
        return selectedIndex < items.size() ? items.get(selectedIndex) : "";
    }

    /** Selects the item equal to the given text; an unknown text changes nothing. */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            select(index, false);
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void rebuild() {
        container.removeAllViews();
        // Indexes run from -offset to size+offset-1, and those outside the list become blank
        // padding rows; e.g. offset 2 with 3 items makes 7 rows.
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView view = new TextView(getContext());
            view.setTextSize(textSize);
            view.setSingleLine();
            view.setGravity(Gravity.CENTER);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            container.addView(view);
            if (i == -offset) {
                // Only the first row is measured, with no constraints, and its height is used as
                // the height of every row.
                view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                itemHeight = view.getMeasuredHeight();
            }
        }
        requestLayout();
        // Reapplies the colors to the new rows. selectedIndex may still refer to the previous
        // items until setItems calls select.
        highlight(selectedIndex);
    }

    private void select(final int index, boolean isUserScroll) {
        // Out-of-range indexes, including any index on an empty list, are ignored without
        // notifying the listener.
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        highlight(index);
        // After layout, so that the scroll range already holds the items.
        post(new Runnable() {
            @Override
            public void run() {
                // A row index equals its scroll offset in rows because the offset blank rows above
                // item 0 put it in the middle slot at scrollY 0.
                scrollTo(0, index * itemHeight);
            }
        });
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(isUserScroll, index, items.get(index));
        }
    }

    private void highlight(int index) {
        // Child i shows item i - offset, so the selected item is child index + offset. Every other
        // child, blank rows included, gets the lighter color.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == index + offset
                    ? Color.parseColor("#333333") : Color.parseColor("#bbbbbb"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly 2·offset+1 rows, whatever the parent allows; e.g. offset 2
        // with 40 px rows gives 200 px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Only recolors the row nearest the middle while scrolling. Selecting it and notifying
            // the listener wait for scrollEndCheck.
            highlight(Math.round(t / (float) itemHeight));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Polling starts only when the finger lifts. A fling after the lift keeps changing
            // scrollY, so the check keeps rescheduling itself until the wheel settles.
            lastScrollY = getScrollY();
            postDelayed(scrollEndCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The canvas is already moved by the scroll, so the lines are placed from getScrollY().
        float top = getScrollY() + itemHeight * offset;
        // The middle slot spans from itemHeight·offset to itemHeight·(offset+1) below the visible
        // top.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }
}
