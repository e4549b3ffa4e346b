/*
 * Binds MonthPickerDialog's @Bind fields: bind finds each id in the source view, fails if it is
 * absent, and casts it into the target's field. ButterKnife.bind(this, view) in the dialog reaches
 * this class by its name.
 */
package com.zalmevio.client.views.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MonthPickerDialog$$ViewBinder<T extends MonthPickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.rg_month_picker, "field 'rg_month_picker'");
    target.rg_month_picker = finder.castView(view, R.id.rg_month_picker, "field 'rg_month_picker'");
  }

  /**
   * Clears the three bound fields so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tv_cancel = null;
    target.tv_sure = null;
    target.rg_month_picker = null;
  }
}
