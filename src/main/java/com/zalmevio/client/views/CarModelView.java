/*
 * Shows an icon, a model name and a divider line, inflated into a LinearLayout and filled from the
 * cmBg, cmName and cmLineColor attributes. Attributes are read only in the two-argument
 * constructor, and this happens before initView, which then applies the line colour, the name and
 * the icon. The other constructors reach initView with a null name, no icon and a line colour of
 * 0.
 */
package com.zalmevio.client.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

public class CarModelView extends LinearLayout {
	/**
	 * Default for cmColor when it is absent from XML.
	 */
	private static final int BLUE = -221678;
	private Drawable bg;
	private String modelName;
	private LinearLayout car_model;
	ImageView car_model_iv;
	TextView car_model_tv;
	View line;
	int color;
	private int lineColor;

	public CarModelView(Context context) {
		super(context);
		initView();
	}

	@SuppressLint("Recycle")
	public CarModelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CarModelView);
		bg = a.getDrawable(R.styleable.CarModelView_cmBg);
		modelName = (String) a.getText(R.styleable.CarModelView_cmName);
		// BLUE is the fallback passed to getColor when cmColor is absent.
		color = a.getColor(R.styleable.CarModelView_cmColor, BLUE);
		// A missing cmLineColor gives 0, which as an ARGB int is fully transparent, so the divider
		// is invisible unless a colour is set.
		lineColor = a.getColor(R.styleable.CarModelView_cmLineColor, 0);
		a.recycle();
		initView();

	}

	public CarModelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();

	}

	public void initView() {
		inflate(getContext(), R.layout.view_car_model, this);
		car_model = (LinearLayout) findViewById(R.id.car_model);
		car_model_iv = (ImageView) findViewById(R.id.car_model_iv);
		car_model_tv = (TextView) findViewById(R.id.car_model_tv);
		line = findViewById(R.id.line);
		// The line colour is applied only here during setup; no setter in this class changes it
		// later.
		line.setBackgroundColor(lineColor);
		setModelName(modelName);
		setIcon(bg);
	}

	public void setModelName(String title) {
		car_model_tv.setText(title);
	}

	public void setIcon(Drawable bg) {
		car_model_iv.setImageDrawable(bg);
	}

	/**
	 * This overload takes a resource id, while the Drawable overload above takes an image that is
	 * already loaded.
	 */
	public void setIcon(int res) {
		car_model_iv.setImageResource(res);
	}

	/**
	 * Takes a colour int.
	 */
	public void bgColor(int color) {
		// Colours the inner car_model container rather than this view itself.
		car_model.setBackgroundColor(color);
	}

}
