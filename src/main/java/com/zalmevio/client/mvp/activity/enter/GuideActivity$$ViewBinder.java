/*
 * Wires GuideActivity's pager field to the inflated layout: bind looks up the required vp_guide
 * view and casts it into the field, and unbind sets that field back to null.
 */
package com.zalmevio.client.mvp.activity.enter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_guide, "field 'vp_guide'");
        target.vp_guide = (ViewPager) finder.castView(view, R.id.vp_guide, "field 'vp_guide'");
    }

    @Override
    public void unbind(T target) {
        target.vp_guide = null;
    }
}
