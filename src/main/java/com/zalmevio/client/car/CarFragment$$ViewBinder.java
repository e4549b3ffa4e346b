/*
 * Binds five layout containers of a CarFragment from a source view to its fields, and clears them
 * again. bind looks each one up by id and casts it to the field's declared type, so a view that is
 * missing or of the wrong type in the layout fails here instead of later. unbind nulls the same
 * five fields, so the fragment keeps no views after teardown.
 */
package com.zalmevio.client.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair reuses the one local view, and the description string names the
   * field in any failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_ac_ll, "field 'car_ac_ll'");
    target.car_ac_ll = finder.castView(view, R.id.car_ac_ll, "field 'car_ac_ll'");
    view = finder.findRequiredView(source, R.id.rl_car_title, "field 'rl_car_title'");
    target.rl_car_title = finder.castView(view, R.id.rl_car_title, "field 'rl_car_title'");
    view = finder.findRequiredView(source, R.id.rl_score, "field 'rl_score'");
    target.rl_score = finder.castView(view, R.id.rl_score, "field 'rl_score'");
    view = finder.findRequiredView(source, R.id.rl_car_operation, "field 'rl_car_operation'");
    target.rl_car_operation = finder.castView(view, R.id.rl_car_operation, "field 'rl_car_operation'");
    view = finder.findRequiredView(source, R.id.ll_car_root, "field 'll_car_root'");
    target.ll_car_root = finder.castView(view, R.id.ll_car_root, "field 'll_car_root'");
  }

  @Override public void unbind(T target) {
    target.car_ac_ll = null;
    target.rl_car_title = null;
    target.rl_score = null;
    target.rl_car_operation = null;
    target.ll_car_root = null;
  }
}
