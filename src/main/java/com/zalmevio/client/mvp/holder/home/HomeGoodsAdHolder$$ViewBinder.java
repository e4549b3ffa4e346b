/*
 * Fills HomeGoodsAdHolder's name text and content image from its item view, and sets both fields
 * back to null on unbind. A missing id, or a view of another type, raises an error that names the
 * field.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HomeGoodsAdHolder$$ViewBinder<T extends HomeGoodsAdHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.iv_content = finder.castView(finder.findRequiredView(source, R.id.iv_content, "field 'iv_content'"), R.id.iv_content, "field 'iv_content'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.iv_content = null;
    }
}
