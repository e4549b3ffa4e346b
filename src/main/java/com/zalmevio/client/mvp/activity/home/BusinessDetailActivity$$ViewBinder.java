/*
 * Connects each view field of BusinessDetailActivity to its view in the layout through
 * ButterKnife. bind looks up every id in the source, casts the view to the field's type and stores
 * it on the target. unbind sets the same fields back to null so the activity stops holding its
 * views. bind must run before the activity reads any of these fields. The quoted text in each call
 * names the field and is used in the error report when a view is missing or has the wrong type.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * Fields are assigned directly on the target, so none of them may be private. The type bound lets
 * this binder serve the activity or any subclass of it.
 */
public class BusinessDetailActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.home.BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines reuses the one local view: find the required view by id, then cast it and
     * assign it. Views are bound in field order. If a view is missing, findRequiredView throws at
     * that pair, so the fields that come after it are never set.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
      target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
      view = finder.findRequiredView(source, R.id.tv_title_tool, "field 'tv_title_tool'");
      target.tv_title_tool = finder.castView(view, R.id.tv_title_tool, "field 'tv_title_tool'");
      // The field name differs from the id here (appBarLayout for appbar). The message uses the
      // field name, so an error points to the Java field rather than the layout id.
      view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
      target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
      view = finder.findRequiredView(source, R.id.hvp_header, "field 'vp_header'");
      target.vp_header = finder.castView(view, R.id.hvp_header, "field 'vp_header'");
      view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
      target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
      view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
      target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
      view = finder.findRequiredView(source, R.id.tv_business_distance, "field 'tv_business_distance'");
      target.tv_business_distance = finder.castView(view, R.id.tv_business_distance, "field 'tv_business_distance'");
      view = finder.findRequiredView(source, R.id.tv_business_address, "field 'tv_business_address'");
      target.tv_business_address = finder.castView(view, R.id.tv_business_address, "field 'tv_business_address'");
      view = finder.findRequiredView(source, R.id.tv_business_time, "field 'tv_business_time'");
      target.tv_business_time = finder.castView(view, R.id.tv_business_time, "field 'tv_business_time'");
      // The field named tv_guide holds the view with id iv_guide, which the activity declares as
      // an ImageView. The cast follows the field's declared type, not the prefix of its name.
      view = finder.findRequiredView(source, R.id.iv_guide, "field 'tv_guide'");
      target.tv_guide = finder.castView(view, R.id.iv_guide, "field 'tv_guide'");
      // The same applies here: the field tv_phone is bound to the iv_phone view.
      view = finder.findRequiredView(source, R.id.iv_phone, "field 'tv_phone'");
      target.tv_phone = finder.castView(view, R.id.iv_phone, "field 'tv_phone'");
      view = finder.findRequiredView(source, R.id.cl_business_detail, "field 'cl_business_detail'");
      target.cl_business_detail = finder.castView(view, R.id.cl_business_detail, "field 'cl_business_detail'");
      view = finder.findRequiredView(source, R.id.tv_access_count, "field 'tv_access_count'");
      target.tv_access_count = finder.castView(view, R.id.tv_access_count, "field 'tv_access_count'");
      view = finder.findRequiredView(source, R.id.tv_business_score, "field 'tv_business_score'");
      target.tv_business_score = finder.castView(view, R.id.tv_business_score, "field 'tv_business_score'");
      view = finder.findRequiredView(source, R.id.rb_business_score, "field 'rb_business_score'");
      target.rb_business_score = finder.castView(view, R.id.rb_business_score, "field 'rb_business_score'");
      view = finder.findRequiredView(source, R.id.rv_business_detail, "field 'rv_business_detail'");
      target.rv_business_detail = finder.castView(view, R.id.rv_business_detail, "field 'rv_business_detail'");
      view = finder.findRequiredView(source, R.id.rv_business_service, "field 'rv_business_service'");
      target.rv_business_service = finder.castView(view, R.id.rv_business_service, "field 'rv_business_service'");
      view = finder.findRequiredView(source, R.id.rl_service_detail, "field 'rl_service_detail'");
      target.rl_service_detail = finder.castView(view, R.id.rl_service_detail, "field 'rl_service_detail'");
      view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
      target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
      view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tv_real_price'");
      target.tv_real_price = finder.castView(view, R.id.tv_real_price, "field 'tv_real_price'");
      view = finder.findRequiredView(source, R.id.tv_make_indent, "field 'tv_make_indent'");
      target.tv_make_indent = finder.castView(view, R.id.tv_make_indent, "field 'tv_make_indent'");
      view = finder.findRequiredView(source, R.id.tv_sell_count, "field 'tv_sell_count'");
      target.tv_sell_count = finder.castView(view, R.id.tv_sell_count, "field 'tv_sell_count'");
      view = finder.findRequiredView(source, R.id.psl_business_detail, "field 'psl_business_detail'");
      target.psl_business_detail = finder.castView(view, R.id.psl_business_detail, "field 'psl_business_detail'");
      view = finder.findRequiredView(source, R.id.tv_oil_type, "field 'tv_oil_type'");
      target.tv_oil_type = finder.castView(view, R.id.tv_oil_type, "field 'tv_oil_type'");
    }

    /**
     * Nulls exactly the 24 fields that bind sets. Any field added to bind needs a matching line
     * here, or the activity keeps a reference to that view after unbinding.
     */
    @Override public void unbind(T target) {
      target.toolbar = null;
      target.tv_title_tool = null;
      target.appBarLayout = null;
      target.vp_header = null;
      target.tv_business_name = null;
      target.tv_type = null;
      target.tv_business_distance = null;
      target.tv_business_address = null;
      target.tv_business_time = null;
      target.tv_guide = null;
      target.tv_phone = null;
      target.cl_business_detail = null;
      target.tv_access_count = null;
      target.tv_business_score = null;
      target.rb_business_score = null;
      target.rv_business_detail = null;
      target.rv_business_service = null;
      target.rl_service_detail = null;
      target.tv_service_price = null;
      target.tv_real_price = null;
      target.tv_make_indent = null;
      target.tv_sell_count = null;
      target.psl_business_detail = null;
      target.tv_oil_type = null;
    }
  }
