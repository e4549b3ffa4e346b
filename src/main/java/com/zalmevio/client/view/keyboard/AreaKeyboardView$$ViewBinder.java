/*
 * Copies the grid view with id gv_area from the inflated layout into the target's gv_area field,
 * and clears that field again on unbind.
 */
package com.zalmevio.client.view.keyboard;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AreaKeyboardView$$ViewBinder<T extends com.zalmevio.client.view.keyboard.AreaKeyboardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails, naming this field, if the layout has no gv_area.
    view = finder.findRequiredView(source, R.id.gv_area, "field 'gv_area'");
    target.gv_area = finder.castView(view, R.id.gv_area, "field 'gv_area'");
  }

  @Override public void unbind(T target) {
    target.gv_area = null;
  }
}
