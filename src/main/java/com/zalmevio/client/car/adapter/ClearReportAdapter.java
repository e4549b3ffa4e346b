/*
 * Builds each row of a fault-code clearing report from the inherited mDatas list, treating the
 * first success.size() positions as the cleared group and the rows from success.size() on as the
 * failed group. getView reuses a cached ViewHolder and then sets the separator, divider, severity
 * icon, group header and code text on every call. page_type switches visibility between the
 * "clear_all" and "clear_report" pages, and failStatus supplies the shared failure header.
 */
package com.zalmevio.client.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.car.bean.ClearCode;

import java.util.List;

public class ClearReportAdapter extends BaseListAdapter<ClearCode> {

    private final Context mContext;
    private final String page_type;
    /**
     * Only its size is read: it marks where the failed group starts in mDatas, and null turns off
     * the group headers and the first separator rule below.
     */
    private final List<ClearCode> success;

    public ClearReportAdapter(List<ClearCode> datas, Context context, String page_type, List<ClearCode> success) {
        super(datas);
        this.mContext = context;
        this.page_type = page_type;
        this.success = success;
    }

    @Override
    public BaseHolder getHolder() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only for a new row, and recycled rows reuse the holder stored
        // as the tag, so every visible state below must be set on both branches to clear what the
        // previous row left.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_clear_report, null);
            viewHolder = new ViewHolder();
            viewHolder.blank = convertView.findViewById(R.id.view_blank);
            viewHolder.tv_clear_result = (TextView) convertView.findViewById(R.id.tv_result);
            viewHolder.tv_report_code = (TextView) convertView.findViewById(R.id.tv_report_code);
            viewHolder.tv_can_not_clear = (TextView) convertView.findViewById(R.id.tv_can_not_clear);
            viewHolder.tv_report_detail = (TextView) convertView.findViewById(R.id.tv_clear_detail);
            viewHolder.ll_clear_result = (LinearLayout) convertView.findViewById(R.id.ll_clear_result);
            viewHolder.iv_item_clear = (ImageView) convertView.findViewById(R.id.iv_item_clear);
            // 故障级别图片
            viewHolder.iv_code_type = (ImageView) convertView.findViewById(R.id.iv_code_type);
            viewHolder.line1 = convertView.findViewById(R.id.line1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // page_type must be non-null or equals throws; on "clear_all" the divider is hidden, the
        // blank separator shows on every row and the header is hidden.
        if (page_type.equals("clear_all")) {
            viewHolder.line1.setVisibility(View.GONE);
        } else {
            viewHolder.line1.setVisibility(View.VISIBLE);
        }

        // Example: with two cleared codes, position 2 is the first failed row and gets the blank
        // separator; position 0 never gets it here, so an empty success list adds no leading gap.
        if (success != null && position == success.size() && position != 0) {
            viewHolder.blank.setVisibility(View.VISIBLE);
        } else {
            if (page_type.equals("clear_all")) {
                viewHolder.blank.setVisibility(View.VISIBLE);
            } else {
                viewHolder.blank.setVisibility(View.GONE);
            }

        }
        // 故障级别图片显示
        if (mDatas.get(position).getDTC_LEVEL() == 1) {
            // Level 1, 2 and 3 choose the severity, medium and slight icons; any other level falls
            // back to the slight icon.
            viewHolder.iv_code_type.setBackgroundResource(R.mipmap.severity);
        } else if (mDatas.get(position).getDTC_LEVEL() == 2) {
            viewHolder.iv_code_type.setBackgroundResource(R.mipmap.medium);
        } else if (mDatas.get(position).getDTC_LEVEL() == 3) {
            viewHolder.iv_code_type.setBackgroundResource(R.mipmap.slight);
        } else {
            viewHolder.iv_code_type.setBackgroundResource(R.mipmap.slight);
        }

        // Header rows are position 0 and the first failed row; with an empty success list both
        // tests meet at position 0, which then shows the failure header.
        if (success != null && (position == 0 || position == success.size())) {

            if (page_type.equals("clear_all")) {
                viewHolder.ll_clear_result.setVisibility(View.GONE);
            } else {
                viewHolder.ll_clear_result.setVisibility(View.VISIBLE);
            }

            //第一项：有成功清除的故障码时显示清除成功，否则显示清除失败
            if (position == 0) {
                if (success.size() > 0) {
                    viewHolder.tv_clear_result.setText("成功清除爱车故障码");
                    viewHolder.iv_item_clear.setImageResource(R.mipmap.clear_success);
                } else {
                    failStatus(viewHolder);
                }
            } else {
                //position == success.size()的时候显示清除失败
                failStatus(viewHolder);
            }

        } else {
            viewHolder.ll_clear_result.setVisibility(View.GONE);
        }

        viewHolder.tv_report_code.setText(mDatas.get(position).getDTC_CODE());
        viewHolder.tv_report_detail.setText(mDatas.get(position).getDTC_DESC());
        // The else branch hides the label again so a recycled row does not keep it.
        if (!mDatas.get(position).isCanClear()) {
            viewHolder.tv_can_not_clear.setVisibility(View.VISIBLE);
            viewHolder.tv_can_not_clear.setText("无法清除");
            //从清除报告进入时不显示“无法清除”的字样
            if (page_type.equals("clear_report")) {
                viewHolder.tv_can_not_clear.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_can_not_clear.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The span from index 4 to 14 covers the bracketed part of the 14-character text, from the
     * opening to the closing bracket, so only that part takes the span colour.
     */
    private void failStatus(ViewHolder viewHolder) {
        SpannableString ps_fail;
        ps_fail = new SpannableString("清除失败(维修之后才能清除)");
        ps_fail.setSpan(new ForegroundColorSpan(Color.parseColor("#88ff0000")), 4, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tv_clear_result.setText(ps_fail);
        viewHolder.iv_item_clear.setImageResource(R.mipmap.clear_fail);
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        public View blank;
        public TextView tv_clear_result;
        public TextView tv_report_code;
        public TextView tv_can_not_clear;
        public TextView tv_report_detail;
        public LinearLayout ll_clear_result;
        public ImageView iv_item_clear;
        public ImageView iv_code_type;
        public View line1;
    }
}
