/*
 * Shows banners as an endlessly swipeable ViewPager with a row of dot indicators, and moves
 * forward one page every three seconds. refreshUI stores the banner list, installs the adapter,
 * builds the dots, jumps to a page far from zero and starts the auto-play task. The adapter maps
 * each huge page index back to a banner by modulo. Touching the pager pauses auto-play until the
 * finger lifts, detaching the pager from its window stops auto-play, and attaching it again
 * restarts it. Tapping a banner opens a web screen chosen by the banner's adCode.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.home.bean.BannerBean;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.webview.ServiceWebViewActivity;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.lib.tools.SPUtils;

import java.util.List;

public class TopPicHolder extends BaseRecyclerHolder<BannerBean> implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.vp_service_banner)
    protected ViewPager vp_service_banner;
    @Bind(R.id.ll_point)
    protected LinearLayout ll_point;
    /**
     * Banner list shared by the adapter, the dots and page selection; refreshUI sets it from
     * bannerData.dataList.
     */
    private List<BannerBean.BannerData.Banner> banners;
    private ImageLoader imageLoader;
    private BannerBean.BannerData bannerData;

    /**
     * One Handler is shared by every holder instance; stop() removes only this holder's own task,
     * because removeCallbacks matches on the runnable.
     */
    private static  Handler handler = new Handler();
    /**
     * The pager starts far from page zero so the user can swipe left as well as right. Taking
     * 30000 modulo the banner count picks the first banner shown: with 7 banners, 30000 % 7 = 5,
     * so the sixth banner opens first; with 3 banners it is the first.
     */
    private int currentItem = 30000;
    private AutoPlayTask autoPlayTask;
    public TopPicHolder(Activity context, View rootView) {
        super(rootView,context);
        ButterKnife.bind(this,rootView);
        imageLoader = ImageLoader.getInstance();
        // Auto-play follows the pager's window attachment, so a row that scrolls away stops
        // posting page changes and resumes when it comes back. Before refreshUI runs, autoPlayTask
        // is null and these callbacks do nothing.
        vp_service_banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoPlayTask != null) autoPlayTask.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (autoPlayTask != null) autoPlayTask.stop();
            }
        });
    }

    private void initEvent() {
        vp_service_banner.setOnTouchListener(this);
        vp_service_banner.setOnPageChangeListener(this);
    }

    @Override
    protected void refreshUI(BannerBean data) {
        bannerData = data.data;
        banners = bannerData.dataList;
        // A new adapter on each refresh rebuilds the pager's pages from the current list.
        vp_service_banner.setAdapter(new ServiceVpAdapter());
        initPoint();
        // On the first refresh the page listeners are not attached yet, so the dots are updated by
        // the explicit onPageSelected call below.
        vp_service_banner.setCurrentItem(currentItem);
        onPageSelected(vp_service_banner.getCurrentItem());
        // The task is created once and reused; start() first removes any pending post, so repeated
        // refreshes never stack timers.
        if (autoPlayTask == null) {
            autoPlayTask = new AutoPlayTask();
        }
        autoPlayTask.start();
        // Listeners are attached after the initial page is set; later refreshes just set the same
        // holder again.
        initEvent();
    }


    /**
     * vp点击、滑动监听事件
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN pauses auto-play so it cannot move the page under the finger; UP and CANCEL
        // restart the full three-second delay.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoPlayTask != null) {
                    autoPlayTask.stop();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (autoPlayTask != null) {
                    autoPlayTask.start();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (autoPlayTask != null) {
                    autoPlayTask.start();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the pager can still swipe and the page's
        // click listener can still fire.
        return false;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards the modulo below against a zero divisor.
        if(banners.size() == 0){
            return;
        }
        // Maps the virtual page to a banner index; for example, page 30001 with 7 banners gives
        // index 6.
        int newPosition = position % banners.size();
        for (int i = 0; i < banners.size(); i++) {
            View childAt = ll_point.getChildAt(i);
            // A missing dot is skipped rather than causing a failure.
            if(childAt == null){
                continue;
            }
            if (i == newPosition) {
                childAt.setBackgroundResource(R.drawable.shape_point_selected);
            } else {
                childAt.setBackgroundResource(R.drawable.shape_point_unselected);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }




    /**
     * 初始化指示器
     */
    private void initPoint(){
        // Rebuilds the dots from scratch so their count matches the current list. Each dot is 8dp
        // square, the first starts selected, and every later dot gets a 5dp left margin.
        ll_point.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            View point = new View(TMBJApplication.getInstance());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dip2px(TMBJApplication.getInstance(), 8),
                    DensityUtils.dip2px(TMBJApplication.getInstance(), 8));
            if (i != 0) {
                lp.leftMargin = DensityUtils.dip2px(TMBJApplication.getInstance(), 5);
                point.setBackgroundResource(R.drawable.shape_point_unselected);

            } else {
                point.setBackgroundResource(R.drawable.shape_point_selected);

            }
            point.setLayoutParams(lp);
            ll_point.addView(point);
        }
    }
    /**
     * Reports Integer.MAX_VALUE pages once banners is set, so swiping never reaches an end; pages
     * are built on demand.
     */
    class ServiceVpAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return banners!=null?Integer.MAX_VALUE:0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            if(banners.size() == 0){
                return imageView;
            }
            // Final so that the click listener below opens the banner this page shows.
            final int currentPosition = position%banners.size();
            DisplayImageOptions options = TMBJApplication.getInstance().customDisplayImageOptions(R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
            // The image address is the response's baseUrl followed by the banner's imageUrl; the
            // default banner icon is passed to the app's display options.
            imageLoader.displayImage(bannerData.baseUrl+banners.get(currentPosition).imageUrl, imageView,options);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Page images also get the holder's touch listener, so touching a banner pauses
            // auto-play just as touching the pager does.
            imageView.setOnTouchListener(TopPicHolder.this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String adCode = banners.get(currentPosition).adCode;
                    String url = banners.get(currentPosition).url;
                    // adCode picks the destination. One code opens WebViewActivity with a title.
                    // Another appends stored user, location and token values to the url as query
                    // parameters. A third opens the service page with its join option on. Any
                    // other code does nothing.
                    if("hezhi".equals(adCode)){
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "购买智能终端");
                        WebViewTools.goTo(mContext, WebViewActivity.class, bundle);
                    }else if("chexian".equals(adCode)){
                        // The query is appended with '?', so the banner url must not already carry
                        // one; only the city and address values are URL-encoded.
                        url = url + "?userId="
                                + SPUtils.getString("tmbj_login_save_userid")+"&"
                                + "lng=" + SPUtils.getString("tmbj_car_longtitude")+"&"
                                + "lat=" + SPUtils.getString("tmbj_car_latitude")+"&"
                                + "type=" + "android"+"&"
                                + "cityName=" + Uri.encode(SPUtils.getString("tmbj_last_city"))+"&"
                                + "addr=" + Uri.encode(SPUtils.getString("tmbj_car_detailaddress"))+"&"
                                + "token=" + SPUtils.getString("tmbj_token")+"&"
                                + "versionCode=" + DeviceUtils.getVersionCode(mContext) + "&"
                                + "carId=" + SPUtils.getString("default_car_id");
                         goToServiceWebView(url, false);
                    }else if("xiche".equals(adCode)){
                        goToServiceWebView(url, true);
                    }
                }
            });
            // Adds the view to the container itself, as PagerAdapter requires, and returns the
            // same view as the key that isViewFromObject compares against.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not cached; a removed page is rebuilt when the user scrolls back to it.
            container.removeView((View) object);
        }
    }
    /**
     * Opens ServiceWebViewActivity, passing the page url and the join flag as extras.
     */
    private void goToServiceWebView(String url,boolean showJoin){
        Intent intent = new Intent(mContext, ServiceWebViewActivity.class);
        intent.putExtra("service_url",url);
        intent.putExtra("show_join",showJoin);
        mContext.startActivity(intent);
    }
    /**
     * VP自动播放任务
     */
    class AutoPlayTask implements Runnable{

        /**
         * Removing before posting keeps at most one pending run per task, however many times start
         * is called.
         */
        public void start() {
            stop();
            handler.postDelayed(this, 3000);
        }

        @Override
        public void run() {
            // Moves forward one virtual page, and the re-post keeps the three-second cycle going
            // until stop() is called.
            vp_service_banner.setCurrentItem(vp_service_banner.getCurrentItem()+1);
            handler.postDelayed(this, 3000);

        }

        public void stop() {
            handler.removeCallbacks(this);

        }
    }

    /**
     * Lets the owner halt auto-play; it does nothing before refreshUI has created the task.
     */
    public void stopAutoPlayTask() {
        if (autoPlayTask != null) {
            autoPlayTask.stop();
        }
    }
}
