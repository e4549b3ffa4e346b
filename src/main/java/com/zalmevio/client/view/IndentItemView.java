/*
 * Inflates an item layout with an icon, a name and a message-count badge into itself, fills them
 * from XML attributes, and lets callers change each one later. The constructor binds the child
 * fields before reading attributes, because every setter writes straight into those fields.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;

public class IndentItemView extends RelativeLayout {
    private final Context mContext;
    @Bind(R.id.iv_item_icon)
    protected ImageView iv_item_icon;
    @Bind(R.id.tv_item_name)
    protected TextView  tv_item_name;
    @Bind(R.id.tv_msg_count)
    protected TextView  tv_msg_count;

    public IndentItemView(Context context) {
        this(context, null);
    }

    public IndentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Passing this as the root attaches the layout and returns this same view, so the bind
        // below searches the view's own children.
        View view = View.inflate(context, R.layout.layout_indent_item, this);
        ButterKnife.bind(this, view);

        // The count defaults to 0 and so leaves the badge hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndentItemView);
        Drawable icon = typedArray.getDrawable(R.styleable.IndentItemView_indentIcon);
        iv_item_icon.setImageDrawable(icon);
        String name = typedArray.getString(R.styleable.IndentItemView_indentName);
        tv_item_name.setText(name);
        int indent_count = typedArray.getInt(R.styleable.IndentItemView_indentCount, 0);
        setIndentItemCount(indent_count);
        typedArray.recycle();
    }

    /**
     * Values above 99 are clamped, e.g. 150 shows "99". The badge is visible only for counts above
     * zero, so 0 or a negative count hides it even though its text is still set.
     */
    public void setIndentItemCount(int indentItemCount) {
        if (indentItemCount > 99) indentItemCount = 99;
        tv_msg_count.setText(String.valueOf(indentItemCount));
        tv_msg_count.setVisibility(indentItemCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void setIndentItemIcon(int resId) {
        iv_item_icon.setImageResource(resId);
    }

    public void setIndentItemIcon(String url) {
        // Glide loads the image asynchronously, tied to the context given at construction, and
        // replaces whatever the icon showed.
        Glide.with(mContext).load(url).into(iv_item_icon);
    }

    public void setIndentItemName(String indentItemName) {
        tv_item_name.setText(indentItemName);
    }
}
