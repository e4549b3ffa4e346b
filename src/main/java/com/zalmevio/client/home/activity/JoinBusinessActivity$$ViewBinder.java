/*
 * Binds JoinBusinessActivity's shop list and search box: bind finds each required view by id in
 * the source, casts it and stores it in the target's field, and unbind clears both fields. The
 * quoted field strings name the field in the error that is raised when a view is missing.
 */
package com.zalmevio.client.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.SearchEditText;
import com.zalmevio.client.views.XListView;

public class JoinBusinessActivity$$ViewBinder<T extends JoinBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_join, "field 'lv_join'");
    target.lv_join = finder.<XListView>castView(view, R.id.lv_join, "field 'lv_join'");
    view = finder.findRequiredView(source, R.id.set_search, "field 'set_search'");
    target.set_search = finder.<SearchEditText>castView(view, R.id.set_search, "field 'set_search'");
  }

  /**
   * Clearing the fields drops the target's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lv_join = null;
    target.set_search = null;
  }
}
