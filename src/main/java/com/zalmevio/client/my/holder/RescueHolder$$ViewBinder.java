/*
 * Connects RescueHolder's three RescueView fields to views in the bound layout, and nulls them on
 * unbind.
 */
package com.zalmevio.client.my.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.RescueView;

public class RescueHolder$$ViewBinder<T extends RescueHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id fails with the quoted field name. The explicit
   * RescueView cast gives castView's result the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rescue_phone, "field 'rescue_phone'");
    target.rescue_phone = (RescueView) finder.castView(view, R.id.rescue_phone, "field 'rescue_phone'");
    view = finder.findRequiredView(source, R.id.rescue_risk, "field 'rescue_risk'");
    target.rescue_risk = (RescueView) finder.castView(view, R.id.rescue_risk, "field 'rescue_risk'");
    view = finder.findRequiredView(source, R.id.rescue_service_shop, "field 'rescue_service_shop'");
    target.rescue_service_shop = (RescueView) finder.castView(view, R.id.rescue_service_shop, "field 'rescue_service_shop'");
  }

  /**
   * After this, savePhone must not be called until the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.rescue_phone = null;
    target.rescue_risk = null;
    target.rescue_service_shop = null;
  }
}
