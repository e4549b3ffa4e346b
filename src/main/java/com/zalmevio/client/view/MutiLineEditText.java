/*
 * A multi-line text box with a title, a live "typed/limit" counter and a checkbox. setCount sets
 * both the input length filter and the number shown after the slash, and every edit refreshes the
 * counter and passes the new length to an optional listener.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MutiLineEditText extends RelativeLayout {
    private OnTextChangedListener onTextChangedListener;
    /**
     * Stored by setCount and read by the counter in afterTextChanged; it stays 0 until setCount
     * runs, so earlier edits show e.g. "3/0".
     */
    int count;
    private Context mContext;
    @Bind(R.id.rl_other)
    protected  RelativeLayout rl_other;
    @Bind(R.id.et_reason)
    protected  EditText       et_reason;
    @Bind(R.id.tv_number)
    protected  TextView       tv_number;
    @Bind(R.id.tv_title)
    protected  TextView       tv_title;
    @Bind(R.id.rl_root)
    protected  RelativeLayout rl_root;
    @Bind(R.id.rb_pause)
    CheckBox                  rb_pause;

    public MutiLineEditText(Context context) {
        this(context, null);
    }

    public MutiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before init, since inflation uses it.
        mContext = context;
        init();
        initEvent();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.layout_reason_et, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    private void initEvent() {
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw text, spaces included, whereas getContentLength trims; e.g. " ab
                // " counts 4 here and 2 there.
                int length = et_reason.getText().toString().length();
                tv_number.setText(length + "/" + count);
                if (onTextChangedListener != null)
                    onTextChangedListener.afterTextChanged(length);
            }
        });
    }

    public String getContent() {
        return et_reason.getText().toString().trim();
    }

    public int getContentLength() {
        return et_reason.getText().toString().trim().length();
    }

    public boolean isCheck() {
        return rb_pause.isChecked();
    }

    public void setCheck(boolean check) {
        rb_pause.setChecked(check);
    }

    public void setContentTitle(String title) {
        tv_title.setText(title);
    }

    public void setCount(int count) {
        this.count = count;
        // Replaces any filters already on the field with this single limit.
        et_reason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    public void setEditTextEnable(boolean enable) {
        et_reason.setFocusable(enable);
        et_reason.setFocusableInTouchMode(enable);
        // Focus is requested only when enabling; disabling just makes the field unfocusable.
        if (enable)
            et_reason.requestFocus();
    }

    public void setEnable(boolean canedit) {
        et_reason.setEnabled(canedit);
    }

    public void setEtBackgroundColor(int color) {
        // Takes a color resource id, not a color value, since it is resolved through the
        // resources.
        rl_root.setBackgroundColor(mContext.getResources().getColor(color));
    }

    public void setHintCheck() {
        rb_pause.setVisibility(GONE);
    }

    public void setHintText(String hint) {
        et_reason.setHint(hint);
    }

    public void setOnRbClickListener(CompoundButton.OnCheckedChangeListener listener) {
        rb_pause.setOnCheckedChangeListener(listener);
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    public void setTextCount(String count) {
        // Only writes the starting counter text; count is unchanged, so the first edit rewrites
        // the text using count.
        tv_number.setText("0/" + count);
    }

    public interface OnTextChangedListener {
        void afterTextChanged(int count);
    }
}
