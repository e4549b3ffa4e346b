/*
 * Binds the eight view fields of a CouponDetailActivity to views found in a source layout, and
 * clears them on unbind. Each id is looked up as required, so a layout missing any of them makes
 * bind fail instead of leaving a field null. The cast gives each field its declared type,
 * including the list, refresh and status views the activity pages with.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    // rv_coupon_record, sv_coupon_record and psl_coupon_record together carry the record list, its
    // pull refresh and load-more, and its loading, empty and error states.
    view = finder.findRequiredView(source, R.id.rv_coupon_record, "field 'rv_coupon_record'");
    target.rv_coupon_record = finder.castView(view, R.id.rv_coupon_record, "field 'rv_coupon_record'");
    view = finder.findRequiredView(source, R.id.sv_coupon_record, "field 'sv_coupon_record'");
    target.sv_coupon_record = finder.castView(view, R.id.sv_coupon_record, "field 'sv_coupon_record'");
    view = finder.findRequiredView(source, R.id.psl_coupon_record, "field 'psl_coupon_record'");
    target.psl_coupon_record = finder.castView(view, R.id.psl_coupon_record, "field 'psl_coupon_record'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.tv_coupon_enable_time, "field 'tv_coupon_enable_time'");
    target.tv_coupon_enable_time = finder.castView(view, R.id.tv_coupon_enable_time, "field 'tv_coupon_enable_time'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tv_coupon_detail'");
    target.tv_coupon_detail = finder.castView(view, R.id.tv_coupon_detail, "field 'tv_coupon_detail'");
    view = finder.findRequiredView(source, R.id.tv_use_count, "field 'tv_use_count'");
    target.tv_use_count = finder.castView(view, R.id.tv_use_count, "field 'tv_use_count'");
  }

  @Override
  public void unbind(T target) {
    // Every field is cleared to release the views; the activity's refresh and click listeners read
    // these fields, so they must not run afterwards.
    target.gtl_base = null;
    target.rv_coupon_record = null;
    target.sv_coupon_record = null;
    target.psl_coupon_record = null;
    target.tv_coupon_name = null;
    target.tv_coupon_enable_time = null;
    target.tv_coupon_detail = null;
    target.tv_use_count = null;
  }
}
