/*
 * Fills one driving record row. Times and addresses are copied as text, and mileage and fuel have
 * the number before their unit enlarged. In durations, each number between the day, h and min
 * markers is enlarged, and event counts become badges. A record's selected flag picks the point
 * image and fades unselected rows to 60 percent alpha. The private helpers each format one kind of
 * value into a TextView and are called only from bindData.
 */
package com.zalmevio.client.mvp.holder.car;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.utils.AppUtils;

public class DrivingRecordHolder extends BaseItemView<DrivingRecordResponse.DrivingRecordBean> {

    @Bind(R.id.tv_start_time)
    protected TextView tv_start_time;

    @Bind(R.id.tv_start_address)
    protected TextView tv_start_address;

    @Bind(R.id.tv_end_address)
    protected TextView tv_end_address;

    @Bind(R.id.tv_end_time)
    protected TextView tv_end_time;

    @Bind(R.id.tv_mile)
    protected TextView tv_mile;

    @Bind(R.id.tv_time)
    protected TextView tv_time;

    @Bind(R.id.tv_oil)
    protected TextView tv_oil;

    @Bind(R.id.tv_idling)
    protected TextView tv_idling;

    @Bind(R.id.tv_accelerate)
    protected TextView tv_accelerate;

    @Bind(R.id.tv_decelerate)
    protected TextView tv_decelerate;

    @Bind(R.id.tv_over_speed)
    protected TextView tv_over_speed;

    @Bind(R.id.ll_sharp_turn)
    protected LinearLayout ll_sharp_turn;

    @Bind(R.id.tv_sharp_turn)
    protected TextView tv_sharp_turn;

    @Bind(R.id.iv_point)
    protected ImageView iv_point;

    @Bind(R.id.cv_driving_record)
    CardView cv_driving_record;

    /**
     * Fades the times, addresses and card together; the null checks let it run even when those
     * views are not bound.
     */
    private void setContentAlpha(float alpha) {
        if(tv_start_address != null) {
            tv_start_address.setAlpha(alpha);
        }
        if(tv_start_time != null) {
            tv_start_time.setAlpha(alpha);
        }
        if(tv_end_address != null) {
            tv_end_address.setAlpha(alpha);
        }
        if(tv_end_time != null) {
            tv_end_time.setAlpha(alpha);
        }
        if(cv_driving_record != null) {
            cv_driving_record.setAlpha(alpha);
        }
    }

    public DrivingRecordHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * 根据次数设置显示
     * @param count 次数
     * @param view
     */
    private void setCountText(String count, TextView view) {
        // count must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // for null, empty or other text.
        int num= Integer.parseInt(count);
        // Counts from 1 to 99 show as they are on a yellow circle, so "5" shows "5". Above 99 the
        // text is capped, so "150" shows "99+". Zero or a negative count clears the text and shows
        // the green check instead.
        if(num > 0 && num <= 99) {
            view.setText(count);
            view.setBackgroundResource(R.mipmap.circle_yellow);
        }else if (num > 99) {
            view.setText("99+");
            view.setBackgroundResource(R.mipmap.circle_yellow);
        } else {
            view.setText("");
            view.setBackgroundResource(R.mipmap.circle_green_check);
        }
    }

    /**
     * 根据单位来设置字体大小
     * @param str 需要处理的内容
     * @param key 需要查找的关键字即单位
     * @param view 修改字体大小的控件
     */
    private void setUnitText(String str, String key, TextView view) {
        // Only the number before the unit is enlarged to 16dp. For example, "12.5km" enlarges
        // "12.5"; a text without the unit is shown as it is.
        int position = str.indexOf(key);
        SpannableString spannableString = new SpannableString(str);
        AbsoluteSizeSpan fontSizeSpan = new AbsoluteSizeSpan((int) AppUtils.dipToPx(16));
        if (position >= 0) {
            spannableString.setSpan(fontSizeSpan, 0, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
    }

    /**
     * 设置驾驶记录时间高亮
     * @param str
     * @param view
     */
    private void setDurationText(String str, TextView view) {
        AbsoluteSizeSpan fontSizeSpan;
        int positionDay = str.indexOf("day");
        int positionHour = str.indexOf("h");
        int positionMinute = str.indexOf("min");
        SpannableString spannableString = new SpannableString(str);
        // The numbers sit in the gaps between the unit words, and the spans enlarge those gaps.
        // For "2day3h15min", positionDay is 1, positionHour 5 and positionMinute 8, giving spans
        // 0-1 ("2"), 4-5 ("3") and 6-8 ("15").
        if (str.contains("day")) {
            fontSizeSpan = new AbsoluteSizeSpan((int) AppUtils.dipToPx(16));
            spannableString.setSpan(fontSizeSpan, 0, positionDay, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fontSizeSpan = new AbsoluteSizeSpan((int) AppUtils.dipToPx(16));
            // Without an hour part the number after day runs up to min: "1day20min" enlarges 4-6,
            // that is "20".
            spannableString.setSpan(fontSizeSpan, positionDay + 3, positionHour >= 0 ? positionHour : positionMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (positionHour >= 0) {
                fontSizeSpan = new AbsoluteSizeSpan((int) AppUtils.dipToPx(16));
                spannableString.setSpan(fontSizeSpan, positionHour + 1, positionMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (str.contains("h")){
            fontSizeSpan = new AbsoluteSizeSpan((int) AppUtils.dipToPx(16));
            spannableString.setSpan(fontSizeSpan, 0, positionHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fontSizeSpan = new AbsoluteSizeSpan((int) AppUtils.dipToPx(16));
            spannableString.setSpan(fontSizeSpan, positionHour + 1, positionMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            fontSizeSpan = new AbsoluteSizeSpan((int) AppUtils.dipToPx(16));
            spannableString.setSpan(fontSizeSpan, 0, positionMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
    }

    /**
     * Inflates the row without a parent and binds this holder's fields through ButterKnife.
     */
    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.item_driving_record, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(DrivingRecordResponse.DrivingRecordBean item) {
        tv_start_time.setText(item.beginDate);
        tv_start_address.setText(item.beginAddr);
        tv_end_address.setText(item.endAddr);
        tv_end_time.setText(item.endDate);
        iv_point.setImageResource(R.mipmap.blue_point);
        setUnitText(item.mileage, "km", tv_mile);
        setUnitText(item.fuelConsumption, "L", tv_oil);
        setDurationText(item.idle, tv_idling);
        setDurationText(item.lengthTime, tv_time);
        setCountText(item.overSpeed, tv_over_speed);
        setCountText(item.acceleration, tv_accelerate);
        setCountText(item.deceleration, tv_decelerate);
        // An empty or null sharpTurn hides the whole row, and setCountText is skipped so parseInt
        // never receives it.
        if(TextUtils.isEmpty(item.sharpTurn)) {
            ll_sharp_turn.setVisibility(View.GONE);
        } else{
            ll_sharp_turn.setVisibility(View.VISIBLE);
            setCountText(item.sharpTurn, tv_sharp_turn);
        }
        // Selected records get the current-point image at full opacity; all others get the blue
        // point and 0.6 alpha.
        iv_point.setImageResource(item.selected ? R.mipmap.current_point : R.mipmap.blue_point);
        setContentAlpha(item.selected ? 1f : 0.6f);
    }
}
