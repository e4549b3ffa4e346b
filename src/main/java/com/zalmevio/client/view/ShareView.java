/*
 * A share item that inflates item_share into itself and shows an icon beside a title. Only the
 * two-argument constructor reads attributes, taking the mfvIcon drawable and mfvTitle text from
 * the MyFramentView styleable. The other constructors leave both fields null, so initView applies
 * an empty title and no image.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

public class ShareView extends LinearLayout {

    private ImageView share_iv;
    private TextView share_tv;
    private String mTitle;
    private Drawable bg;

    public ShareView(Context context) {
        super(context);
        initView();
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read from MyFramentView's styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyFramentView);
        this.bg = a.getDrawable(R.styleable.MyFramentView_mfvIcon);
        this.mTitle = (String) a.getText(R.styleable.MyFramentView_mfvTitle);
        // The attribute values are copied into fields before recycle, and initView runs afterwards
        // because it reads those fields.
        a.recycle();
        initView();
    }


    public ShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_share, this);
        this.share_iv = (ImageView) findViewById(R.id.share_iv);
        this.share_tv = (TextView) findViewById(R.id.share_tv);
        setTitle(mTitle);
        setBg(bg);
    }

    public void setBg(Drawable bg) {
        this.share_iv.setImageDrawable(bg);
    }

    public void setTitle(String title) {
        this.share_tv.setText(title);
    }

}
