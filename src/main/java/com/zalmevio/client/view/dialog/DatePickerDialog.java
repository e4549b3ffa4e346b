/*
 * Shows a full-width date picker dialog anchored at the bottom of the screen, and reports the
 * chosen date through OnDatePickListener when the confirm text is tapped. The constructor inflates
 * and binds the layout, sets the window attributes and then wires the clicks. setMinDate,
 * setMaxDate and hideDay can be called after that. hideDay hides the day column so that only year
 * and month stay visible.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

import java.lang.reflect.Field;

public class DatePickerDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.dp_dialog)
    protected DatePicker dp_dialog;
    @Bind(R.id.tv_cancel)
    protected TextView tv_cancel;
    @Bind(R.id.tv_setting)
    protected TextView tv_setting;
    private final Context mContext;
    private OnDatePickListener onDatePickListener;

    public DatePickerDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        init();
        initEvent();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_date_picker, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with BOTTOM gravity places the dialog along the lower screen edge. The
        // changed params take effect through onWindowAttributesChanged.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        params.x = 0;
        params.y = -1000;

        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
    }

    /**
     * Tries two ways to hide the day column. The first reads a private field named mDaySpinner
     * through reflection, and the second looks for the system view with id "day" inside the
     * picker. Each path does nothing when the platform's DatePicker has no such field or view.
     */
    public void hideDay() {

        Field[] datePickerfFields = dp_dialog.getClass().getDeclaredFields();
        for (Field datePickerField : datePickerfFields) {
            if ("mDaySpinner".equals(datePickerField.getName())) {
                datePickerField.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    dayPicker = datePickerField.get(dp_dialog);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                ((View) dayPicker).setVisibility(View.GONE);
            }
        }
        // getIdentifier returns 0 when the system has no such id, and then the lookup and hiding
        // are skipped.
        int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (daySpinnerId != 0) {
            View daySpinner = dp_dialog.findViewById(daySpinnerId);
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_setting:
                // With no listener set, a confirm tap does nothing and the dialog stays open.
                if (onDatePickListener != null) {
                    int year = dp_dialog.getYear();
                    // DatePicker months are zero-based, so January reaches onUpdate as 0.
                    int month = dp_dialog.getMonth();
                    int day = dp_dialog.getDayOfMonth();
                    onDatePickListener.onUpdate(year, month, day);
                    dismiss();
                }
                break;
        }
    }

    public void setMaxDate(long time) {
        dp_dialog.setMaxDate(time);
    }

    public void setMinDate(long time) {
        // The lower bound is moved 10 × 60 × 1000 = 600000 ms earlier. For example, a time of
        // 1000000 ms sets the minimum to 400000 ms.
        dp_dialog.setMinDate(time - 10 * 60 * 1000);
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    /**
     * Receives the picked year, the zero-based month and the day of month.
     */
    public interface OnDatePickListener {
        void onUpdate(int year, int month, int day);
    }
}
