/*
 * Wires a TestStepView to its inflated layout. bind fetches ten required views by id, keeping the
 * three lines and three dots as plain Views and casting the four step and status labels to
 * TextView. unbind nulls all ten fields.
 */
package com.zalmevio.client.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TestStepView$$ViewBinder<T extends TestStepView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call makes bind fail when its id is missing from source, so the layout
   * must define every one of the ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The line and dot fields are declared as View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line_center, "field 'view_line_center'");
    target.view_line_center = view;
    view = finder.findRequiredView(source, R.id.view_line_left, "field 'view_line_left'");
    target.view_line_left = view;
    view = finder.findRequiredView(source, R.id.view_line_right, "field 'view_line_right'");
    target.view_line_right = view;
    view = finder.findRequiredView(source, R.id.view_dot_center, "field 'view_dot_center'");
    target.view_dot_center = view;
    view = finder.findRequiredView(source, R.id.view_dot_left, "field 'view_dot_left'");
    target.view_dot_left = view;
    view = finder.findRequiredView(source, R.id.view_dot_right, "field 'view_dot_right'");
    target.view_dot_right = view;
    view = finder.findRequiredView(source, R.id.tv_step_center, "field 'tv_step_center'");
    target.tv_step_center = finder.<TextView>castView(view, R.id.tv_step_center, "field 'tv_step_center'");
    view = finder.findRequiredView(source, R.id.tv_step_left, "field 'tv_step_left'");
    target.tv_step_left = finder.<TextView>castView(view, R.id.tv_step_left, "field 'tv_step_left'");
    view = finder.findRequiredView(source, R.id.tv_step_right, "field 'tv_step_right'");
    target.tv_step_right = finder.<TextView>castView(view, R.id.tv_step_right, "field 'tv_step_right'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.<TextView>castView(view, R.id.tv_status, "field 'tv_status'");
  }

  /**
   * Clears the references in the same order bind set them, so the target no longer holds any of
   * its child views.
   */
  @Override public void unbind(T target) {
    target.view_line_center = null;
    target.view_line_left = null;
    target.view_line_right = null;
    target.view_dot_center = null;
    target.view_dot_left = null;
    target.view_dot_right = null;
    target.tv_step_center = null;
    target.tv_step_left = null;
    target.tv_step_right = null;
    target.tv_status = null;
  }
}
