/*
 * Connects the fifteen view fields of a CouponItemHolder to the views of one coupon row through
 * ButterKnife's Finder, and clears them again. bind looks up each view in source by its resource
 * id and casts it to the field's declared type. unbind nulls the same fields so the holder stops
 * referencing the view tree. The two methods must change together: a field added to one needs its
 * matching line in the other.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CouponItemHolder$$ViewBinder<T extends CouponItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id, and findRequiredView fails with the quoted
   * field description if the layout has no such id. castView then converts it to the field's type.
   * One reused local carries the view between the two steps.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_couponName, "field 'tv_couponName'");
    target.tv_couponName = finder.castView(view, R.id.tv_couponName, "field 'tv_couponName'");
    view = finder.findRequiredView(source, R.id.tv_couponPrice, "field 'tv_couponPrice'");
    target.tv_couponPrice = finder.castView(view, R.id.tv_couponPrice, "field 'tv_couponPrice'");
    view = finder.findRequiredView(source, R.id.tv_couponType, "field 'tv_couponType'");
    target.tv_couponType = finder.castView(view, R.id.tv_couponType, "field 'tv_couponType'");
    view = finder.findRequiredView(source, R.id.tv_couponDescribe, "field 'tv_couponDescribe'");
    target.tv_couponDescribe = finder.castView(view, R.id.tv_couponDescribe, "field 'tv_couponDescribe'");
    view = finder.findRequiredView(source, R.id.ll_coupon_desc, "field 'll_coupon_desc'");
    target.ll_coupon_desc = finder.castView(view, R.id.ll_coupon_desc, "field 'll_coupon_desc'");
    view = finder.findRequiredView(source, R.id.tv_coupon_shop_name, "field 'tv_coupon_shop_name'");
    target.tv_coupon_shop_name = finder.castView(view, R.id.tv_coupon_shop_name, "field 'tv_coupon_shop_name'");
    // The field name and the id differ here: tv_coupon_endtime is filled from
    // tv_coupon_enable_time, so renaming either side must keep this mapping.
    view = finder.findRequiredView(source, R.id.tv_coupon_enable_time, "field 'tv_coupon_endtime'");
    target.tv_coupon_endtime = finder.castView(view, R.id.tv_coupon_enable_time, "field 'tv_coupon_endtime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail_show, "field 'tv_coupon_detail_show'");
    target.tv_coupon_detail_show = finder.castView(view, R.id.tv_coupon_detail_show, "field 'tv_coupon_detail_show'");
    // coupon_use is likewise filled from the id tv_coupon_use. CouponItemHolder attaches its click
    // listener to this field, so the field must be set before that happens.
    view = finder.findRequiredView(source, R.id.tv_coupon_use, "field 'coupon_use'");
    target.coupon_use = finder.castView(view, R.id.tv_coupon_use, "field 'coupon_use'");
    // This is a separate view from tv_couponType bound above; the two names differ only in
    // underscores and case.
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tv_coupon_type'");
    target.tv_coupon_type = finder.castView(view, R.id.tv_coupon_type, "field 'tv_coupon_type'");
    view = finder.findRequiredView(source, R.id.view_blank, "field 'view_blank'");
    // view_blank is declared as a plain View, so the found view is assigned without a cast.
    target.view_blank = view;
    view = finder.findRequiredView(source, R.id.iv_coupon_left, "field 'iv_coupon_left'");
    target.iv_coupon_left = finder.castView(view, R.id.iv_coupon_left, "field 'iv_coupon_left'");
    view = finder.findRequiredView(source, R.id.iv_coupon_valid, "field 'iv_coupon_valid'");
    target.iv_coupon_valid = finder.castView(view, R.id.iv_coupon_valid, "field 'iv_coupon_valid'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tv_coupon_count'");
    target.tv_coupon_count = finder.castView(view, R.id.tv_coupon_count, "field 'tv_coupon_count'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon'");
    target.ll_coupon = finder.castView(view, R.id.ll_coupon, "field 'll_coupon'");
  }

  /**
   * Nulls every field that bind set, and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.tv_couponName = null;
    target.tv_couponPrice = null;
    target.tv_couponType = null;
    target.tv_couponDescribe = null;
    target.ll_coupon_desc = null;
    target.tv_coupon_shop_name = null;
    target.tv_coupon_endtime = null;
    target.tv_coupon_detail_show = null;
    target.coupon_use = null;
    target.tv_coupon_type = null;
    target.view_blank = null;
    target.iv_coupon_left = null;
    target.iv_coupon_valid = null;
    target.tv_coupon_count = null;
    target.ll_coupon = null;
  }
}
