/*
 * Binds view_blank and rv_orderstatus of a ScreenPopupWindow to the views with matching ids in the
 * source, failing when either is absent, and sets both back to null on unbind.
 */
package com.zalmevio.client.view.popupwindow;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ScreenPopupWindow$$ViewBinder<T extends ScreenPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.view_blank = finder.findRequiredView(source, R.id.view_blank, "field 'view_blank'");
    // The view is found as a plain View, then cast to the field's type.
    target.rv_orderstatus =
        finder.castView(finder.<View>findRequiredView(source, R.id.rv_orderstatus, "field 'rv_orderstatus'"), R.id.rv_orderstatus, "field 'rv_orderstatus'");
  }

  @Override public void unbind(T target) {
    target.view_blank = null;
    target.rv_orderstatus = null;
  }
}
