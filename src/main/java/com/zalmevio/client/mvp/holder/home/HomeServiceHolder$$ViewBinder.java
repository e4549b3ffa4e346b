/*
 * Binds the single service grid of HomeServiceHolder from its layout, raises an error naming the
 * field if the view is missing or of another type, and clears the field on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.GridViewInScrollView;

public class HomeServiceHolder$$ViewBinder<T extends HomeServiceHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.gv_service = finder.castView(finder.findRequiredView(source, R.id.gv_service, "field 'gv_service'"), R.id.gv_service, "field 'gv_service'");
    }

    @Override
    public void unbind(T target) {
        target.gv_service = null;
    }
}
