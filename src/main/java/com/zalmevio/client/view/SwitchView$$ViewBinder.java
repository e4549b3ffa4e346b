/*
 * Wires a SwitchView to its inflated children. bind finds the title, hint-message and check box
 * views by id, casts each one and stores it on the target's package-private fields, and unbind
 * nulls the same three fields.
 */
package com.zalmevio.client.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SwitchView$$ViewBinder<T extends SwitchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id makes bind fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.switch_title, "field 'switch_title'");
    target.switch_title = finder.<TextView>castView(view, R.id.switch_title, "field 'switch_title'");
    view = finder.findRequiredView(source, R.id.switch_no_data_message, "field 'switch_no_data_message'");
    target.switch_no_data_message = finder.<TextView>castView(view, R.id.switch_no_data_message, "field 'switch_no_data_message'");
    view = finder.findRequiredView(source, R.id.switch_state, "field 'switch_state'");
    target.switch_state = finder.<CheckBox>castView(view, R.id.switch_state, "field 'switch_state'");
  }

  @Override public void unbind(T target) {
    target.switch_title = null;
    target.switch_no_data_message = null;
    target.switch_state = null;
  }
}
