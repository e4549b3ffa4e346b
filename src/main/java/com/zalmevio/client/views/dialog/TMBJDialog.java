/*
 * General message dialog with a title, body text, and left and right actions separated by a
 * divider line. Setters change text, body gravity, button labels and colours, or switch to a
 * single right button. onClick reports the pressed side to Callback and then dismisses the dialog.
 */
package com.zalmevio.client.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

    public TMBJDialog(Context context) {
        super(context, R.style.TMBJDialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_tmbj, null);
        tvTitle = (TextView) view.findViewById(R.id.title);
        tvContent = (TextView) view.findViewById(R.id.content);
        tvLeft = (TextView) view.findViewById(R.id.left);
        tvRight = (TextView) view.findViewById(R.id.right);
        line = (View) view.findViewById(R.id.line);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        setContentView(view);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * position is a Gravity constant such as Gravity.CENTER, applied to the body text.
     */
    public void setContentPosition(int position) {
        tvContent.setGravity(position);
    }

    /**
     * Hides the left button and the divider and restyles the right one, leaving a single action.
     * The overload below does the same but keeps the current right label.
     */
    public void setSingle(String right) {
        tvLeft.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tvRight.setText(right);
        tvRight.setTextColor(context.getResources().getColor(R.color.qtz_blue_bg));
    }

    public void setSingle() {
        tvLeft.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tvRight.setTextColor(context.getResources().getColor(R.color.qtz_blue_bg));
    }

    public void setLeftRight(String left, String right, int leftColor,
                             int rightColor) {
        tvLeft.setText(left);
        tvRight.setText(right);
        // Only Color.BLUE selects the btn_sure colour. Any other value, for example Color.RED,
        // selects btn_cancel, so the int acts as a flag rather than as the colour drawn.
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
     * Unlike setLeftRight, these ints are applied as the actual text colours.
     */
    public void setLeftRight01(String left, String right, int leftColor,
                               int rightColor) {
        tvLeft.setText(left);
        tvRight.setText(right);

        tvLeft.setTextColor(leftColor);
        tvRight.setTextColor(rightColor);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // Callback is optional, and the dialog closes after either button whether or not
                // one is set.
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
            default:
                break;
        }
    }

    public interface Callback {
        void onLeft();

        void onRight();
    }

}
