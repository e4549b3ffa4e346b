/*
 * A compound row that inflates ai_car_xt_view into itself and shows a title in a fixed color
 * resource plus two images, a state image and a wait image. Only the two-argument constructor,
 * used for XML inflation, reads styled attributes: index 0 is the title, 1 the state drawable and
 * 2 the wait drawable. The other constructors start with all three null.
 */
package com.zalmevio.client.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AiCarXTView extends RelativeLayout {

	ImageView acjc_xt_item_btn;
	TextView acjc_xt_item_tv;
	ImageView acjc_xt_item_iv;
	private Drawable state, wait;
	private String mTitle;

	public AiCarXTView(Context context) {
		super(context);
		initView();
	}

	public AiCarXTView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@SuppressLint("Recycle")
	public AiCarXTView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.zalmevio.client.R.styleable.AiCarXTView);
		state = a.getDrawable(1);
		wait = a.getDrawable(2);
		mTitle = (String) a.getText(0);
		a.recycle();
		initView();
	}

	/**
	 * Runs after the attribute fields are set, so XML values reach the views; the public setters
	 * can replace them later.
	 */
	public void initView() {
		View.inflate(getContext(), com.zalmevio.client.R.layout.ai_car_xt_view,
				this);
		acjc_xt_item_iv = (ImageView) findViewById(com.zalmevio.client.R.id.acjc_xt_item_iv);
		acjc_xt_item_btn = (ImageView) findViewById(com.zalmevio.client.R.id.acjc_xt_item_btn);
		acjc_xt_item_tv = (TextView) findViewById(com.zalmevio.client.R.id.acjc_xt_item_tv);
		setTitle(mTitle);
		setState(state);
		setWait(wait);
	}

	public void setTitle(String title) {
		acjc_xt_item_tv.setText(title);
		acjc_xt_item_tv.setTextColor(getResources().getColor(com.zalmevio.client.R.color.qtz_black_bg));
	}

	public void setState(Drawable bg) {
		acjc_xt_item_iv.setImageDrawable(bg);
	}

	public void setWait(Drawable bg) {
		acjc_xt_item_btn.setImageDrawable(bg);
	}

}
