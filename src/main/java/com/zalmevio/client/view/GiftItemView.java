/*
 * A gift tile with an icon and a name from item_gift. They are set from the giftImg and giftName
 * attributes, and later through setters taking a resource, a URL or a drawable.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;

public class GiftItemView extends LinearLayout {
    @Bind(R.id.iv_icon)
    protected ImageView iv_icon;

    @Bind(R.id.tv_name)
    protected TextView tv_name;

    public GiftItemView(Context context) {
        this(context, null);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because no parent is passed to inflate, the root's layout_ attributes are dropped and
        // addView gives it default LinearLayout parameters.
        View view = View.inflate(context, R.layout.item_gift, null);
        ButterKnife.bind(this, view);
        addView(view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftItemView);
        String giftName = typedArray.getString(R.styleable.GiftItemView_giftName);
        Drawable giftDrawable = typedArray.getDrawable(R.styleable.GiftItemView_giftImg);
        typedArray.recycle();
        // An absent giftImg attribute gives null, which leaves the icon empty.
        iv_icon.setImageDrawable(giftDrawable);
        tv_name.setText(giftName);
    }

    public void setGiftIcon(int resId) {
        iv_icon.setImageResource(resId);
    }

    public void setGiftIcon(Context context, String url) {
        // Glide loads the image asynchronously at a requested size of 127 × 127 px.
        Glide.with(context).load(url).override(127, 127).into(iv_icon);
    }

    public void setGiftIcon(Drawable drawable) {
        iv_icon.setImageDrawable(drawable);
    }

    public void setGiftName(String title) {
        // Names of five or more characters break after the third, so "ABCDEF" becomes "ABC\nDEF".
        // title must not be null.
        if (title.length() >= 5) {
            title = title.substring(0, 3) + "\n" + title.substring(3, title.length());
        }
        tv_name.setText(title);
    }
}
