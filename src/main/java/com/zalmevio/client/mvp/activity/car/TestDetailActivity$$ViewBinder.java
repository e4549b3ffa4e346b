/*
 * Connects TestDetailActivity's eight view fields to views in its inflated layout, and later
 * releases them. bind finds each id in source as a required view, so binding fails for a layout
 * that lacks any of these ids. It then casts each view to the field's declared type and assigns it
 * to target: the radio group, the pager, the dot container, the four count labels and the title
 * bar. unbind sets the same eight fields back to null.
 */
package com.zalmevio.client.mvp.activity.car;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class TestDetailActivity$$ViewBinder<T extends TestDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_test_detail, "field 'rg_test_detail'");
    target.rg_test_detail = finder.castView(view, R.id.rg_test_detail, "field 'rg_test_detail'");
    view = finder.findRequiredView(source, R.id.vp_test_detail, "field 'vp_test_detail'");
    target.vp_test_detail = finder.castView(view, R.id.vp_test_detail, "field 'vp_test_detail'");
    view = finder.findRequiredView(source, R.id.ll_test_detail_point, "field 'll_test_detail_point'");
    target.ll_test_detail_point = finder.castView(view, R.id.ll_test_detail_point, "field 'll_test_detail_point'");
    view = finder.findRequiredView(source, R.id.tv_power_count, "field 'tv_power_count'");
    target.tv_power_count = finder.castView(view, R.id.tv_power_count, "field 'tv_power_count'");
    view = finder.findRequiredView(source, R.id.tv_chassis_count, "field 'tv_chassis_count'");
    target.tv_chassis_count = finder.castView(view, R.id.tv_chassis_count, "field 'tv_chassis_count'");
    view = finder.findRequiredView(source, R.id.tv_security_count, "field 'tv_security_count'");
    target.tv_security_count = finder.castView(view, R.id.tv_security_count, "field 'tv_security_count'");
    view = finder.findRequiredView(source, R.id.tv_electric_count, "field 'tv_electric_count'");
    target.tv_electric_count = finder.castView(view, R.id.tv_electric_count, "field 'tv_electric_count'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Must null exactly the fields bind assigns; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.rg_test_detail = null;
    target.vp_test_detail = null;
    target.ll_test_detail_point = null;
    target.tv_power_count = null;
    target.tv_chassis_count = null;
    target.tv_security_count = null;
    target.tv_electric_count = null;
    target.gtl_base = null;
  }
}
