/*
 * Connects KeepProjectHolder's label and icon fields to the views with ids tv_service and iv_icon
 * in the layout root, and clears both fields on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class KeepProjectHolder$$ViewBinder<T extends KeepProjectHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
        target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
        // If the layout lacks iv_icon, findRequiredView fails with the quoted field description
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    }

    @Override public void unbind(T target) {
        target.tv_service = null;
        target.iv_icon = null;
    }
}
