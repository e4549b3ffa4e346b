/*
 * Shows a detail row with a title, a content value, an optional unit and a trailing image, all
 * inflated from one layout. The two-argument constructor fills the title, content and image from
 * cdTitle, cdContent and cdIcon; the one-argument constructor only inflates. Clicks reach the
 * owner through Callback: setCallback stores it and wires the title and content views to onClick,
 * which maps a tap on the title to onLeft and a tap on the content to onRight.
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

/**
 * @Description:车辆信息自定义View
 * @Package com.zalmevio.client.views
 */
public class CarItemView extends RelativeLayout implements
        View.OnClickListener {
    private Callback callback;
    private String title;
    private String content;
    private Drawable bg;
    private TextView car_detail_content;
    private TextView car_detail_title;
    private ImageView car_detail_enter;
    private TextView car_detail_unit;

    /**
     * Listeners are attached only here, so until this runs, taps on the title and content do
     * nothing; if callback is null, the listeners are still set but onClick skips the call.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        car_detail_title.setOnClickListener(this);
        car_detail_content.setOnClickListener(this);
    }

    private void initView() {
        inflate(getContext(), R.layout.item_car_detail, this);
        car_detail_title = (TextView) findViewById(R.id.car_detail_title);
        car_detail_content = (TextView) findViewById(R.id.car_detail_content);
        car_detail_unit = (TextView) findViewById(R.id.car_detail_unit);
        car_detail_enter = (ImageView) findViewById(R.id.car_detail_enter);
    }

    public CarItemView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("Recycle")
    public CarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CarDetailItemView);
        bg = a.getDrawable(R.styleable.CarDetailItemView_cdIcon);
        title = (String) a.getText(R.styleable.CarDetailItemView_cdTitle);
        content = (String) a
                .getText(R.styleable.CarDetailItemView_cdContent);
        a.recycle();
        // initView runs after the attributes are read and before the setters below, because those
        // setters write into the views it looks up.
        initView();

        setTitle(title);
        setContent(content, 0);
        setBg(bg);

    }

    public void setTitle(String title) {
        car_detail_title.setText(title);
    }

    public void setTitleIcon(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would take no space.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        car_detail_title.setCompoundDrawables(null, null, drawable, null);
    }

    public void setContent(String content, int res) {
        car_detail_content.setText(content);
    }

    public void setBg(Drawable bg) {
        car_detail_enter.setImageDrawable(bg);
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the trailing image
     * only.
     */
    public void setHide(int visibility) {
        car_detail_enter.setVisibility(visibility);
    }

    /**
     * Returns the text without leading or trailing whitespace, so "  12 " gives "12".
     */
    public String getContent() {
        return car_detail_content.getText().toString().trim();
    }

    public String getTitle() {
        return car_detail_title.getText().toString().trim();
    }

    public interface Callback {
        void onLeft();

        void onRight();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        }
    }

    /**
     * 修改单位
     *
     * @param content 单位
     */
    public void showUnit(String content) {
        // Makes the unit visible and wraps it in brackets, so "km" shows as "(km)"; nothing in
        // this class hides it again.
        car_detail_unit.setVisibility(View.VISIBLE);
        car_detail_unit.setText("(" + content + ")");
    }
}
