/*
 * Renders one coupon in a list and handles its two clickable parts. createView inflates the item
 * layout and binds the view fields, and bindData then fills them from a CouponBean. That fill
 * covers the price text, the category badge, the used or unused styling, the remaining-use counter
 * and a collapsed rules panel. onClick either toggles that panel or passes the last bound coupon's
 * fields to UrlDispatcher. The static showUseButton flag is shared by every instance and decides
 * whether the use button may appear at all.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.UrlDispatcher;

public class CouponItemHolder extends BaseItemView<CouponInfoResponse.CouponInfo.CouponBean> implements View.OnClickListener {
    /**
     * The last bean passed to bindData. The use button's click reads it, so it stays null until
     * the first non-null bind.
     */
    private CouponInfoResponse.CouponInfo.CouponBean coupon;
    @Bind(R.id.tv_couponName)
    TextView tv_couponName;
    @Bind(R.id.tv_couponPrice)
    TextView tv_couponPrice;
    @Bind(R.id.tv_couponType)
    TextView tv_couponType;
    @Bind(R.id.tv_couponDescribe)
    TextView tv_couponDescribe;
    @Bind(R.id.ll_coupon_desc)
    LinearLayout ll_coupon_desc;
    @Bind(R.id.tv_coupon_shop_name)
    TextView tv_coupon_shop_name;//仅限使用商家说明
    @Bind(R.id.tv_coupon_enable_time)
    TextView tv_coupon_endtime;
    @Bind(R.id.tv_coupon_detail_show)
    TextView tv_coupon_detail_show;
    @Bind(R.id.tv_coupon_use)
    TextView coupon_use;
    @Bind(R.id.tv_coupon_type)
    TextView tv_coupon_type;
    @Bind(R.id.view_blank)
    View view_blank;
    @Bind(R.id.iv_coupon_left)
    ImageView iv_coupon_left;
    @Bind(R.id.iv_coupon_valid)
    ImageView iv_coupon_valid;
    @Bind(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @Bind(R.id.ll_coupon)
    LinearLayout ll_coupon;
    /**
     * Static, so setting it changes the use button for every holder the next time each one binds.
     * Unused coupons still hide the button later in bindData.
     */
    public static boolean showUseButton=false;

    public CouponItemHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
        // Relies on coupon_use having already been bound by ButterKnife.bind in createView; if it
        // has not, this call throws a NullPointerException.
        bindListeners();
    }

    private void bindListeners() {
        coupon_use.setOnClickListener(this);
    }


    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.item_coupon, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(CouponInfoResponse.CouponInfo.CouponBean couponBean) {
        // A null bean leaves every view showing whatever the previous bind put there.
        if (couponBean == null) return;
        coupon = couponBean;
        if (showUseButton) {
            coupon_use.setVisibility(View.VISIBLE);
        } else {
            coupon_use.setVisibility(View.GONE);
        }
        if(couponBean.couponName!=null){
            tv_couponName.setText(couponBean.couponName.trim());
        } else {
            tv_couponName.setText("");
        }
        double price = couponBean.couponAmt;
        String priceStr;
        // Whole amounts drop the decimal part: 10.0 becomes "10", while 9.5 stays "9.5".
        if (Math.ceil(price) == price) {
            priceStr = (int) price + "";
        } else {
            priceStr = price + "";
        }
        SpannableString ss;
        // couponType 1 is shown as a discount with 折 after the number, so "8.5" becomes "8.5折" and
        // the 17dp size span covers only the 折 character. Any other type is shown as money with ￥
        // in front, and the span covers that first character.
        if(couponBean.couponType==1){
            priceStr+="折";
            ss=new SpannableString(priceStr);
            ss.setSpan(new AbsoluteSizeSpan((int)AppUtils.dipToPx(17f)), priceStr.indexOf("折"),priceStr.indexOf("折")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            priceStr="￥"+priceStr;
            ss=new SpannableString(priceStr);
            ss.setSpan(new AbsoluteSizeSpan((int)AppUtils.dipToPx(17f)), 0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Any orderType not listed hides the badge.
        switch (couponBean.orderType) {
            case 6:
                tv_coupon_type.setVisibility(View.VISIBLE);
                tv_coupon_type.setText("流量");
                tv_coupon_type.setBackgroundResource(R.drawable.shape_green_radius_1);
                break;
            case -1://全类型
                tv_coupon_type.setVisibility(View.VISIBLE);
                tv_coupon_type.setText("所有业务");
                tv_coupon_type.setBackgroundResource(R.drawable.shape_blue_radius_1);
                break;
            // For orderType 3 the badge is hidden when channelType is 0. Otherwise it reads 门店专属,
            // and the blue background is set in either case.
            case 3:
                if (couponBean.channelType == 0) {
                    tv_coupon_type.setVisibility(View.GONE);
                } else {
                    tv_coupon_type.setText("门店专属");
                    tv_coupon_type.setVisibility(View.VISIBLE);
                }
                tv_coupon_type.setBackgroundResource(R.drawable.shape_blue_radius_1);
                break;
            case 4:

                tv_coupon_type.setVisibility(View.VISIBLE);
                tv_coupon_type.setText("商品");
                tv_coupon_type.setBackgroundResource(R.drawable.shape_yellow_radius_1);
                break;
            // Types 1 and 0 share the same red 保险 badge.
            case 1://保险卷
            case 0:
                tv_coupon_type.setText("保险");
                tv_coupon_type.setBackgroundResource(R.drawable.shape_red_radius_1);
                tv_coupon_type.setVisibility(View.VISIBLE);
                break;
            default:
                tv_coupon_type.setVisibility(View.GONE);
                break;
        }

        // usedState 1 gets the orange price and the coloured left image. Every other value is
        // styled as inactive: a grey image and grey price, and the use button hidden whatever
        // showUseButton says.
        if (couponBean.usedState == 1) {
            view_blank.setVisibility(View.GONE);
            tv_couponPrice.setTextColor(Color.parseColor("#FC7B53"));
            iv_coupon_left.setBackgroundResource(R.mipmap.coupon_left_bg);
        } else {
            iv_coupon_left.setBackgroundResource(R.mipmap.coupon_left_bg_gray);
            // Only the item at position 0 shows the blank spacer, and only while inactive.
            view_blank.setVisibility(getPosition()==0?View.VISIBLE:View.GONE);
            coupon_use.setVisibility(View.GONE);
            tv_couponPrice.setTextColor(Color.parseColor("#999999"));
            // Runs after the switch, so an inactive coupon's badge is always grey, overriding the
            // colour chosen above.
            tv_coupon_type.setBackgroundResource(R.drawable.shape_gray_radius_1);
        }
        tv_couponPrice.setText(ss);
        tv_couponType.setText("• " + couponBean.couponDesc);
        // Description text is only set when detail HTML exists. The same field also decides
        // whether the rules toggle responds to clicks.
        if (!TextUtils.isEmpty(couponBean.couponDetail)) {
            tv_couponDescribe.setText(Html.fromHtml(couponBean.couponDetail));
        }
        if (!TextUtils.isEmpty(couponBean.shopName)) {//仅限该商家可用
            tv_coupon_shop_name.setVisibility(View.VISIBLE);
            tv_coupon_shop_name.setText("仅限【" + couponBean.shopName + "】使用");
        } else {
            tv_coupon_shop_name.setVisibility(View.GONE);
        }

        // The text comes from couponDateDesc, but it is only shown when both raw dates are present.
        if (!TextUtils.isEmpty(couponBean.couponEndDate) && !TextUtils.isEmpty(couponBean.couponBeginDate)) {//截止日期
            tv_coupon_endtime.setText("• "+couponBean.couponDateDesc);
        } else {
            tv_coupon_endtime.setText("");
        }


        // The counter shows only for multi-use coupons. With totalNum 5 and usedNum 2, surplus is
        // "3" and the text is "剩余3次可用".
        if (couponBean.totalNum > 1) {
            tv_coupon_count.setVisibility(View.VISIBLE);
            String surplus = String.valueOf(couponBean.totalNum - couponBean.usedNum);
            SpannableString spanString = new SpannableString("剩余" + surplus + "次可用");
            ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColorRes(R.color.red));
            // The span runs from index 2 to surplus.length() + 3, covering the number and the 次
            // after it: for "3" that is indices 2 to 4.
            spanString.setSpan(span, 2, surplus.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only usedState 1 shows the red span; otherwise the same words appear without colour.
            tv_coupon_count.setText(couponBean.usedState==1?spanString:("剩余"+surplus+"次可用"));
        } else {
            tv_coupon_count.setVisibility(View.GONE);
        }


        // The panel starts collapsed on every bind, with the arrow pointing down.
        ll_coupon_desc.setVisibility(View.GONE);
        Drawable arrow = activity.getResources().getDrawable(R.mipmap.arrow_down_gray);
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        tv_coupon_detail_show.setCompoundDrawables(null, null, arrow, null);
        // setOnClickListener makes the view clickable. Without detail text the view is only marked
        // not clickable, and any listener from an earlier bind stays attached.
        if (!TextUtils.isEmpty(couponBean.couponDetail)) {
            tv_coupon_detail_show.setOnClickListener(this);
        } else {
            tv_coupon_detail_show.setClickable(false);
        }

        // The validity icon shows only when validDayIcon is exactly 1.
        iv_coupon_valid.setVisibility(couponBean.validDayIcon == 1 ? View.VISIBLE : View.GONE);


        // The toggle's label is orderMaxAmtDesc when present, else the default 使用规则.
        if (!TextUtils.isEmpty(couponBean.orderMaxAmtDesc)) {
            tv_coupon_detail_show.setText(couponBean.orderMaxAmtDesc);
        } else {
            tv_coupon_detail_show.setText("使用规则");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_detail_show:
                // Visibility alone holds the open or closed state. Each branch flips the panel and
                // swaps the right-hand arrow, and setBounds is needed because setCompoundDrawables
                // draws a drawable at its set bounds.
                if (ll_coupon_desc.getVisibility() == View.VISIBLE) {
                    ll_coupon_desc.setVisibility(View.GONE);
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.arrow_down_gray);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  //设置图片固定位置
                    tv_coupon_detail_show.setCompoundDrawables(null, null, drawable, null);
                } else {
                    ll_coupon_desc.setVisibility(View.VISIBLE);
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.arrow_up_gray);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  //设置图片固定位置
                    tv_coupon_detail_show.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.tv_coupon_use:
                // Uses coupon, the bean from the latest bind, not the data that was on screen when
                // the click happened.
                UrlDispatcher.dispatch(coupon.orderType, coupon.url,coupon.urlType,coupon.couponNo, activity);
                break;
        }
    }
}
