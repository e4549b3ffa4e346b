/*
 * Wires AddGoodsView's plus, minus and count TextViews to the views found by id in the given
 * source. bind looks up each required view and casts it to the field's type, and unbind nulls the
 * three fields again.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AddGoodsView$$ViewBinder<T extends com.zalmevio.client.view.AddGoodsView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Through ButterKnife, the description string names the field in the error raised when the
        // id is missing from the source.
        view = finder.findRequiredView(source, R.id.tv_add_good, "field 'tv_add_good'");
        target.tv_add_good = finder.castView(view, R.id.tv_add_good, "field 'tv_add_good'");
        view = finder.findRequiredView(source, R.id.tv_minus_good, "field 'tv_minus_good'");
        target.tv_minus_good = finder.castView(view, R.id.tv_minus_good, "field 'tv_minus_good'");
        view = finder.findRequiredView(source, R.id.tv_good_count, "field 'tv_good_count'");
        target.tv_good_count = finder.castView(view, R.id.tv_good_count, "field 'tv_good_count'");
    }

    /**
     * Drops the references so the target no longer holds the bound views.
     */
    @Override public void unbind(T target) {
        target.tv_add_good = null;
        target.tv_minus_good = null;
        target.tv_good_count = null;
    }
}
