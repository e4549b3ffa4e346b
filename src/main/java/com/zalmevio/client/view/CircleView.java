/*
 * Draws a circular progress ring: a stroked background circle, a stroked arc whose sweep follows
 * progress out of 100, and a filled dot on the ring's top edge. The constructor reads sizes and
 * colours from the CircleView XML attributes, with white as the default colour. Each setter stores
 * its value and calls invalidate so that onDraw repaints with it. onMeasure asks for a square just
 * big enough for the ring plus the dot.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;

public class CircleView extends View {
	private Context context;
    private Paint paint;
    /**
     * Progress in percent. The default of 100 draws a full ring until setProgress is called.
     */
    private int progress =100;

    private int pointRadius = 0;//圆点的半径
    private int slideRadius = 0;//滚动条圆环的半径
    private int circleRadius = 0;//背景圆的半径
    private int circleColor = 0;//背景圆的颜色
    private int slideColor = 0; //滚动条的颜色
    private int pointColor =0;//圆点的颜色
    private float slideWidth;//滚动条的宽度

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // getDimension returns pixels, so the fallbacks 4, 70, 65 and 2 are pixel values, not dp.
        // The int casts drop any fraction.
        pointRadius = (int) a.getDimension(R.styleable.CircleView_pointRadius, 4);
        slideRadius = (int) a.getDimension(R.styleable.CircleView_slideRadius, 70);
        circleRadius = (int) a.getDimension(R.styleable.CircleView_circleRadius, 65);
        circleColor = a.getColor(R.styleable.CircleView_circleColor, Color.parseColor("#ffffff"));
        pointColor = a.getColor(R.styleable.CircleView_pointColor, Color.parseColor("#ffffff"));
        slideColor = a.getColor(R.styleable.CircleView_slideColor, Color.parseColor("#ffffff"));
        slideWidth = a.getDimension(R.styleable.CircleView_slideWidth, 2);
        a.recycle();
    }

    private int getDesiredHeight(){
        // This is the ring's diameter plus the dot's diameter, because the dot is centred on the
        // ring's edge and sticks out by pointRadius. With the defaults 4 and 70 this gives 8 + 140
        // = 148 px.
        int desiredHeight = pointRadius*2+slideRadius*2;
        return desiredHeight;
    }

    private int getDesiredWidth(){
        int desiredWidth = pointRadius*2+slideRadius*2;
        return desiredWidth;
    }

    private int measureHeight(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the parent's size. AT_MOST clamps the desired size, so 148 against a limit
        // of 100 gives 100. UNSPECIFIED returns 148 unchanged.
        if (mode == MeasureSpec.EXACTLY) {
            // Must be this size
            result = val;
        } else {
            result = getDesiredHeight();
            if (mode == MeasureSpec.AT_MOST) {
                // Can't be bigger than...
                result = Math.min(result, val);
            }
        }

        return (result);
    }

    private int measureWidth(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            // Must be this size
            result = val;
        } else {
            result = getDesiredWidth();
            if (mode == MeasureSpec.AT_MOST) {
                // Can't be bigger than...
                result = Math.min(result, val);
            }
        }

        return result;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifts the origin by the dot radius so the dot drawn at y = 0 is not cut off. The ring
        // centre (slideRadius, slideRadius) then falls at the middle of the measured square.
        canvas.translate(pointRadius, pointRadius);
        paint.setStyle(Paint.Style.STROKE);

        /*绘制白色大圆*/
        paint.setStrokeWidth(slideWidth);
        paint.setColor(circleColor);
        // The background circle shares the ring's centre but uses circleRadius, so with the
        // defaults 65 and 70 it sits 5 px inside the arc.
        canvas.drawCircle(slideRadius, slideRadius, circleRadius, paint);
        canvas.save();

        /*绘制滚动条*/
        canvas.rotate(-90, slideRadius, slideRadius);
        if(progress<=100 || progress >0) {
            paint.setColor(slideColor);
            RectF oval = new RectF(0, 0, slideRadius * 2, slideRadius * 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(slideWidth);
            // Dividing by 100f keeps the fraction: progress 25 gives a 90 degree sweep, where
            // integer division would give 0.
            canvas.drawArc(oval, 0, (360) * (progress/ 100f), false, paint);
            canvas.save();
            /*恢复状态*/
            canvas.rotate(90, slideRadius, slideRadius);
        }

        /*绘制滚动点*/
        paint.setColor(pointColor);
        paint.setStyle(Paint.Style.FILL);
        // Once the -90 rotation is undone, (slideRadius, 0) is the top of the ring, so the dot
        // stays at the arc's start and does not move with progress.
        canvas.drawCircle(slideRadius, 0, pointRadius, paint);

        canvas.translate(pointRadius, pointRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        invalidate();
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        invalidate();
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        invalidate();
    }


    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSlideColor(int slideColor) {
        this.slideColor = slideColor;
        invalidate();
    }

    public void setSlideRadius(int slideRadius) {
        this.slideRadius = slideRadius;
        invalidate();
    }

    public void setSlideWidth(float slideWidth) {
        // The constructor keeps the attribute's pixel value as is. This setter instead passes its
        // argument through AppUtils.dipToPx before storing it.
        this.slideWidth = AppUtils.dipToPx(slideWidth);
        invalidate();
    }
}
