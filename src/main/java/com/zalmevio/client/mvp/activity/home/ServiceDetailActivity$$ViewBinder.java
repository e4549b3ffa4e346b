/*
 * Wires the six view fields of a ServiceDetailActivity target to views looked up by id in the
 * given source, and clears them on unbind. Each view is found with findRequiredView, which fails
 * when the id is missing, then cast to the field's declared type. The quoted string names the
 * field in that failure message. bind must run before the activity reads the fields, and after
 * unbind every field is null.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ServiceDetailActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.home.ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptz_business_detail, "field 'ptz_business_detail'");
    target.ptz_business_detail = finder.castView(view, R.id.ptz_business_detail, "field 'ptz_business_detail'");
    view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tv_real_price'");
    target.tv_real_price = finder.castView(view, R.id.tv_real_price, "field 'tv_real_price'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.psl_service_detail, "field 'psl_service_detail'");
    target.psl_service_detail = finder.castView(view, R.id.psl_service_detail, "field 'psl_service_detail'");
    view = finder.findRequiredView(source, R.id.tv_make_indent, "field 'tv_make_indent'");
    target.tv_make_indent = finder.castView(view, R.id.tv_make_indent, "field 'tv_make_indent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the six fields that bind set, so the target stops holding the views.
    target.ptz_business_detail = null;
    target.tv_real_price = null;
    target.tv_service_price = null;
    target.gtl_base = null;
    target.psl_service_detail = null;
    target.tv_make_indent = null;
  }
}
