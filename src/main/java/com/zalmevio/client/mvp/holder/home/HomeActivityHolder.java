/*
 * Shows up to five promotional banner images on the home screen and opens a banner's link when its
 * image is tapped. bindData keeps the banner list and loads each image from the base URL plus the
 * banner's image path, with a bundled placeholder per slot. onClick maps the tapped view id to the
 * banner at the same index. It then hands that banner's URL to WebUrlLauncher, with device
 * parameters and, for some pages, user and car values added. The banners field is shared state
 * between the two, so a tap before any bind, or on a slot beyond the list, does nothing.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;

import java.util.List;

public class HomeActivityHolder extends BaseItemView<BannerBean.BannerData> implements View.OnClickListener {
    /**
     * Banners from the last bind with data; layout slot n shows and opens entry n.
     */
    private List<BannerBean.BannerData.Banner> banners;
    /**
     * One placeholder per slot, indexed like the banner list, so bindData reads at most indices 0
     * to 4 of it.
     */
    private int[] bannerImageResIds = new int[]{R.mipmap.bg_activity_1, R.mipmap.bg_activity_2, R.mipmap.bg_activity_3,
        R.mipmap.bg_activity_3, R.mipmap.bg_activity_5};

    @Bind(R.id.iv_activity_1)
    protected ImageView iv_activity_1;
    @Bind(R.id.iv_activity_2)
    protected ImageView iv_activity_2;
    @Bind(R.id.iv_activity_3)
    protected ImageView iv_activity_3;
    @Bind(R.id.iv_activity_4)
    protected ImageView iv_activity_4;
    @Bind(R.id.iv_activity_5)
    ImageView iv_activity_5;
    /**
     * The slot views in index order, used by the image-load callbacks to find the view for banner
     * i.
     */
    private ImageView[] activityViews = new ImageView[]{iv_activity_1, iv_activity_2, iv_activity_3,
        iv_activity_4, iv_activity_5};

    public HomeActivityHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
        // This dereferences all five image fields, so the base constructor must already have bound
        // them when it returns.
        bindClickListeners();
    }

    private void bindClickListeners() {
        iv_activity_1.setOnClickListener(this);
        iv_activity_2.setOnClickListener(this);
        iv_activity_3.setOnClickListener(this);
        iv_activity_4.setOnClickListener(this);
        iv_activity_5.setOnClickListener(this);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // With a non-null root, the layout is attached to parent and parent itself is returned, so
        // ButterKnife searches the parent for the ids.
        View view = View.inflate(activity, R.layout.layout_new_activity, parent);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(BannerBean.BannerData bannerData) {
        // A null bannerData leaves the banners from an earlier bind in place and leaves the base
        // URL null.
        String imageBaseUrl = null;
        if (bannerData != null) {
            imageBaseUrl = bannerData.baseUrl;
            banners = bannerData.dataList;
        }
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                // Only the first five banners get an image, matching the five slots and the
                // five-entry arrays; any further entries are ignored.
                if (i <= 4) {
                    // Copied to a final local so the anonymous target can still use this index
                    // after the loop moves on.
                    final int index = i;
                    Glide.with(activity)
                        .load(imageBaseUrl + banners.get(i).imageUrl)
                        .placeholder(bannerImageResIds[i])
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // The loaded drawable is set as the background, which is why a
                                // SimpleTarget is used instead of loading straight into the view.
                                activityViews[index].setBackgroundDrawable(resource);
                            }
                        });
                }
            }
            // Only the fifth slot is hidden for short lists. For example, with three banners,
            // slots one to three get images, slot four stays visible without a loaded image, and
            // slot five is gone.
            iv_activity_5.setVisibility(banners.size() < 5 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        BannerBean.BannerData.Banner banner = null;
        if (banners != null) {
            // Each case checks that the list is long enough for its index, so tapping slot four
            // with three banners leaves banner null and nothing opens.
            switch (view.getId()) {
                case R.id.iv_activity_1:
                    if (banners.size() > 0) {
                        banner = banners.get(0);
                        b_2.a(activity, "activity1");
                    }
                    break;
                case R.id.iv_activity_2:
                    if (banners.size() > 1) {
                        banner = banners.get(1);
                        b_2.a(activity, "activity2");
                    }
                    break;
                case R.id.iv_activity_3:
                    if (banners.size() > 2) {
                        banner = banners.get(2);
                        b_2.a(activity, "activity3");
                    }
                    break;
                case R.id.iv_activity_4:
                    if (banners.size() > 3) {
                        b_2.a(activity, "activity4");
                        banner = banners.get(3);
                    }
                    break;
                case R.id.iv_activity_5:
                    if (banners.size() > 4) {
                        b_2.a(activity, "activity5");
                        banner = banners.get(4);
                    }
                    break;
            }
            if (banner != null) {
                String targetUrl = banner.url;
                // Device parameters are added first; the user, car and plate values below are then
                // joined on with "&".
                targetUrl = WebUrlLauncher.appendDeviceParams(targetUrl,activity);
                //这些页面需要附带用户和车辆参数
                if (targetUrl.contains("authDriving")
                    || targetUrl.contains("signInfo")) {
                    targetUrl = targetUrl + "&userId=" + PreferenceUtils.getString(activity, "user_id")
                        + "&carId=" + PreferenceUtils.getString(activity, "default_car_id")
                        + "&plateNumber="
                        + PreferenceUtils.getString(activity, "default_car_plate_number");
                }
                // The banner's urlType selects how WebUrlLauncher opens the final URL.
                WebUrlLauncher.openUrlByType(banner.urlType, targetUrl, activity);
            }
        }
    }
}
