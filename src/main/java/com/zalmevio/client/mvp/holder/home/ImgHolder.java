/*
 * Displays one Img as a single picture in a cell. createView inflates item_img and binds iv_img,
 * then bindData loads the item's image URL with Glide and shows a default icon until the image
 * arrives.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.Img;

public class ImgHolder extends BaseItemView<Img> {
    @Bind(R.id.iv_img)
    ImageView iv_img;

    public ImgHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }
    @Override
    protected View createView(ViewGroup parent) {
        // With a null root, the layout_ attributes of the item's root element are not turned into
        // layout params here.
        View view = View.inflate(activity, R.layout.item_img, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(final Img data) {
        // A null item returns before Glide is called, so iv_img keeps whatever it showed before.
        if (data == null) return;
        Glide.with(activity).load(data.img).placeholder(R.mipmap.icon_default_access_img).into(iv_img);
    }
}
