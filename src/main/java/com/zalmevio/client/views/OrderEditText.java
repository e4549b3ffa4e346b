/*
 * A labelled input row that inflates a layout with a ClearEditText and a caption below it. The
 * initial content, hint and caption come from XML attributes. While the field holds text, the
 * caption is shown and the text is black; once the field is empty, the caption is hidden and the
 * text turns gray. Setters expose input type, accepted characters and maximum length, and
 * getEtText returns the content trimmed.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.view.ClearEditText;

public class OrderEditText extends LinearLayout {

    private TextView order_details_hint;
    private ClearEditText order_details_tv;

    public OrderEditText(Context context) {
        this(context, null);
    }

    public OrderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without a parent so the children can be found and filled in before addView at
        // the end of the constructor.
        View view = View.inflate(context, R.layout.item_order, null);
        order_details_tv = (ClearEditText)view.findViewById(R.id.order_details_tv);
        order_details_hint = (TextView)view.findViewById(R.id.order_details_hint);

        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.OrderEditText);
        // getString returns null for an absent attribute, and setting a null text, hint or caption
        // leaves that view blank.
        String et_bottom = array.getString(R.styleable.OrderEditText_oetBottom);
        String et_content = array.getString(R.styleable.OrderEditText_oetContent);
        String et_hint = array.getString(R.styleable.OrderEditText_oetHint);

        order_details_hint.setText(et_bottom);
        // The content is set before initEvent adds the watcher, so the initial text does not
        // toggle the caption or colour. Both keep whatever the layout defines until the first
        // edit.
        order_details_tv.setText(et_content);
        order_details_tv.setHint(et_hint);

        array.recycle();

        addView(view);
        initEvent();
    }

    private void initEvent() {
        order_details_tv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole new text, not the change. Typing "a" into an empty field shows
                // the caption and turns it black; deleting that "a" hides the caption and turns it
                // gray.
                if (!TextUtils.isEmpty(s)) {
                    order_details_hint.setVisibility(View.VISIBLE);
                    order_details_tv.setTextColor(getResources().getColor(R.color.black));
                } else {
                    order_details_hint.setVisibility(View.GONE);
                    order_details_tv.setTextColor(getResources().getColor(R.color.order_edittext_gray));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setBottomText(String text){
        order_details_hint.setText(text);
    }

    public void setEtHint(String hint){
        order_details_tv.setHint(hint);
    }

    public void setEtText(String text){
        order_details_tv.setText(text);
    }

    /**
     * Trimmed, so a field holding only spaces returns an empty string.
     */
    public String getEtText(){
        return order_details_tv.getText().toString().trim();
    }

    public void setInputType(int inputType){
        order_details_tv.setInputType(inputType);
    }

    /**
     * The string lists the characters the keyboard may enter; for "0123456789" only digits are
     * accepted. This replaces any key listener set earlier.
     */
    public void setKeyListener(String str){
        order_details_tv.setKeyListener(DigitsKeyListener.getInstance(str));
    }

    /**
     * Replaces the whole filter array with one length filter, so any filters set before are
     * dropped. For example, 11 limits the field to 11 characters.
     */
    public void setMaxLenght(int lenght){
        order_details_tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenght)});
    }
}
