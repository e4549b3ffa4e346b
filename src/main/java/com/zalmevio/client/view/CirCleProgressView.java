/*
 * A circular score widget. It inflates layout_circle_progress, finds the CircleView and the text
 * views, and reads colours, radii, width and texts from the CirCleProgressView styleable; init
 * then copies those values onto the CircleView and the labels. Each setter records the value in
 * its field, where one exists, forwards it to the CircleView or a TextView, and invalidates.
 * setProgress updates both the ring and the score text, while setSlideProgress updates only the
 * ring.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;

/**
 * 圆形进度控件，中间显示分数与说明文字
 */
public class CirCleProgressView extends RelativeLayout {
	/**
	 * Values are read from XML and applied by init; after that, the fields only echo what the
	 * setters last forwarded.
	 */
	private CircleView circleView;
	private TextView tv_info;
	private TextView tv_score;
	private TextView tv_text_right;
	private RelativeLayout  circle_bg;

	private int pointRadius; // 顶点半径
	private int circleRadius; // 中间的圆圈半径
	private int slideRadius; // 圆心半径
	private int circleColor;// 中间的圆圈颜色
	private int pointColor;// 顶点颜色
	private int slideColor;// 圆心颜色
	private float slideWidth; // 圆心宽度
	private String info;
	private String score;// 分数
	private int info_color;// 标语颜色
	private int score_color;// 分数颜色
	private Context context;

	public CirCleProgressView(Context context) {
		this(context, null);
	}

	public CirCleProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflated without a parent, so the layout root's own layout_ attributes are not applied;
		// addView below attaches it with default parameters.
		View view = View.inflate(context, R.layout.layout_circle_progress, null);
		circleView = (CircleView) view.findViewById(R.id.cv);
		tv_info = (TextView) view.findViewById(R.id.tv_info);
		tv_score = (TextView) view.findViewById(R.id.tv_score);
		tv_text_right = (TextView) view.findViewById(R.id.tv_text_right);
		circle_bg = (RelativeLayout) view.findViewById(R.id.circle_bg);
		// 获取属性
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CirCleProgressView);
		// The defaults are raw pixels, e.g. 70 px, not converted from dp.
		pointRadius = (int) ta.getDimension(R.styleable.CirCleProgressView_pointRadius, 4);
		slideRadius = (int) ta.getDimension(R.styleable.CirCleProgressView_slideRadius, 70);
		circleRadius = (int) ta.getDimension(R.styleable.CirCleProgressView_circleRadius, 65);
		circleColor = ta.getColor(R.styleable.CirCleProgressView_circleColor, Color.parseColor("#ffffff"));
		pointColor = ta.getColor(R.styleable.CirCleProgressView_pointColor, Color.parseColor("#ffffff"));
		slideColor = ta.getColor(R.styleable.CirCleProgressView_slideColor, Color.parseColor("#ffffff"));
		slideWidth = ta.getDimension(R.styleable.CirCleProgressView_slideWidth, 2);
		// getString returns null when the attribute is absent, and TextView shows null as empty
		// text.
		score = ta.getString(R.styleable.CirCleProgressView_cpScore);
		info = ta.getString(R.styleable.CirCleProgressView_cpInfo);
		score_color = ta.getColor(R.styleable.CirCleProgressView_cpScoreColor, Color.parseColor("#55ACE5"));
		info_color = ta.getColor(R.styleable.CirCleProgressView_cpInfoColor, Color.GRAY);
		ta.recycle();
		// 将自定义好的布局文件设置给自定义控件
		addView(view);
		// Runs after recycle because it reads only the copied fields, not the TypedArray.
		init();
	}

	private void init() {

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

	/**
	 * 恢复初始状态
	 */
	public void resetCount() {
		// Resets only the ring; the score text keeps its last value.
		circleView.setProgress(0);
		invalidate();
	}

	/**
	 * 设置外部背景颜色
	 */
	public void setCircleBg(int color) {
		// Takes a colour value and applies it as is.
		circle_bg.setBackgroundColor(color);
	}

	/**
	 * 设置中间的圆圈颜色
	 */
	public void setCircleColor(int color) {
		this.circleColor = color;
		circleView.setCircleColor(color);
		invalidate();
	}

	/**
	 * 设置中间圆圈的半径
	 */
	public void setCircleRadius(int radius) {
		this.circleRadius = radius;
		circleView.setCircleRadius(radius);
		invalidate();
	}

	/**
	 * 设置文本内容
	 */
	public void setInfo(String info) {
		this.info = info;
		tv_info.setText(info);
		invalidate();
	}

	/**
	 * 设置文本颜色
	 */
	public void setInfo_color(int color) {
		this.info_color = color;
		tv_info.setTextColor(color);
		invalidate();
	}

	/**
	 * 设置顶点颜色
	 */
	public void setPointColor(int color) {
		this.pointColor = color;
		circleView.setPointColor(color);
		invalidate();
	}

	/**
	 * 设置顶点半径
	 */
	public void setPointRadius(int radius) {
		this.pointRadius = radius;
		circleView.setPointRadius(radius);
		invalidate();
	}

	/**
	 * 设置进度，并同步显示为分数
	 */
	public void setProgress(int progress) {
		// A value of 85 puts the ring at 85 and shows "85" as the score.
		circleView.setProgress(progress);
		tv_score.setText(String.valueOf(progress));
		invalidate();
	}

	/**
	 * 设置分数,以int传入，显示为数字
	 */
	public void setScore(int curValue) {
		// Changes only the label; the score field and the right-hand text's visibility are left as
		// they were.
		tv_score.setText(String.valueOf(curValue));
	}

	/**
	 * 设置分数
	 */
	public void setScore(String curValue) {
		this.score = curValue;
		// A null or empty value hides the right-hand text and a non-empty value shows it again;
		// setTextRight does not change its visibility.
		if (TextUtils.isEmpty(curValue)) {
			findViewById(R.id.tv_text_right).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_text_right).setVisibility(View.VISIBLE);
		}
		tv_score.setText(curValue);
		invalidate();
	}
	/**
	 * 设置得分字体大小
	 */
	public void setScoreTextSize(int value){
		// TextView.setTextSize takes scaled pixel (sp) units.
		tv_score.setTextSize(value);
	}
	/**
	 * 设置分数颜色
	 */
	public void setScore_color(int color) {
		this.score_color = color;
		tv_score.setTextColor(color);
		invalidate();
	}

	/**
	 * 设置圆心颜色
	 */
	public void setSlideColor(int color) {
		this.slideColor = color;
		circleView.setSlideColor(color);
		invalidate();
	}

	/**
	 * 设置圆形进度
	 */
	public void setSlideProgress(int progress) {
		// The score label keeps its old text; use setProgress to move both.
		circleView.setProgress(progress);
		invalidate();
	}

	/**
	 * 设置圆心半径
	 */
	public void setSlideRadius(int radius) {
		this.slideRadius = radius;
		circleView.setSlideRadius(radius);
		invalidate();
	}

	/**
	 * 设置圆心宽度
	 */
	public void setSlideWidth(float width) {
		this.slideWidth = width;
		circleView.setSlideWidth(width);
		invalidate();
	}

	/**
	 * 设置右侧文本，并调整其下边距
	 */
	public void setTextRight(String text) {
		tv_text_right.setText(text);
		// The cast to RelativeLayout.LayoutParams requires tv_text_right's parent in the layout to
		// be a RelativeLayout.
		LayoutParams lp = (LayoutParams) tv_text_right.getLayoutParams();
		lp.bottomMargin = (int) AppUtils.dipToPx(5);
		// Setting the params back is what makes the new 5 dp margin take effect; repeated calls
		// give the same margin.
		tv_text_right.setLayoutParams(lp);
		
	}
}
