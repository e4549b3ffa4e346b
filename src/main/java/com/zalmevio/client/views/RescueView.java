/*
 * A contact row that inflates a layout with an icon, a name and an editable ClearEditText phone
 * field. Icon and name come from XML attributes. Taps on the icon or name report onLeft, and taps
 * on the phone field report onRight, to one optional Callback. When the phone field gains focus
 * its clear icon shows; when it loses focus the icon hides and "name-phone" is sent through
 * MessageCenter.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.config.MessageStates;

public class RescueView extends RelativeLayout implements View.OnClickListener {
    ImageView rescue_item_icon;
    TextView rescue_item_name;
    ClearEditText rescue_item_phone;

    public RescueView(Context context) {
        super(context);
        initView();
    }

    /**
     * initView must come before setTitle and setIcon, because those write into children that
     * initView looks up. Absent attributes give null, which leaves the name and icon empty.
     */
    public RescueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RescueItemView);
        icon = typedArray.getDrawable(R.styleable.RescueItemView_rivIcon);
        name = (String) typedArray.getText(R.styleable.RescueItemView_rivName);
        typedArray.recycle();
        initView();
        setTitle(name);
        setIcon(icon);
    }

    public void setTitle(String title) {
        this.rescue_item_name.setText(title);
    }

    public void setContent(String content) {
        this.rescue_item_phone.setText(content);
    }

    public void setIcon(Drawable drawable) {
        this.rescue_item_icon.setImageDrawable(drawable);
    }

    /**
     * Hold the attribute values only until the constructor applies them; they are not refreshed by
     * later setter calls.
     */
    Drawable icon;
    String name;

    private void initView() {
        View.inflate(getContext(), R.layout.item_rescue, this);
        rescue_item_icon = (ImageView) findViewById(R.id.rescue_item_icon);
        rescue_item_name = (TextView) findViewById(R.id.rescue_item_name);
        rescue_item_phone = (ClearEditText) findViewById(R.id.rescue_item_phone);
        this.rescue_item_icon.setOnClickListener(this);
        this.rescue_item_name.setOnClickListener(this);
        this.rescue_item_phone.setOnClickListener(this);
        // A message goes out on every loss of focus, even when the number is unchanged, so
        // receivers may get the same entry more than once.
        rescue_item_phone.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    showDelClearIcon(false);
                    // broadcast the edited "title-phone" entry once editing ends
                    MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.RESUCE_UI_MESSAGE, getContent());
                } else {
                    showDelClearIcon(true);
                }
            }
        });
    }

    /**
     * Both parts are trimmed and joined with "-". For the name "Tow" and the phone " 12345 " this
     * gives "Tow-12345". An empty phone gives "Tow-".
     */
    public String getContent() {
        return getTitle() + "-" + this.rescue_item_phone.getText().toString().trim();
    }

    public String getTitle() {
        return this.rescue_item_name.getText().toString().trim();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The icon and the name report the same onLeft event, so callers can't tell which of the
        // two was tapped; the phone field alone reports onRight.
        switch (v.getId()) {
            case R.id.rescue_item_icon:
                if (callback != null)
                    callback.onLeft();
                break;
            case R.id.rescue_item_name:
                if (callback != null)
                    callback.onLeft();
                break;
            case R.id.rescue_item_phone:
                if (callback != null)
                    callback.onRight();

                break;

            default:
                break;
        }
    }

    public interface Callback {
        void onLeft();

        void onRight();
    }


    /**
     * Toggles the phone field's clear icon; the focus listener calls this on every focus change.
     */
    public void showDelClearIcon(boolean flag){
        rescue_item_phone.setClearIconVisible(flag);
    }
}
