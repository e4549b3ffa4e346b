/*
 * An EditText that shows a clear icon in its right drawable slot only while it has focus and holds
 * text, and empties the text when that icon is tapped. init chooses the icon and registers the
 * view as its own focus listener and text watcher. Focus changes and text changes both recompute
 * visibility through setClearIconVisible. shakeAnimation is a static helper for a horizontal
 * shake.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable mClearDrawable;

    private Context mContext;

    public ClearEditText(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right drawable. One set in XML is reused;
        // otherwise icon_login_clear is loaded.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.icon_login_clear);
        }
        int drawableSiz = mClearDrawable.getIntrinsicWidth();
        // The intrinsic width is used for both sides, so the icon is square. setCompoundDrawables
        // needs these bounds already set.
        mClearDrawable.setBounds(0, 0, drawableSiz, drawableSiz);

        setClearIconVisible(false);
        // If outside code later calls setOnFocusChangeListener, it replaces this listener and the
        // icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 设置清除图标
     */
    public void setClearDrawable(Drawable mClearDrawable) {
        this.mClearDrawable = mClearDrawable;
        // Only sizes the new icon. What is displayed changes on the next focus or text change.
        if (mClearDrawable != null) {
            int drawableSiz = mClearDrawable.getIntrinsicWidth();
            mClearDrawable.setBounds(0, 0, drawableSiz, drawableSiz);
        }
    }

    /**
     * 错误提示动画。晃动EditText
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // The 0 to 10 px move repeats counts times over 1000 ms, so counts 5 gives five swings.
        // The caller must start the animation.
        translateAnimation.setInterpolator(new CycleInterpolator((float) counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean isVisible = getText().length() > 0;
        setClearIconVisible(hasFocus && isVisible);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (mClearDrawable != null) {
            setClearIconVisible(s.length() > 0 && hasFocus());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setClearIconVisible(boolean flag) {
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], flag ? mClearDrawable : null, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mClearDrawable != null) {
                // The hit zone runs from the icon's left edge x to x1, widened by offset on each
                // side. Width 600, right padding 20, icon 40 and offset 10 give taps from 530 to
                // 590.
                int x = getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth();
                int x1 = getWidth() - getPaddingRight();
                int offset = (int) AppUtils.dipToPx(5f);
                float eventX = event.getX();
                if (getCompoundDrawables()[2] != null) {
                    if (eventX + offset > x && eventX - offset < x1) {
                        getEditableText().clear();
                    }
                }
            }
        }
        // Super still runs, so cursor placement and focus keep working.
        return super.onTouchEvent(event);
    }
}
