/*
 * Copies two views from a layout into a ClearCodeActivity's fields and clears them again: bind
 * looks each one up by id and casts it, and unbind sets both fields back to null.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.ProgressWheel;

public class ClearCodeActivity$$ViewBinder<T extends ClearCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, and the casts fix the field types to ProgressWheel and TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yijianqingma_ui_btn, "field 'yijianqingma_ui_btn'");
    target.yijianqingma_ui_btn = (ProgressWheel) finder.castView(view, R.id.yijianqingma_ui_btn, "field 'yijianqingma_ui_btn'");
    view = finder.findRequiredView(source, R.id.yijianqingma_ui_progress, "field 'yijianqingma_ui_progress'");
    target.yijianqingma_ui_progress = (TextView) finder.castView(view, R.id.yijianqingma_ui_progress, "field 'yijianqingma_ui_progress'");
  }

  @Override public void unbind(T target) {
    target.yijianqingma_ui_btn = null;
    target.yijianqingma_ui_progress = null;
  }
}
