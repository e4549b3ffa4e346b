/*
 * Binds the six views of the AiCarActivity layout to the activity's fields, and clears them again.
 * bind looks up each id with findRequiredView, which fails if the view is missing, and then casts
 * the view to the field's declared type. unbind sets the same six fields back to null.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CirCleProgressView;
import com.zalmevio.client.views.TripleCircleView;

public class AiCarActivity$$ViewBinder<T extends AiCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated layout root. The last argument of each call names the field, so a
   * failed lookup or cast reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.all_test_state, "field 'all_test_state'");
    target.all_test_state = (TextView) finder.castView(view, R.id.all_test_state, "field 'all_test_state'");
    view = (View) finder.findRequiredView(source, R.id.cpv_score, "field 'cpv_score'");
    target.cpv_score = (CirCleProgressView) finder.castView(view, R.id.cpv_score, "field 'cpv_score'");
    view = (View) finder.findRequiredView(source, R.id.iv_test_all, "field 'iv_test_all'");
    target.iv_test_all = (ImageView) finder.castView(view, R.id.iv_test_all, "field 'iv_test_all'");
    view = (View) finder.findRequiredView(source, R.id.tcv, "field 'tcv'");
    target.tcv = (TripleCircleView) finder.castView(view, R.id.tcv, "field 'tcv'");
    view = (View) finder.findRequiredView(source, R.id.ll_fast_test, "field 'll_fast_test'");
    target.ll_fast_test = (LinearLayout) finder.castView(view, R.id.ll_fast_test, "field 'll_fast_test'");
    view = (View) finder.findRequiredView(source, R.id.ll_total_test, "field 'll_total_test'");
    target.ll_total_test = (LinearLayout) finder.castView(view, R.id.ll_total_test, "field 'll_total_test'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity holds no view references after this.
   */
  @Override public void unbind(T target) {
    target.all_test_state = null;
    target.cpv_score = null;
    target.iv_test_all = null;
    target.tcv = null;
    target.ll_fast_test = null;
    target.ll_total_test = null;
  }
}
