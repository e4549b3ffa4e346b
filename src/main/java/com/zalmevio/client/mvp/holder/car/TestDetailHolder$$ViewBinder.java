/*
 * Fills TestDetailHolder's six view fields from an inflated page layout and clears them again on
 * unbind. Every lookup is required, so a layout lacking any of these ids fails at bind time rather
 * than leaving a field null for bindData to trip over.
 */
package com.zalmevio.client.mvp.holder.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TestDetailHolder$$ViewBinder<T extends TestDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_test_detail, "field 'rl_test_detail'");
    target.rl_test_detail = finder.castView(view, R.id.rl_test_detail, "field 'rl_test_detail'");
    view = finder.findRequiredView(source, R.id.tv_last_test, "field 'tv_last_test'");
    target.tv_last_test = finder.castView(view, R.id.tv_last_test, "field 'tv_last_test'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_abnormal, "field 'tv_abnormal'");
    target.tv_abnormal = finder.castView(view, R.id.tv_abnormal, "field 'tv_abnormal'");
    view = finder.findRequiredView(source, R.id.lv_test_detail, "field 'lv_test_detail'");
    target.lv_test_detail = finder.castView(view, R.id.lv_test_detail, "field 'lv_test_detail'");
    // The rl_score field is filled from the ll_score id, so the layout must contain ll_score, and
    // the view there must cast to the field's LinearLayout type.
    view = finder.findRequiredView(source, R.id.ll_score, "field 'rl_score'");
    target.rl_score = finder.castView(view, R.id.ll_score, "field 'rl_score'");
  }

  /**
   * Clears the same six fields set in bind, so after this call any holder code that touches a view
   * would meet null.
   */
  @Override public void unbind(T target) {
    target.rl_test_detail = null;
    target.tv_last_test = null;
    target.tv_score = null;
    target.tv_abnormal = null;
    target.lv_test_detail = null;
    target.rl_score = null;
  }
}
