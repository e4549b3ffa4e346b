/*
 * A compound item that inflates item_gift, binds its icon and name views, and fills them from the
 * giftName and giftImg XML attributes. Setters later replace the icon from a resource id, a
 * drawable or a URL loaded through Universal Image Loader, and replace the name.
 */
package com.zalmevio.client.views;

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

import com.nostra13.universalimageloader.core.ImageLoader;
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
        View view = View.inflate(context, R.layout.item_gift, null);
        // The binding must happen before the attribute values are applied to iv_icon and tv_name
        // below.
        ButterKnife.bind(this, view);
        addView(view);

        // The one-argument constructor passes null attrs here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftItemView);

        String name = typedArray.getString(R.styleable.GiftItemView_giftName);
        Drawable drawable = typedArray.getDrawable(R.styleable.GiftItemView_giftImg);
        typedArray.recycle();

        iv_icon.setImageDrawable(drawable);
        tv_name.setText(name);
    }

    public void setGiftIcon(int id) {
        iv_icon.setImageResource(id);
    }

    public void setGiftIcon(Drawable drawable) {
        iv_icon.setImageDrawable(drawable);
    }

    public void setGiftIcon(String url) {
        ImageLoader.getInstance().displayImage(url, iv_icon);
    }

    public void setGiftName(String name) {
        String itemName = name;
        // Names of five or more characters break after the third character: "ABCDEF" becomes
        // "ABC\nDEF"; shorter names are unchanged.
        if(name.length() >= 5) {
            itemName = name.substring(0, 3) + "\n" + name.substring(3, name.length());
        }
        tv_name.setText(itemName);
    }
}
