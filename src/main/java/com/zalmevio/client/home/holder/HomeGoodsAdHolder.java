/*
 * Shows two home-page ad images from a BannerBean and handles taps on them. refreshUI stores the
 * banner data and list in fields. onClick then uses those fields to decide whether a tap does
 * anything. The welfare image opens an in-app web page, and the gift image opens the second
 * banner's link through an ACTION_VIEW intent.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.config.ApiURL;
import com.zalmevio.client.home.bean.BannerBean;
import com.zalmevio.client.webview.ServiceWebViewActivity;

import java.util.List;

public class HomeGoodsAdHolder extends BaseRecyclerHolder<BannerBean> implements View.OnClickListener {

    @Bind(R.id.iv_welfare)
    protected ImageView iv_welfare;
    @Bind(R.id.iv_gift)
    protected ImageView iv_gift;

    /**
     * Both fields are replaced on every refresh. banners is null when the data has no inner data.
     */
    private BannerBean.BannerData bannerData;
    private List<BannerBean.BannerData.Banner> banners;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Listeners are attached right after binding, so the images respond to taps before any
     * refresh. Those taps do nothing until banners holds enough entries.
     */
    public HomeGoodsAdHolder(Activity context, View view) {
        super(view, context);
        ButterKnife.bind(this, view);
        initEvent();
    }

    /**
     * data itself must be non-null, since its data field is read directly.
     */
    @Override
    protected void refreshUI(BannerBean data) {
        bannerData = data.data;
        if (bannerData != null) {
            banners = bannerData.dataList;
        } else {
            banners = null;
        }
        // Images load only when there are at least two banners. The first goes into iv_welfare and
        // the second into iv_gift. Each URL is baseUrl plus "/" plus imageUrl, so baseUrl "a" and
        // imageUrl "b.png" give "a/b.png". With fewer than two banners, the images keep whatever
        // they showed before.
        if (banners != null && banners.size() > 1) {
            imageLoader.displayImage(bannerData.baseUrl + "/" + banners.get(0).imageUrl,iv_welfare);
            imageLoader.displayImage(bannerData.baseUrl + "/" + banners.get(1).imageUrl,iv_gift);
        }
    }

    private void initEvent() {
        iv_welfare.setOnClickListener(this);
        iv_gift.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_welfare:
                // At least one banner is needed, but the page URL comes from ApiURL alone, not
                // from the banner.
                if (banners != null && banners.size() > 0) {
                    String url = ApiURL.getH5Method("limitAction", "", mContext, "");
                    goToServiceWebView(url);
                }
                break;
            case R.id.iv_gift:
                // Opens the second banner's url with whatever app handles ACTION_VIEW for that
                // URI.
                if (bannerData != null && banners != null && banners.size() > 1) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banners.get(1).url)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开商城H5页面
     *
     * @param url
     */
    private void goToServiceWebView(String url) {
        // The URL is passed under the "service_url" extra.
        Intent intent = new Intent(mContext, ServiceWebViewActivity.class);
        intent.putExtra("service_url", url);
        mContext.startActivity(intent);
    }
}
