/*
 * Fills the date picker, cancel and confirm fields of a DatePickerDialog from its inflated layout
 * by id, and unbind sets all three back to null.
 */
package com.zalmevio.client.view.dialog;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class DatePickerDialog$$ViewBinder<T extends DatePickerDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails if the id is absent from source. castView checks the view against
   * the field type, so the layout must hold a DatePicker under dp_dialog.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dp_dialog, "field 'dp_dialog'");
    target.dp_dialog = finder.castView(view, R.id.dp_dialog, "field 'dp_dialog'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting'");
    target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
  }

  @Override public void unbind(T target) {
    target.dp_dialog = null;
    target.tv_cancel = null;
    target.tv_setting = null;
  }
}
