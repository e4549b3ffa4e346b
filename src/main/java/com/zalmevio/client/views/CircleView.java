/*
 * Draws a score ring: an inner circle, a progress arc that starts at the top and runs clockwise,
 * and a filled dot at the start of the arc. Radii come in pixels from XML or from setters, while
 * the stroke width is treated as dp and converted on each draw. Each setter stores its value and
 * calls invalidate, so onDraw reads the current fields; onMeasure sizes the view to the arc's
 * diameter plus room for the dot.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DensityUtils;

/**
 * @Description:评分圆环
 * @Package com.zalmevio.client.views
 */
public class CircleView extends View {

    private Context context;

    private Paint paint;

    /**
     * 点的半径
     */
    private int pointRadius;
    /**
     * 弧形半径
     */
    private int slideRadius;
    /**
     * 内圆半径
     */
    private int circleRadius;
    /**
     * 内圆颜色
     */
    private int circleColor;
    /**
     * 点颜色
     */
    private int pointColor;
    /**
     * 弧形颜色
     */
    private int slideColor;
    /**
     * 弧度宽度
     */
    private float slideWidth;
    /**
     * 当前进度
     */
    private int progress = 100;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);

        pointRadius = (int) typedArray.getDimension(R.styleable.CircleView_pointRadius, 4);

        slideRadius = (int) typedArray.getDimension(R.styleable.CircleView_slideRadius, 70);

        circleRadius = (int) typedArray.getDimension(R.styleable.CircleView_circleRadius, 65);

        circleColor = typedArray.getColor(R.styleable.CircleView_circleColor, Color.parseColor("#ffffff"));
        pointColor = typedArray.getColor(R.styleable.CircleView_pointColor, Color.parseColor("#ffffff"));
        slideColor = typedArray.getColor(R.styleable.CircleView_slideColor, Color.parseColor("#ffffff"));
        slideWidth = typedArray.getDimension(R.styleable.CircleView_slideWidth, 2);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //指定圆心位移
        canvas.translate(pointRadius, pointRadius);

        //画内圆
        paint.setStyle(Paint.Style.STROKE);
        // The shift by pointRadius above keeps the dot, drawn on the arc's top edge, inside the
        // view; the inner circle shares the arc's centre (slideRadius, slideRadius).
        paint.setStrokeWidth(DensityUtils.dip2px(context, slideWidth));
        paint.setColor(circleColor);
        canvas.drawCircle(slideRadius,slideRadius, circleRadius, paint);

        //画圆弧

        // 保存之前的画布状态
        canvas.save();

        //画布翻转-90度
        canvas.rotate(-90, slideRadius, slideRadius);


        if (progress <= 100 || progress > 0) {
            //弧形颜色
            paint.setColor(slideColor);
            // The arc's bounding square spans 0 to 2*slideRadius, so its centre matches the inner
            // circle and the rotation pivot.
            RectF oval = new RectF(0, 0, slideRadius * 2, slideRadius * 2);
            paint.setStyle(Paint.Style.STROKE);
            //画笔宽度
            paint.setStrokeWidth(DensityUtils.dip2px(context, slideWidth));
            //画弧度
            float currentAngle = progress / 100f * 360;
            // With the canvas turned -90 degrees, angle 0 points up and the sweep runs clockwise;
            // progress 25 gives 25/100*360 = 90 degrees, a quarter ring from the top to the right.
            canvas.drawArc(oval, 0, currentAngle, false, paint);
            // 保存画布
            canvas.save();
            //画布翻转90度
            canvas.rotate(90, slideRadius, slideRadius);
        }
        //画点
        paint.setColor(pointColor);
        paint.setStyle(Paint.Style.FILL);
        // After the canvas is turned back by 90 degrees, (slideRadius, 0) is the top centre of the
        // ring, where the arc begins.
        canvas.drawCircle(slideRadius, 0, pointRadius, paint);

        canvas.translate(pointRadius, pointRadius);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height use the same desired size, so a view with no size limits is square.
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    private int measureHeight(int heightMeasureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be 精确值模式
            result = specSize;
        } else {
            result = getDesiredHeight();

            // Under AT_MOST the desired size is capped by the parent's limit, so a desired 148
            // with a limit of 100 gives 100; under UNSPECIFIED the desired size is used as it is.
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    private int getDesiredHeight() {
        // With the defaults slideRadius 70 and pointRadius 4, this gives 2*70 + 2*4 = 148 pixels.
        return 2 * slideRadius + 2 * pointRadius;
    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be 精确值模式
            result = specSize;
        } else {
            result = getDesiredWidth();

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int getDesiredWidth() {
        return 2 * slideRadius + 2 * pointRadius;
    }

    public void setSlideRadius(int slideRadius) {
        this.slideRadius = slideRadius;
        invalidate();
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        invalidate();
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setSlideColor(int slideColor) {
        this.slideColor = slideColor;
        invalidate();
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        invalidate();
    }

    public void setSlideWidth(float width) {
        this.slideWidth = width;
        invalidate();
    }

    /**
     * 设置圆弧进度
     */
    public void setProgress(int progress) {
        // Stored as given; onDraw turns it into a sweep of progress/100*360 degrees.
        this.progress = progress;
        invalidate();
    }


}
