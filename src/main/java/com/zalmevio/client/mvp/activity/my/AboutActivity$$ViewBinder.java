/*
 * Attaches AboutActivity's version label, its three clickable rows and its title bar from the
 * layout, and clears all five fields in unbind. The fields are assigned directly, so they must
 * stay non-private.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class AboutActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named version is filled from the view with id about_tv; the field name and the id
    // differ, and the description string uses the field name.
    view = finder.findRequiredView(source, R.id.about_tv, "field 'version'");
    target.version = (TextView) finder.castView(view, R.id.about_tv, "field 'version'");
    view = finder.findRequiredView(source, R.id.about_gnjs_rl, "field 'about_gnjs_rl'");
    target.about_gnjs_rl = (CarItemView) finder.castView(view, R.id.about_gnjs_rl, "field 'about_gnjs_rl'");
    // Each row must be a CarItemView, or castView fails with an exception naming the field.
    view = finder.findRequiredView(source, R.id.about_update_app, "field 'about_update_app'");
    target.about_update_app = (CarItemView) finder.castView(view, R.id.about_update_app, "field 'about_update_app'");
    view = finder.findRequiredView(source, R.id.about_fwtk, "field 'about_fwtk'");
    target.about_fwtk = (CarItemView) finder.castView(view, R.id.about_fwtk, "field 'about_fwtk'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override
  public void unbind(T target) {
    target.version = null;
    target.about_gnjs_rl = null;
    target.about_update_app = null;
    target.about_fwtk = null;
    target.gtl_base = null;
  }
}
