/*
 * Wires TopPicHolder's three annotated fields to their views. bind looks up the banner pager, the
 * indicator-dot row and the add-car label by id in source, casts each view to its field's type and
 * stores it on target. unbind clears the same three fields.
 */
package com.zalmevio.client.mvp.holder.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TopPicHolder$$ViewBinder<T extends com.zalmevio.client.mvp.holder.home.TopPicHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing one of these ids makes bind fail instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.vp_service_banner, "field 'vp_service_banner'");
        target.vp_service_banner = (ViewPager) finder.castView(view, R.id.vp_service_banner, "field 'vp_service_banner'");
        view = finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
        target.ll_point = (LinearLayout) finder.castView(view, R.id.ll_point, "field 'll_point'");
        view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car'");
        target.tv_add_car = (TextView) finder.castView(view, R.id.tv_add_car, "field 'tv_add_car'");
    }

    @Override public void unbind(T target) {
        target.vp_service_banner = null;
        target.ll_point = null;
        target.tv_add_car = null;
    }
}
