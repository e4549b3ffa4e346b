/*
 * Connects the four view fields of a CouponRecordHolder to their views by resource id and clears
 * them again. bind finds each required view and casts it to the field's type, and unbind nulls the
 * same four fields.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CouponRecordHolder$$ViewBinder<T extends CouponRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_img, "field 'iv_shop_img'");
    target.iv_shop_img = finder.castView(view, R.id.iv_shop_img, "field 'iv_shop_img'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_service_date, "field 'tv_service_date'");
    target.tv_service_date = finder.castView(view, R.id.tv_service_date, "field 'tv_service_date'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
  }

  /**
   * Clears exactly the four fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.iv_shop_img = null;
    target.tv_shop_name = null;
    target.tv_service_date = null;
    target.tv_service_type = null;
  }
}
