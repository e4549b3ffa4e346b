package com.zalmevio.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.utils.LogUtils;

/**
 * 更新进度
 */
public class UpdateProgress extends TextView {

    private Context mContext;
    private Drawable mProgressDrawable;//进度条
    private int mProgress;
    private int mMax;
    private int progressColor;

    /**
     * One Paint is reused for every shape drawn in onDraw.
     */
    private Paint mPaint = new Paint();

    public UpdateProgress(Context context) {
        this(context, null);
    }

    public UpdateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The default bar colour comes from qtz_blue_bg until setProgressColor replaces it.
        progressColor = mContext.getResources().getColor(R.color.qtz_blue_bg);
    }

    public int dp2px(float dpValue) {
        return (int) DensityUtils.dp2px(dpValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(progressColor);

        // With mMax 0 the progress counts as a percent: 40 at width 300 gives 40/100*300+0.5 =
        // 120. With mMax 200, 50 at width 300 gives 75. The +0.5 rounds non-negative widths to the
        // nearest pixel.
        int progressWidth = (int) (mMax == 0 ? mProgress / 100.0f * this.getMeasuredWidth() + 0.5f : mProgress * 1.0f / mMax * this.getMeasuredWidth() + 0.5f);

        int measureHeight = this.getMeasuredHeight();

        if (mProgressDrawable == null) {
            RectF rectF = new RectF(0, 0, progressWidth, measureHeight);//整个矩形区域
            // Three overlapping shapes: this rect leaves the bottom 5dp open, so the top corners
            // stay square. The next rect skips the left 5dp and, only at full progress, the right
            // 5dp. The round rect then fills the gaps, so the bottom-left corner is always rounded
            // and the bottom-right only when full.
            canvas.drawRect(0, 0, progressWidth, measureHeight - dp2px(5), mPaint);//矩形区域
            canvas.drawRect(0 + dp2px(5), 0, mProgress == (mMax == 0 ? 100 : mMax) ? progressWidth - dp2px(5) : progressWidth, measureHeight, mPaint);
            canvas.drawRoundRect(rectF, dp2px(5), dp2px(5), mPaint);//圆角矩形区域

        } else {
            mProgressDrawable.setBounds(0, 0, progressWidth, measureHeight);
            mProgressDrawable.draw(canvas);
        }
        // The text is drawn after the bar, so it sits on top of it.
        super.onDraw(canvas);

    }

    /***
     * 设置整体的长度
     *
     * @param mMax
     */
    public void setMax(int mMax) {
        this.mMax = mMax;
    }

    /***
     * 设置当前的长度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Also replaces the text with the percent, e.g. 40 shows "40%".
        this.mProgress = progress;
        invalidate();
        setText(progress + "%");
        LogUtils.logError("tester", "percent:" + progress);
    }

    /**
     * 设置当前进度与文本
     *
     * @param progress
     * @param text
     */
    public void setProgress(int progress, String text) {
        this.mProgress = progress;
        setText(text);
    }

    /***
     * 设置进度条颜色
     *
     * @param color
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    /***
     * 设置进度条背景
     *
     * @param drawable
     */
    public void setProgressDrawable(Drawable drawable) {
        this.mProgressDrawable = drawable;
    }

}
