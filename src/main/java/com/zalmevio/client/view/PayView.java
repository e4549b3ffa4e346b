/*
 * A tappable payment row with a title on the left and content text on the right, each of which can
 * carry a drawable. Attributes from the two-argument constructor are stored first and applied in
 * initView; clicks on the row reach the listener only while canChange is true, and the listener
 * receives this PayView.
 */
package com.zalmevio.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

public class PayView extends RelativeLayout {
    /**
     * Starts true, so clicks pass through until setCanChange(false).
     */
    private boolean           canChange=true;
    private OnPayViewClickListener listener;
    private RelativeLayout    rl_pay_view;
    //设置前面各自的图标
    private Drawable          pv_left_pic;
    //设置后面的箭头
    private Drawable          pv_right_pic;
    private String mTitle;
    private String mcontent;

    TextView pay_item_title;
    TextView pay_item_content;

    public PayView(Context context) {
        super(context);
        initView();

    }

    @SuppressLint("Recycle")
	public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The other constructors skip this, so title and content are set to null and no drawables
        // are added.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayItemView);
        mTitle = (String) typedArray.getText(R.styleable.PayItemView_pvTitle);
        mcontent = (String) typedArray.getText(R.styleable.PayItemView_pvContent);
        pv_left_pic = typedArray.getDrawable(R.styleable.PayItemView_pvLeftPic);
        pv_right_pic = typedArray.getDrawable(R.styleable.PayItemView_pvRightPic);
        typedArray.recycle();
        initView();
    }

    public PayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 返回内容
     */
    public String getContent() {
        // Returns the content as displayed, without trimming.
        return pay_item_content.getText().toString();
    }
    public void initView() {
        View.inflate(getContext(), R.layout.item_pay, this);
        pay_item_title = (TextView) findViewById(R.id.pay_item_title);
        pay_item_content = (TextView) findViewById(R.id.pay_item_content);
        rl_pay_view = (RelativeLayout) findViewById(R.id.rl_pay_view);
        rl_pay_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions are checked at tap time, so the listener and canChange can be
                // changed after construction.
                if(null!=listener&&canChange){
                    listener.payItem(PayView.this);
                }
            }
        });
        setTitle(mTitle);
        setContent(mcontent);
        //设置前面的图标
        if (pv_left_pic != null) {
            // Applied only when the attribute was given, since setTextDrawable calls setBounds on
            // its argument and would throw on null; the same holds for the right drawable below.
            setTextDrawable(pv_left_pic);
        }
        //设置后面的箭头
        if (pv_right_pic != null) {
            setTextRightDrawable(pv_right_pic);
        }
    }
    public void setCanChange(boolean canChange){
        this.canChange=canChange;
    }
    public void setContent(String content) {
        pay_item_content.setText(content);
    }
    public void setContent(String content, int color) {
        pay_item_content.setText(content);
        pay_item_content.setTextColor(color);
    }
    public void setContentColor(int color) {
        pay_item_content.setTextColor(color);
    }

    public void setOnPayViewClickListener(OnPayViewClickListener listener){
        this.listener=listener;
    }

    /**
     * 设置左边图片
     */
    public void setTextDrawable(Drawable drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; e.g. a drawable with minimum size 24x24 gets bounds 0,0,24,24.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Replaces all four compound drawables of the title, so any right, top or bottom ones are
        // removed.
        pay_item_title.setCompoundDrawables(drawable, null, null, null);
    }
    /**
     * 设置右边图标
     */
    public void setTextRightDrawable(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Likewise replaces all four on the content, keeping only this right drawable.
        pay_item_content.setCompoundDrawables(null, null, drawable, null);
    }


    public void setTitle(String s) {
        pay_item_title.setText(s);
    }
    public interface OnPayViewClickListener{
        void payItem(View view);
    }

}
