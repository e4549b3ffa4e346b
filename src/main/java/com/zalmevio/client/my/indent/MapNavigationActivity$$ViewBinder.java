/*
 * Binds and releases the five views of MapNavigationActivity. bind looks up each id in source,
 * casts the view to the field's declared type and stores it on target. unbind sets those same five
 * fields back to null, so a field added to bind needs a matching line there.
 */
package com.zalmevio.client.my.indent;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MapNavigationActivity$$ViewBinder<T extends com.zalmevio.client.my.indent.MapNavigationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here with an error
   * naming the quoted field, instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_navigation_back, "field 'map_navigation_back'");
    target.map_navigation_back = finder.castView(view, R.id.map_navigation_back, "field 'map_navigation_back'");
    view = finder.findRequiredView(source, R.id.aice_baidu_rl, "field 'aice_baidu_rl'");
    target.aice_baidu_rl = finder.castView(view, R.id.aice_baidu_rl, "field 'aice_baidu_rl'");
    view = finder.findRequiredView(source, R.id.aice_gaode_rv, "field 'aice_gaode_rv'");
    target.aice_gaode_rv = finder.castView(view, R.id.aice_gaode_rv, "field 'aice_gaode_rv'");
    view = finder.findRequiredView(source, R.id.aice_tengxun_rv, "field 'aice_tengxun_rv'");
    target.aice_tengxun_rv = finder.castView(view, R.id.aice_tengxun_rv, "field 'aice_tengxun_rv'");
    view = finder.findRequiredView(source, R.id.map_navigation_rl, "field 'map_navigation_rl'");
    target.map_navigation_rl = finder.castView(view, R.id.map_navigation_rl, "field 'map_navigation_rl'");
  }

  @Override public void unbind(T target) {
    target.map_navigation_back = null;
    target.aice_baidu_rl = null;
    target.aice_gaode_rv = null;
    target.aice_tengxun_rv = null;
    target.map_navigation_rl = null;
  }
}
