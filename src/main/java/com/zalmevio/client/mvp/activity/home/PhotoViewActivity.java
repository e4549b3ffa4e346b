/*
 * Shows one or more images from URLs as swipeable full-screen pages with a "current/total" title.
 * showPhotos builds the URL list from the intent, sets the title to the first page and hands the
 * list to ImagePagerAdapter. setPageListener then keeps the title in step with the selected page
 * and makes the back icon close the screen. Each page is a PhotoView that Glide fills once its
 * image has loaded.
 */
package com.zalmevio.client.mvp.activity.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.view.photoview.PhotoView;

import java.util.Arrays;
import java.util.List;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    protected ImageView iv_back;
    @Bind(R.id.tv_title)
    protected TextView tv_title;
    @Bind(R.id.vp_photo_view)
    protected ViewPager pv_photo_view;
    private List<String> imageUrls;

    /**
     * One of the two extras must supply the list: a non-empty photoUrl is split on commas, so
     * "a.jpg,b.jpg" gives two pages and the title 1/2; otherwise img_array is used, and if that is
     * absent too the list is null when its size is read.
     */
    private void showPhotos() {
        String photoUrl = getIntent().getStringExtra("photoUrl");
        LogUtils.logError("liming","photoUrl:"+photoUrl);
        if(TextUtils.isEmpty(photoUrl)){
            imageUrls = getIntent().getStringArrayListExtra("img_array");
        }else{
            imageUrls = Arrays.asList(photoUrl.split(","));
        }
        tv_title.setText("1/"+imageUrls.size());
        pv_photo_view.setAdapter(new ImagePagerAdapter(imageUrls));
    }

    private void setPageListener(){
        iv_back.setOnClickListener(this);
        pv_photo_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position counts from 0, so the second page shows 2/N.
                tv_title.setText((position+1)+"/"+imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_photo_view);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showPhotos sets imageUrls, which the page listener added in setPageListener reads.
        showPhotos();
        setPageListener();
    }

    /**
     * Builds one PhotoView per URL in mDatas, the list passed to the constructor.
     */
    class ImagePagerAdapter extends BasePagerAdapter2<String> {

        public ImagePagerAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public Object instantiatePager(ViewGroup container, int position) {
            final PhotoView photoView = new PhotoView(PhotoViewActivity.this);
            // Glide loads asynchronously, so the page is added empty and the drawable is set once
            // it is ready; no placeholder or error image is set.
            Glide.with(PhotoViewActivity.this).load(mDatas.get(position)).into(new SimpleTarget<GlideDrawable>(){
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    photoView.setImageDrawable(resource);
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }
    }
}
