/*
 * A two-button bottom bar that inflates a layout into itself and labels its left and right halves
 * from XML attributes. Taps on either half go through onClick, which reports them as onLeft or
 * onRight to one optional Callback. The callback can be set or replaced at any time, and a tap
 * with none set does nothing.
 */
package com.zalmevio.client.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

public class OBD_BottomView extends LinearLayout implements View.OnClickListener {


    private String leftTitle, rightTitle;
    private TextView obd_bottom_left_tv, obd_bottom_right_tv;

    public OBD_BottomView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("Recycle")
    public OBD_BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray my_fm = context.obtainStyledAttributes(attrs, R.styleable.View_OBDBottom);
        // Either label is null when unset.
        leftTitle = (String) my_fm.getText(R.styleable.View_OBDBottom_obLeftTitle);
        rightTitle = (String) my_fm.getText(R.styleable.View_OBDBottom_obRightTitle);
        my_fm.recycle();
        initView();
    }

    /**
     * Shared by both constructors. With the one-argument constructor both titles are still null
     * here, so both labels start empty.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.view_obd_bottom, this);
        obd_bottom_left_tv = (TextView) findViewById(R.id.obd_bottom_left_tv);
        obd_bottom_right_tv = (TextView) findViewById(R.id.obd_bottom_right_tv);
        // Listeners go on the container views rather than the text views, so a tap anywhere in a
        // half counts. onClick relies on these two container ids.
        findViewById(R.id.obd_bottom_left).setOnClickListener(this);
        findViewById(R.id.obd_bottom_right).setOnClickListener(this);
        leftTitle(leftTitle);
        rightTitle(rightTitle);
    }

    private void leftTitle(String title) {
        obd_bottom_left_tv.setText(title);
    }

    private void rightTitle(String title) {
        obd_bottom_right_tv.setText(title);
    }


    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so only the two registered containers reach a callback, and any
        // other id falls through to default.
        switch (v.getId()) {
            case R.id.obd_bottom_left:
                if (callback != null)
                    callback.onLeft();
                break;
            case R.id.obd_bottom_right:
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
}
