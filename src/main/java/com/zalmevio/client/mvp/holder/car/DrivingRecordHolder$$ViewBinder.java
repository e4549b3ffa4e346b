/*
 * Binds the fifteen views of a driving record item to DrivingRecordHolder's fields. These are the
 * trip's time and address texts, the value and counter texts, the sharp-turn row, the timeline
 * point image and the enclosing card. Each view is looked up as required by its id and cast to its
 * field's type, so binding fails for a layout that lacks any of these ids. unbind sets every one
 * of the fifteen fields back to null.
 */
package com.zalmevio.client.mvp.holder.car;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class DrivingRecordHolder$$ViewBinder<T extends DrivingRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four time and address views bound first are the ones the holder fades together with the
    // card for unselected records.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tv_start_address'");
    target.tv_start_address = (TextView) finder.castView(view, R.id.tv_start_address, "field 'tv_start_address'");
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tv_end_address'");
    target.tv_end_address = (TextView) finder.castView(view, R.id.tv_end_address, "field 'tv_end_address'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_mile, "field 'tv_mile'");
    target.tv_mile = (TextView) finder.castView(view, R.id.tv_mile, "field 'tv_mile'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_oil, "field 'tv_oil'");
    target.tv_oil = (TextView) finder.castView(view, R.id.tv_oil, "field 'tv_oil'");
    view = finder.findRequiredView(source, R.id.tv_idling, "field 'tv_idling'");
    target.tv_idling = (TextView) finder.castView(view, R.id.tv_idling, "field 'tv_idling'");
    view = finder.findRequiredView(source, R.id.tv_accelerate, "field 'tv_accelerate'");
    target.tv_accelerate = (TextView) finder.castView(view, R.id.tv_accelerate, "field 'tv_accelerate'");
    view = finder.findRequiredView(source, R.id.tv_decelerate, "field 'tv_decelerate'");
    target.tv_decelerate = (TextView) finder.castView(view, R.id.tv_decelerate, "field 'tv_decelerate'");
    view = finder.findRequiredView(source, R.id.tv_over_speed, "field 'tv_over_speed'");
    target.tv_over_speed = (TextView) finder.castView(view, R.id.tv_over_speed, "field 'tv_over_speed'");
    // The sharp-turn row is bound as a LinearLayout so the holder can hide the whole row rather
    // than only its counter text.
    view = finder.findRequiredView(source, R.id.ll_sharp_turn, "field 'll_sharp_turn'");
    target.ll_sharp_turn = (LinearLayout) finder.castView(view, R.id.ll_sharp_turn, "field 'll_sharp_turn'");
    view = finder.findRequiredView(source, R.id.tv_sharp_turn, "field 'tv_sharp_turn'");
    target.tv_sharp_turn = (TextView) finder.castView(view, R.id.tv_sharp_turn, "field 'tv_sharp_turn'");
    // The holder swaps this point image and changes the card's alpha for each item.
    view = finder.findRequiredView(source, R.id.iv_point, "field 'iv_point'");
    target.iv_point = (ImageView) finder.castView(view, R.id.iv_point, "field 'iv_point'");
    view = finder.findRequiredView(source, R.id.cv_driving_record, "field 'cv_driving_record'");
    target.cv_driving_record = (CardView) finder.castView(view, R.id.cv_driving_record, "field 'cv_driving_record'");
  }

  /**
   * Nulls all fifteen fields in the same order bind filled them.
   */
  @Override public void unbind(T target) {
    target.tv_start_time = null;
    target.tv_start_address = null;
    target.tv_end_address = null;
    target.tv_end_time = null;
    target.tv_mile = null;
    target.tv_time = null;
    target.tv_oil = null;
    target.tv_idling = null;
    target.tv_accelerate = null;
    target.tv_decelerate = null;
    target.tv_over_speed = null;
    target.ll_sharp_turn = null;
    target.tv_sharp_turn = null;
    target.iv_point = null;
    target.cv_driving_record = null;
  }
}
