/*
 * Wires the review screen's views into an AccessActivity. bind looks up each required id in the
 * source, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same six fields back to null.
 */
package com.zalmevio.client.mvp.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.magicindicator.MagicIndicator;

public class AccessActivity$$ViewBinder<T extends AccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // quoted field, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.magic_indicator7, "field 'magic_indicator7'");
    target.magic_indicator7 = finder.castView(view, R.id.magic_indicator7, "field 'magic_indicator7'");
    view = finder.findRequiredView(source, R.id.tv_qualityScore, "field 'tv_qualityScore'");//质量
    target.tv_qualityScore = finder.castView(view, R.id.tv_qualityScore, "field 'tv_qualityScore'");
    view = finder.findRequiredView(source, R.id.tv_prescriptionScore, "field 'tv_prescriptionScore'");//时效
    target.tv_prescriptionScore = finder.castView(view, R.id.tv_prescriptionScore, "field 'tv_prescriptionScore'");
    view = finder.findRequiredView(source, R.id.tv_attitudeScore, "field 'tv_attitudeScore'");//态度
    target.tv_attitudeScore = finder.castView(view, R.id.tv_attitudeScore, "field 'tv_attitudeScore'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Clears only the fields that bind set; after it runs, any access to them through the activity
   * finds null.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.magic_indicator7 = null;
    target.tv_qualityScore = null;
    target.tv_prescriptionScore = null;
    target.tv_attitudeScore = null;
    target.gtl_base = null;
  }
}
