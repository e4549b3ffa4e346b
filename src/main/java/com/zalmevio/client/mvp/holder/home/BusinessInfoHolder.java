/*
 * Shows the shop summary for one service detail (score, name, address, comment count, distance and
 * opening hours) and routes taps to the comment list, the shop detail page or a phone call. The
 * constructor binds the views and then attaches this holder as their click listener. render copies
 * the shop id, service id and phone number into fields, and onClick reads those fields later, so
 * each tap acts on the item most recently rendered.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.mvp.activity.home.AccessActivity;
import com.zalmevio.client.mvp.activity.home.BusinessDetailActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoHolder extends BaseViewHolder<ServiceDetailResponse.ServiceDetail> implements View.OnClickListener {

    @Bind(R.id.tv_business_score)
    protected TextView tv_business_score;
    @Bind(R.id.tv_business_name)
    protected TextView tv_business_name;
    @Bind(R.id.tv_business_address)
    protected TextView tv_business_detail;
    @Bind(R.id.tv_access_count)
    TextView tv_access_count;
    @Bind(R.id.tv_business_time)
    TextView tv_business_time;
    @Bind(R.id.iv_call)
    protected ImageView tv_call;
    @Bind(R.id.tv_distance)
    protected TextView tv_distance;
    @Bind(R.id.iv_arrow)
    ImageView iv_arrow;
    @Bind(R.id.ll_business_info)
    LinearLayout ll_business_info;
    /**
     * Filled by render from shopMobile and passed to DeviceUtils.callPhone when the call icon is
     * tapped; it stays null until render has run.
     */
    private String shopPhone;

    private String serviceInfoId;
    private String shopInfoId;

    public BusinessInfoHolder(View itemView, Activity activity) {
        super(itemView, activity);
        // Binding must come before bindClickListeners, which dereferences the bound fields; in the
        // other order the listener calls would throw NullPointerException.
        ButterKnife.bind(this, itemView);
        bindClickListeners();
    }

    private void bindClickListeners() {
        tv_call.setOnClickListener(this);
        ll_business_info.setOnClickListener(this);
        tv_access_count.setOnClickListener(this);
        iv_arrow.setOnClickListener(this);
    }

    @Override
    protected void render(ServiceDetailResponse.ServiceDetail item) {
        shopInfoId = item.shopInfo.shopInfoId;
        serviceInfoId = item.serviceInfo.serviceInfoId;
        //商店评分
        String score = item.serviceInfo.serviceScore + "分";
        SpannableString spannableString = new SpannableString(score);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getColorRes(R.color.red));
        // Only the number before the unit is coloured: for serviceScore 4.5 the text is "4.5分",
        // indexOf returns 3, and the span covers indices 0 to 2, so the unit keeps the default
        // colour. EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
        // edges.
        spannableString.setSpan(colorSpan, 0, score.indexOf("分"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_business_score.setText(spannableString);
        //商店名称
        tv_business_name.setText(item.shopInfo.shopName);
        //商店地址
        tv_business_detail.setText(item.shopInfo.addressDetail);
        //评论条数
        tv_access_count.setText(item.serviceInfo.commentCount + "条评论");
        //距离
        tv_distance.setText(item.shopInfo.distance);
        //商家营业时间
        tv_business_time.setText(item.shopInfo.businessTime);
        //商家电话
        shopPhone = item.shopInfo.shopMobile;
        List<ServiceDetailResponse.ServiceDetail.ServiceInfo.Attr> attrList = new ArrayList<>();
        ServiceDetailResponse.ServiceDetail.ServiceInfo.Attr attr = new ServiceDetailResponse().new
                ServiceDetail().new ServiceInfo().new Attr();
        attr.attrName = "已售" + item.serviceInfo.saleCount + "单";
        attrList.add(attr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The comment count and the arrow share one action: both open AccessActivity with the
            // shop and service ids from the last render.
            case R.id.tv_access_count:
            case R.id.iv_arrow:
                //用户评论
                Intent intent = new Intent(activity, AccessActivity.class);
                intent.putExtra("shopInfoId", shopInfoId);
                intent.putExtra("serviceInfoId", serviceInfoId);
                AppUtils.startActivityWithAnim(activity, intent);
                break;
            case R.id.ll_business_info:
                //跳到商户详情
                Intent shopIntent = new Intent(activity, BusinessDetailActivity.class);
                shopIntent.putExtra("shopInfoId", shopInfoId);
                AppUtils.startActivityWithAnim(activity, shopIntent);
                break;
            case R.id.iv_call:
                //商店电话
                DeviceUtils.callPhone(activity, shopPhone);
                break;
            default:
                break;
        }
    }
}
