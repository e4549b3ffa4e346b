/*
 * Fills the report list and the clear-all button of a BaseClearCodeActivity from a source view
 * through ButterKnife, and nulls both fields on unbind. Each view is looked up as required, so an
 * absent id is reported rather than left as a null field.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class BaseClearCodeActivity$$ViewBinder<T extends BaseClearCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_clear_report, "field 'lv_clear_report'");
    target.lv_clear_report = finder.castView(view, R.id.lv_clear_report, "field 'lv_clear_report'");
    view = finder.findRequiredView(source, R.id.btn_clear_all, "field 'btn_clear_all'");
    target.btn_clear_all = finder.castView(view, R.id.btn_clear_all, "field 'btn_clear_all'");
  }

  @Override public void unbind(T target) {
    target.lv_clear_report = null;
    target.btn_clear_all = null;
  }
}
