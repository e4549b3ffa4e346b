/*
 * Draws a light disc, fills it from the bottom up to the level given by setPercent, and writes the
 * rounded percentage over it. Each setter clamps or stores its value and asks for a redraw.
 */
package com.zalmevio.client.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge filled from the bottom like a glass of water to the given share (0 to 1), with the
 * percentage written in the middle.
 */
public class MySinkingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    /**
     * Kept in 0 to 1 by setPercent.
     */
    private float percent;
    private int textColor = 0xFFFFFFFF;

    public MySinkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPercent(float percent) {
        // Example: 1.4 becomes 1, and -0.2 becomes 0.
        this.percent = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle uses the shorter side, so in a wide view it is centred and the sides stay
        // blank.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        // Clipping keeps both fills inside the circle; restore before the text lets the text draw
        // unclipped.
        canvas.clipPath(circle);
        paint.setColor(0xFFE6F3FC);
        canvas.drawPaint(paint);
        paint.setColor(0xFF7FC6F0);
        // The water line moves from the circle's bottom at 0 to its top at 1. Example: a 200 by
        // 200 view at 0.25 gives radius 100 and level 100 + 100 - 50 = 150.
        float level = getHeight() / 2f + radius - 2 * radius * percent;
        canvas.drawRect(0, level, getWidth(), getHeight(), paint);
        canvas.restore();
        paint.setColor(textColor);
        // Example: 0.25 shows 25%.
        canvas.drawText(Math.round(percent * 100) + "%", getWidth() / 2f,
                getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
