/*
 * Draws a faint full ring, a blue arc over it and a centred string. Normally the arc sweeps
 * progress degrees clockwise from the top. While spinning, progress is reused as the rotating
 * start angle of a fixed arc, and onDraw schedules itself again about every 16 ms. setProgress and
 * incrementProgress end spinning mode; stopSpinning also resets the sweep to zero.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress with a centred text. Progress runs from 0 to 360 degrees; spin() turns a short arc
 * round the ring until stopSpinning().
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private boolean spinning;
    private String text = "";

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 6 dp stroke shared by the rim and the bar; onDraw also uses it as an inset so the
        // stroke stays inside the view.
        float width = 6 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(0x33FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setColor(0xFF39A9EF);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text size follow the user's font scale.
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        spinning = false;
        this.progress = progress;
        invalidate();
    }

    public void incrementProgress() {
        spinning = false;
        // Wraps after 360 back to 0, e.g. 360 + 1 gives 0.
        progress = (progress + 1) % 361;
        invalidate();
    }

    /**
     * Leaves spinning unchanged; only the count and its text are reset.
     */
    public void resetCount() {
        progress = 0;
        setText("0%");
        invalidate();
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        progress = 0;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = rimPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (spinning) {
            // Each spinning frame moves the 60 degree arc on by 8 degrees; subtracting 90 makes
            // angle 0 start at the top.
            progress = (progress + 8) % 360;
            canvas.drawArc(bounds, progress - 90, 60, false, barPaint);
            // Keeps the animation going; it stops only once spinning is false and onDraw no longer
            // posts.
            postInvalidateDelayed(16);
        } else {
            canvas.drawArc(bounds, -90, progress, false, barPaint);
        }
        // Moves the baseline down by half of ascent plus descent to centre the text vertically;
        // e.g. ascent -20 and descent 5 add 7.5.
        canvas.drawText(text, getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
