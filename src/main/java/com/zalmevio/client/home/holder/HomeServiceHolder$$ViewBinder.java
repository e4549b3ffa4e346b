/*
 * Binds the service grid field of a HomeServiceHolder from its view, and nulls it on unbind. bind
 * fails, naming the field, if the view is missing or has the wrong type.
 */
package com.zalmevio.client.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.GridViewInScrollView;

public class HomeServiceHolder$$ViewBinder<T extends com.zalmevio.client.home.holder.HomeServiceHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Called from the holder's constructor.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_service, "field 'gv_service'");
        target.gv_service = finder.castView(view, R.id.gv_service, "field 'gv_service'");
    }

    @Override
    public void unbind(T target) {
        target.gv_service = null;
    }
}
