/*
 * A login input row made of a left icon, an EditText and a trailing check box whose role depends
 * on isPassword. For plain fields the box shows only while the field is focused and holds text,
 * and toggling it clears the text. For password fields toggling it switches between masked and
 * plain display. The constructor inflates and binds the views, wires the listeners, then applies
 * icons, hint and max length from XML. Each edit is passed on to an optional
 * AfterTextChangeListener.
 */
package com.zalmevio.client.views;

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
    @Bind(R.id.iv_login_left_icon)
    protected ImageView iv_login_left_icon;
    @Bind(R.id.et_login)
    protected EditText et_login;

    private boolean isPassword;
    @Bind(R.id.cb_login)
    protected CheckBox cb_login;
    /**
     * Optional; stays null until setAfterTextChangeListener is called.
     */
    private AfterTextChangeListener afterTextChangeListener;


    public LoginEditText(Context context) {
        this(context, null);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(context, R.layout.layout_login_edittext, null);
        ButterKnife.bind(this, view);
        addView(view);
        // Needs the bound fields, so it runs after ButterKnife.bind.
        initEvent();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditText);

        Drawable left_icon = typedArray.getDrawable(R.styleable.LoginEditText_letLeftIcon);
        Drawable right_icon = typedArray.getDrawable(R.styleable.LoginEditText_letRightIcon);
        String hint = typedArray.getString(R.styleable.LoginEditText_letHint);
        // Max length defaults to 20 when the attribute is absent.
        int maxLength = typedArray.getInt(R.styleable.LoginEditText_letMaxLength, 20);

        typedArray.recycle();


        iv_login_left_icon.setImageDrawable(left_icon);
        cb_login.setButtonDrawable(right_icon);

        et_login.setHint(hint);
        // Replaces any input filters set by the layout.
        et_login.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        });
    }

    private void initEvent() {
        et_login.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // isPassword is read when the event fires, so setPassword after construction takes
                // effect on the next focus change.
                if(!isPassword) {
                    cb_login.setVisibility(hasFocus && et_login.getText().length() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    cb_login.setVisibility(View.VISIBLE);
                }
            }
        });
        et_login.addTextChangedListener(this);

        cb_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isPassword) {
                    // Checked shows the text; unchecked masks it.
                    et_login.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                } else {
                    // For plain fields the box acts as a clear button; clearing fires
                    // onTextChanged with length 0, which hides the box.
                    et_login.getText().clear();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.toString().length();
        // This rule also applies to password fields, so their toggle hides when the text is
        // emptied while typing.
        cb_login.setVisibility(et_login.hasFocus() && length > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including setContent and the clear above.
        if(afterTextChangeListener != null) {
            afterTextChangeListener.afterTextChange(s);
        }
    }


    public void setLetTransformationMethod(TransformationMethod transformationMethod) {
        et_login.setTransformationMethod(transformationMethod);
    }

    public void setContent(String content) {
        et_login.setText(content);
    }

    public String getContent() {
        // Trimmed, so leading and trailing whitespace is never returned.
        return et_login.getText().toString().trim();
    }

    public void setAfterTextChangeListener(AfterTextChangeListener afterTextChangeListener) {
        this.afterTextChangeListener = afterTextChangeListener;
    }

    /**
     * Only stores the flag; display stays as set by setLetTransformationMethod or the check box.
     */
    public void setPassword(boolean isPassword) {
        this.isPassword = isPassword;
    }


    public void setLetInputType(int inputType) {
        et_login.setInputType(inputType);
    }


    public interface AfterTextChangeListener {
        public void afterTextChange(Editable s);
    }
}
