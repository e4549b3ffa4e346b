/*
 * Fills SearchEditText's four view fields by ID from a view hierarchy and clears them again. bind
 * looks up each ID in source as a required view and casts it to the field's type, so a layout
 * missing any of the four IDs fails at bind time. unbind sets all four fields back to null.
 */
package com.zalmevio.client.views;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SearchEditText$$ViewBinder<T extends SearchEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
  }

  @Override public void unbind(T target) {
    target.et_search = null;
    target.tv_search = null;
    target.iv_clear = null;
    target.btn_search = null;
  }
}
