/*
 * Shows one share entry made of an image and a title inflated from item_share. Each constructor
 * stores any XML values it reads and then calls initView, which inflates the layout and applies
 * them. The constructors that read no attributes apply null for both.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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

    public ShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Only this constructor reads XML: MyFramentView's title and image
     * attributes. Both must be read before initView, which applies them.
     */
    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MyFramentView);

        bg = mTypedArray.getDrawable(R.styleable.MyFramentView_mfvIcon);
        mTitle = (String) mTypedArray.getText(R.styleable.MyFramentView_mfvTitle);
        mTypedArray.recycle();
        initView();
    }

    private void initView() {
        // Inflates into this LinearLayout, so the two lookups below search the new children.
        inflate(getContext(), R.layout.item_share, this);
        share_iv = (ImageView) findViewById(R.id.share_iv);
        share_tv = (TextView) findViewById(R.id.share_tv);

        setTitle(mTitle);
        setBg(bg);
    }

    public void setTitle(String title) {
        share_tv.setText(title);
    }

    /**
     * Replaces only the shown image; the bg field keeps the XML value.
     */
    public void setBg(Drawable bg) {
        share_iv.setImageDrawable(bg);
    }
}
