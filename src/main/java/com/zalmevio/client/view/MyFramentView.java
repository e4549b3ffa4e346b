/*
 * A menu row with an optional picture, a title, a message-count text and a right arrow. The
 * two-argument constructor reads the picture and title from XML before initView pushes them into
 * the inflated children; the other constructors pass null for both. The picture view is hidden at
 * the end of initView, so setBg alone does not show it and setHide(VISIBLE) is needed.
 */
package com.zalmevio.client.view;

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
    ImageView my_model_iv;
	ImageView item_iv;
    TextView item_tv_name;
	TextView item_tv_msg_count;

    private Drawable bg;
    private String mTitle;

    public MyFramentView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("Recycle")
	public MyFramentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyFramentView);
        bg = typedArray.getDrawable(R.styleable.MyFramentView_mfvIcon);
        mTitle = (String) typedArray.getText(R.styleable.MyFramentView_mfvTitle);
        typedArray.recycle();

        initView();
    }

    public MyFramentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    public void initView(){
        View.inflate(getContext(), R.layout.fragment_my_item,this);
        my_model_iv = (ImageView) findViewById(R.id.my_model_iv);
		item_iv = (ImageView) findViewById(R.id.item_iv);
		// The arrow is set as the background rather than the image, and shows on every row until
		// setRightIconShow hides it.
		item_iv.setBackgroundResource(R.mipmap.arrow);
        item_tv_name =(TextView) findViewById(R.id.item_tv_name);
		item_tv_msg_count = (TextView) findViewById(R.id.item_tv_msg_count);
        setTitle(mTitle);
        setBg(bg);
        // Runs after setBg, so even a picture from XML starts hidden.
        setHide(GONE);
    }

    /**
     * 设置背景图
     */
    public void setBg(Drawable drawable){
        my_model_iv.setImageDrawable(drawable);
    }

    /**
     * 设置背景是否显示
     */
    public void setHide(int visibility){
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE, passed straight through to the picture
        // view.
        my_model_iv.setVisibility(visibility);
    }

	/**
	 * 设置消息条数背景
	 */
	public void setMsgBg(int res){
		item_tv_msg_count.setBackgroundResource(res);
	}
	/**
	 * 设置消息条数
	 */
	public void setMsgCount(String text){
		// The text is shown as given; its visibility is left to setMsgCountVisiable.
		item_tv_msg_count.setText(text);
	}

	/**
	 * 是否显示消息条数
	 */
	public void setMsgCountVisiable(int visibility){
		item_tv_msg_count.setVisibility(visibility);
	}
	/**
	 * 是否显示箭头
	 */
	public void setRightIconShow(int visibility){
		item_iv.setVisibility(visibility);
	}
    /**
     *设置title标题
     */
    public void setTitle(String title){
        item_tv_name.setText(title);
    }

    /**
     * 设置title 标题颜色
     */
    public void setTitleColor(int color){
        item_tv_name.setTextColor(color);
    }
}
