/*
 * Binds the tab indicator and the lazy view pager of CouponListActivity, each looked up as
 * required and cast to its view type, and nulls both on unbind so the activity drops them.
 */
package com.zalmevio.client.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.LazyViewPager;
import com.zalmevio.client.views.TabIndicator;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabindicator_coupon, "field 'tabindicator_coupon'");
    // The explicit type argument picks the cast target for the field.
    target.tabindicator_coupon = finder.<TabIndicator>castView(view, R.id.tabindicator_coupon, "field 'tabindicator_coupon'");
    view = finder.findRequiredView(source, R.id.lazyviewpager_coupon, "field 'lazyviewpager_coupon'");
    target.lazyviewpager_coupon = finder.<LazyViewPager>castView(view, R.id.lazyviewpager_coupon, "field 'lazyviewpager_coupon'");
  }

  @Override public void unbind(T target) {
    target.tabindicator_coupon = null;
    target.lazyviewpager_coupon = null;
  }
}
