/*
 * Connects the six view fields of a CommitSuggestActivity to views in a source layout and releases
 * them again. bind looks each view up by id through the finder, which fails if the id is absent,
 * and then casts it to the field's type. unbind sets every field back to null so the target no
 * longer holds the views.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CommitSuggestActivity$$ViewBinder<T extends CommitSuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field and is only used by the finder to describe the failure when the
    // id is not found or the cast does not fit.
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.tv_advice_count, "field 'tv_advice_count'");
    target.tv_advice_count = finder.castView(view, R.id.tv_advice_count, "field 'tv_advice_count'");
    view = finder.findRequiredView(source, R.id.et_advice, "field 'et_advice'");
    target.et_advice = finder.castView(view, R.id.et_advice, "field 'et_advice'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.psl_commit_suggest, "field 'psl_commit_suggest'");
    target.psl_commit_suggest = finder.castView(view, R.id.psl_commit_suggest, "field 'psl_commit_suggest'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, any activity code that reads the fields, such as its text watcher or
    // click handler, must not run until bind is called again.
    target.gtl_base = null;
    target.tv_advice_count = null;
    target.et_advice = null;
    target.tv_commit = null;
    target.et_phone = null;
    target.psl_commit_suggest = null;
  }
}
