/*
 * Binds the single XListView field of SuggestionActivity from the given source, failing with the
 * quoted description when the id is absent, and nulls it again in unbind.
 */
package com.zalmevio.client.car.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.XListView;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_error, "field 'data_error'");
    target.data_error = finder.castView(view, R.id.data_error, "field 'data_error'");
  }

  @Override public void unbind(T target) {
    target.data_error = null;
  }
}
