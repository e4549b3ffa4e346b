/*
 * Draws a grey full ring, then a blue arc for the progress, then the number in the centre.
 * setProgress clamps the value and asks for a redraw.
 */
package com.zalmevio.client.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring filled clockwise to progress out of 100, with the number in the middle.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Kept in 0 to 100 by setProgress.
     */
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 4 density-independent pixels, converted to pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // Inset by the stroke width on each side, so the thick line stays inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF39A9EF);
        // Starts at the top (-90 degrees) and sweeps clockwise. Example: 25 gives a 90-degree
        // sweep that ends at the right.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        // Switched back to fill so the digits draw solid rather than outlined, in the arc's blue.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(String.valueOf(progress), getWidth() / 2f,
                getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
