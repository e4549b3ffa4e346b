/*
 * Fills SwitchView's title, hint and checkbox fields by ID from source and clears them in unbind.
 * Each lookup is required, so a layout lacking one of the three IDs fails at bind time instead of
 * leaving a null field; castView converts each found view to the field's declared type.
 */
package com.zalmevio.client.views;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SwitchView$$ViewBinder<T extends SwitchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_title, "field 'switch_title'");
    target.switch_title = finder.castView(view, R.id.switch_title, "field 'switch_title'");
    view = finder.findRequiredView(source, R.id.switch_no_data_message, "field 'switch_no_data_message'");
    target.switch_no_data_message = finder.castView(view, R.id.switch_no_data_message, "field 'switch_no_data_message'");
    view = finder.findRequiredView(source, R.id.switch_state, "field 'switch_state'");
    target.switch_state = finder.castView(view, R.id.switch_state, "field 'switch_state'");
  }

  @Override public void unbind(T target) {
    target.switch_title = null;
    target.switch_no_data_message = null;
    target.switch_state = null;
  }
}
