/*
 * Builds a reusable title bar. The constructor inflates a fixed layout, binds its child views into
 * the fields, applies any XML attributes and sends taps on the bar's text and icon views to one
 * listener. Setters then change the bar's text, icons, visibility, background, alpha and height,
 * and doAnim animates the bar's height between zero and the height measured at inflation. Every
 * method uses the bound fields, so init must run before anything touches them, and the
 * two-argument constructor makes sure it does.
 */
package com.zalmevio.client.view.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;

/**
 * @Description: 可以复用的Title界面  包含: 返回 关闭 标题 右键
 */
public class GenericTitleLayout extends LinearLayout implements View.OnClickListener {

	protected
	@Bind(R.id.tv_title_left)
	TextView tv_title_left;

	protected
	@Bind(R.id.iv_title_back)
	ImageView iv_title_back;

	protected
	@Bind(R.id.tv_title_center)
	TextView tv_title_center;

	protected
	@Bind(R.id.tv_title_left_second)
	TextView tv_title_left_second;

	protected
	@Bind(R.id.tv_title_right)
	TextView tv_title_right;

	protected
	@Bind(R.id.iv_icon_right_second)
	ImageView iv_icon_right_second;

	protected
	@Bind(R.id.iv_icon_right)
	ImageView iv_icon_right;

	@Bind(R.id.iv_title_center)
	ImageView iv_title_center;

	@Bind(R.id.view_title_divider)
	View view_title_divider;

	@Bind(R.id.rl_base_title)
	protected
	RelativeLayout rl_base_title;

	private final Context mContext;

	@Bind(R.id.tv_unread)
	TextView tv_unread;

	/**
	 * Natural height of the inner bar, measured once in init; doAnim uses it as the open end of
	 * its range.
	 */
	private int baseTitleHeight;

	/**
	 * Callbacks for taps on the bar. onClick picks one per tapped view id, and the left text and
	 * the back icon share onBackClick.
	 */
	public interface OnTitleClickListener {

		void onBackClick();

		void onTitleClick();

		void onRightTextClick();

		void onLeftSecondTextClick();

		void onRightFirstIconClick();

		void onRightSecondIconClick();
	}


	private OnTitleClickListener onTitleClickListener;

	public GenericTitleLayout(Context context) {
		this(context, null);
	}

	/**
	 * The order matters: init binds the fields that initAttr and initEvent dereference, so calling
	 * those two first would fail on null views.
	 */
	public GenericTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
		initAttr(attrs);
		initEvent();
	}

	private void init() {
		View rootView = View.inflate(mContext, R.layout.layout_generic_title, null);
		ButterKnife.bind(this, rootView);
		// The inflated layout becomes the only child, at full width and a fixed height of
		// AppUtils.dipToPx(47.0F) pixels.
		addView(rootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AppUtils.dipToPx(47.0F)));
		setOrientation(LinearLayout.VERTICAL);

		// Passing 0 for both measure specs asks the bar for its unconstrained size before any
		// layout pass, so baseTitleHeight is known right after construction.
		rl_base_title.measure(0, 0);
		baseTitleHeight = rl_base_title.getMeasuredHeight();
	}

	private void initAttr(AttributeSet attrs) {
		TypedArray types = mContext.obtainStyledAttributes(attrs, R.styleable.GenericTitleLayout);

		// Each attribute is applied only when it is set, so unset ones keep the inflated layout's
		// defaults.
		Drawable left_icon = types.getDrawable(R.styleable.GenericTitleLayout_gtLeftIcon);
		if (left_icon != null) {
			setIconLeft(left_icon);
		}

		String left_text = types.getString(R.styleable.GenericTitleLayout_gtLeftText);
		if (!TextUtils.isEmpty(left_text)) {
			setLeftText(left_text);
		}

		String left_second_text = types.getString(R.styleable.GenericTitleLayout_gtLeftSecondText);
		if (!TextUtils.isEmpty(left_second_text)) {
			setLeftTextSecond(left_second_text);
		}

		String title_center = types.getString(R.styleable.GenericTitleLayout_gtTitleCenter);
		if (!TextUtils.isEmpty(title_center)) {
			setTitleCenter(title_center);
		}

		int title_center_img = types.getResourceId(R.styleable.GenericTitleLayout_gtTitleCenterImg, 0);
		if (title_center_img != 0) {
			setTitleCenterImg(title_center_img);
		}

		Drawable right_icon = types.getDrawable(R.styleable.GenericTitleLayout_gtRightIcon);
		if (right_icon != null) {
			setIconRight(right_icon);
		}

		Drawable right_icon_second = types.getDrawable(R.styleable.GenericTitleLayout_gtRightIconSecond);
		if (right_icon_second != null) {
			setIconRightSecond(right_icon_second);
		}

		// The background is always applied: with no gtTitleBg, the default -1 read as an ARGB int
		// is opaque white.
		int titleBg = types.getColor(R.styleable.GenericTitleLayout_gtTitleBg, -1);
		setTitleBg(titleBg);

		// Recycling hands the TypedArray back for reuse, so it must not be read after this line.
		types.recycle();
	}

	/**
	 * iv_title_center gets no listener, so taps on the center image reach no callback.
	 */
	private void initEvent() {
		iv_title_back.setOnClickListener(this);
		tv_title_left.setOnClickListener(this);
		tv_title_left_second.setOnClickListener(this);
		tv_title_center.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);
		iv_icon_right.setOnClickListener(this);
		iv_icon_right_second.setOnClickListener(this);
	}


	/**
	 * With BtoT true, the bar's height grows from 0 to baseTitleHeight over 300 ms; otherwise it
	 * shrinks to 0. Each frame writes the animated value into the bar's layout params. For a
	 * measured height of 120 px, true runs 0 to 120 and false runs 120 to 0.
	 */
	public void doAnim(final boolean BtoT) {
		int start = BtoT ? 0 : baseTitleHeight;
		int end = BtoT ? baseTitleHeight : 0;
		ValueAnimator value = ValueAnimator.ofInt(start, end);
		value.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				ViewGroup.LayoutParams params = rl_base_title.getLayoutParams();
				params.height = value;
				rl_base_title.setLayoutParams(params);
			}
		});
		value.setDuration(300);
		value.start();
	}

	public View getTitleView() {
		return rl_base_title;
	}

	public void hideTitleDivider() {
		view_title_divider.setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		if (onTitleClickListener == null) return;
		int id = v.getId();
		switch (id) {
			case R.id.tv_title_left:
			case R.id.iv_title_back:
				onTitleClickListener.onBackClick();
				break;
			case R.id.tv_title_center:
				onTitleClickListener.onTitleClick();
				break;
			case R.id.tv_title_left_second:
				onTitleClickListener.onLeftSecondTextClick();
				break;
			case R.id.tv_title_right:
				onTitleClickListener.onRightTextClick();
				break;
			case R.id.iv_icon_right:
				onTitleClickListener.onRightFirstIconClick();
				break;
			case R.id.iv_icon_right_second:
				onTitleClickListener.onRightSecondIconClick();
				break;
		}
	}

	/**
	 * Shows or hides the second left text; the argument is a View visibility constant such as
	 * VISIBLE or GONE.
	 */
	public void setCloseVisible(int visible) {
		tv_title_left_second.setVisibility(visible);
	}

	public void setIconLeft(int resId) {
		iv_title_back.setImageResource(resId);
	}

	public void setIconLeft(Drawable drawable) {
		iv_title_back.setImageDrawable(drawable);
	}

	public void setIconRight(int resId) {
		iv_icon_right.setImageResource(resId);
	}

	public void setIconRight(Drawable drawable) {
		iv_icon_right.setImageDrawable(drawable);
	}

	public void setIconRightSecond(int resId) {
		iv_icon_right_second.setImageResource(resId);
	}

	public void setIconRightSecond(Drawable drawable) {
		iv_icon_right_second.setImageDrawable(drawable);
	}


	public void setLeftIconDisplay(int display) {
		iv_title_back.setVisibility(display);
	}

	/**
	 * Also makes the left text visible, since it may start hidden when no text was given.
	 */
	public void setLeftText(String leftText) {
		tv_title_left.setVisibility(VISIBLE);
		tv_title_left.setText(leftText);
	}

	public void setLeftTextSecond(String leftText) {
		tv_title_left_second.setVisibility(VISIBLE);
		tv_title_left_second.setText(leftText);
	}

	public void setOnTitleClickListener(OnTitleClickListener listener) {
		this.onTitleClickListener = listener;
	}

	public void setRightIconDisplay(int display) {
		iv_icon_right.setVisibility(display);
	}

	/**
	 * Unlike the left text setters, this leaves the right text's visibility unchanged.
	 */
	public void setTextRight(String message) {
		tv_title_right.setText(message);
	}

	public void setTitleAlpha(float alpha) {
		rl_base_title.setAlpha(alpha);
	}

	public void setTitleBg(int bgColor) {
		rl_base_title.setBackgroundColor(bgColor);
	}

	public void setTitleCenter(String text) {
		tv_title_center.setText(text);
	}

	public void setTitleCenterImg(int resId) {
		iv_title_center.setImageResource(resId);
	}

	/**
	 * The params are written back through setLayoutParams so that the new height takes effect in
	 * layout. A running doAnim overwrites this height on its next frame.
	 */
	public void setTitleHeight(int height) {
		ViewGroup.LayoutParams params = rl_base_title.getLayoutParams();
		params.height = height;
		rl_base_title.setLayoutParams(params);
	}

	public void setTitleVisibility(int visible) {
		rl_base_title.setVisibility(visible);
	}

	/**
	 * true shows the unread badge; false removes it from layout with GONE.
	 */
	public void showMsgUnread(boolean show) {
		tv_unread.setVisibility(show ? VISIBLE : GONE);
	}
}
