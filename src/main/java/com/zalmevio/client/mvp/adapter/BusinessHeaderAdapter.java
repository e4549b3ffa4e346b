/*
 * Builds the pages of a shop image pager on top of BasePagerAdapter2, which holds the list as
 * mDatas. Each page is a new full-size ImageView, center-cropped and filled by Glide from the
 * item's imgUrl, then added to the container and returned as the page key. Tapping any page opens
 * PhotoViewActivity with every image URL of the list and isPortrait set to false.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.mvp.activity.home.PhotoViewActivity;

import java.util.List;

public class BusinessHeaderAdapter extends BasePagerAdapter2<BusinessDetailResponse.BusinessDetailBean.ShopImg> {

    private final Activity mContext;

    public BusinessHeaderAdapter(List<BusinessDetailResponse.BusinessDetailBean.ShopImg> list, Activity mContext) {
        super(list);
        this.mContext = mContext;
    }

    @Override
    public Object instantiatePager(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDatas != null) {
                    String photoUrl = "";
                    // Joins all URLs with commas only between them, so a, b and c become a,b,c; an
                    // empty list gives an empty string.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i != mDatas.size() - 1) {
                            photoUrl = photoUrl + mDatas.get(i).imgUrl + ",";
                        } else {
                            photoUrl = photoUrl + mDatas.get(i).imgUrl;
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("photoUrl", photoUrl);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPortrait", false);
                    intent.putExtras(bundle);
                    // The new screen scales up from the tapped view, starting at its horizontal
                    // center and bottom edge with zero size.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight(), 0, 0);
                    ActivityCompat.startActivity(mContext, intent, compat.toBundle());
                }
            }
        });
        Glide.with(mContext)
                .load( mDatas.get(position).imgUrl)
                .into(imageView);
        // The view is added to the container here, because a PagerAdapter page must be in the
        // container before it is returned.
        container.addView(imageView);
        return imageView;
    }
}
