/*
 * Binds the three views of DoubleListPopupWindow with ButterKnife: bind looks each one up by id in
 * the inflated layout and assigns it to the target's field, and unbind clears those fields again.
 */
package com.zalmevio.client.view.popupwindow;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class DoubleListPopupWindow$$ViewBinder<T extends com.zalmevio.client.view.popupwindow.DoubleListPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the field if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.lv_first, "field 'lv_first'");
    target.lv_first = finder.castView(view, R.id.lv_first, "field 'lv_first'");
    view = finder.findRequiredView(source, R.id.lv_second, "field 'lv_second'");
    target.lv_second = finder.castView(view, R.id.lv_second, "field 'lv_second'");
    view = finder.findRequiredView(source, R.id.view_blank, "field 'view_blank'");
    target.view_blank = view;
  }

  /**
   * Nulls every bound field, so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.lv_first = null;
    target.lv_second = null;
    target.view_blank = null;
  }
}
