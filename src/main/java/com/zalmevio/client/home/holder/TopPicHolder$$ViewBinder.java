/*
 * Connects TopPicHolder's two view fields to views found by id in the given source, and clears
 * them again on unbind. bind looks up each required view and casts it to the field's type. unbind
 * nulls both fields so the holder no longer references the view tree.
 */
package com.zalmevio.client.home.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TopPicHolder$$ViewBinder<T extends TopPicHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp_service_banner, "field 'vp_service_banner'");
        target.vp_service_banner = (ViewPager) finder.castView(view, R.id.vp_service_banner, "field 'vp_service_banner'");
        view = (View) finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
        target.ll_point = (LinearLayout) finder.castView(view, R.id.ll_point, "field 'll_point'");
    }

    @Override
    public void unbind(T target) {
        target.vp_service_banner = null;
        target.ll_point = null;
    }
}
