/*
 * Renders a single goods advertisement as a name and an image, and opens its link when the image
 * is tapped. The constructor binds the views and the listener. render stores the banner and loads
 * its image from a base URL kept in preferences, joined to the banner's image path. onClick then
 * reads the stored banner.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;

public class HomeGoodsAdHolder extends BaseViewHolder<BannerBean.BannerData.Banner> implements View.OnClickListener {
    @Bind(R.id.tv_name)
    protected TextView tv_name;
    @Bind(R.id.iv_content)
    protected ImageView iv_content;

    private BannerBean.BannerData.Banner banner;

    public HomeGoodsAdHolder(View itemView, Activity activity) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
        bindClickListener();
    }

    private void bindClickListener() {
        iv_content.setOnClickListener(this);
    }

    @Override
    protected void render(BannerBean.BannerData.Banner data) {
        // The base URL is read from preferences on each render and joined with "/". For example,
        // base "base" and image path "a.png" load "base/a.png".
        String url = PreferenceUtils.getString(activity, "home_goods_ad_base_url");
        // Stored even when null, so a tap after a null render does nothing.
        banner = data;
        if (data != null) {
            tv_name.setText(data.name);
            Glide.with(activity)
                .load(url + "/" + data.imageUrl)
                .placeholder(R.mipmap.icon_default_activity)
                .into(iv_content);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_content:
                if (banner == null) {
                    break;
                }
                // Links starting with "tmbj" get "&sourse=android" appended before opening; all
                // other links, including empty ones, go through unchanged.
                if (!TextUtils.isEmpty(banner.url) && banner.url.startsWith("tmbj")) {
                    WebUrlLauncher.openUrlByType(banner.urlType, banner.url + "&sourse=android",activity);
                } else {
                    WebUrlLauncher.openUrlByType(banner.urlType, banner.url, activity);
                }
                b_2.a(activity, "bottomActivity");
                break;
        }
    }
}
