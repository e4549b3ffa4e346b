/*
 * A compound row that inflates base_item into itself and shows a title, an image and an arrow
 * image. Only the two-argument XML constructor reads styled attributes, index 0 as the title and
 * index 1 as the image drawable, and the other constructors leave both null. Public setters change
 * the title, image, image visibility and title color afterwards.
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

public class MyFramentView extends RelativeLayout {

	ImageView my_model_iv;
	ImageView item_iv;
	TextView item_tv_name;
	private Drawable bg;
	private String mTitle;

	public MyFramentView(Context context) {
		super(context);
		initView();
	}

	public MyFramentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@SuppressLint("Recycle")
	public MyFramentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.zalmevio.client.R.styleable.MyFramentView);
		bg = a.getDrawable(1);
		mTitle = (String) a.getText(0);
		a.recycle();
		initView();
	}

	public void initView() {
		View.inflate(getContext(), com.zalmevio.client.R.layout.base_item, this);
		my_model_iv = (ImageView) findViewById(com.zalmevio.client.R.id.my_model_iv);
		item_iv = (ImageView) findViewById(com.zalmevio.client.R.id.item_iv);
		// The arrow is set as a background resource on its own ImageView on every construction, so
		// setBg never replaces it.
		item_iv.setBackgroundResource(com.zalmevio.client.R.drawable.arrow);
		item_tv_name = (TextView) findViewById(com.zalmevio.client.R.id.item_tv_name);
		setTitle(mTitle);
		setBg(bg);
	}

	public void setTitle(String title) {
		item_tv_name.setText(title);
	}

	public void setBg(Drawable bg) {
		my_model_iv.setImageDrawable(bg);
	}

	/**
	 * Takes a View visibility constant (VISIBLE, INVISIBLE, GONE).
	 */
	public void setHide(int visibility) {
		// Only the image changes; the title and the arrow keep their own visibility.
		my_model_iv.setVisibility(visibility);
	}

	/**
	 * Takes a color value, passed straight to setTextColor.
	 */
	public void setTitleColor(int color) {
		// Overrides the text color for this row alone; setTitle does not reset it.
		item_tv_name.setTextColor(color);
	}
}
