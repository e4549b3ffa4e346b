/*
 * Finds the four views AboutActivity uses, one TextView and three CarItemView rows, and assigns
 * them to its public fields. unbind sets each field back to null. Every lookup is required, so a
 * missing id fails while binding instead of leaving a null field that breaks later.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;

public class AboutActivity$$ViewBinder<T extends com.zalmevio.client.my.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named version takes the about_tv view, so here the field name and the view id
    // differ.
    view = finder.findRequiredView(source, R.id.about_tv, "field 'version'");
    target.version = (TextView) finder.castView(view, R.id.about_tv, "field 'version'");
    view = finder.findRequiredView(source, R.id.about_gnjs_rl, "field 'about_gnjs_rl'");
    target.about_gnjs_rl = (CarItemView) finder.castView(view, R.id.about_gnjs_rl, "field 'about_gnjs_rl'");
    view = finder.findRequiredView(source, R.id.about_update_app, "field 'about_update_app'");
    target.about_update_app = (CarItemView) finder.castView(view, R.id.about_update_app, "field 'about_update_app'");
    view = finder.findRequiredView(source, R.id.about_fwtk, "field 'about_fwtk'");
    target.about_fwtk = (CarItemView) finder.castView(view, R.id.about_fwtk, "field 'about_fwtk'");
  }

  @Override public void unbind(T target) {
    target.version = null;
    target.about_gnjs_rl = null;
    target.about_update_app = null;
    target.about_fwtk = null;
  }
}
