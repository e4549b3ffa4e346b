/*
 * Binds the eight views of a trouble-code clear report item to ClearReportHolder's public fields,
 * and nulls them on unbind.
 */
package com.zalmevio.client.car.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ClearReportHolder$$ViewBinder<T extends com.zalmevio.client.car.holder.ClearReportHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // blank and line1 are plain View fields, so the view found is assigned directly with no
    // castView type check.
    view = finder.findRequiredView(source, R.id.view_blank, "field 'blank'");
    target.blank = view;
    // Several fields differ from their ids: tv_clear_result comes from R.id.tv_result and
    // tv_report_detail from R.id.tv_clear_detail. Failure messages use the field name.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_clear_result'");
    target.tv_clear_result = finder.castView(view, R.id.tv_result, "field 'tv_clear_result'");
    view = finder.findRequiredView(source, R.id.tv_report_code, "field 'tv_report_code'");
    target.tv_report_code = finder.castView(view, R.id.tv_report_code, "field 'tv_report_code'");
    view = finder.findRequiredView(source, R.id.tv_clear_detail, "field 'tv_report_detail'");
    target.tv_report_detail = finder.castView(view, R.id.tv_clear_detail, "field 'tv_report_detail'");
    view = finder.findRequiredView(source, R.id.ll_clear_result, "field 'll_clear_result'");
    // castView fails if the view under R.id.ll_clear_result is not a LinearLayout.
    target.ll_clear_result = finder.castView(view, R.id.ll_clear_result, "field 'll_clear_result'");
    view = finder.findRequiredView(source, R.id.tv_can_not_clear, "field 'tv_can_not_clear'");
    target.tv_can_not_clear = finder.castView(view, R.id.tv_can_not_clear, "field 'tv_can_not_clear'");
    view = finder.findRequiredView(source, R.id.iv_item_clear, "field 'iv_item_clear'");
    target.iv_item_clear = finder.castView(view, R.id.iv_item_clear, "field 'iv_item_clear'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
  }

  /**
   * Clears all eight fields, including the two plain View ones.
   */
  @Override public void unbind(T target) {
    target.blank = null;
    target.tv_clear_result = null;
    target.tv_report_code = null;
    target.tv_report_detail = null;
    target.ll_clear_result = null;
    target.tv_can_not_clear = null;
    target.iv_item_clear = null;
    target.line1 = null;
  }
}
