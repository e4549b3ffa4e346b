/*
 * Stores the pager's position and offset on each onPageScrolled and redraws. onDraw finds the line
 * ends for the current and next tab from the tab views' bounds, supplied by onPositionDataProvide,
 * and blends each end with its own interpolator. The setters only store values and do not redraw,
 * so they take effect on the next draw.
 */
package com.zalmevio.client.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Line along the bottom under the current tab, moving to the next tab as the pager scrolls. The
 * start interpolator moves its left end, the end interpolator its right end.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is as wide as the tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the tab. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> titleViews;
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    /**
     * One color per page, reused in turn by page index modulo the array length, so the array must
     * hold at least one color.
     */
    private int[] colors = {0xFF000000};
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults to 3 dp, e.g. 9 px at density 3.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the tabs are known or while the position is outside them.
        if (titleViews == null || position < 0 || position >= titleViews.size()) {
            return;
        }
        View current = titleViews.get(position);
        View next = titleViews.get(Math.min(position + 1, titleViews.size() - 1));
        float currentLeft = left(current);
        float nextLeft = left(next);
        float currentRight = right(current);
        float nextRight = right(next);
        // With different interpolators the two ends move at different rates, so the line can
        // stretch and shrink between tabs. With linear ones, tabs at 0..100 and 100..180 at offset
        // 0.5 give a line from 50 to 140.
        float left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        float right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        // The color follows the current page and switches when position changes; it is not
        // blended.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float left(View title) {
        // MODE_EXACTLY centres a lineWidth line on the tab: a tab at 100..200 with lineWidth 40
        // gives 130..170. Any other mode uses the tab's own edges.
        return mode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - lineWidth) / 2 : title.getLeft();
    }

    private float right(View title) {
        return mode == MODE_EXACTLY ? (title.getLeft() + title.getRight() + lineWidth) / 2 : title.getRight();
    }
}
