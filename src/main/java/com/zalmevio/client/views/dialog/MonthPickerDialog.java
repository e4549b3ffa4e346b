/*
 * Shows a bottom-anchored dialog for choosing 3, 6, 9 or 12 months from a radio group. The
 * constructor inflates and binds the layout, places the window, then attaches the button
 * listeners. onClick turns the checked radio id into a label string for OnMonthPickListener.
 * Neither button dismisses the dialog, so the listener has to close it.
 */
package com.zalmevio.client.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MonthPickerDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_cancel)
    protected TextView tv_cancel;
    @Bind(R.id.tv_sure)
    protected TextView tv_sure;
    @Bind(R.id.rg_month_picker)
    protected RadioGroup rg_month_picker;
    private final Context mContext;
    private OnMonthPickListener onMonthPickListener;

    public MonthPickerDialog(Context context) {
        super(context, R.style.dialogTheme);
        mContext = context;
        // init must run first, because the buttons that initEvent uses are bound only after init
        // calls ButterKnife.bind.
        init();
        initEvent();
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_month_picker, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window w = this.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Stretches the window to full width and anchors it at the bottom.
        // onWindowAttributesChanged then applies the edited params.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // With no listener set, the confirm click does nothing.
                if (onMonthPickListener != null) {
                    // Stays empty when no radio button is checked, so onSure can receive an empty
                    // string.
                    String month = "";
                    int checkedRadioButtonId = rg_month_picker.getCheckedRadioButtonId();
                    switch (checkedRadioButtonId) {
                        case R.id.rb_3:
                            month = "3个月";
                            break;
                        case R.id.rb_6:
                            month = "6个月";
                            break;
                        case R.id.rb_9:
                            month = "9个月";
                            break;
                        case R.id.rb_12:
                            month = "12个月";
                            break;
                        default:
                            break;
                    }
                    onMonthPickListener.onSure(month);
                }
                break;
            case R.id.tv_cancel:
                if (onMonthPickListener != null) {
                    onMonthPickListener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must be set for either button to have any effect.
     */
    public void setOnMonthPickListener(OnMonthPickListener onMonthPickListener) {
        this.onMonthPickListener = onMonthPickListener;
    }

    public interface OnMonthPickListener {
        void onCancel();

        void onSure(String month);
    }
}
