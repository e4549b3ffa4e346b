/*
 * Renders one shop card in a recycler list: name, address, distance, image, an optional type icon,
 * and up to two service rows with a struck-through price, a current price, expandable remarks and
 * a book button. refreshUI is the entry point. It shows the card, fills the shop data, then hands
 * over to subclasses through dueWithCredits and getServiceSize, and then to oneService or
 * twoServices, which can fill the rows through the protected setServiceInfo. setServiceInfo stores
 * the service ids that the book buttons read, and setPublicContent stores the shop id used by both
 * the booking screen and the shop page. setTopShopFail swaps the card for the no-shop view.
 */
package com.zalmevio.client.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.home.activity.EnsureBookActivity;
import com.zalmevio.client.home.bean.BaseShopBean;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.webview.ServiceWebViewActivity;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.lib.tools.SPUtils;

/**
 * The holder is its own click listener, so every clickable view routes to onClick and is told
 * apart there by id.
 */
public abstract class BaseShopHolder extends BaseRecyclerHolder<BaseShopBean> implements View.OnClickListener{
	
	@Bind(R.id.ll_top) protected LinearLayout ll_top;
	@Bind(R.id.tv_service_allprice) protected TextView tv_service_allprice;
	@Bind(R.id.tv_service_fristprice) protected TextView tv_service_firstprice;
	@Bind(R.id.view_top_shop_divider) protected View view_top_shop_divider;
	@Bind(R.id.fl_shop_type) protected LinearLayout fl_shop_type;
	@Bind(R.id.ll_top_shop) protected RelativeLayout ll_top_shop;
	@Bind(R.id.tv_book) protected TextView tv_book;
	@Bind(R.id.tv_book2) protected TextView tv_book2;
	@Bind(R.id.iv_shop_img) protected ImageView iv_shop_img;
	@Bind(R.id.tv_shop_name) protected TextView tv_shop_name;
	@Bind(R.id.tv_shop_address) protected TextView tv_shop_address;
	@Bind(R.id.tv_shop_distance) protected TextView tv_shop_distance;
	@Bind(R.id.tv_service_name) protected TextView tv_service_name;
	@Bind(R.id.tv_service_name2) protected TextView tv_service_name2;
	@Bind(R.id.tv_service_price) protected TextView tv_service_price;
	@Bind(R.id.tv_service_price2) protected TextView tv_service_price2;
	@Bind(R.id.rl_top_service1) protected RelativeLayout rl_top_service1;
	@Bind(R.id.rl_top_service2) protected RelativeLayout rl_top_service2;
	@Bind(R.id.rl_no_shop) protected RelativeLayout rl_no_shop;
	@Bind(R.id.ll_recommend_business) protected LinearLayout ll_recommend_business;
	/**
	 * These six fields have no access modifier, so subclasses in another package cannot reach
	 * them. Their visibility is set only inside this class.
	 */
	@Bind(R.id.tv_service_detail) TextView tv_service_detail;
	@Bind(R.id.tv_service_detail2) TextView tv_service_detail2;
	@Bind(R.id.tv_service_content) TextView tv_service_content;
	@Bind(R.id.tv_service_content2) TextView tv_service_content2;
	@Bind(R.id.tv_service_content_line) TextView tv_service_content_line;
	@Bind(R.id.tv_service_content_line2) TextView tv_service_content_line2;
	/**
	 * The ids are null until setServiceInfo first runs, and a book click before that passes null
	 * as the extra.
	 */
	private String serviceInfoId1;
	private String serviceInfoId2;
	/**
	 * Set in setPublicContent. It is shared by the shop page URL and the booking intent, so both
	 * always use the last bound shop.
	 */
	private String topShopId;
	
	/**
	 * Binding here assigns every view field before refreshUI can run. The super call takes the
	 * view first and the context second.
	 */
	public BaseShopHolder(Activity context, View view) {
		super(view, context);
		ButterKnife.bind(this,view);
	}

	/**
     * 事件处理
     */
    private void initEvent() {
        // setOnClickListener replaces any earlier listener, so calling this on every refresh does
        // not stack handlers.
        ll_top_shop.setOnClickListener(this);
        tv_book.setOnClickListener(this);
        tv_book2.setOnClickListener(this);
        tv_service_detail.setOnClickListener(this);
        tv_service_detail2.setOnClickListener(this);
    }

	@Override
	protected void refreshUI(BaseShopBean shopBean) {
        // The card is made visible before the null check. With a null bean, the views keep
        // whatever the previous bind left in them.
        setTopAndNoShopVisibility(View.VISIBLE,View.GONE);
		if(shopBean!=null){
            // addShopType only appends icons, so the container is emptied first, or a recycled
            // holder would pile up icons from earlier shops.
            fl_shop_type.removeAllViews();
            setPublicContent(shopBean);
            // dueWithCredits runs after the shop data and before the service rows are chosen.
            dueWithCredits();
            judgeServices(getServiceSize());
        }

        // Listeners are attached even when the bean is null.
        initEvent();
	}

    /**
     * 根据服务数量决定显示多少个服务
     */
    private void judgeServices(int size) {

        // Sizes other than 0, 1 or 2 match no case. The service rows then stay as the previous
        // bind set them.
        switch (size){
            case 0:
                noServices();
                break;
            case 1:
                oneService();
                break;
            case 2:
                twoServices();
                break;
        }
    }

    /**
     * 有1个服务
     */
    public abstract void oneService();

    /**
     * 有两个服务
     */
    public abstract void twoServices();

    /**
     * 处理积分相关的显示
     */
    public abstract void dueWithCredits();

    /**
     * 获取本次商家得到的服务的数量
     */
    public abstract int getServiceSize();

    /**
     * 没有服务
     */
    private void noServices() {
        // Both rows and the divider are hidden and all prices become 0. The empty remarks also
        // hide both detail toggles, and both stored service ids become empty strings.
        setServiceInfo(View.GONE, View.GONE,"","",0,0,0,0,"","",View.GONE,"","");
    }

    /**
     * price1 and price2 go to the struck-through views, and price_f1 and price_f2 to the plain
     * price views. Each value is shown as the yuan sign plus Java's double text, so 88 shows as
     * ￥88.0.
     */
    protected void setServiceInfo(int serviceVisOne, int serviceVisTwo, String name1, String name2, double price1, double price2, double price_f1, double price_f2, String serviceInfoId1, String serviceInfoId2, int divVisiable, String remarks1, String remarks2) {

        rl_top_service1.setVisibility(serviceVisOne);
        rl_top_service2.setVisibility(serviceVisTwo);
        // Html.fromHtml lets service names carry markup.
        Spanned spanned = Html.fromHtml(name1);
        tv_service_name.setText(spanned);
        tv_service_firstprice.setText("￥" + price1);
        // ORing with the existing flags adds strike-through without dropping other paint flags,
        // and repeating it on each bind changes nothing.
        tv_service_firstprice.getPaint().setFlags(tv_service_firstprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_service_price.setText("￥" + price_f1);

        Spanned spanned2 = Html.fromHtml(name2);
        tv_service_name2.setText(spanned2);
        tv_service_allprice.setText("￥" + price2);
        tv_service_allprice.getPaint().setFlags(tv_service_allprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_service_price2.setText("￥" + price_f2);

        this.serviceInfoId1 = serviceInfoId1;
        this.serviceInfoId2 = serviceInfoId2;

        view_top_shop_divider.setVisibility(divVisiable);

        // Remarks start collapsed on every bind, so a recycled row never opens expanded from an
        // earlier toggle.
        tv_service_content.setVisibility(View.GONE);
        tv_service_content_line.setVisibility(View.GONE);
        tv_service_content2.setVisibility(View.GONE);
        tv_service_content_line2.setVisibility(View.GONE);

        // An empty or null remark hides the toggle and leaves the old content text in place; that
        // text cannot be shown because the content view is already hidden.
        if (!TextUtils.isEmpty(remarks1)) {
            tv_service_detail.setVisibility(View.VISIBLE);
            tv_service_content.setText(remarks1);
        } else {
            tv_service_detail.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(remarks2)) {
            tv_service_detail2.setVisibility(View.VISIBLE);
            tv_service_content2.setText(remarks2);
        } else {
            tv_service_detail2.setVisibility(View.GONE);
        }
    }

    /**
     * 填充公共部分的信息
     */
	private void setPublicContent(BaseShopBean shopBean){

		tv_shop_address.setText(shopBean.addressDetail);
		tv_shop_distance.setText(shopBean.distance);
		tv_shop_name.setText(shopBean.shopName);
        topShopId = shopBean.shopInfoId;
        // The default shop icon is passed as both drawable arguments of the app-wide options
        // builder.
        DisplayImageOptions options = TMBJApplication.getInstance().customDisplayImageOptions(R.mipmap.icon_default_shop, R.mipmap.icon_default_shop);
        ImageLoader.getInstance().displayImage(shopBean.shopImg, iv_shop_img, options);
        // An empty type icon adds nothing, so the container stays empty after the removeAllViews
        // in refreshUI.
        if(!TextUtils.isEmpty(shopBean.shopTypeIcon)){
            addShopType(mContext, shopBean.shopTypeIcon);
        }
	}

    private void setTopAndNoShopVisibility(int topVisiable,int noshopVisible) {
        ll_top.setVisibility(topVisiable);
        rl_no_shop.setVisibility(noshopVisible);
    }

    /**
     * 添加商家类型图片
     */
    protected void addShopType(Activity mContext, String shopTypeIcon) {
        ImageView iv_shoptype = new ImageView(mContext);
        // The icon is 30dp square, converted to pixels through DensityUtils. The padding of 5 is
        // in raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 30), DensityUtils.dip2px(mContext, 30));
        iv_shoptype.setLayoutParams(params);
        iv_shoptype.setPadding(5, 5, 5,5);
        ImageLoader.getInstance().displayImage(shopTypeIcon,iv_shoptype);
        fl_shop_type.addView(iv_shoptype);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_top_shop:
                // The query values are read from stored preferences and concatenated as they are.
                // Only the address is URI-encoded, and a shop id that was never set appears as
                // null.
                String url = "https://wx.shop.example/weixin/app/sjdetail?userId="+ SPUtils.getString("tmbj_login_save_userid")
                        +"&lng="+SPUtils.getString("tmbj_car_longtitude")
                        +"&lat="+SPUtils.getString("tmbj_car_latitude")
                        +"&type=android"
                        +"&shopId="+topShopId
                        +"&addr="+Uri.encode(SPUtils.getString("tmbj_car_detailaddress"))
                        +"&token="+ SPUtils.getString("tmbj_token")
                        +"&versionCode="+DeviceUtils.getVersionCode(mContext);
                goToServiceWebView(url);
                break;
            case R.id.tv_service_detail:
                // Each tap flips the first remark and its separator together, using the content
                // view's visibility as the state.
                if (tv_service_content.getVisibility() == View.GONE) {
                    tv_service_content.setVisibility(View.VISIBLE);
                    tv_service_content_line.setVisibility(View.VISIBLE);
                } else {
                    tv_service_content.setVisibility(View.GONE);
                    tv_service_content_line.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_book:
                goToBookService(serviceInfoId1);
                break;
            case R.id.tv_service_detail2:
                if (tv_service_content2.getVisibility() == View.GONE) {
                    tv_service_content2.setVisibility(View.VISIBLE);
                    tv_service_content_line2.setVisibility(View.VISIBLE);
                } else {
                    tv_service_content2.setVisibility(View.GONE);
                    tv_service_content_line2.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_book2:
                goToBookService(serviceInfoId2);
                break;
        }
    }

    /**
     * Both ids travel to EnsureBookActivity; either may be null or empty if no matching row was
     * filled.
     */
    private void goToBookService(String serviceInfoId) {
        Intent bookintent = new Intent(mContext, EnsureBookActivity.class);
        bookintent.putExtra("serviceInfoId", serviceInfoId);
        bookintent.putExtra("shopInfoId",topShopId);
        mContext.startActivity(bookintent);
    }

    /**
     * The page URL is passed under the service_url extra for ServiceWebViewActivity to open.
     */
    private void goToServiceWebView(String url) {
        Intent webintent = new Intent(mContext, ServiceWebViewActivity.class);
        webintent.putExtra("service_url", url);
        mContext.startActivity(webintent);
    }

    /**
     * Hides the card area and shows the no-shop placeholder. Only a later refreshUI shows the card
     * again.
     */
    public void setTopShopFail() {
        setTopAndNoShopVisibility(View.GONE,View.VISIBLE);
    }
}
