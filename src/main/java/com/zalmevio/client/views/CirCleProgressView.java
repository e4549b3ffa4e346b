/*
 * Wraps a CircleView ring together with a score in the middle, a hint text below it and text to
 * the right of the score, all inflated from one layout. The constructor reads ring sizes, colours,
 * the score and the hint from XML and adds the inflated tree, then init copies every ring setting
 * into the CircleView. Most setters store the value and forward it to the CircleView or a text
 * view, so the fields mirror what was last applied. setProgress moves the arc and the number
 * together, while setSlideProgress moves only the arc, so the middle can show a value other than
 * the arc's.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DensityUtils;

public class CirCleProgressView extends RelativeLayout {

    private CircleView circleView;

    private TextView tv_info;
    private TextView tv_score;
    private TextView tv_text_right;
    private RelativeLayout circle_bg;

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
     * 中间数字
     */
    private String score;
    /**
     * 下方提示
     */
    private String info;

    /**
     * 数字颜色
     */
    private int score_color;

    /**
     * 下方提示颜色
     */
    private int info_color;
    /**
     * Kept for the dp-to-pixel conversion in setTextRight.
     */
    private Context context;

    public CirCleProgressView(Context context) {
        this(context, null);
    }

    public CirCleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated with no parent and attached later with addView, so the layout's root becomes a
        // single child of this view.
        View view = View.inflate(context, R.layout.layout_circle_progress, null);
        circleView = (CircleView) view.findViewById(R.id.cv);
        tv_info = (TextView) view.findViewById(R.id.tv_info);
        tv_score = (TextView) view.findViewById(R.id.tv_score);
        tv_text_right = (TextView) view.findViewById(R.id.tv_text_right);
        circle_bg = (RelativeLayout) view.findViewById(R.id.circle_bg);

        // Dimension defaults 4, 70, 65 and 2 are raw pixels, since getDimension does not convert
        // its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirCleProgressView);

        pointRadius = (int) typedArray.getDimension(R.styleable.CirCleProgressView_pointRadius, 4);

        slideRadius = (int) typedArray.getDimension(R.styleable.CirCleProgressView_slideRadius, 70);

        circleRadius = (int) typedArray.getDimension(R.styleable.CirCleProgressView_circleRadius, 65);

        circleColor = typedArray.getColor(R.styleable.CirCleProgressView_circleColor, Color.parseColor("#ffffff"));
        pointColor = typedArray.getColor(R.styleable.CirCleProgressView_pointColor, Color.parseColor("#ffffff"));
        slideColor = typedArray.getColor(R.styleable.CirCleProgressView_slideColor, Color.parseColor("#ffffff"));
        slideWidth = typedArray.getDimension(R.styleable.CirCleProgressView_slideWidth, 2);
        // A missing cpScore or cpInfo gives null, which the text views show as empty; fallback
        // values exist only for the colours.
        score = typedArray.getString(R.styleable.CirCleProgressView_cpScore);
        info = typedArray.getString(R.styleable.CirCleProgressView_cpInfo);
        score_color = typedArray.getColor(R.styleable.CirCleProgressView_cpScoreColor, Color.parseColor("#55ACE5"));
        info_color = typedArray.getColor(R.styleable.CirCleProgressView_cpInfoColor, Color.GRAY);
        typedArray.recycle();
        // The children looked up above appear on screen only after the tree is added here.
        addView(view);

        init();

    }

    private void init() {
        // Each CircleView setter calls invalidate, so the ring redraws with the values just read
        // from XML.
        circleView.setCircleColor(circleColor);
        circleView.setCircleRadius(circleRadius);
        circleView.setPointColor(pointColor);
        circleView.setPointRadius(pointRadius);
        circleView.setSlideColor(slideColor);
        circleView.setSlideRadius(slideRadius);
        circleView.setSlideWidth(slideWidth);
        tv_info.setText(info);
        tv_score.setText(score);
        tv_info.setTextColor(info_color);
        tv_score.setTextColor(score_color);
    }

    public void setSlideWidth(float slideWidth) {
        this.slideWidth = slideWidth;
        circleView.setSlideWidth(slideWidth);
        invalidate();
    }

    public void setSlideColor(int slideColor) {
        this.slideColor = slideColor;
        circleView.setSlideColor(slideColor);
        invalidate();
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        circleView.setPointColor(pointColor);
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        circleView.setCircleColor(circleColor);
        invalidate();
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        circleView.setCircleRadius(circleRadius);
        invalidate();
    }

    public void setSlideRadius(int slideRadius) {
        this.slideRadius = slideRadius;
        circleView.setSlideRadius(slideRadius);
        invalidate();
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        circleView.setPointRadius(pointRadius);
        invalidate();
    }

    /**
     * 设置圆弧进度,并把中间数字设为该进度
     */
    public void setProgress(int progress) {
        // For example, setProgress(75) draws three quarters of the ring and shows "75" in the
        // middle.
        circleView.setProgress(progress);
        tv_score.setText(String.valueOf(progress));
        invalidate();
    }

    /**
     * 只设置圆弧进度,不改变中间数字
     */
    public void setSlideProgress(int progress) {
        circleView.setProgress(progress);
        invalidate();
    }

    public void setScore(int score) {
        // Changes only the text; unlike the String overload, it neither updates the score field
        // nor touches the right-hand text.
        tv_score.setText(String.valueOf(score));
    }

    public void setInfo(String info) {
        this.info = info;
        tv_info.setText(info);
        invalidate();
    }

    /**
     * 改变中间的数字,为空时隐藏右边的文字
     */
    public void setScore(String score) {
        this.score = score;
        // An empty or null score hides the right-hand text; a non-empty one leaves its visibility
        // as it was.
        if (TextUtils.isEmpty(score)) {
            findViewById(R.id.tv_text_right).setVisibility(View.GONE);
        }
        tv_score.setText(score);
        invalidate();
    }

    /**
     * 改变中间数字颜色
     */
    public void setScore_color(int score_color) {
        this.score_color = score_color;
        tv_score.setTextColor(score_color);
        invalidate();
    }

    /**
     * 改变下方提示字颜色
     */
    public void setInfo_color(int info_color) {
        this.info_color = info_color;
        tv_info.setTextColor(info_color);
        invalidate();
    }

    /**
     * 重置圆弧进度
     */
    public void resetCount() {
        // Sets the arc to 0 so only the inner circle and the dot are drawn; the middle number
        // keeps its value.
        circleView.setProgress(0);
        invalidate();
    }

    /**
     * 设置分数右边的文字
     */
    public void setTextRight(String text) {
        tv_text_right.setText(text);
        // LayoutParams here is RelativeLayout.LayoutParams, so the cast holds only while
        // tv_text_right sits directly inside a RelativeLayout.
        LayoutParams params = (LayoutParams) tv_text_right.getLayoutParams();
        // The 5 dp margin is converted to pixels for the current screen density before it is
        // applied.
        params.bottomMargin = DensityUtils.dip2px(context, 5);
        tv_text_right.setLayoutParams(params);
    }

    public void setScoreTextSize(int size) {
        // With a single argument, TextView.setTextSize treats the value as scaled pixels (sp).
        tv_score.setTextSize(size);
    }

    public void setCircleBg(int color) {
        // Takes a colour int.
        circle_bg.setBackgroundColor(color);
    }
}
