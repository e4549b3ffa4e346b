/*
 * Shows a bottom-anchored dialog with year, month and day wheels for picking either one date or a
 * start and end date range. init inflates the layout, binds the views and fills the wheels with
 * suffixed, zero-padded labels. It defaults the range to 1 January through today of the current
 * year. initEvent then wires the wheels and buttons: turning the year or month wheel resizes the
 * day wheel to the month's length, and any wheel change stores the parsed selection as the start
 * or end date, according to the checked radio button. The top confirm reports the wheels' date,
 * the bottom confirm reports the stored range, and either cancel dismisses.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.view.newpicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义的单双选时间日期选择器
 */
public class MyDatePickerDialog extends Dialog implements View.OnClickListener{

    @Bind(R.id.wv_my_year_picker)
    protected WheelView wv_my_year_picker;
    @Bind(R.id.wv_my_month_picker)
    protected WheelView wv_my_month_picker;
    @Bind(R.id.wv_my_day_picker)
    protected WheelView wv_my_day_picker;

    @Bind(R.id.tv_cancel)
    protected TextView tv_cancel;
    @Bind(R.id.tv_sure)
    protected TextView tv_sure;

    @Bind(R.id.tv_cancel_bottom)
    protected TextView tv_cancel_bottom;
    @Bind(R.id.tv_sure_bottom)
    protected TextView tv_sure_bottom;

    @Bind(R.id.rg_select_time)
    protected RadioGroup rg_select_time;
    @Bind(R.id.rb_start_time)
    protected RadioButton rb_start_time;
    @Bind(R.id.rb_end_time)
    protected RadioButton rb_end_time;

    @Bind(R.id.rl_double_pick)
    protected RelativeLayout rl_double_pick;

    @Bind(R.id.view_divider1)
    protected View view_divider1;
    @Bind(R.id.view_divider2)
    protected View view_divider2;
    @Bind(R.id.view_divider3)
    protected View view_divider3;
    @Bind(R.id.view_divider4)
    protected View view_divider4;

    @Bind(R.id.ll_top_option)
    protected LinearLayout ll_top_option;
    @Bind(R.id.ll_bottom_option)
    protected LinearLayout ll_bottom_option;

    /** 单选 */
    public final static int SINGLE_PICK = 1;
    /** 双选 */
    public final static int DOUBLE_PICK = 2;
    /** 当前的年份 */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /** 弹出层可调时间的开始年份，默认1970 */
    private int pickBeginYear = 1970;
    /** 弹出层可调时间的结束年份，默认是当前年份 */
    private int pickEndYear = currentYear;

    private OnDatePickerListener onDatePickerListener;
    private final Context mContext;
    /**
     * These are the label lists behind the wheels. Each label's leading digits are parsed back
     * with substring, four for the year and two for the month and day, so the formats built in
     * init and refreshYear must keep those widths.
     */
    private List<String> yearList;
    private List<String> monList;
    private List<String> dayList;
    /**
     * Read only by init to choose the starting layout; changeStyle does not update it.
     */
    private int currentStyle = SINGLE_PICK;
    /**
     * This is the range reported by the bottom confirm button. refreshTime overwrites one triple
     * or the other, and init seeds them with 1 January and today of the current year.
     */
    private int startYear,startMonth,startDay;
    private int endYear,endMonth,endDay;

    public MyDatePickerDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        // init must run first, because initEvent attaches listeners to the views that init binds.
        init();
        initEvent();
    }

    private void init(){
        View footerView = View.inflate(mContext,R.layout.layout_my_date_picker,null);
        // Fills every @Bind field from the inflated layout; each field stays null until this line.
        ButterKnife.bind(this,footerView);
        setContentView(footerView);

        // Makes the window full width and aligns it to the screen bottom, applying the attributes
        // through onWindowAttributesChanged.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y =-1000;
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);

        Calendar calendar = Calendar.getInstance();

        // The start label is padded here, as 从<year>.01.01, while refreshTime later writes
        // unpadded numbers, so month 5, day 7 shows as <year>.5.7.
        rb_start_time.setText("从"+currentYear+".01.01");
        //开始时间默认是一月一号
        startYear = currentYear;
        startMonth = 1;
        startDay = 1;
        //结束时间默认是今天
        int month = calendar.get(Calendar.MONTH)+1;
        String tempMonth = month<10?"0"+month:""+month;
        int day = calendar.get(Calendar.DATE);
        String tempDay = day<10?"0"+day:""+day;
        endYear = currentYear;
        endMonth = month;
        endDay = day;

        rb_end_time.setText("到"+currentYear+"."+tempMonth+"."+tempDay);

        yearList = new ArrayList<>();
        monList = new ArrayList<>();
        dayList = new ArrayList<>();

        // The range is inclusive, so the defaults give one label per year from 1970 to the current
        // year, each like 1970年.
        for(int i=pickBeginYear;i<=pickEndYear;i++){
            yearList.add(i+"年");
        }

        wv_my_month_picker.setTextSize(14);
        wv_my_day_picker.setTextSize(14);
        wv_my_year_picker.setTextSize(14);

        wv_my_year_picker.setLineColor(mContext.getResources().getColor(R.color.deep_text));
        wv_my_month_picker.setLineColor(mContext.getResources().getColor(R.color.deep_text));
        wv_my_day_picker.setLineColor(mContext.getResources().getColor(R.color.deep_text));

        // Passes the last index, which under the default range is the current year's label.
        wv_my_year_picker.setItems(yearList,yearList.size()-1);


        // Builds twelve labels, 01月 to 12月; the two-digit padding is what lets substring(0,2)
        // recover the month.
        for(int i=1;i<13;i++){
            if(i<10) {
                monList.add("0" + i + "月");
            }else {
                monList.add(i + "月");
            }
        }

        wv_my_month_picker.setItems(monList,0);

        // dayList always holds all 31 labels; refreshDay shows only a prefix of it.
        for(int i=1;i<=31;i++){
            if(i<10){
                dayList.add("0"+i+"日");
            }else {
                dayList.add(i+"日");
            }
        }

        // Month 1 matches the month wheel, which starts at index 0, the January label.
        int days = DateUtils.daysInMonth(currentYear,1);
        refreshDay(dayList,days);
        changeStyle(currentStyle);
    }

    private void initEvent(){
        // Takes the year from the new item and the month from the month wheel to resize the day
        // wheel. It then stores the date from all three wheels' selections. The size check skips
        // this work while monList is empty.
        wv_my_year_picker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                if(monList.size()>0){
                    String month = wv_my_month_picker.getSelectedItem();
                    // For 1970年 and 02月, this parses 1970 and 2 and passes them to
                    // DateUtils.daysInMonth.
                    int days = DateUtils.daysInMonth(Integer.parseInt(item.substring(0, 4)),Integer.parseInt(month.substring(0,2)));
                    refreshDay(dayList,days);

                    String year = wv_my_year_picker.getSelectedItem();
                    // The day is read after refreshDay has replaced the day wheel's items, so it
                    // comes from the resized list.
                    String day = wv_my_day_picker.getSelectedItem();
                    refreshTime(month,year,day);
                }

            }
        });

        // Works like the year listener, but the month comes from the new item and the year from
        // the year wheel.
        wv_my_month_picker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                String year = wv_my_year_picker.getSelectedItem();
                int days = DateUtils.daysInMonth(Integer.parseInt(year.substring(0,4)),Integer.parseInt(item.substring(0,2)));
                refreshDay(dayList,days);

                String month = wv_my_month_picker.getSelectedItem();
                String day = wv_my_day_picker.getSelectedItem();
                refreshTime(month, year, day);
            }
        });

        // A day change only re-stores the date, since the month length is unaffected.
        wv_my_day_picker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                final String month = wv_my_month_picker.getSelectedItem();
                final String day = wv_my_day_picker.getSelectedItem();
                final String year = wv_my_year_picker.getSelectedItem();
                refreshTime(month,year,day);
            }
        });


        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        tv_sure_bottom.setOnClickListener(this);
        tv_cancel_bottom.setOnClickListener(this);
    }

    /**
     * Shows the first days labels of dayList, passing 0 as the second setItems argument; for
     * example, 28 gives 01日 to 28日. The list passed is a subList view of dayList. A days value
     * outside 0 to 31 makes subList throw IndexOutOfBoundsException.
     */
    private void refreshDay(List<String> dayList,int days){
        wv_my_day_picker.setItems(dayList.subList(0,days),0);
    }

    /**
     * Parses the leading digits of each label, giving 1 for an empty or null label
     * (TextUtils.isEmpty treats null as empty). It writes the result to the start or end fields,
     * depending on the checked radio button. For example, 1970年, 03月, 09日 with the end button
     * checked sets the end fields to 1970, 3, 9 and the label to 到1970.3.9.
     */
    private void refreshTime(String month,String year,String day){
        int iyear = TextUtils.isEmpty(year)?1:Integer.parseInt(year.substring(0,4));
        int imonth = TextUtils.isEmpty(month)?1:Integer.parseInt(month.substring(0,2));
        int iday = TextUtils.isEmpty(day)?1:Integer.parseInt(day.substring(0,2));
        // In single-pick mode the radio group is hidden but still decides which fields are
        // written.
        boolean isStart = rg_select_time.getCheckedRadioButtonId()==R.id.rb_start_time;
        if(isStart) {
            rb_start_time.setText("从" + iyear + "."+imonth+"."+iday);
            startYear = iyear;
            startMonth = imonth;
            startDay = iday;
        }else {
            rb_end_time.setText("到" + iyear + "."+imonth+"."+iday);
            endYear = iyear;
            endMonth = imonth;
            endDay = iday;
        }
    }

    /**
     * SINGLE_PICK shows only the top option bar and its divider. DOUBLE_PICK hides those and shows
     * the range section, three dividers, the radio group and the bottom option bar. Any other
     * value throws RuntimeException.
     */
    public void changeStyle(int style){
        if(style == SINGLE_PICK){
            rl_double_pick.setVisibility(View.GONE);
            view_divider1.setVisibility(View.GONE);
            view_divider2.setVisibility(View.GONE);
            view_divider3.setVisibility(View.GONE);
            ll_bottom_option.setVisibility(View.GONE);
            rg_select_time.setVisibility(View.GONE);

            ll_top_option.setVisibility(View.VISIBLE);
            view_divider4.setVisibility(View.VISIBLE);
        }else  if(style == DOUBLE_PICK){
            rl_double_pick.setVisibility(View.VISIBLE);
            view_divider1.setVisibility(View.VISIBLE);
            view_divider2.setVisibility(View.VISIBLE);
            view_divider3.setVisibility(View.VISIBLE);
            ll_bottom_option.setVisibility(View.VISIBLE);
            rg_select_time.setVisibility(View.VISIBLE);

            ll_top_option.setVisibility(View.GONE);
            view_divider4.setVisibility(View.GONE);
        }else {
            throw new RuntimeException("目前只有single和double两种样式");
        }
    }

    /**
     * Only hides the day wheel: the top confirm and the listeners still parse the day wheel's
     * selected label.
     */
    public void hideDay(){
        wv_my_day_picker.setVisibility(View.GONE);
    }

    public void showDay(){
        wv_my_day_picker.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Builds the date from the wheels' current labels rather than from the stored start or
            // end fields, and leaves the dialog showing.
            case R.id.tv_sure:
                if(onDatePickerListener!=null){
                    String year =  wv_my_year_picker.getSelectedItem();
                    String month =  wv_my_month_picker.getSelectedItem();
                    String day =  wv_my_day_picker.getSelectedItem();
                    int iyear =  Integer.parseInt(year.substring(0,4));
                    int imonth =  Integer.parseInt(month.substring(0,2));
                    int iday =  Integer.parseInt(day.substring(0,2));
                    onDatePickerListener.onSinglePick(iyear, imonth, iday);
                }
                break;
            case R.id.tv_cancel:
            case R.id.tv_cancel_bottom:
                dismiss();
                break;
            // Reports the start and end fields as last written by refreshTime or init; the dialog
            // stays open.
            case R.id.tv_sure_bottom:
                if(onDatePickerListener!=null){
                    onDatePickerListener.onDoublePick(startYear,startMonth,startDay,endYear,endMonth,endDay);
                }
                break;
        }
    }

    /**
     * Moves the wheels to the date of a millisecond timestamp in the default time zone, matching
     * label text built the same way as in init; for example, month 3 becomes 03月. The day is
     * chosen 500 ms later on the day wheel's message queue. refreshDay, run by the year and month
     * listeners, replaces the day wheel's items with index 0.
     */
    public void setDate(long timeInMillis){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH)+1;
        final int day = calendar.get(Calendar.DATE);
        wv_my_year_picker.setSelectedItem(year+"年");
        wv_my_month_picker.setSelectedItem((month<10?"0"+month:month)+"月");
        wv_my_day_picker.postDelayed(new Runnable() {
            @Override
            public void run() {
                wv_my_day_picker.setSelectedItem((day<10?"0"+day:day)+"日");
            }
        }, 500);
    }


    /**
     * A null listener is allowed; both confirm branches in onClick check for it.
     */
    public void setOnDatePickerListener(OnDatePickerListener onDatePickerListener) {
        this.onDatePickerListener = onDatePickerListener;
    }

    /**
     * Rebuilds the year wheel with the new range.
     */
    public void setPickBeginYear(int pickBeginYear) {
        // Takes effect at once, but the constructor has already built the list from the default
        // range.
        this.pickBeginYear = pickBeginYear;
        refreshYear();
    }

    /**
     * Rebuilds the year wheel with the new range.
     */
    public void setPickEndYear(int pickEndYear) {
        this.pickEndYear = pickEndYear;
        refreshYear();
    }

    /**
     * Builds a new list with one label per year from pickBeginYear to pickEndYear inclusive and
     * passes its last index. If begin exceeds end, the list is empty and -1 is passed. It does not
     * itself resize the day wheel or change the stored dates.
     */
    private void refreshYear(){
        yearList = new ArrayList<>();
        for(int i=pickBeginYear;i<=pickEndYear;i++){
            yearList.add(i+"年");
        }
        wv_my_year_picker.setItems(yearList,yearList.size()-1);
    }

    /**
     * onSinglePick receives the top confirm's wheel date and onDoublePick receives the stored
     * range. Months and days are 1-based in both.
     */
    public interface OnDatePickerListener{
        void onSinglePick(int year,int month,int day);
        void onDoublePick(int startYear, int startMonth, int startDay,int endYear,int endMonth,int endDay);
    }
}
