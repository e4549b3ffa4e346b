/*
 * A detail row with a title on the left and, on the right, content text, an optional unit and an
 * icon, all inflated from item_car_detail directly into this RelativeLayout. The attribute
 * constructor reads the title, content and icon from the CarDetailItemView styleable and applies
 * them through the public setters, while the one-argument constructor only inflates. Clicks are
 * handled only after setCallback, which registers this view on the title and content and sends
 * taps to onLeft or onRight.
 */
package com.zalmevio.client.view;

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
import com.zalmevio.client.utils.AppUtils;

/**
 * 汽车详情item，左侧标题，右侧为内容，可左右点击事件，可设置字体颜色与图标
 */
public class CarItemView extends RelativeLayout implements View.OnClickListener {

	private TextView car_detail_title;// 标题
	private TextView car_detail_content;// 内容
	private TextView car_detail_unit;// 单位
	private ImageView car_detail_enter;

	private String title;
	private String content;
	private Drawable bg;

	/**
	 * Stays null until setCallback; onClick checks it before each call.
	 */
	private Callback callback;

	public CarItemView(Context context) {
		super(context);
		initView();
	}

	@SuppressLint("Recycle")
	public CarItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 获取自定义属性值
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CarDetailItemView);
		bg = ta.getDrawable(R.styleable.CarDetailItemView_cdIcon);
		title = (String) ta.getText(R.styleable.CarDetailItemView_cdTitle);
		content = (String) ta.getText(R.styleable.CarDetailItemView_cdContent);
		// The values are already copied into fields, so the array can be returned before the views
		// exist.
		ta.recycle();

		initView();
		setTitle(title);
		// Colour 0 keeps the layout's text colour.
		setContent(content, 0);
		setBg(bg);
	}

	private void initView() {
		// Passing this as the root attaches the layout's children to this view, which is why the
		// findViewById calls below succeed.
		inflate(getContext(), R.layout.item_car_detail, this);
		car_detail_title = (TextView) findViewById(R.id.car_detail_title);
		car_detail_content = (TextView) findViewById(R.id.car_detail_content);
		car_detail_unit = (TextView) findViewById(R.id.car_detail_unit);
		car_detail_enter = (ImageView) findViewById(R.id.car_detail_enter);

	}

	public String getContent() {
		return car_detail_content.getText().toString().trim();
	}

	/**
	 * 获取控件的标题内容
	 */
	public String getTitle() {
		return car_detail_title.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the title and content ever reach here, and only after setCallback has registered
		// them.
		case R.id.car_detail_title:
			if (callback != null) {
				callback.onLeft();
			}
			break;
		case R.id.car_detail_content:
			if (callback != null) {
				callback.onRight();
			}

			break;
		default:
			break;
		}
	}

	public void setBg(Drawable bg) {
		car_detail_enter.setImageDrawable(bg);
	}

	/**
	 * 设置点击回调，并为标题和内容注册点击事件
	 */
	public void setCallback(Callback callback) {
		this.callback = callback;
		car_detail_title.setOnClickListener(this);
		car_detail_content.setOnClickListener(this);
	}

	/**
	 * 设置右侧内容
	 */
	public void setContent(String content, int colorRes) {
		car_detail_content.setText(content);
		setContentTextColor(colorRes);
	}

	/**
	 * 设置右侧内容的字体颜色，为0时不修改
	 */
	public void setContentTextColor(int colorRes) {

		if (colorRes != 0) {
			// colorRes goes through AppUtils.getColorRes before use, so 0 can never be applied and
			// serves as the "leave unchanged" value.
			car_detail_content.setTextColor(AppUtils.getColorRes(colorRes));
		}
	}

	/**
	 * @param visibility 可选View.VISIBLE View.INVISIBLE View.GONE
	 */
	public void setHide(int visibility) {
		// Affects only the right-hand icon; the unit label has its own visibility, set by
		// showUnit.
		car_detail_enter.setVisibility(visibility);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(String title) {
		car_detail_title.setText(title);
	}

	/**
	 * 标题右侧图标
	 */
	public void setTitleIcon(int drawableID) {
		Drawable drawable= getResources().getDrawable(drawableID);
		
		 /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes in the right-hand slot and the other three slots are cleared.
        car_detail_title.setCompoundDrawables(null, null, drawable, null);
	}

	/**
	 * 右侧单位
	 */
	public void showUnit(String unit) {
		// Wraps the text in brackets, so "km" shows as "(km)". Nothing in this class hides the
		// unit again.
		car_detail_unit.setVisibility(View.VISIBLE);
		car_detail_unit.setText("(" + unit + ")");
	}

	public interface Callback {
		void onLeft();
		void onRight();
	}

}
