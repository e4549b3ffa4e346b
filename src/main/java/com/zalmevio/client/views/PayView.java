/*
 * A selectable payment row that inflates a layout holding a title and a content text inside a
 * clickable container. The XML constructor reads the title, the content and optional left and
 * right icons, and initView applies them. Taps on the container reach an optional listener only
 * while canChange is true. The icons are attached as compound drawables with explicit bounds.
 */
package com.zalmevio.client.views;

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


    private RelativeLayout rl_pay_view;
    private Drawable pv_left_pic, pv_right_pic;
    private String mTitle, mcontent;
    TextView pay_item_title, pay_item_content;
    /**
     * Starts true. While false, taps are ignored even with a listener set.
     */
    private boolean canChange = true;

    /**
     * Each constructor runs this. Only the two-argument constructor sets the fields beforehand, so
     * the others start with null title and content and no icons.
     */
    public void initView() {
        View.inflate(getContext(), R.layout.item_pay, this);
        pay_item_title = (TextView) findViewById(R.id.pay_item_title);
        pay_item_content = (TextView) findViewById(R.id.pay_item_content);
        rl_pay_view = (RelativeLayout) findViewById(R.id.rl_pay_view);
        rl_pay_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives this PayView itself rather than the tapped inner
                // container, so callers can tell rows apart.
                if (listener != null&&canChange)
                    listener.payItem(PayView.this);

            }
        });
        setTitle(mTitle);
        setContent(mcontent);
        // The icons are optional, and setTextDrawable calls setBounds on its argument, so a null
        // icon has to be skipped here.
        if (pv_left_pic != null) {
            setTextDrawable(pv_left_pic);
        }
        if (pv_right_pic != null) {
            setTextRightDrawable(pv_right_pic);
        }
    }

    public PayView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("Recycle")
    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray pay_view_ta = context.obtainStyledAttributes(attrs, R.styleable.PayItemView);
        mTitle = (String) pay_view_ta.getText(R.styleable.PayItemView_pvTitle);
        mcontent = (String) pay_view_ta.getText(R.styleable.PayItemView_pvContent);
        pv_left_pic = pay_view_ta.getDrawable(R.styleable.PayItemView_pvLeftPic);
        pv_right_pic = pay_view_ta.getDrawable(R.styleable.PayItemView_pvRightPic);
        pay_view_ta.recycle();
        initView();
    }

    /**
     * Reads no attributes, so the row starts empty like the one-argument version.
     */
    public PayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void setTextDrawable(Drawable res) {
        // setCompoundDrawables draws with whatever bounds the drawable has, so they are set to its
        // minimum size first. The left slot gets the icon and the other three slots are cleared.
        res.setBounds(0, 0, res.getMinimumWidth(), res.getMinimumHeight());
        this.pay_item_title.setCompoundDrawables(res, null, null, null);
    }

    public void setTextRightDrawable(Drawable drawable) {
        // Same bounds rule as the title icon. The drawable goes in the right slot, and setting it
        // clears the content's other compound drawables.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.pay_item_content.setCompoundDrawables(null, null, drawable, null);
    }


    public void setContent(String content) {
        this.pay_item_content.setText(content);
    }

    public void setContent(String content, int color) {
        this.pay_item_content.setText(content);
        this.pay_item_content.setTextColor(color);
    }

    /**
     * Unlike the other views here, the text is returned untrimmed.
     */
    public String getContent() {
        return this.pay_item_content.getText().toString();
    }

    public void setTitle(String title) {
        this.pay_item_title.setText(title);
    }

    public void setContentColor(int color) {
        this.pay_item_content.setTextColor(color);
    }

    private OnPayViewClickListener listener;

    public void setOnPayViewClickListener(OnPayViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayViewClickListener {
        void payItem(View v);
    }

    public void setCanChange(boolean flag) {
        canChange = flag;
    }

}
