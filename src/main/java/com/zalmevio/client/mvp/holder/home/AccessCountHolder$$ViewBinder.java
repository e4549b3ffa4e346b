/*
 * Looks up the CarItemView with id civ_access_count in a holder's view tree, stores it in
 * carItemView, and clears that field on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;

public class AccessCountHolder$$ViewBinder<T extends AccessCountHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name appears in that error.
    view = finder.findRequiredView(source, R.id.civ_access_count, "field 'carItemView'");
    target.carItemView = (CarItemView) finder.castView(view, R.id.civ_access_count, "field 'carItemView'");
  }

  @Override
  public void unbind(T target) {
    target.carItemView = null;
  }
}
