/*
 * Connects the four @Bind fields of InterviewDialog to views in an inflated layout and clears them
 * again. bind looks up each id in source and casts it to the field's declared type. unbind nulls
 * the same four fields.
 */
package com.zalmevio.client.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class InterviewDialog$$ViewBinder<T extends com.zalmevio.client.view.dialog.InterviewDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * the layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_interview_name, "field 'civ_interview_name'");
    target.civ_interview_name = finder.castView(view, R.id.civ_interview_name, "field 'civ_interview_name'");
    view = finder.findRequiredView(source, R.id.civ_insure, "field 'civ_insure'");
    target.civ_insure = finder.castView(view, R.id.civ_insure, "field 'civ_insure'");
    view = finder.findRequiredView(source, R.id.civ_interview_cancel, "field 'civ_interview_cancel'");
    target.civ_interview_cancel = finder.castView(view, R.id.civ_interview_cancel, "field 'civ_interview_cancel'");
    view = finder.findRequiredView(source, R.id.civ_interview_submit, "field 'civ_interview_submit'");
    target.civ_interview_submit = finder.castView(view, R.id.civ_interview_submit, "field 'civ_interview_submit'");
  }

  /**
   * After this, the dialog's setters and click wiring would hit null fields, so unbind must come
   * only after the dialog is no longer used.
   */
  @Override public void unbind(T target) {
    target.civ_interview_name = null;
    target.civ_insure = null;
    target.civ_interview_cancel = null;
    target.civ_interview_submit = null;
  }
}
