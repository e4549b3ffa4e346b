/*
 * Connects the three text views that CurrentSpeedHolder shows to their views in an inflated
 * layout, and clears them again. bind looks up each required view by its resource id and casts it
 * into the matching field. unbind sets those same fields to null, so the holder no longer refers
 * to the layout.
 */
package com.zalmevio.client.car.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CurrentSpeedHolder$$ViewBinder<T extends CurrentSpeedHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // source. A layout that lacks any of these ids therefore stops binding rather than leaving a
    // field null.
    view = finder.findRequiredView(source, R.id.current_driving_time, "field 'current_driving_time'");
    target.current_driving_time = (TextView) finder.castView(view, R.id.current_driving_time, "field 'current_driving_time'");
    view = finder.findRequiredView(source, R.id.driving_dqcs_tv, "field 'driving_dqcs_tv'");
    target.driving_dqcs_tv = (TextView) finder.castView(view, R.id.driving_dqcs_tv, "field 'driving_dqcs_tv'");
    view = finder.findRequiredView(source, R.id.driving_fdjzs_tv, "field 'driving_fdjzs_tv'");
    target.driving_fdjzs_tv = (TextView) finder.castView(view, R.id.driving_fdjzs_tv, "field 'driving_fdjzs_tv'");
  }

  @Override
  public void unbind(T target) {
    target.current_driving_time = null;
    target.driving_dqcs_tv = null;
    target.driving_fdjzs_tv = null;
  }
}
