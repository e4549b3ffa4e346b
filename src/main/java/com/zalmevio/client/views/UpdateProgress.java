/*
 * Shows download progress as "N%" text over a filled bar that grows from the left edge to the
 * progress fraction of the view's width. setProgress stores the value and updates the text; onDraw
 * derives the bar width from it and mMax. It then draws either the supplied drawable or a rounded
 * bar in a fixed color, and the text last.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zalmevio.client.R;

public class UpdateProgress extends TextView {

    private Context mContext;
    private Paint mPaint = new Paint();

    private int mProgress;//当前进度
    private int mMax;//最大进度

    private Drawable mProgressDrawable;

    public UpdateProgress(Context context) {
        this(context, null);
    }

    public UpdateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化
        mContext = context;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        setText(mProgress+"%");
    }

    public void setProgressDrawable(Drawable drawable) {
        this.mProgressDrawable = drawable;
    }

    //设置最大进度
    public void setMax(int max){
        this.mMax = max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mContext.getResources().getColor(R.color.qtz_blue_bg));

        float scale = 0;

        // With no max set (0), progress is read as a percent: 40 gives a scale of 0.4.
        if(mMax==0){
            scale =  mProgress/100.0f;
        }else{
            scale =  mProgress*1.0f / mMax;
        }

        int startX = 0;
        int startY = 0;
        // Rounded to the nearest pixel: a width of 300 at scale 0.4 gives 120.
        int endX = (int) (this.getMeasuredWidth() * scale + 0.5f);
        int endY = this.getMeasuredHeight();




        if (mProgressDrawable == null) {
            RectF rectF = new RectF(startX, startX, endX, endY);
            // The two plain rects cover all but the bottom 20 px and all but the left 20 px, so
            // only the round rect's bottom-left corner shows as rounded.
            canvas.drawRect(0, 0, endX, endY - 20, mPaint);
            canvas.drawRect(20, 0, endX, endY, mPaint);
            canvas.drawRoundRect(rectF, dp2px(10), dp2px(10), mPaint);
        } else {

            mProgressDrawable.setBounds(startX, startY, endX, endY);

            mProgressDrawable.draw(canvas);
        }

        // Called last so the text is drawn over the bar.
        super.onDraw(canvas);
    }

    public int dp2px(float dpValue) {
        // COMPLEX_UNIT_PX returns the value unchanged, so 10 gives 10 px.
        int pxValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                dpValue, mContext.getResources().getDisplayMetrics());
        return pxValue;
    }

}
