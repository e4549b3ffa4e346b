/*
 * Binds the sub-service list container and the three text views of a ServicePriceHolder from the
 * source view, and clears all four on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ServicePriceHolder$$ViewBinder<T extends ServicePriceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_service_list must be a LinearLayout and the other three must be TextViews. castView
    // reports the quoted field when the found view does not match, and a missing id stops binding
    // the same way.
    view = finder.findRequiredView(source, R.id.ll_service_list, "field 'll_service_list'");
    target.ll_service_list = finder.castView(view, R.id.ll_service_list, "field 'll_service_list'");
    view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tv_real_price'");
    target.tv_real_price = finder.castView(view, R.id.tv_real_price, "field 'tv_real_price'");
    view = finder.findRequiredView(source, R.id.tv_minus_price, "field 'tv_minus_price'");
    target.tv_minus_price = finder.castView(view, R.id.tv_minus_price, "field 'tv_minus_price'");
    view = finder.findRequiredView(source, R.id.tv_detail_info, "field 'tv_detail_info'");
    target.tv_detail_info = finder.castView(view, R.id.tv_detail_info, "field 'tv_detail_info'");
  }

  @Override public void unbind(T target) {
    target.ll_service_list = null;
    target.tv_real_price = null;
    target.tv_minus_price = null;
    target.tv_detail_info = null;
  }
}
