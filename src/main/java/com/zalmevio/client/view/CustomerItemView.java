/*
 * A labelled row from layout_customer_item, made of a title TextView and a content TextView with
 * an optional right-hand icon. The constructor reads the texts, colours and icon from
 * CustomerItemView attributes, then inflates and binds the layout, then applies those values.
 * Setters change them afterwards.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;

public class CustomerItemView extends RelativeLayout {

    @Bind(R.id.tv_type)
    protected TextView tv_title;

    @Bind(R.id.tv_content)
    protected TextView tv_content;

    private final Context mContext;

    public CustomerItemView(Context mContext) {
        this(mContext, null);
    }

    public CustomerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerItemView);
        String tv_content_text=typedArray.getString(R.styleable.CustomerItemView_et_item_content_text);
        String tv_title_text=typedArray.getString(R.styleable.CustomerItemView_et_item_type_text);
        // If these attributes are absent, the colours fall back to the d2 and deep_text colour
        // resources.
        int et_item_content_color=typedArray.getColor(R.styleable.CustomerItemView_et_item_content_color,context.getResources().getColor(R.color.d2));
        int et_item_title_color=typedArray.getColor(R.styleable.CustomerItemView_et_item_title_color,context.getResources().getColor(R.color.deep_text));
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.CustomerItemView_et_item_right_image);

        // init must run before the values are applied, because tv_title and tv_content stay null
        // until ButterKnife binds them.
        init();
        if (rightDrawable != null) {
            setRightDrawable(rightDrawable);
        }
        tv_title.setText(tv_title_text);
        tv_title.setTextColor(et_item_title_color);
        tv_content.setTextColor(et_item_content_color);
        tv_content.setText(tv_content_text);
        typedArray.recycle();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Passing this as the parent attaches the inflated children directly to this layout.
        View view = View.inflate(mContext, R.layout.layout_customer_item, this);
        ButterKnife.bind(this, view);
    }


    public String getContent(){
       // The text is trimmed, so content made only of spaces comes back empty.
       return tv_content.getText().toString().trim();
    }


    public void setContent(String content){
        tv_content.setText(content);
    }

    public void setContent(String content,int color){
        tv_content.setText(content);
        tv_content.setTextColor(AppUtils.getColorRes(color));
    }

    public void setContentColor(int color){
        // The argument is a colour resource id that is resolved here, not an ARGB value.
        tv_content.setTextColor(mContext.getResources().getColor(color));
    }

    public void setRightDrawable(Drawable drawable) {
        if (drawable != null) {
            tv_content.setCompoundDrawablePadding((int) AppUtils.dipToPx(10));
            // Compound drawables need bounds before they are drawn, so the intrinsic size is set
            // first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_content.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clears all four compound drawables of tv_content.
            tv_content.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setTitle(String title){
        tv_title.setText(title);
    }

}
