/*
 * Binds the views of TestDetailsActivity's inflated layout to its fields and clears them again.
 * bind looks up each id under source through the finder and casts the found view to the field's
 * type. unbind nulls the same eleven fields so the activity no longer holds those views.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CirCleProgressView;

public class TestDetailsActivity$$ViewBinder<T extends com.zalmevio.client.car.activity.TestDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing, and castView fails when a view is not of the
   * field's type. Each uses the quoted text to name the field in its error, so a layout edit that
   * drops or retypes one of these ids breaks as soon as bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup; only the assignment to target keeps each found
    // view.
    view = finder.findRequiredView(source, R.id.lv_test_detail, "field 'lv_test_detail'");
    target.lv_test_detail = finder.castView(view, R.id.lv_test_detail, "field 'lv_test_detail'");
    view = finder.findRequiredView(source, R.id.rg_test_detail, "field 'rg_test_detail'");
    target.rg_test_detail = finder.castView(view, R.id.rg_test_detail, "field 'rg_test_detail'");
    view = finder.findRequiredView(source, R.id.cpv_test_detail, "field 'cpv_test_detail'");
    target.cpv_test_detail = finder.castView(view, R.id.cpv_test_detail, "field 'cpv_test_detail'");
    view = finder.findRequiredView(source, R.id.tv_test_clear_code, "field 'tv_test_clear_code'");
    target.tv_test_clear_code = finder.castView(view, R.id.tv_test_clear_code, "field 'tv_test_clear_code'");
    view = finder.findRequiredView(source, R.id.iv_test_detail_brand, "field 'iv_test_detail_brand'");
    target.iv_test_detail_brand = finder.castView(view, R.id.iv_test_detail_brand, "field 'iv_test_detail_brand'");
    // The layout id is all lower case (platenumber) while the field is tv_test_detail_plateNumber,
    // so renaming either side means editing both the id and the description string.
    view = finder.findRequiredView(source, R.id.tv_test_detail_platenumber, "field 'tv_test_detail_plateNumber'");
    target.tv_test_detail_plateNumber = finder.castView(view, R.id.tv_test_detail_platenumber, "field 'tv_test_detail_plateNumber'");
    view = finder.findRequiredView(source, R.id.tv_test_detail_abnormal, "field 'tv_test_detail_abnormal'");
    target.tv_test_detail_abnormal = finder.castView(view, R.id.tv_test_detail_abnormal, "field 'tv_test_detail_abnormal'");
    view = finder.findRequiredView(source, R.id.iv_security_abnormal, "field 'iv_security_abnormal'");
    target.iv_security_abnormal = finder.castView(view, R.id.iv_security_abnormal, "field 'iv_security_abnormal'");
    view = finder.findRequiredView(source, R.id.iv_chassis_abnormal, "field 'iv_chassis_abnormal'");
    target.iv_chassis_abnormal = finder.castView(view, R.id.iv_chassis_abnormal, "field 'iv_chassis_abnormal'");
    view = finder.findRequiredView(source, R.id.iv_power_abnormal, "field 'iv_power_abnormal'");
    target.iv_power_abnormal = finder.castView(view, R.id.iv_power_abnormal, "field 'iv_power_abnormal'");
    view = finder.findRequiredView(source, R.id.iv_electric_abnormal, "field 'iv_electric_abnormal'");
    target.iv_electric_abnormal = finder.castView(view, R.id.iv_electric_abnormal, "field 'iv_electric_abnormal'");
  }

  /**
   * Nulls exactly the fields that bind sets; any binding added above needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.lv_test_detail = null;
    target.rg_test_detail = null;
    target.cpv_test_detail = null;
    target.tv_test_clear_code = null;
    target.iv_test_detail_brand = null;
    target.tv_test_detail_plateNumber = null;
    target.tv_test_detail_abnormal = null;
    target.iv_security_abnormal = null;
    target.iv_chassis_abnormal = null;
    target.iv_power_abnormal = null;
    target.iv_electric_abnormal = null;
  }
}
