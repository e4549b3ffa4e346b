/*
 * Binds the seven views of an AnimTestActivity from a source view to its fields through
 * ButterKnife's Finder, and releases them again. bind looks up each id as a required view and
 * casts it to the field's declared type. unbind nulls the same seven fields.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AnimTestActivity$$ViewBinder<T extends AnimTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id is reported with the quoted field
   * description instead of leaving a null field. castView then converts the plain View to
   * ImageView or TextView to match the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave1, "field 'wave1'");
    target.wave1 = finder.castView(view, R.id.wave1, "field 'wave1'");
    view = finder.findRequiredView(source, R.id.wave2, "field 'wave2'");
    target.wave2 = finder.castView(view, R.id.wave2, "field 'wave2'");
    view = finder.findRequiredView(source, R.id.wave3, "field 'wave3'");
    target.wave3 = finder.castView(view, R.id.wave3, "field 'wave3'");
    view = finder.findRequiredView(source, R.id.car_test_progress, "field 'car_test_progress'");
    target.car_test_progress = finder.castView(view, R.id.car_test_progress, "field 'car_test_progress'");
    view = finder.findRequiredView(source, R.id.car_test_ui_close, "field 'car_test_ui_close'");
    target.car_test_ui_close = finder.castView(view, R.id.car_test_ui_close, "field 'car_test_ui_close'");
    view = finder.findRequiredView(source, R.id.car_test_dh_z, "field 'car_test_dh_z'");
    target.car_test_dh_z = finder.castView(view, R.id.car_test_dh_z, "field 'car_test_dh_z'");
    view = finder.findRequiredView(source, R.id.car_test_ui_hint_01, "field 'car_test_ui_hint_01'");
    target.car_test_ui_hint_01 = finder.castView(view, R.id.car_test_ui_hint_01, "field 'car_test_ui_hint_01'");
  }

  /**
   * Must cover every field that bind sets. A field left out here would keep its view referenced
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.wave1 = null;
    target.wave2 = null;
    target.wave3 = null;
    target.car_test_progress = null;
    target.car_test_ui_close = null;
    target.car_test_dh_z = null;
    target.car_test_ui_hint_01 = null;
  }
}
