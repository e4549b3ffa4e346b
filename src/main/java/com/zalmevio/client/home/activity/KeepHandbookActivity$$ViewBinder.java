/*
 * Binds KeepHandbookActivity's handbook list and its ball image: bind finds each required view by
 * id in the source, casts it and stores it in the target's field, and unbind nulls both fields.
 * The quoted strings name the field in the error raised when a view is missing.
 */
package com.zalmevio.client.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.XListView;

public class KeepHandbookActivity$$ViewBinder<T extends KeepHandbookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_handbook, "field 'lv_handbook'");
    target.lv_handbook = finder.<XListView>castView(view, R.id.lv_handbook, "field 'lv_handbook'");
    view = finder.findRequiredView(source, R.id.animation_ball, "field 'animation_ball'");
    target.animation_ball = finder.<ImageView>castView(view, R.id.animation_ball, "field 'animation_ball'");
  }

  /**
   * Nulling the fields drops the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.lv_handbook = null;
    target.animation_ball = null;
  }
}
