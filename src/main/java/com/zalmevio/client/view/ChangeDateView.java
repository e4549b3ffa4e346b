/*
 * A date stepper with left and right arrows around a date label. The shown moment lives in
 * currentTimeMillis. In day style the arrows move it by a fixed 24 hours and format it as
 * yyyy-MM-dd; in month style they add a month through the shared Calendar and format it as
 * yyyy-MM. After each arrow step the listener receives the new millis, and checkClick disables the
 * right arrow when the shown day, or month in month style, is the present one. The setDate
 * overloads and changeStyle reposition the view without calling checkClick.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class ChangeDateView extends RelativeLayout implements View.OnClickListener {
    public static final int MONTH_STYLE = 2;
    public static final int DAY_STYLE = 1;

    @Bind(R.id.btn_left_arrow)
    protected Button btn_left_arrow;
    @Bind(R.id.btn_right_arrow)
    protected Button btn_right_arrow;
    @Bind(R.id.tv_text_date)
    protected TextView tv_text_date;

    /**
     * One day in milliseconds, 86,400,000, added or subtracted as a fixed amount in day style.
     */
    private final static long DAY_TIME = 24 * 60 * 60 * 1000;
    /**
     * Starts as DAY_STYLE, matching the yyyy-MM-dd label that init sets.
     */
    private int currentStyle = 1;
    private Calendar calendar;
    /**
     * The moment the label stands for. Arrow clicks step it, and changeStyle and setDate(year,
     * month[, date]) overwrite it.
     */
    private long currentTimeMillis;
    private final Context mContext;
    private OnChangeDateListener onChangeDateListener;

    public ChangeDateView(Context context) {
        this(context, null);
    }

    public ChangeDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        initEvent();
    }

    /**
     * 检查右侧按钮的显示
     *
     * @param timeMillis 当前时间
     */
    private void checkClick(long timeMillis) {
        // Both moments are split into year, month and day by DateUtils so that only calendar
        // fields are compared, not times of day.
        Date mDate = new Date(timeMillis);

        int year = DateUtils.getYear(mDate);
        int month = DateUtils.getMonth(mDate);
        int day = DateUtils.getDayOfMonth(mDate);

        mDate = new Date(System.currentTimeMillis());
        int current_year = DateUtils.getYear(mDate);
        int current_month = DateUtils.getMonth(mDate);
        int current_day = DateUtils.getDayOfMonth(mDate);

        // Day style disables the arrow only when year, month and day all match now; month style
        // needs only year and month. Any other style value leaves the button as it was.
        if (currentStyle == DAY_STYLE) {

            if (current_year == year && current_month == month && current_day == day) {
                btn_right_arrow.setEnabled(false);
            } else {
                btn_right_arrow.setEnabled(true);
            }

        } else if (currentStyle == MONTH_STYLE) {

            if (current_year == year && current_month == month) {
                btn_right_arrow.setEnabled(false);
            } else {
                btn_right_arrow.setEnabled(true);
            }
        }

    }

    private void init() {
        View view = View.inflate(mContext, R.layout.layout_change_date, null);
        ButterKnife.bind(this, view);
        addView(view);
        // Reused by onClick to step currentTimeMillis by a month.
        calendar = Calendar.getInstance();
        currentTimeMillis = System.currentTimeMillis();
        tv_text_date.setText(DateUtils.formatNow("yyyy-MM-dd"));
    }

    private void initEvent() {
        btn_left_arrow.setOnClickListener(this);
        btn_right_arrow.setOnClickListener(this);
        tv_text_date.setOnClickListener(this);
    }

    /**
     * Moves back to the present moment and disables the right arrow. The label text is not changed
     * here.
     */
    public void changeStyle(int style) {
        this.currentStyle = style;
        btn_right_arrow.setEnabled(false);
        currentTimeMillis = System.currentTimeMillis();
    }

    /**
     * 获取当前显示的时间
     */
    public String getDate() {
        return tv_text_date.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Syncs the shared Calendar first, because day steps and setDate change currentTimeMillis
        // without touching it; otherwise a month step would start from an old moment.
        calendar.setTimeInMillis(currentTimeMillis);

        switch (v.getId()) {
            case R.id.btn_left_arrow:
                if (currentStyle == DAY_STYLE) {

                    currentTimeMillis -= DAY_TIME;
                    String date = DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM-dd");
                    tv_text_date.setText(date);

                } else if (currentStyle == MONTH_STYLE) {

                    // 回退一个月
                    // For example, a shown date of 2024-03-31 steps back to 2024-02-29. A January
                    // date steps back to December of the previous year.
                    calendar.add(Calendar.MONTH, -1);
                    currentTimeMillis = calendar.getTimeInMillis();

                    String date = DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM");
                    tv_text_date.setText(date);

                }
                // The listener gets the new millis before checkClick updates the right arrow.
                if (onChangeDateListener != null) {
                    onChangeDateListener.onMinusClick(currentTimeMillis);
                }
                checkClick(currentTimeMillis);
                break;
            // Tapping the label only reports the current moment and does not change it.
            case R.id.tv_text_date:

                if (onChangeDateListener != null) {
                    onChangeDateListener.onDateClick(currentTimeMillis);
                }

                break;
            case R.id.btn_right_arrow:

                if (currentStyle == DAY_STYLE) {

                    currentTimeMillis += DAY_TIME;
                    String date = DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM-dd");
                    tv_text_date.setText(date);

                } else if (currentStyle == MONTH_STYLE) {

                    // Stepping forward moves to the same day of the next month, clamped to its
                    // last day, e.g. 2024-01-31 gives 2024-02-29.
                    calendar.add(Calendar.MONTH, 1);
                    currentTimeMillis = calendar.getTimeInMillis();
                    String date = DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM");
                    tv_text_date.setText(date);

                }
                if (onChangeDateListener != null) {
                    onChangeDateListener.onAddClick(currentTimeMillis);
                }

                checkClick(currentTimeMillis);
                break;
        }
    }

    /**
     * 设置时间以月份显示
     */
    public void setDate(int year, int month) {
        // The month argument is 1-based and converted to Calendar's 0-based month; the day is
        // forced to 1 and the time of day stays at the present. The label is not zero-padded, so
        // month 3 shows as "-3", unlike the "yyyy-MM" text the arrows write.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        currentTimeMillis = calendar.getTimeInMillis();

        tv_text_date.setText(year + "-" + month);
    }

    /**
     * 设置时间以精确日显示
     */
    public void setDate(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        // The time of day stays at the present; only year, month and day are replaced.
        calendar.set(year, month - 1, date);

        currentTimeMillis = calendar.getTimeInMillis();

        tv_text_date.setText(year + "-" + month + "-" + date);
    }

    /**
     * 设置时间
     */
    public void setDate(String format) {
        // Changes only the label, to the present time in the given format; currentTimeMillis keeps
        // its old value.
        tv_text_date.setText(DateUtils.formatNow(format));
    }

    public void setOnChangeDateListener(OnChangeDateListener onChangeDateListener) {
        this.onChangeDateListener = onChangeDateListener;
    }

    /**
     * Each method receives currentTimeMillis as it stands after the click.
     */
    public interface OnChangeDateListener {

        void onMinusClick(long currentTimeMillis);

        void onAddClick(long currentTimeMillis);

        void onDateClick(long currentTimeMillis);
    }

}
