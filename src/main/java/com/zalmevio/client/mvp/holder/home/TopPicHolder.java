/*
 * Shows the home page's top banner carousel and an add-car entry. createView inflates the layout,
 * binds the fields and ties auto-scrolling to the pager being attached to a window. bindData
 * stores the banner list and installs a fresh adapter with a huge virtual page count. It then
 * jumps to a page that maps to the first banner, builds the indicator dots and starts the timer.
 * AutoScrollTask advances one page every 3000 ms, touches pause it until release, and
 * onPageSelected maps the virtual page back onto the dots. The add-car label's text decides which
 * screen its click opens.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.mvp.activity.my.CarListActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.WebUrlLauncher;

import java.util.List;

/**
 * 首页顶部轮播图与添加车辆入口
 */
public class TopPicHolder extends BaseItemView<BannerBean.BannerData> implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Virtual starting page, set far from zero so the user can swipe backwards a long way before
     * reaching the pager's first page.
     */
    private int startPosition = 30000;

    @Bind(R.id.vp_service_banner)
    protected ViewPager vp_service_banner;
    @Bind(R.id.ll_point)
    protected LinearLayout ll_point;
    @Bind(R.id.tv_add_car)
    protected TextView tv_add_car;
    private AutoScrollTask autoScrollTask;
    private BannerBean.BannerData bannerData;
    private List<BannerBean.BannerData.Banner> banners;

    public TopPicHolder(Activity mActivity, ViewGroup parent) {
        super(mActivity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.layout_top_pic, null);
        ButterKnife.bind(this, view);
        // Stops the repeating timer while the pager is off screen and restarts it when the pager
        // returns; the null checks cover attachment before bindData has created the task.
        vp_service_banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoScrollTask != null) autoScrollTask.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (autoScrollTask != null) autoScrollTask.stop();
            }
        });
        return view;
    }

    @Override
    protected void bindData(BannerBean.BannerData bannerData) {
        this.bannerData = bannerData;
        // With null data, banners keeps the list left by the previous bind.
        if (this.bannerData != null)
            banners = bannerData.dataList;
        vp_service_banner.setAdapter(new BannerPagerAdapter());
        if (banners != null) {
            buildIndicators();
            // Rounds startPosition down to a multiple of the banner count, so the first page shown
            // maps to banner 0. With 7 banners, 30000 % 7 = 5, which gives page 29995; with 4
            // banners, page 30000 already qualifies.
            vp_service_banner.setCurrentItem(banners.isEmpty() ? startPosition : startPosition - startPosition % banners.size());
            // The task is reused across binds, and start cancels the pending run first, so
            // rebinding restarts one timer instead of adding a second.
            if (autoScrollTask == null)
                autoScrollTask = new AutoScrollTask();
            autoScrollTask.start();
        }
        // Listeners are attached with or without banners, so the add-car text always reacts to clicks.
        bindListeners();
    }

    /**
     * The empty-case label must stay identical to the string onClick compares against, since that
     * comparison decides between adding a car and opening the car list.
     */
    public void setAddCarText(String brandName) {
        if (!TextUtils.isEmpty(brandName)) {
            tv_add_car.setText(brandName);
        } else {
            tv_add_car.setText("添加车辆");
        }
    }

    /**
     * 自动滚动任务
     */
    public class AutoScrollTask implements Runnable {
        /**
         * stop runs first so that repeated start calls reschedule the task instead of queueing
         * extra runs.
         */
        public void start() {
            stop();
            AppUtils.postTaskDelayed(this, 3000);
        }

        public void stop() {
            AppUtils.removeTask(this);
        }

        @Override
        public void run() {
            // Each run moves one page forward and reschedules itself, so scrolling repeats every
            // 3000 ms until stop removes it; the huge page count leaves ample room for currentItem
            // + 1.
            int currentItem = vp_service_banner.getCurrentItem();
            vp_service_banner.setCurrentItem(currentItem + 1);
            AppUtils.postTaskDelayed(this, 3000);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Integer.MAX_VALUE virtual pages make the carousel appear endless, and each position
            // is mapped to a banner by modulo; without a list, one placeholder page is shown.
            return banners != null ? Integer.MAX_VALUE : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // 将要实例化的view
            ImageView imageView = new ImageView(activity);

            if (bannerData != null && banners != null) {
                if (banners.size() != 0) {
                    // 当前要去的imageview的数据,跟容器内元素个数取余数
                    final int index = position % banners.size();
                    // The image URL is baseUrl plus the banner's path, and the default banner
                    // image is used if the load fails.
                    Glide.with(activity).load(bannerData.baseUrl + banners.get(index).imageUrl).error(R.mipmap.icon_default_banner).into(imageView);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Sharing the holder's touch listener lets a press on an image pause
                    // auto-scroll the same way a press on the pager does.
                    imageView.setOnTouchListener(TopPicHolder.this);
                    imageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            com.d.a.b_2.a(activity, "banner");
                            // index is captured per page, so a click opens that banner's url with
                            // device parameters appended, routed by its urlType.
                            String url = WebUrlLauncher.appendDeviceParams(banners.get(index).url, activity);
                            WebUrlLauncher.openUrlByType(banners.get(index).urlType, url, activity);
                        }
                    });
                    container.addView(imageView);
                }
            } else {
                // Placeholder page shown when no banner data has been bound.
                imageView.setImageResource(R.mipmap.icon_default_banner);
                container.addView(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 获取索引
        if (banners == null || banners.size() == 0) return;
        // Reduces the virtual position to a banner index; for example, page 29997 with 7 banners
        // selects dot 2. That dot gets the selected shape and every other dot gets the unselected
        // one.
        int pos = position % banners.size();
        // 还原之前的
        for (int i = 0; i < banners.size(); i++) {
            View oldPoint = ll_point.getChildAt(i);
            // The check skips any index that has no dot view in the row.
            if (oldPoint != null)
                if (i == pos) oldPoint.setBackgroundResource(R.drawable.shape_point_selected_gray);
                else oldPoint.setBackgroundResource(R.drawable.shape_point_unselected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 添加点
     */
    private void buildIndicators() {
        // Rebuilds one 8dp-square dot per banner, replacing the old dots. The first dot starts
        // selected, and each later dot gets a 5dp left margin as spacing.
        if (banners != null && banners.size() != 0) {
            ll_point.removeAllViews();
            for (int i = 0; i < banners.size(); i++) {
                View view = new View(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) AppUtils
                        .dipToPx(8), (int) AppUtils.dipToPx(8));
                if (i == 0) view.setBackgroundResource(R.drawable.shape_point_selected);
                else {
                    params.leftMargin = (int) AppUtils.dipToPx(5);
                    view.setBackgroundResource(R.drawable.shape_point_unselected);
                }
                view.setLayoutParams(params);
                ll_point.addView(view);
            }
        }
    }

    /**
     * 设置监听器
     */
    private void bindListeners() {
        // Called on every bind; each setter replaces the previous listener, so rebinding does not
        // stack duplicates.
        vp_service_banner.setOnTouchListener(this);
        vp_service_banner.setOnPageChangeListener(this);
        tv_add_car.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 停止轮播动画
                if (autoScrollTask != null) autoScrollTask.stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重新开始轮播动画
                if (autoScrollTask != null) autoScrollTask.start();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still swipes and the banner
        // images still receive clicks.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_car:
                Intent intent = null;
                // The default label opens brand selection flagged as adding a car; any brand name
                // set through setAddCarText opens the car list instead.
                if ("添加车辆".equals(tv_add_car.getText().toString())) {
                    intent = new Intent(activity, CarBrandActivity.class);
                    intent.putExtra("is_add", true);
                } else {
                    intent = new Intent(activity, CarListActivity.class);
                }
                AppUtils.startActivityWithAnim(activity, intent);
                break;
        }
    }
}
