/*
 * Binds a CompleteServiceActivity's six annotated view fields under the ButterKnife binder
 * contract. bind looks up each id in the given source, and findRequiredView throws when a view is
 * absent. Each found view is then cast to its field's declared type. unbind sets the same six
 * fields back to null, so the activity no longer holds its views.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CompleteServiceActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.indent.CompleteServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error text when the id is missing or the cast
    // fails, so it must match the field it names.
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.civ_shop_icon, "field 'civ_shop_icon'");
    target.civ_shop_icon = finder.castView(view, R.id.civ_shop_icon, "field 'civ_shop_icon'");
    view = finder.findRequiredView(source, R.id.civ_service_name, "field 'civ_service_name'");
    target.civ_service_name = finder.castView(view, R.id.civ_service_name, "field 'civ_service_name'");
    view = finder.findRequiredView(source, R.id.civ_complete_time, "field 'civ_complete_time'");
    target.civ_complete_time = finder.castView(view, R.id.civ_complete_time, "field 'civ_complete_time'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
  }

  @Override
  public void unbind(T target) {
    target.gtl_base = null;
    target.civ_shop_icon = null;
    target.civ_service_name = null;
    target.civ_complete_time = null;
    target.tv_shop_name = null;
    target.tv_comment = null;
  }
}
