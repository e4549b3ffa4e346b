/*
 * Shows one row made of a state icon, a second icon and a title, inflated from a layout and filled
 * from XML attributes. Only the two-argument constructor reads xtState, xtWait and xtTitle; the
 * other constructors leave those fields null, so initView sets a null title and no images until
 * the setters are called.
 */
package com.zalmevio.client.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

public class AiCarXTView extends RelativeLayout {

	private String mTitle;
	private Drawable wait;
	private Drawable state;

	public AiCarXTView(Context context) {
		super(context);
		initView();
	}

	@SuppressLint("Recycle")
	public AiCarXTView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attributes are read before initView because initView pushes mTitle, state and wait
		// into the inflated children.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AiCarXTView);
		state = a.getDrawable(R.styleable.AiCarXTView_xtState);
		wait = a.getDrawable(R.styleable.AiCarXTView_xtWait);
		mTitle = (String) a.getText(R.styleable.AiCarXTView_xtTitle);
		a.recycle();
		initView();
	}

	public AiCarXTView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();

	}

	ImageView acjc_xt_item_iv;
	ImageView acjc_xt_item_btn;
	TextView acjc_xt_item_tv;

	public void initView() {
		View.inflate(getContext(), R.layout.ai_car_xt_view, this);
		acjc_xt_item_iv = (ImageView) findViewById(R.id.acjc_xt_item_iv);
		acjc_xt_item_btn = (ImageView) findViewById(R.id.acjc_xt_item_btn);
		acjc_xt_item_tv = (TextView) findViewById(R.id.acjc_xt_item_tv);

		setTitle(mTitle);
		setState(state);
		setWait(wait);
	}

	public void setTitle(String title) {
		acjc_xt_item_tv.setText(title);
		// The title colour is set again on every call, so a colour applied elsewhere to this text
		// view is replaced.
		acjc_xt_item_tv.setTextColor(getResources().getColor(R.color.qtz_black_bg));
	}

	public void setState(Drawable bg) {
		acjc_xt_item_iv.setImageDrawable(bg);
	}

	public void setWait(Drawable bg) {
		acjc_xt_item_btn.setImageDrawable(bg);
	}

}
