/*
 * Binds the nine views of the coupon list screen to the fields of the target activity and releases
 * them again. bind finds each view by id in source, casts it to the field's declared type and
 * assigns it. unbind sets each of those fields to null, so the activity no longer references the
 * views.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class OrderCouponActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.OrderCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a view absent from source makes findRequiredView throw with the
   * quoted field name, so the layout given to this binder must contain all nine ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_coupon'");
    target.lv_coupon = finder.castView(view, R.id.lv_coupon, "field 'lv_coupon'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.psl_coupon, "field 'psl_coupon'");
    target.psl_coupon = finder.castView(view, R.id.psl_coupon, "field 'psl_coupon'");
    view = finder.findRequiredView(source, R.id.sv_coupon, "field 'sv_coupon'");
    target.sv_coupon = finder.castView(view, R.id.sv_coupon, "field 'sv_coupon'");
    view = finder.findRequiredView(source, R.id.tv_count_overtime, "field 'tv_count_overtime'");
    target.tv_count_overtime = finder.castView(view, R.id.tv_count_overtime, "field 'tv_count_overtime'");
    view = finder.findRequiredView(source, R.id.rl_coupon_top, "field 'rl_coupon_top'");
    target.rl_coupon_top = finder.castView(view, R.id.rl_coupon_top, "field 'rl_coupon_top'");
    view = finder.findRequiredView(source, R.id.tv_coupon_info, "field 'tv_coupon_info'");
    target.tv_coupon_info = finder.castView(view, R.id.tv_coupon_info, "field 'tv_coupon_info'");
    view = finder.findRequiredView(source, R.id.rl_disuse, "field 'rl_disuse'");
    target.rl_disuse = finder.castView(view, R.id.rl_disuse, "field 'rl_disuse'");
    view = finder.findRequiredView(source, R.id.btn_disuse, "field 'btn_disuse'");
    target.btn_disuse = finder.castView(view, R.id.btn_disuse, "field 'btn_disuse'");
  }

  /**
   * The fields cleared here are exactly those assigned in bind.
   */
  @Override public void unbind(T target) {
    target.lv_coupon = null;
    target.gtl_base = null;
    target.psl_coupon = null;
    target.sv_coupon = null;
    target.tv_count_overtime = null;
    target.rl_coupon_top = null;
    target.tv_coupon_info = null;
    target.rl_disuse = null;
    target.btn_disuse = null;
  }
}
