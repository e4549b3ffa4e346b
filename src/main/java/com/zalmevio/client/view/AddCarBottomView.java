/*
 * Draws two white curved corner pieces, one at each end of a strip, placed from the screen width
 * rather than from the view's own width. The constructor computes four arc bounding rectangles in
 * pixels from dp values through AppUtils.dipToPx. onDraw fills each shape using the shared Path.
 * onMeasure asks for the full screen width and 16 dp of height unless the parent fixes either
 * size.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalmevio.client.utils.AppUtils;

/**
 * 底部两侧带圆弧的白色装饰条
 */
public class AddCarBottomView extends View {

    private Paint mPaint;
    private Path path;
    private RectF rectF;
    private RectF rectF1;
    private RectF rectF2;
    private RectF rectF3;
    /**
     * Screen width in pixels, read once at construction; the right-hand shapes are measured back
     * from it, so they sit at the screen's edge whatever width the view is given.
     */
    private int displayWidth;

    public AddCarBottomView(Context context) {
        this(context, null);
    }

    public AddCarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//下面会用到
        path = new Path();
        displayWidth = AppUtils.getScreenWidth();
        // An 18 dp square with its left edge at 4 dp; the quarter arc taken from it runs from (4,
        // 9) dp up to (13, 0) dp and rounds the outer top corner.
        rectF = new RectF(AppUtils.dipToPx(4), AppUtils.dipToPx(0), AppUtils.dipToPx(22), AppUtils.dipToPx(18));
        // A 32 dp circle centred at (63, 0) dp, half above the top edge; sweeping -90 degrees from
        // 180 curves from (47, 0) down to (63, 16) dp.
        rectF1 = new RectF(AppUtils.dipToPx(47), AppUtils.dipToPx(-16), AppUtils.dipToPx(79), AppUtils.dipToPx(16));
        // Mirror images of rectF and rectF1, measured back from displayWidth.
        rectF2 = new RectF(displayWidth - AppUtils.dipToPx(22), 0, displayWidth - AppUtils.dipToPx(4), AppUtils.dipToPx(18));
        rectF3 = new RectF(displayWidth - AppUtils.dipToPx(79), AppUtils.dipToPx(-16), displayWidth - AppUtils.dipToPx(47), AppUtils.dipToPx(16));
    }

    /**
     * 如果在XML布局文件中为该控件设置了px大小，则会跳过此方法
     */
    private int getDesiredHeight() {
        // 16 dp matches the bottom y that both shapes close on in onDraw.
        return (int) AppUtils.dipToPx(16);
    }

    private int getDesiredWidth() {
        return AppUtils.getScreenWidth();
    }

    /**
     * 设置View测量高度的模式
     * 1.UNSPECIFIED 父容器不对View有任何限制，想要多大给多大
     * 2.EXACTLY 这表示父容器已经为我们确定了大小。这种情况下View的最终大小就是SpecSize所指定的值
     * 3.AT_MOST 常在Layout的宽高为WRAP_CONTENT时使用，这表示父容器指定了一个可用大小即SpecSize
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        //如果在XML布局文件中设置为match_parent，，则XML会对AddCarBottomView做一个强制约束，
        // 故mode模式不会是MeasureSpec.UNSPECIFIED，注意这是这个控件的measureSpec，
        // 他由父容器中的子View即这个控件的布局参数和父容器决定！
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = getDesiredHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Same rule as measureHeight, with the screen width as the wish.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = getDesiredWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.WHITE);

        // Left shape: up the outer edge, round the corner with rectF, go along the top to 47 dp,
        // curve down with rectF1, then back to the start.
        path.moveTo(AppUtils.dipToPx(4), AppUtils.dipToPx(16));//1,1
        path.lineTo(AppUtils.dipToPx(4), AppUtils.dipToPx(9));//1,2
        path.arcTo(rectF, 180, 90);//1,3与1,4
        path.lineTo(AppUtils.dipToPx(47), 0);//1,5
        path.arcTo(rectF1, 180, -90);//1,6与1,7
        path.lineTo(AppUtils.dipToPx(4), AppUtils.dipToPx(16));//1,8
        path.close();
        canvas.drawPath(path, mPaint);

        // Clears the left outline so that the right shape's fill doesn't draw the left contour a
        // second time.
        path.reset();
        path.moveTo(displayWidth - AppUtils.dipToPx(4), AppUtils.dipToPx(16));//2,1
        path.lineTo(displayWidth - AppUtils.dipToPx(4), AppUtils.dipToPx(9));//2,2
        path.addArc(rectF2, 0, -90);//2.3
        path.lineTo(displayWidth - AppUtils.dipToPx(47), 0);//2,5
        path.arcTo(rectF3, 0, 90);//2,6与2,7
        path.lineTo(displayWidth - AppUtils.dipToPx(4), AppUtils.dipToPx(16));//2,8
        path.close();
        canvas.drawPath(path, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size that super.onMeasure just recorded.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
}
