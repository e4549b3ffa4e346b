/*
 * Renders one comment inside a service detail: reviewer name, avatar via Glide with a default head
 * image as placeholder, score on the rating bar, time, text and an image grid. A tap on any grid
 * cell launches PhotoViewActivity with all of the comment's image URLs joined by commas and an
 * isPortrait flag of false.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.Img;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.mvp.activity.home.PhotoViewActivity;
import com.zalmevio.client.mvp.adapter.ImgAdapter;
import com.zalmevio.client.view.GridViewInScrollView;

import java.util.List;

public class BusinessAccessHolder extends BaseViewHolder<ServiceDetailResponse.ServiceDetail.Comment> {

    @Bind(R.id.iv_evaluate_icon)
    protected ImageView iv_evaluate_icon;

    @Bind(R.id.tv_evaluate_name)
    protected TextView tv_evaluate_name;

    @Bind(R.id.rb_evaluate_level)
    protected RatingBar rb_evaluate_level;

    @Bind(R.id.tv_evaluate_time)
    protected TextView tv_evaluate_time;

    @Bind(R.id.tv_evaluate_desc)
    protected TextView tv_evaluate_desc;

    @Bind(R.id.gv_evaluate_imgs)
    protected GridViewInScrollView gv_evaluate_imgs;

    public BusinessAccessHolder(View view, Activity activity) {
        super(view, activity);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void render(final ServiceDetailResponse.ServiceDetail.Comment comment) {
        //显示控件
        tv_evaluate_name.setText(comment.name);
        com.bumptech.glide.Glide.with(activity).load(comment.icon).placeholder(R.mipmap.icon_default_head).into(iv_evaluate_icon);
        // setRating takes the score as it is, with no parsing or doubling as in AccessHolder.
        rb_evaluate_level.setRating(comment.score);
        tv_evaluate_time.setText(comment.time);
        tv_evaluate_desc.setText(comment.comment);
        // Held in a final local so the click listener reads the same list that the adapter shows.
        final List<Img> imgList = comment.imgList;
        ImgAdapter adapter = new ImgAdapter(activity, imgList);
        gv_evaluate_imgs.setAdapter(adapter);
        gv_evaluate_imgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StringBuilder stringBuilder = new StringBuilder();
                // Two images "a.jpg" and "b.jpg" produce "a.jpg,b.jpg,", and the substring below
                // removes the final comma. The tapped position is ignored.
                for (Img i : imgList) {
                    stringBuilder.append(i.img + ",");
                }
                Intent intent = new Intent(activity, PhotoViewActivity.class);
                intent.putExtra("photoUrl", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                // isPortrait travels in a Bundle merged into the intent's extras alongside
                // photoUrl.
                Bundle b = new Bundle();
                b.putBoolean("isPortrait", false);// 是图片否竖屏
                intent.putExtras(b);
                // The activity is started with startActivity directly, not with
                // AppUtils.startActivityWithAnim as the other holders here use.
                activity.startActivity(intent);
            }
        });
    }
}
