/*
 * Wires the six PayView fields of MaintainInfoActivity to their layout views: bind looks each one
 * up by resource id in the given source and stores it in the target's field, and unbind clears
 * those same fields again.
 */
package com.zalmevio.client.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.PayView;

public class MaintainInfoActivity$$ViewBinder<T extends MaintainInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent from source, so
   * the layout must hold all six ids; castView then converts each found view to the field's
   * declared type, PayView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_mile, "field 'pv_mile'");
    target.pv_mile = finder.castView(view, R.id.pv_mile, "field 'pv_mile'");
    view = finder.findRequiredView(source, R.id.pv_first_drive_time, "field 'pv_first_drive_time'");
    target.pv_first_drive_time = finder.castView(view, R.id.pv_first_drive_time, "field 'pv_first_drive_time'");
    view = finder.findRequiredView(source, R.id.pv_last_maintain_mile, "field 'pv_last_maintain_mile'");
    target.pv_last_maintain_mile = finder.castView(view, R.id.pv_last_maintain_mile, "field 'pv_last_maintain_mile'");
    view = finder.findRequiredView(source, R.id.pv_last_maintain_time, "field 'pv_last_maintain_time'");
    target.pv_last_maintain_time = finder.castView(view, R.id.pv_last_maintain_time, "field 'pv_last_maintain_time'");
    view = finder.findRequiredView(source, R.id.pv_buy_insure_time, "field 'pv_buy_insure_time'");
    target.pv_buy_insure_time = finder.castView(view, R.id.pv_buy_insure_time, "field 'pv_buy_insure_time'");
    view = finder.findRequiredView(source, R.id.pv_insure_over_time, "field 'pv_insure_over_time'");
    target.pv_insure_over_time = finder.castView(view, R.id.pv_insure_over_time, "field 'pv_insure_over_time'");
  }

  /**
   * Nulls exactly the six fields bind filled, so the activity stops holding references to the
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.pv_mile = null;
    target.pv_first_drive_time = null;
    target.pv_last_maintain_mile = null;
    target.pv_last_maintain_time = null;
    target.pv_buy_insure_time = null;
    target.pv_insure_over_time = null;
  }
}
