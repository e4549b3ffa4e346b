/*
 * A menu-row view that inflates a fixed item layout into itself. It shows a left image, a title, a
 * message-count badge and a right arrow. Only the XML constructor reads the title and image from
 * attributes before initView applies them. Public setters then change the text, colours and
 * visibility of each child.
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

public class MyFramentView extends RelativeLayout {
    ImageView item_iv, my_model_iv;
    TextView item_tv_name, item_tv_msg_count;
    private Drawable bg;
    private String mTitle;

    public MyFramentView(Context context) {
        super(context);
        initView();
    }

    public MyFramentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("Recycle")
    public MyFramentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because initView passes mTitle and bg on to the
        // child views.
        TypedArray my_fm = context.obtainStyledAttributes(attrs, R.styleable.MyFramentView);
        // The title and the image are null when their attribute is absent.
        bg = my_fm.getDrawable(R.styleable.MyFramentView_mfvIcon);
        mTitle = (String) my_fm.getText(R.styleable.MyFramentView_mfvTitle);
        my_fm.recycle();
        initView();
    }

    /**
     * Every constructor ends here. The one- and three-argument constructors never set mTitle or
     * bg, so both reach setTitle and setBg as null and the title and image start empty.
     */
    public void initView() {
        View.inflate(getContext(), R.layout.fragment_my_item, this);
        my_model_iv = (ImageView) findViewById(R.id.my_model_iv);
        item_iv = (ImageView) findViewById(R.id.item_iv);
        // The right arrow image is set on every row whatever the attributes say, and
        // setRightIconShow can hide it later.
        item_iv.setBackgroundResource(R.mipmap.arrow);
        item_tv_name = (TextView) findViewById(R.id.item_tv_name);
        item_tv_msg_count = (TextView) findViewById(R.id.item_tv_msg_count);
        setTitle(mTitle);
        setBg(bg);
    }

    public void setTitle(String title) {
        this.item_tv_name.setText(title);
    }

    public void setBg(Drawable drawable) {
        this.my_model_iv.setImageDrawable(drawable);
    }

    /**
     * Expects a View visibility constant such as View.GONE, and affects only the left image.
     */
    public void setHide(int visibility) {
        this.my_model_iv.setVisibility(visibility);
    }

    public void setTitleColor(int color) {
        this.item_tv_name.setTextColor(color);
    }

    /**
     * The badge text is a plain string, so the caller does any number formatting or capping.
     */
    public void setMsgCount(String msgCount) {
        this.item_tv_msg_count.setText(msgCount);
    }

    public void setMsgBg(int id) {
        this.item_tv_msg_count.setBackgroundResource(id);
    }

    /**
     * Takes a View visibility constant and shows or hides only the count badge.
     */
    public void setMsgCountVisiable(int VISIBILITY) {
        this.item_tv_msg_count.setVisibility(VISIBILITY);
    }

    public void setRightIconShow(int VISIBILITY) {
        this.item_iv.setVisibility(VISIBILITY);
    }
}
