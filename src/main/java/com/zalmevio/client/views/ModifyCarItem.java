/*
 * A form row for a car detail, with a title, a unit label, an input field and a help icon.
 * Clicking the help icon calls a registered Callback. The two-argument constructor reads title,
 * unit, icon and hint from the Modify_Car_Item attributes. initView then inflates item_add_car
 * into this layout and applies them. The other constructors leave those values null. Typed text is
 * displayed through InputTransformationMethod.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.InputTransformationMethod;

public class ModifyCarItem extends RelativeLayout implements View.OnClickListener {

    private TextView add_car_title;
    private TextView add_car_hint;
    private EditText add_car_item;
    private ImageView add_car_help;

    private String title;
    private String unit;
    private Drawable icon;
    private String hintContent;
    /**
     * Null until setCallback; help clicks are ignored until then.
     */
    private Callback help;

    public interface Callback {
        void onHelp();
    }

    public ModifyCarItem(Context context) {
        super(context);
        initView();
    }

    /**
     * Skips the styled attributes, so title, unit, icon and hint start as null.
     */
    public ModifyCarItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public ModifyCarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Modify_Car_Item);
        title = (String) typedArray.getText(R.styleable.Modify_Car_Item_mciTitle);
        unit = (String) typedArray.getText(R.styleable.Modify_Car_Item_mciUnit);
        icon = typedArray.getDrawable(R.styleable.Modify_Car_Item_mciIcon);
        hintContent = (String) typedArray.getText(R.styleable.Modify_Car_Item_mciHint);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        // Inflating with this as parent attaches the layout directly, so no addView is needed.
        View.inflate(getContext(), R.layout.item_add_car, this);
        add_car_title = (TextView) findViewById(R.id.add_car_title);
        add_car_hint = (TextView) findViewById(R.id.add_car_hint);
        add_car_help = (ImageView) findViewById(R.id.add_car_help);
        add_car_item = (EditText) findViewById(R.id.add_car_item);

        add_car_help.setOnClickListener(this);

        setTitle(title);
        // The unit goes to the add_car_hint label, not to the EditText; the EditText hint comes
        // from hintContent.
        setHint(unit);
        setHelpIcon(icon);
        hintContent(hintContent);
        // Changes only how typed text is shown; getContent still returns the characters typed.
        add_car_item.setTransformationMethod(new InputTransformationMethod());
    }

    /**
     * 设置 title
     */
    public void setTitle(String title) {
        add_car_title.setText(title);
    }

    /**
     * 设置hint里面的提示的文字
     */
    public void setHint(String hint) {
        add_car_hint.setText(hint);
    }

    public void showHint() {
        add_car_hint.setVisibility(VISIBLE);
    }

    /**
     * Hides the unit label; showHint makes it visible again.
     */
    public void Hint() {
        add_car_hint.setVisibility(View.GONE);
    }

    /**
     * 设置EditText hint显示的的内容(如果没有默认值)
     */
    public void hintContent(String hint) {
        add_car_item.setHint(hint);
    }

    /**
     * 获取 EditText 中输入的内容
     */
    public String getContent() {
        // Trimmed, so surrounding whitespace is dropped.
        return add_car_item.getText().toString().trim();
    }

    /**
     * 设置 输入显示的内容(可以作为初始的默认值)
     */
    public void setContent(String content) {
        add_car_item.setText(content);
    }

    /**
     * 设置显示文字的颜色
     */
    public void setColorContent(int color) {
        add_car_item.setTextColor(color);
    }

    /**
     * 显示帮助图标
     */
    public void showHelpIcon() {
        add_car_help.setVisibility(VISIBLE);
    }

    /**
     * 隐藏帮助图标
     */
    public void hideHelpIcon() {
        add_car_help.setVisibility(GONE);
    }

    /**
     * 设置 help图标
     */
    public void setHelpIcon(Drawable drawable) {
        add_car_help.setImageDrawable(drawable);
    }

    @Override
    public void onClick(View v) {
        // Only the help icon registers this listener, and the id check limits the callback to it.
        switch (v.getId()) {
            case R.id.add_car_help:
                if (help != null) {
                    help.onHelp();
                }
                break;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns help clicks off.
     */
    public void setCallback(Callback callback) {
        help = callback;
    }

}
