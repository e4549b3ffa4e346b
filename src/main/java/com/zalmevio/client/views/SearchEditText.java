/*
 * Builds a search box that inflates its layout, binds four child views and turns focus, typing,
 * clicks and the Enter key into calls to an OnSearchListener. Gaining focus runs a 200 ms
 * animation that slides the search button in and moves the search icon left. Each focus or text
 * change shows the clear icon when the field has focus and text, and hides it otherwise. Enter
 * searches only while the onSearching flag is false, and it sets the flag, so the caller must
 * reset it with setOnSearching(false) before Enter can search again.
 */
package com.zalmevio.client.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DensityUtils;

/**
 * 自定义搜索框
 */
public class SearchEditText extends RelativeLayout implements View.OnClickListener, TextWatcher {
    @Bind(R.id.et_search)
    protected EditText et_search;

    @Bind(R.id.tv_search)
    protected TextView tv_search;

    @Bind(R.id.iv_clear)
    protected ImageView iv_clear;

    @Bind(R.id.btn_search)
    protected TextView btn_search;
    private OnSearchListener onSearchListener;
    private final Context context;
    /**
     * translationX that the icon animation starts from: 0 for the first focus, then -150dp for
     * every later one.
     */
    private int start = 0;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_search_edtitext, null);
        // Binds the fields against the inflated view before it is added, so initEvent can use
        // them.
        ButterKnife.bind(this, view);
        addView(view);
        initEvent();
    }

    private void initEvent() {
        // Measures with unspecified size before layout to get the button's natural width, which
        // the first slide-in animation starts from.
        btn_search.measure(0, 0);
        btn_searchWidth = btn_search.getMeasuredWidth();
        et_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                doAnim(hasFocus);
                iv_clear.setVisibility(hasFocus && et_search.getText().length() > 0 ? VISIBLE : GONE);
            }
        });
        et_search.addTextChangedListener(this);
        iv_clear.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        et_search.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener gets both the down and the up event of one Enter press; the flag
                // stops the second from searching again. Returning false lets the EditText still
                // handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && onSearchListener != null && !isOnSearching()) {
                    setOnSearching(true);
                    onSearchListener.onSearch();
                }
                return false;
            }
        });
    }

    private boolean onSearching;
    private int btn_searchWidth;

    public boolean isOnSearching() {
        return onSearching;
    }

    public void setOnSearching(boolean onSearching) {
        this.onSearching = onSearching;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.tv_search:
                // searchIconAnim clears this text on the first focus, so after that a tap
                // searches; before it, a tap focuses the field and opens the keyboard.
                if (TextUtils.isEmpty(tv_search.getText()) && onSearchListener != null) {
                    onSearchListener.onSearch();
                } else {
                    et_search.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.btn_search:
                // Unlike Enter, this path neither checks nor sets the onSearching flag.
                if (onSearchListener != null) {
                    onSearchListener.onSearch();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.toString().length();
        iv_clear.setVisibility(et_search.hasFocus() && length > 0 ? VISIBLE : GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface OnSearchListener {
        public void onSearch();
    }

    public void doAnim(boolean hasFocus) {
        // Losing focus does nothing, so the button and icon stay where the last animation left
        // them.
        if (!hasFocus) {
            return;
        }
        Animator searchBtnAnim = searchBtnAnim();
        Animator searchIconAnim = searchIconAnim();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(searchBtnAnim, searchIconAnim);
        animatorSet.start();
    }

    /**
     * 显示搜索按钮动画
     */
    private Animator searchBtnAnim() {
        btn_search.setVisibility(VISIBLE);
        final int five = DensityUtils.dip2px(context, 5);
        // Slides the button in by animating its left padding from minus its width up to 5dp.
        // Setting btn_searchWidth to -5dp afterwards makes every later run go from 5dp to 5dp, so
        // only the first focus moves the button visibly.
        ValueAnimator animator = ValueAnimator.ofInt(-btn_searchWidth, five);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int paddingLeft = (int) animation.getAnimatedValue();
                btn_search.setPadding(paddingLeft, five, five, five);
            }
        });
        btn_searchWidth = -five;
        return animator;
    }

    /**
     * 搜索icon动画
     */
    private Animator searchIconAnim() {
        tv_search.setText("");
        ObjectAnimator animator = ObjectAnimator.ofFloat(tv_search, "translationX",
                new float[]{start, -DensityUtils.dip2px(context, 130)});
        start = -DensityUtils.dip2px(context, 150);
        return animator;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public String getContent() {
        // Trimmed, so text made only of spaces gives an empty string.
        return et_search.getText().toString().trim();
    }
}
