/*
 * A full-width dialog anchored to the bottom of the screen that wraps a DatePicker with cancel and
 * confirm buttons. Confirm reads the picked year, month and day and passes them to
 * OnDatePickListener before closing. The constructor binds views in init before initEvent attaches
 * click handlers, because the fields are null until then. hideDay, setMinDate and setMaxDate
 * adjust the picker after construction.
 */
package com.zalmevio.client.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

import java.lang.reflect.Field;

public class DatePickerDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    @Bind(R.id.dp_dialog)
    protected DatePicker dp_dialog;
    @Bind(R.id.tv_cancel)
    protected TextView tv_cancel;
    @Bind(R.id.tv_setting)
    protected TextView tv_setting;
    private OnDatePickListener onDatePickListener;

    public DatePickerDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        init();
        initEvent();
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_date_picker, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        //修改属性----------------------------------
        Window w = getWindow();
        // lp is the window's own attribute object, so the width and gravity set here apply to this
        // dialog, and onWindowAttributesChanged pushes the change.
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//全屏宽度
        lp.x = 0;
        lp.y = -1000; // 新位置Y坐标
        //设置弹出位置
        lp.gravity = Gravity.BOTTOM;

        onWindowAttributesChanged(lp);
        //-----------------------------------------
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // DatePicker.getMonth is zero-based, so March arrives as 2. Without a listener the
            // dialog stays open and the tap does nothing.
            case R.id.tv_setting: //选择时间
                if (onDatePickListener != null) {
                    int year = dp_dialog.getYear();
                    int month = dp_dialog.getMonth();
                    int day = dp_dialog.getDayOfMonth();
                    onDatePickListener.onUpdate(year, month, day);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }


    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public interface OnDatePickListener {
        void onUpdate(int year, int month, int day);
    }

    /**
     * Reaches the private mDaySpinner field by reflection where this class declares it, else
     * hides the day column by its framework id. If the read fails, the cast below throws
     * ClassCastException.
     */
    public void hideDay() {
        //隐藏日选择器
        Field[] datePickerfFields = dp_dialog.getClass().getDeclaredFields();
        // getDeclaredFields lists only the fields declared on the picker's runtime class, not
        // inherited ones.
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
        // Runs whether or not the reflection loop found the field. getIdentifier returns 0 when
        // the platform has no "day" id, and findViewById may also return null, so both cases are
        // skipped.
        int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (daySpinnerId != 0) {
            View daySpinner = dp_dialog.findViewById(daySpinnerId);
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 1000 * 60 * 10 is 600,000 ms, so the lower bound becomes ten minutes before minDate; the int
     * product is small and the subtraction happens in long.
     */
    public void setMinDate(long minDate){
        dp_dialog.setMinDate(minDate - 1000 * 60 * 10);
    }

    /**
     * Used as given, with no adjustment.
     */
    public void setMaxDate(long maxDate){
        dp_dialog.setMaxDate(maxDate);
    }
}
