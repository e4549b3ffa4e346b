/*
 * A compound view that inflates a layout containing an edit box, a counter label and a clickable
 * row, then binds those three children with ButterKnife. After each edit the counter shows the
 * current length out of 140, and the same length goes to an optional listener. Callers read the
 * text back trimmed, and can turn input or focus on and off.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MutiLineEditText extends RelativeLayout {

    private Context mContext;

    @Bind(R.id.rl_other)
    protected RelativeLayout rl_other;

    @Bind(R.id.et_reason)
    protected EditText et_reason;

    @Bind(R.id.tv_number)
    protected TextView tv_number;

    public MutiLineEditText(Context context) {
        this(context, null);
    }

    /**
     * init must run before initEvent, because et_reason stays null until ButterKnife.bind fills
     * it, and initEvent adds a listener to it.
     */
    public MutiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        initEvent();
    }

    private void initEvent() {
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the untrimmed text, so trailing spaces are counted. For "ab " the
                // label shows "3/140", while getContentLength returns 2. The 140 is only text in
                // the label; this code sets no limit on input.
                int length = et_reason.getText().toString().length();

                tv_number.setText(length + "/" + "140");

                // The listener is optional and receives the same untrimmed length that the label
                // shows.
                if (onTextChangedListener != null) {
                    onTextChangedListener.afterTextChanged(length);
                }
            }
        });
    }

    private OnTextChangedListener onTextChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public interface OnTextChangedListener {

        void afterTextChanged(int count);

    }

    public void setEnable(boolean isEnable) {
        et_reason.setEnabled(isEnable);
    }


    private void init() {
        // The layout is inflated with no parent and added afterwards. bind runs against that
        // inflated tree so the @Bind ids resolve within it.
        View view = View.inflate(mContext, R.layout.layout_reason_et, null);
        ButterKnife.bind(this, view);
        addView(view);
    }


    public void setOnRbClickListener(OnClickListener onRbClickListener) {
        rl_other.setOnClickListener(onRbClickListener);
    }

    /**
     * 设置edittext是否是编辑状态（是否能编辑）
     */
    public void setEditTextEnable(boolean flag) {
        // Clearing both focus flags keeps the field from taking focus by touch or by key
        // navigation. Focus is only requested when editing is being turned on.
        et_reason.setFocusable(flag);
        et_reason.setFocusableInTouchMode(flag);
        if (flag) {
            et_reason.requestFocus();
        }
    }

    public int getContentLength() {
        // The result is trimmed, so it can be smaller than the number shown in the counter label.
        return et_reason.getText().toString().trim().length();
    }


    public String getContent() {
        return et_reason.getText().toString().trim();
    }

}
