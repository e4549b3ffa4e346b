/*
 * One row of a vehicle form: a title, a unit label, a help icon, and either an editable field or a
 * date text that takes its place. Only the two-argument constructor reads the XML attributes; the
 * other constructors call initView with title, unit, icon and hint still null. Clicks on the help
 * icon and the date text go to a single Callback, and getContent reads from whichever of the field
 * or date text is visible.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.InputTransformationMethod;

/**
 * 添加车辆模块中每一项自定义View
 */
public class ModifyCarItem extends RelativeLayout implements View.OnClickListener {
    private TextView add_car_title;
    private TextView add_car_hint;
    private ImageView add_car_help;
    private ClearEditText add_car_item;
    private TextView tv_date;
    private String title;
    private String unit;
    private Callback help;
    private Drawable icon;
    private String hintContent;

    public ModifyCarItem(Context context) {
        super(context);
        initView();
    }

    public ModifyCarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView because initView pushes these fields into the
        // inflated children.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Modify_Car_Item);
        title = (String) typedArray.getText(R.styleable.Modify_Car_Item_mciTitle);
        unit = (String) typedArray.getText(R.styleable.Modify_Car_Item_mciUnit);
        icon = typedArray.getDrawable(R.styleable.Modify_Car_Item_mciIcon);
        hintContent = (String) typedArray.getText(R.styleable.Modify_Car_Item_mciHint);
        typedArray.recycle();
        initView();
    }

    public ModifyCarItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflates into this view, so the findViewById calls below find the children directly.
        View.inflate(getContext(), R.layout.item_add_car, this);
        add_car_title = (TextView) findViewById(R.id.add_car_title);
        add_car_hint = (TextView) findViewById(R.id.add_car_hint);
        add_car_help = (ImageView) findViewById(R.id.add_car_help);
        add_car_item = (ClearEditText) findViewById(R.id.add_car_item);
        tv_date = (TextView) findViewById(R.id.tv_date);

        add_car_help.setOnClickListener(this);
        // The field also gets this listener, but onClick has no case for its id, so its clicks do
        // nothing here.
        add_car_item.setOnClickListener(this);
        tv_date.setOnClickListener(this);

        setTitle(title);
        // The unit goes to both the unit label and the date text, so the date text starts out
        // showing the unit.
        setHint(unit);
        setHelpIcon(icon);
        hintContent(hintContent);
        add_car_item.setTransformationMethod(new InputTransformationMethod());
    }

    /**
     * 隐藏提示信息
     */
    public void Hint() {
        add_car_hint.setVisibility(GONE);
    }

    public String getContent() {
        // The editable field wins whenever it is visible; the date text is used only after
        // hideEditText.
        if (add_car_item.getVisibility() == VISIBLE) {
            return add_car_item.getText().toString().trim();
        } else {
            String s = tv_date.getText().toString();
            // In date mode only text containing "-" counts as content, so the unit placeholder
            // yields "" while a picked value with a dash is returned unchanged.
            if (s.contains("-")) {
                return s;
            }
            return "";
        }

    }

    /**
     * 隐藏编辑框
     */
    public void hideEditText() {
        add_car_item.setVisibility(GONE);
        // From here on getContent reads the date text instead of the field.
        tv_date.setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示图标
     */
    public void hideHelpIcon() {
        add_car_help.setVisibility(GONE);
    }

    /**
     * 设置输入框提示
     */
    public void hintContent(String hintName) {
        add_car_item.setHint(hintName);
    }

    @Override
    public void onClick(View v) {
        // Both cases do nothing while no callback is set.
        switch (v.getId()) {
            case R.id.add_car_help:
                if (help != null) {
                    help.onHelp();
                }
                break;
            case R.id.tv_date:
                if (help != null) {
                    help.selectDate();
                }
                break;
        }

    }

    /**
     * 设置提示信息和日期的点击回调
     */
    public void setCallback(Callback helpListener) {
        help = helpListener;
    }

    /**
     * 禁止输入并去掉清除图标
     */
    public void setClick() {
        // A null key listener stops keyboard input into the field.
        add_car_item.setKeyListener(null);
        add_car_item.setClearDrawable(null);

    }

    public void setColorContent(int color) {
        add_car_item.setTextColor(color);
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        add_car_item.setText(content);
        // Writes to both the field and the date text, so the value shows in whichever mode is
        // visible.
        tv_date.setText(content);
    }

    /**
     * 设置提示图标
     */

    public void setHelpIcon(Drawable d) {
        add_car_help.setImageDrawable(d);
    }

    /**
     * 设置单位
     */
    public void setHint(String unit) {
        add_car_hint.setText(unit);
        tv_date.setText(unit);
    }

    /**
     * 设置title
     */

    public void setTitle(String s) {
        add_car_title.setText(s);
    }

    /**
     * 显示提示图标
     */
    public void showHelpIcon() {
        add_car_help.setVisibility(VISIBLE);
    }

    public void showHint() {
        add_car_hint.setVisibility(VISIBLE);
    }

    public interface Callback {
        void onHelp();

        void selectDate();
    }
}
