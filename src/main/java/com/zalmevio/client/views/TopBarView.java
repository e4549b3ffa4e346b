/*
 * A custom top bar that inflates view_top_bar_grey01 into itself, binds its child views with
 * ButterKnife, and fills the left car icon and name, the centre title and the right icon and text
 * from XML attributes. Callers then change those parts through setters and visibility methods that
 * pass straight to the bound views. Taps on the left and right groups go to one
 * OnTopBarClickListener, and the left tap is also gated by the clickable flag. Inflation must come
 * before ButterKnife.bind, and bind before any setter that reads a bound field.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;

public class TopBarView extends RelativeLayout implements View.OnClickListener {

	private Context mContext;
	@Bind(R.id.iv_arrow_down)
	protected ImageView iv_arrow_down;
	@Bind(R.id.ll_left)
	protected LinearLayout ll_left;
	@Bind(R.id.iv_add_car)
	protected ImageView tv_add_car;
	private OnTopBarClickListener onTopBarClickListener;
	@Bind(R.id.left_tv01)
	protected TextView left_tv01;// 车型名称
	@Bind(R.id.left_btn02)
	protected ImageView left_btn02;// 车型图标
	@Bind(R.id.tp_left01)
	protected LinearLayout tp_left01;
	@Bind(R.id.car_list_sp)
	protected Spinner car_list_sp;
	@Bind(R.id.tp_center01)
	protected TextView tp_center;
	@Bind(R.id.tp_right01)
	protected LinearLayout tp_right01;
	@Bind(R.id.right_btn01)
	protected ImageView right_btn01;
	@Bind(R.id.right_tv01)
	protected TextView right_tv01;
	private String car_name;
	private Drawable car_icon;
	private String car_title;
	private Drawable right_icon;
	private String right_text;

	/**
	 * Gates only the left tap in onClick, while the right tap ignores it.
	 */
	private boolean clickable = true;
	/**
	 * Only stored and read back through isAddCar and setAddCar, and nothing here changes the bar
	 * from it.
	 */
	private boolean isAddCar = false;

	public TopBarView(Context context) {
		// Passes null attrs, so the icons and texts start empty.
		this(context, null);
	}

	public TopBarView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		this.mContext = mContext;
		// ButterKnife.bind looks the child ids up under this view, so with the order swapped its
		// required lookups would fail.
		inflate(mContext, R.layout.view_top_bar_grey01, this);
		ButterKnife.bind(this);
		// An attribute left out reads as null.
		TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TopBarView);
		car_icon = typedArray.getDrawable(R.styleable.TopBarView_tbCarIcon);
		car_name = typedArray.getString(R.styleable.TopBarView_tbCarName);
		car_title = typedArray.getString(R.styleable.TopBarView_tbCarTitle);
		right_icon = typedArray.getDrawable(R.styleable.TopBarView_tbRightIcon);
		right_text = typedArray.getString(R.styleable.TopBarView_tbRightText);

		left_btn02.setBackgroundDrawable(car_icon);// 设置车型图标
		left_tv01.setText(car_name);// 设置车型名称
		tp_center.setText(car_title);
		right_btn01.setBackgroundDrawable(right_icon);// 设置右图标
		right_tv01.setText(right_text);// 设置右文本
		// Recycled only after all five reads, since the TypedArray must not be used afterwards.
		typedArray.recycle();
		init();
	}

	private void init() {
		// This view handles both groups, and onClick tells them apart by view id.
		tp_right01.setOnClickListener(this);
		tp_left01.setOnClickListener(this);
	}

	public void setCarMsgVisiable(int visiable) {
		tp_left01.setVisibility(visiable);
	}

	public void setRightVisiable(int visiable) {
		tp_right01.setVisibility(visiable);
	}

	public void setCarNameVisiable(int visiable) {
		left_tv01.setVisibility(visiable);
		iv_arrow_down.setVisibility(visiable);
	}

	public void setCarIcon(int resid) {
		left_btn02.setBackgroundResource(resid);
	}

	public void setCarIcon(String url) {
		// The options are built with icon_default_car passed twice. ImageLoader then loads url
		// into left_btn02's image, whereas the other overloads set its background.
		DisplayImageOptions options = TMBJApplication.getInstance().customDisplayImageOptions(R.mipmap.icon_default_car, R.mipmap.icon_default_car);
		ImageLoader.getInstance().displayImage(url, left_btn02, options);
	}

	public void setCarIcon(Drawable drawable) {
		left_btn02.setBackgroundDrawable(drawable);
	}

	public void setCarName(String name) {
		// Forces the name text visible, which undoes an earlier setCarNameVisiable(View.GONE) for
		// the text but leaves the arrow hidden.
		left_tv01.setText(name);
		left_tv01.setVisibility(View.VISIBLE);
	}

	public void setIconRight(Drawable drawable) {
		right_btn01.setBackgroundDrawable(drawable);
	}

	public void setIconRight(int id) {
		right_btn01.setBackgroundResource(id);
	}

	public void setTextRight(String text) {
		right_tv01.setText(text);
	}

	public void setTextDrawable(Drawable drawable) {
		// setCompoundDrawables needs explicit bounds, so a drawable with a 24x24 minimum gets
		// bounds (0,0,24,24). A null drawable throws here.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		right_tv01.setCompoundDrawables(drawable, null, null, null);
	}

	public void setTextRightVisiable(int visiable) {
		right_tv01.setVisibility(visiable);
	}

	public void setOnTopBarClickListener(OnTopBarClickListener onTopBarClickListener) {
		this.onTopBarClickListener = onTopBarClickListener;
	}

	public String getTextRight() {
		// Trimmed, unlike getTextLeft, so " Save " comes back as "Save".
		return right_tv01.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left01:
			// The left tap needs both a listener and clickable true, so
			// setLeftIconClickable(false) silences only this branch.
			if (onTopBarClickListener != null && clickable) {
				onTopBarClickListener.onLeftClick();
			}
			break;
		case R.id.tp_right01:
			// The right tap fires whenever a listener is set.
			if (onTopBarClickListener != null) {
				onTopBarClickListener.onRightClick();
			}
			break;
		}
	}

	public interface OnTopBarClickListener {
		public void onLeftClick();

		public void onRightClick();
	}

	public void setTopTitle(String car_title) {
		// The title is also kept in car_title, though only tp_center shows it.
		this.car_title = car_title;
		tp_center.setText(car_title);
	}

	public void setIconRightVisiable(int visiable) {
		right_btn01.setVisibility(visiable);
	}

	public void setLeftIconClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public String getTextLeft() {
		return left_tv01.getText().toString();
	}

	public void setAddCarVisiable(int visiable) {
		tv_add_car.setVisibility(visiable);
	}

	public boolean isAddCar() {
		return isAddCar;
	}

	public void setAddCar(boolean isAddCar) {
		this.isAddCar = isAddCar;
	}

	public void setArrowVisiable(int visiable) {
		iv_arrow_down.setVisibility(visiable);
	}

}
