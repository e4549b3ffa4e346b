/*
 * Connects SuggestionActivity's three view fields to views in its inflated layout, and later
 * releases them. bind looks up each id in source as a required view, casts it to the field's type
 * and stores it on target. unbind sets the same three fields back to null.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_data_error, "field 'lv_data_error'");
    target.lv_data_error = finder.castView(view, R.id.lv_data_error, "field 'lv_data_error'");
    view = finder.findRequiredView(source, R.id.psl_suggestion, "field 'psl_suggestion'");
    target.psl_suggestion = finder.castView(view, R.id.psl_suggestion, "field 'psl_suggestion'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Must clear every field that bind assigns, so a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.lv_data_error = null;
    target.psl_suggestion = null;
    target.gtl_base = null;
  }
}
