/*
 * Fills ImgHolder's iv_img field from an inflated layout when ButterKnife.bind runs, and clears it
 * again on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ImgHolder$$ViewBinder<T extends ImgHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If R.id.iv_img is absent from source, findRequiredView fails with the quoted field
        // description.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
        target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    }

    @Override public void unbind(T target) {
        target.iv_img = null;
    }
}
