/*
 * Renders one review entry from an access list: the author's avatar loaded with Glide, name, score
 * on a rating bar, time, text, and a grid of attached images. Tapping any image opens
 * PhotoViewActivity with every image URL of the review joined into one comma-separated string. The
 * viewer therefore receives the whole set, not just the tapped image.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.AccessListResponse;
import com.zalmevio.client.bean.Img;
import com.zalmevio.client.mvp.activity.home.PhotoViewActivity;
import com.zalmevio.client.mvp.adapter.ImgAdapter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.GridViewInScrollView;

public class AccessHolder extends BaseViewHolder<AccessListResponse.AccessList.CommentItem> {

    @Bind(R.id.iv_evaluate_icon)
    ImageView iv_evaluate_icon;

    @Bind(R.id.tv_evaluate_name)
    TextView tv_evaluate_name;

    @Bind(R.id.rb_evaluate_level)
    RatingBar rb_evaluate_level;

    @Bind(R.id.tv_evaluate_time)
    TextView tv_evaluate_time;

    @Bind(R.id.tv_evaluate_desc)
    TextView tv_evaluate_desc;

    @Bind(R.id.gv_evaluate_imgs)
    GridViewInScrollView gv_evaluate_imgs;

    /**
     * Replaced on each render, so it reflects only the most recently rendered comment.
     */
    private ImgAdapter adapter;

    public AccessHolder(View view, Activity activity) {
        super(view, activity);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void render(final AccessListResponse.AccessList.CommentItem commentItem) {
        // A null item leaves every view untouched, so whatever the recycled row showed before
        // stays visible.
        if (commentItem != null) {
            //显示控件
            com.bumptech.glide.Glide.with(activity).load(commentItem.icon).into(iv_evaluate_icon);
            tv_evaluate_name.setText(commentItem.name);
            // The doubling applies before the cast, so "4.5" becomes progress 9. A null
            // or non-numeric score throws here.
            rb_evaluate_level.setProgress((int) (Double.parseDouble(commentItem.score) * 2));
            tv_evaluate_time.setText(commentItem.time);
            tv_evaluate_desc.setText(commentItem.comment);
            adapter = new ImgAdapter(activity, commentItem.imgList);
            gv_evaluate_imgs.setAdapter(adapter);
            // Each render installs a new listener on the grid, replacing the previous one.
            gv_evaluate_imgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Two images "a.jpg" and "b.jpg" build "a.jpg,b.jpg,". The tapped position is
                    // not used.
                    for (Img i : commentItem.imgList) {
                        stringBuilder.append(i.img + ",");
                    }
                    Intent intent = new Intent(activity, PhotoViewActivity.class);
                    // Cutting the last character drops the trailing comma, giving "a.jpg,b.jpg".
                    intent.putExtra("photoUrl", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                    AppUtils.startActivityWithAnim(activity, intent);
                }
            });
        }
    }
}
