/*
 * Builds a confirm dialog with an optional title, message text and two buttons, or one button
 * after setSingle. Callers construct it, fill text and colours through the setters, and register a
 * Callback. A tap on either button calls the matching Callback method, if one is set, and then
 * dismisses the dialog. The title stays hidden until setTitle is called.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalmevio.client.R;

public class TMBJDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private View line;
    private Callback callback;

    public TMBJDialog(Context ctx) {
        super(ctx, R.style.TMBJDialog);
        context = ctx;
        init();
    }

    private void init() {
        View v = View.inflate(context, R.layout.dialog_tmbj, null);
        tvTitle = (TextView) v.findViewById(R.id.title);
        tvContent = (TextView) v.findViewById(R.id.content);
        tvLeft = (TextView) v.findViewById(R.id.left);
        tvRight = (TextView) v.findViewById(R.id.right);
        line = v.findViewById(R.id.line);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        setContentView(v);
        tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens whether or not a callback is set, so a button tap always closes the
        // dialog. The callback runs first, while the dialog is still showing.
        switch (v.getId()) {
            case R.id.left:
                if (callback != null) {
                    callback.onLeft();
                }
                this.dismiss();
                break;
            case R.id.right:
                if (callback != null) {
                    callback.onRight();
                }
                this.dismiss();
                break;
        }
    }

    /**
     * Null is accepted; onClick checks for it and then only dismisses.
     */
    public void setCallback(Callback cb) {
        callback = cb;
    }

    public void setTitle(String str) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(str);
    }

    public void setContent(String str) {
        // A null or empty string leaves the previous text in place, so this method cannot clear
        // the content.
        if (!TextUtils.isEmpty(str)) {
            tvContent.setText(str);
        }
    }

    /**
     * The value goes straight to TextView.setGravity, so it takes Gravity constants such as
     * Gravity.CENTER.
     */
    public void setContentPosition(int position) {
        tvContent.setGravity(position);
    }

    /**
     * leftColor and rightColor act only as flags: Color.BLUE selects btn_sure, any other value selects
     * btn_cancel.
     */
    public void setLeftRight(String left, String right, int leftColor, int rightColor) {
        tvLeft.setText(left);
        tvRight.setText(right);
        if (leftColor == Color.BLUE) {
            tvLeft.setTextColor(context.getResources().getColor(R.color.btn_sure));
        } else {
            tvLeft.setTextColor(context.getResources().getColor(R.color.btn_cancel));
        }
        if (rightColor == Color.BLUE) {
            tvRight.setTextColor(context.getResources().getColor(R.color.btn_sure));
        } else {
            tvRight.setTextColor(context.getResources().getColor(R.color.btn_cancel));
        }
    }

    /**
     * Unlike setLeftRight(), leftColor and rightColor here are ARGB colour ints applied as they are.
     */
    public void setLeftRight01(String left, String right, int leftColor, int rightColor) {
        tvLeft.setText(left);
        tvRight.setText(right);
        tvLeft.setTextColor(leftColor);
        tvRight.setTextColor(rightColor);
    }

    /**
     * Hides the left button and the divider so only the right button remains, and its tap still
     * calls onRight. It also gives that button the qtz_blue_bg colour, so whichever of this and
     * setLeftRight runs last decides the right button's colour.
     */
    public void setSingle() {
        tvLeft.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tvRight.setTextColor(context.getResources().getColor(R.color.qtz_blue_bg));
    }

    /**
     * Same as setSingle(), and also sets the remaining button's text.
     */
    public void setSingle(String str) {
        tvLeft.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tvRight.setText(str);
        tvRight.setTextColor(context.getResources().getColor(R.color.qtz_blue_bg));
    }

    public interface Callback {
        void onLeft();

        void onRight();
    }
}
