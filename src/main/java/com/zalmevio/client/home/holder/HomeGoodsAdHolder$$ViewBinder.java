/*
 * Fills the two ad image fields of a HomeGoodsAdHolder from its view, and nulls them on unbind. A
 * missing view or one that is not an ImageView makes bind fail, naming the field.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HomeGoodsAdHolder$$ViewBinder<T extends HomeGoodsAdHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in the holder's constructor, before initEvent sets the listeners on these fields.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_welfare, "field 'iv_welfare'");
        target.iv_welfare = finder.castView(view, R.id.iv_welfare, "field 'iv_welfare'");
        view = finder.findRequiredView(source, R.id.iv_gift, "field 'iv_gift'");
        target.iv_gift = finder.castView(view, R.id.iv_gift, "field 'iv_gift'");
    }

    @Override
    public void unbind(T target) {
        target.iv_welfare = null;
        target.iv_gift = null;
    }
}
