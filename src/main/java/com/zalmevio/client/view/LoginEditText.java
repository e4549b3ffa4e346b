/*
 * A login input row made of a left icon, a text field and a checkbox whose role depends on the
 * password flag: in password mode it toggles between hidden and plain characters, otherwise it
 * clears the text. The constructor binds the child views, wires the focus, text and checkbox
 * listeners, then applies icons, hint and length limit from XML. Focus and text changes together
 * decide whether the checkbox shows, and afterTextChanged passes each edit on to an optional
 * listener.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class LoginEditText extends RelativeLayout implements TextWatcher {

    private boolean               isPassword;
    private AfterTextChangeListener afterTextChangeListener;
    @Bind(R.id.iv_login_left_icon)
    protected  ImageView     iv_login_left_icon;
    @Bind(R.id.et_login)
    protected  EditText      et_login;
    @Bind(R.id.rl_login_edittext)
    RelativeLayout           rl_login_edittext;
    @Bind(R.id.cb_login)
    protected  CheckBox      cb_login;

    public LoginEditText(Context context) {
        this(context, null);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added as the single child, so bind must run on the
        // returned view before addView.
        View view = View.inflate(context, R.layout.layout_login_edittext, null);
        ButterKnife.bind(this, view);
        addView(view);
        // Must come after bind, since it registers listeners on the bound fields; isPassword is
        // still false here and only changes through setPassword.
        initEvent();
        TypedArray type_array = context.obtainStyledAttributes(attrs, R.styleable.LoginEditText);
        Drawable iv_left_icon = type_array.getDrawable(R.styleable.LoginEditText_letLeftIcon);
        Drawable cb_icon = type_array.getDrawable(R.styleable.LoginEditText_letRightIcon);
        String et_hint = type_array.getString(R.styleable.LoginEditText_letHint);
        // Falls back to 20 characters when the attribute is absent.
        int length = type_array.getInt(R.styleable.LoginEditText_letMaxLength, 20);
        type_array.recycle();
        iv_login_left_icon.setImageDrawable(iv_left_icon);
        cb_login.setButtonDrawable(cb_icon);
        et_login.setHint(et_hint);
        // setFilters replaces any filters the layout set, leaving only this length limit.
        et_login.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    private void initEvent() {
        et_login.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Outside password mode the checkbox shows only while the field has focus and
                // holds text; e.g. focusing an empty field hides it.
                if (!isPassword) {
                    cb_login.setVisibility((hasFocus && et_login.getText().length() > 0) ? VISIBLE : GONE);
                } else {
                    cb_login.setVisibility(VISIBLE);
                }
            }
        });
        et_login.addTextChangedListener(this);
        cb_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isPassword) {
                    if (isChecked) {
                        et_login.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        et_login.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                } else {
                    // Clearing fires onTextChanged with length 0, which hides the checkbox again.
                    et_login.getText().clear();
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (afterTextChangeListener != null) {
            afterTextChangeListener.afterTextChange(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public String getContent() {
        // Surrounding whitespace is dropped, so "  abc " returns "abc".
        return et_login.getText().toString().trim();
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String content = charSequence.toString();
        int length = content.length();
        // Unlike the focus listener this ignores isPassword, so in password mode too an emptied
        // field hides the checkbox.
        cb_login.setVisibility(et_login.hasFocus() && length > 0 ? VISIBLE : GONE);
    }

    public void setAfterTextChangeListener(AfterTextChangeListener afterTextChangeListener) {
        this.afterTextChangeListener = afterTextChangeListener;
    }

    public void setBg(int resid) {
        rl_login_edittext.setBackgroundResource(resid);
        // Besides swapping the container background, this hides the left icon.
        iv_login_left_icon.setVisibility(GONE);
    }

    public void setContent(String text) {
        et_login.setText(text);
    }

    public void setLetInputType(int type) {
        et_login.setInputType(type);
    }

    public void setLetTransformationMethod(TransformationMethod type) {
        et_login.setTransformationMethod(type);
    }

    public void setPassword(boolean password) {
        // Read by the listeners at event time, so it can be set after construction; it does not
        // re-run the visibility check by itself.
        isPassword = password;
    }

    public interface AfterTextChangeListener {
        void afterTextChange(Editable editable);
    }
}
