/*
 * A search box that inflates its own layout, binds the four child views through ButterKnife
 * against that inflated view, and adds it as a child. When the edit box gains focus, doAnim plays
 * two animations together for 200 ms: the search button slides in through its left padding and the
 * hint text moves left. The button, a click on an empty hint and the Enter key each call the
 * registered OnSearchListener. Enter also sets onSearching, which the caller must clear with
 * setOnSearching(false) before Enter can search again.
 */
package com.zalmevio.client.view;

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
import com.zalmevio.client.utils.AppUtils;

/**
 * 带动画搜索框
 */
public class SearchEditText extends RelativeLayout implements TextWatcher, View.OnClickListener {
    @Bind(R.id.et_search)
    protected EditText et_search;      //搜索框
    @Bind(R.id.tv_search)
    protected TextView tv_search;      //搜索的提示文字
    @Bind(R.id.iv_clear)
    protected ImageView iv_clear;      //编辑框内的清除键
    @Bind(R.id.btn_search)
    protected TextView btn_search;     //搜索键

    /**
     * Start value for the hint's translationX: 0 on the first focus, then -150 dip for each later
     * one.
     */
    private int start = 0;
    /**
     * Pre-layout width of the search button; searchBtnAnim replaces it with minus the padding
     * after its first use.
     */
    private int btn_searchWidth;
    /**
     * Only the Enter key handler checks and sets this; button and hint clicks search regardless of
     * it.
     */
    private boolean onSearching;  //锁定 避免重复搜索
    private OnSearchListener onSearchListener;
    private final Context context;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.tv_search:
                // searchIconAnim empties the hint on focus, so a click on an empty hint searches.
                // A click on a shown hint focuses the box and opens the keyboard instead.
                if (TextUtils.isEmpty(tv_search.getText()) && onSearchListener != null) {
                    onSearchListener.onSearch();
                    break;
                }
                //获取焦点并弹出软键盘
                et_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // Without a listener the break is skipped and control falls into the empty default, so
            // nothing happens.
            case R.id.btn_search:
                if (onSearchListener != null) {
                    onSearchListener.onSearch();
                    break;
                }
            default:
                break;
        }
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.toString().length();
        // The clear icon shows only while the box has focus and holds text; the focus listener
        // applies the same rule when focus changes.
        iv_clear.setVisibility(et_search.hasFocus() && length > 0 ? View.VISIBLE : View.GONE);
    }

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_search_edtitext, null);
        ButterKnife.bind(this, view);
        addView(view);
        initEvent();
    }

    private void initEvent() {

        //获取未显示时该btn的宽度
        btn_search.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, giving the button's wrap-content width before
        // any layout pass.
        btn_searchWidth = btn_search.getMeasuredWidth();

        // 获取焦点 动画效果
        et_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean focus) {
                doAnim(focus);
                iv_clear.setVisibility(focus && et_search.getText().length() > 0 ? VISIBLE : GONE);
            }
        });

        et_search.addTextChangedListener(this);
        iv_clear.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        // 触发键盘enter后 执行搜索
        et_search.setOnKeyListener(new OnKeyListener() {
            // The key action is not checked, so one Enter press can arrive as both a down and an
            // up event; the onSearching lock keeps the second from searching again. Returning
            // false still lets the edit box handle the key.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter key pressed and no search is running yet
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && onSearchListener != null) {
                    if (!isOnSearching()) {
                        setOnSearching(true);
                        onSearchListener.onSearch();
                    }
                }
                return false;
            }
        });
    }


    // 搜索按钮的动画
    private Animator searchBtnAnim() {
        btn_search.setVisibility(VISIBLE);
        final int padding = (int) AppUtils.dipToPx(5.0F);
        // Example: with a 120 px button and 10 px padding, the first run moves the left padding
        // from -120 to 10. After the reset below, later runs go from 10 to 10, so the button stays
        // put.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(-btn_searchWidth, padding);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator value) {
                btn_search.setPadding((Integer) value.getAnimatedValue(), padding, padding, padding);
            }
        });
        btn_searchWidth = -padding;
        return valueAnimator;
    }

    //搜索的提示文字的动画
    private Animator searchIconAnim() {
        tv_search.setText("");
        // The hint moves left by its own left plus this view's left minus 15 dip, less the right
        // margin when the layout params are RelativeLayout ones.
        int distance = (int) (tv_search.getLeft() + (getLeft() - AppUtils.dipToPx(15.0F)));
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams)
            distance -= ((RelativeLayout.LayoutParams) getLayoutParams()).rightMargin;
        ObjectAnimator translation = ObjectAnimator.ofFloat(tv_search, "translationX", new float[]{start, -distance});
        start = (int) -AppUtils.dipToPx(150.0F);
        return translation;
    }

    //开始动画
    public void doAnim(boolean focus) {
        if (focus) {
            Animator searchBtn = searchBtnAnim();
            Animator searchicon = searchIconAnim();
            AnimatorSet set = new AnimatorSet();
            set.setDuration(200);
            set.playTogether(searchBtn, searchicon);
            set.start();
        }
    }


    public String getContent() {
        return et_search.getText().toString().trim();
    }

    public boolean isOnSearching() {
        return onSearching;
    }

    public void requestEtFocus() {
        et_search.requestFocus();
    }

    public void setContent(String content) {
        et_search.setText(content);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setOnSearching(boolean onSearching) {
        this.onSearching = onSearching;
    }

    public void setSearchText(String text) {
        tv_search.setText(text);
    }

    public interface OnSearchListener {
        void onSearch();
    }
}
