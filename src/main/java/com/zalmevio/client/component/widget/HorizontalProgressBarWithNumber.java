/*
 * Adds the percent text to the standard horizontal bar.
 */
package com.zalmevio.client.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with its percentage written in the middle.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // The horizontal style is forced through the default style attribute, so the bar draws
        // horizontally without setting a style in layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the text follows the user's font size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer percent rounded down. Example: progress 1 of max 3 gives 33%. A max of 0 counts
        // as 1, so it never divides by zero.
        String text = getProgress() * 100 / Math.max(1, getMax()) + "%";
        // Since ascent is negative, subtracting half of descent plus ascent puts the baseline
        // where the text is centred vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
