/*
 * Wires CouponItemHolder's eight TextViews. bind looks up each required view by id in the source
 * and casts it into the matching target field, and unbind nulls them all so the holder releases
 * its views.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CouponItemHolder$$ViewBinder<T extends com.zalmevio.client.my.holder.CouponItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The name, price, type and description views are bound first, the same ones whose colors the
    // holder saves.
    view = finder.findRequiredView(source, R.id.tv_couponName, "field 'tv_couponName'");
    target.tv_couponName = finder.castView(view, R.id.tv_couponName, "field 'tv_couponName'");
    view = finder.findRequiredView(source, R.id.tv_couponPrice, "field 'tv_couponPrice'");
    target.tv_couponPrice = finder.castView(view, R.id.tv_couponPrice, "field 'tv_couponPrice'");
    view = finder.findRequiredView(source, R.id.tv_couponType, "field 'tv_couponType'");
    target.tv_couponType = finder.castView(view, R.id.tv_couponType, "field 'tv_couponType'");
    view = finder.findRequiredView(source, R.id.tv_couponDescribe, "field 'tv_couponDescribe'");
    target.tv_couponDescribe = finder.castView(view, R.id.tv_couponDescribe, "field 'tv_couponDescribe'");
    view = finder.findRequiredView(source, R.id.tv_coupon_endtime, "field 'tv_coupon_endtime'");
    target.tv_coupon_endtime = finder.castView(view, R.id.tv_coupon_endtime, "field 'tv_coupon_endtime'");
    // The detail toggle, which swaps its arrow and shows or hides the description.
    view = finder.findRequiredView(source, R.id.tv_coupon_detail_show, "field 'tv_coupon_detail_show'");
    target.tv_coupon_detail_show = finder.castView(view, R.id.tv_coupon_detail_show, "field 'tv_coupon_detail_show'");
    // The use label, which opens the coupon web page and whose visibility is set per coupon.
    view = finder.findRequiredView(source, R.id.coupon_use, "field 'coupon_use'");
    target.coupon_use = finder.castView(view, R.id.coupon_use, "field 'coupon_use'");
    // The unit label is also one of the recolored texts.
    view = finder.findRequiredView(source, R.id.coupon_unit, "field 'coupon_unit'");
    target.coupon_unit = finder.castView(view, R.id.coupon_unit, "field 'coupon_unit'");
  }

  /**
   * All eight fields are cleared; refreshUI must not run after this.
   */
  @Override public void unbind(T target) {
    target.tv_couponName = null;
    target.tv_couponPrice = null;
    target.tv_couponType = null;
    target.tv_couponDescribe = null;
    target.tv_coupon_endtime = null;
    target.tv_coupon_detail_show = null;
    target.coupon_use = null;
    target.coupon_unit = null;
  }
}
