/*
 * Connects the eleven view fields of InsurancePlanActivity to the views in source with matching
 * ids. These cover the countdown progress view, the info texts, the ad image, the two status
 * panels, the page status layout and the title bar. unbind sets all eleven back to null.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class InsurancePlanActivity$$ViewBinder<T extends InsurancePlanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. findRequiredView stops with the quoted field description when an
   * id is not found in source, and castView does the same when the view found cannot be cast to
   * the field's type. So each of these ids must exist in the activity layout with a matching view
   * class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dp_sale_remaining_day = finder.castView((View) finder.findRequiredView(source, R.id.dp_sale_remaining_day, "field 'dp_sale_remaining_day'"), R.id.dp_sale_remaining_day, "field 'dp_sale_remaining_day'");
    target.tv_keep_car_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_keep_car_info, "field 'tv_keep_car_info'"), R.id.tv_keep_car_info, "field 'tv_keep_car_info'");
    target.tv_insure_end_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_insure_end_time, "field 'tv_insure_end_time'"), R.id.tv_insure_end_time, "field 'tv_insure_end_time'");
    target.tv_insure_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_insure_day, "field 'tv_insure_day'"), R.id.tv_insure_day, "field 'tv_insure_day'");
    target.tv_onpre_insure_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_onpre_insure_content, "field 'tv_onpre_insure_content'"), R.id.tv_onpre_insure_content, "field 'tv_onpre_insure_content'");
    target.tv_nopre_insure_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_nopre_insure_day, "field 'tv_nopre_insure_day'"), R.id.tv_nopre_insure_day, "field 'tv_nopre_insure_day'");
    target.iv_insurance_ad_bg = finder.castView((View) finder.findRequiredView(source, R.id.iv_insurance_ad_bg, "field 'iv_insurance_ad_bg'"), R.id.iv_insurance_ad_bg, "field 'iv_insurance_ad_bg'");
    target.rl_pre_sale_time = finder.castView((View) finder.findRequiredView(source, R.id.rl_pre_sale_time, "field 'rl_pre_sale_time'"), R.id.rl_pre_sale_time, "field 'rl_pre_sale_time'");
    target.ll_nopre_sale_time = finder.castView((View) finder.findRequiredView(source, R.id.ll_nopre_sale_time, "field 'll_nopre_sale_time'"), R.id.ll_nopre_sale_time, "field 'll_nopre_sale_time'");
    target.psl_insure_plan = finder.castView((View) finder.findRequiredView(source, R.id.psl_insure_plan, "field 'psl_insure_plan'"), R.id.psl_insure_plan, "field 'psl_insure_plan'");
    target.gtl_base = finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Clearing every field lets the activity drop its views, and code that runs on it after unbind
   * sees null fields rather than stale views.
   */
  @Override public void unbind(T target) {
    target.dp_sale_remaining_day = null;
    target.tv_keep_car_info = null;
    target.tv_insure_end_time = null;
    target.tv_insure_day = null;
    target.tv_onpre_insure_content = null;
    target.tv_nopre_insure_day = null;
    target.iv_insurance_ad_bg = null;
    target.rl_pre_sale_time = null;
    target.ll_nopre_sale_time = null;
    target.psl_insure_plan = null;
    target.gtl_base = null;
  }
}
