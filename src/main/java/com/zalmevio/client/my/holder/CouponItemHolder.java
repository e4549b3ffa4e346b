/*
 * Row holder for one coupon. initView inflates item_coupon, binds its views and saves their
 * starting text colors. refreshUI writes the coupon texts, recolors them by used state, shows or
 * hides the use label, and sets listeners. One opens ServiceWebViewActivity with a URL built from
 * stored preferences, and one expands or collapses the detail text with an arrow icon.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.bean.CouponBean;
import com.zalmevio.client.webview.ServiceWebViewActivity;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.lib.tools.SPUtils;

public class CouponItemHolder extends BaseHolder<CouponBean> {

    @Bind(R.id.tv_couponName)
    TextView tv_couponName;
    @Bind(R.id.tv_couponPrice)
    TextView tv_couponPrice;
    @Bind(R.id.tv_couponType)
    TextView tv_couponType;
    @Bind(R.id.tv_couponDescribe)
    TextView tv_couponDescribe;
    @Bind(R.id.tv_coupon_endtime)
    TextView tv_coupon_endtime;
    @Bind(R.id.tv_coupon_detail_show)
    TextView tv_coupon_detail_show;
    @Bind(R.id.coupon_use)
    TextView coupon_use;
    @Bind(R.id.coupon_unit)
    TextView coupon_unit;
    /**
     * Holds the most recent arrow drawable set by the detail toggle.
     */
    Drawable drawable=null;
    /**
     * Starting text colors by index: 0 name, 1 price, 2 type, 3 description, 4 end time, 5 detail
     * toggle, 6 unit; coupon_use is not included.
     */
    private ColorStateList[] defaultColors;


    public CouponItemHolder(Activity context) {
        super(context);
    }
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_coupon, null);
        ButterKnife.bind(this, view);
        // Captured right after binding, before any refresh recolors them, so state 1 can restore
        // the layout's colors on a recycled row.
        defaultColors = new ColorStateList[]{tv_couponName.getTextColors(), tv_couponPrice.getTextColors(),
                tv_couponType.getTextColors(), tv_couponDescribe.getTextColors(), tv_coupon_endtime.getTextColors(),
                tv_coupon_detail_show.getTextColors(), coupon_unit.getTextColors()};
        return view;
    }

    @Override
    protected void refreshUI(final CouponBean data) {
        // Null data leaves the row exactly as last drawn.
        if(data!=null){


            // State 2 shows "不可用" and paints all texts in the overdue color, and state 1 shows
            // "使用" with the layout's own colors. Any other state changes neither label nor colors.
            if(data.getUsedState()==2){
                coupon_use.setText("不可用");
                tv_couponName.setTextColor(mContext.getResources().getColor(R.color.overdue));
                tv_couponPrice.setTextColor(mContext.getResources().getColor(R.color.overdue));
                tv_couponType.setTextColor(mContext.getResources().getColor(R.color.overdue));
                tv_couponDescribe.setTextColor(mContext.getResources().getColor(R.color.overdue));
                tv_coupon_endtime.setTextColor(mContext.getResources().getColor(R.color.overdue));
                tv_coupon_detail_show.setTextColor(mContext.getResources().getColor(R.color.overdue));
                coupon_unit.setTextColor(mContext.getResources().getColor(R.color.overdue));

            }else if(data.getUsedState()==1){
                coupon_use.setText("使用");
                tv_couponName.setTextColor(defaultColors[0]);
                tv_couponPrice.setTextColor(defaultColors[1]);
                tv_couponType.setTextColor(defaultColors[2]);
                tv_couponDescribe.setTextColor(defaultColors[3]);
                tv_coupon_endtime.setTextColor(defaultColors[4]);
                tv_coupon_detail_show.setTextColor(defaultColors[5]);
                coupon_unit.setTextColor(defaultColors[6]);
            }
            tv_couponName.setText(data.getCouponName());
            // Concatenation turns the amount into a String, so setText gets text rather than a
            // number.
            tv_couponPrice.setText(""+data.getCouponAmt());
            tv_couponType.setText(data.getCouponDesc());
            tv_couponDescribe.setText(data.getCouponDetail());
            // An empty end date clears the end-time text.
            if(!TextUtils.isEmpty(data.getCouponEndDate())){
                // A date value d is shown as "截至" followed by d.
                tv_coupon_endtime.setText("截至"+data.getCouponEndDate());
            }else{
                tv_coupon_endtime.setText("");
            }
            // The use label's visibility follows the item's show flag on every refresh, so
            // recycled rows do not keep a stale setting.
            if(data.isShow_User()){
                coupon_use.setVisibility(View.VISIBLE);
            }else{
                coupon_use.setVisibility(View.GONE);
            }
            // The URL is built inside onClick, so it uses the preference values current at click
            // time, not at refresh time.
            coupon_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Carries the stored user id, coordinates, city, address, token, app version
                    // code and default car id. Only the city and address pass through Uri.encode.
                    String url = "https://wx.carservice.example/weixin/app/insIntro?userId="+ SPUtils.getString("tmbj_login_save_userid")+
                            "&lng=" + SPUtils.getString("tmbj_car_longtitude")+
                            "&lat=" + SPUtils.getString("tmbj_car_latitude")+
                            "&cityName=" + Uri.encode(SPUtils.getString("tmbj_last_city"))+ "&type=android"+"&addr="
                            +Uri.encode(SPUtils.getString("tmbj_car_detailaddress")) + "&token=" + SPUtils.getString("tmbj_token")
                           + "&versionCode="+ DeviceUtils.getVersionCode(mContext)+"&carId="+SPUtils.getString("default_car_id")+"";
                    Intent intent = new Intent(mContext,ServiceWebViewActivity.class);
                    // The web view activity receives the URL under the "service_url" extra.
                    intent.putExtra("service_url",url);
                    mContext.startActivity(intent);
                }
            });
            // The toggle listener is attached only when the coupon has detail text.
            if(!TextUtils.isEmpty(data.getCouponDetail())){
                tv_coupon_detail_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // toggle the coupon detail and its arrow
                        if(tv_couponDescribe.getVisibility()==View.VISIBLE){
                            tv_couponDescribe.setVisibility(View.GONE);
                            drawable = mContext.getResources().getDrawable(R.mipmap.down_arrow);
                            // setCompoundDrawables draws nothing without bounds, so they are set
                            // to the drawable's intrinsic size first.
                            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                            tv_coupon_detail_show.setCompoundDrawables(null,null, drawable,null);
                        }else{
                            // Expanding shows the description and switches the icon to the up
                            // arrow.
                            tv_couponDescribe.setVisibility(View.VISIBLE);
                            drawable = mContext.getResources().getDrawable(R.mipmap.arrow_up);
                            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                            tv_coupon_detail_show.setCompoundDrawables(null,null, drawable,null);
                        }
                    }
                });
            }

        }
    }
}
