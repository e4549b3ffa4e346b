/*
 * Draws up to five adapter rows centred on the current item and turns vertical drags into
 * whole-row steps of that item. setCurrentItem is where the index is fitted to the adapter:
 * clamped to its range, or wrapped when cyclic. setAdapter re-runs it, so an index set before the
 * adapter arrived fits the new count. Touch handling keeps lastY and dragOffset between events,
 * and the part of a row not yet stepped shifts the drawn rows. When the finger lifts, that shift
 * snaps back to zero and the listeners hear that the drag has ended.
 */
package com.zalmevio.client.component.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of adapter items: the current item sits in the middle row with its label, drags
 * move it row by row (wrapping round when cyclic) and the scrolling listeners hear each drag's
 * start and end.
 */
public class WheelView extends View {

    /**
     * Both the number of rows drawn and the number of rows the view asks for as its height; onDraw
     * paints offsets -2 to 2 around the current item.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One row's height in pixels, 40dp truncated to int; a density of 2.75 gives 110.
     */
    private final int itemHeight;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private WheelAdapter adapter;
    private String label = "";
    private boolean cyclic;
    private int currentItem;
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into whole rows; its sign follows the finger,
     * positive when moving down.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Re-runs the clamp or wrap so the kept index fits the new adapter's count.
        setCurrentItem(currentItem);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no adapter or no items, the index is only kept non-negative until setAdapter brings
        // a count.
        if (count == 0) {
            currentItem = Math.max(0, index);
        } else if (cyclic) {
            // Wraps negative values too: count 10 and index -3 give (-3 % 10 + 10) % 10 = 7.
            currentItem = ((index % count) + count) % count;
        } else {
            // Clamps into 0..count-1: index 12 with 10 items gives 9, and index -1 gives 0.
            currentItem = Math.max(0, Math.min(count - 1, index));
        }
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for five rows unless the parent's spec caps or fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingStarted(this);
                }
                // Returning true claims the gesture, so MOVE and UP events keep arriving.
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Truncates toward zero, so only whole rows step: with itemHeight 110, a drag of
                // 250 gives 2 rows and leaves 30 in dragOffset. A drag downward lowers
                // currentItem.
                int rows = (int) (dragOffset / itemHeight);
                if (rows != 0) {
                    dragOffset -= rows * itemHeight;
                    setCurrentItem(currentItem - rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Drops the leftover fraction so the rows snap back to their resting places on the
                // redraw.
                dragOffset = 0;
                invalidate();
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float centre = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Only the middle row carries the label.
            String text = adapter.getItem(index) + (i == 0 ? label : "");
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent, which is negative, puts the text's vertical
            // middle on the row's centre line.
            float y = centre + i * itemHeight + dragOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }
}
