/*
 * Binds the five views that StaticsDayHolder uses: the day and month tab labels, the date label,
 * and the two layouts that step the date back and forward. bind looks up each one by resource id
 * as a required view and casts it to TextView or RelativeLayout before storing it in the holder's
 * field. unbind sets all five fields back to null, so the holder stops referring to the layout. A
 * view of another type under one of these ids fails the cast during bind.
 */
package com.zalmevio.client.car.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class StaticsDayHolder$$ViewBinder<T extends StaticsDayHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tongji_rishuju, "field 'tongji_rishuju'");
    target.tongji_rishuju = (TextView) finder.castView(view, R.id.tongji_rishuju, "field 'tongji_rishuju'");
    view = finder.findRequiredView(source, R.id.tongji_yueshuju, "field 'tongji_yueshuju'");
    target.tongji_yueshuju = (TextView) finder.castView(view, R.id.tongji_yueshuju, "field 'tongji_yueshuju'");
    view = finder.findRequiredView(source, R.id.date_current_date, "field 'date_current_date'");
    target.date_current_date = (TextView) finder.castView(view, R.id.date_current_date, "field 'date_current_date'");
    view = finder.findRequiredView(source, R.id.date_del_rl, "field 'date_del_rl'");
    target.date_del_rl = (RelativeLayout) finder.castView(view, R.id.date_del_rl, "field 'date_del_rl'");
    view = finder.findRequiredView(source, R.id.date_add_rl, "field 'date_add_rl'");
    target.date_add_rl = (RelativeLayout) finder.castView(view, R.id.date_add_rl, "field 'date_add_rl'");
  }

  @Override
  public void unbind(T target) {
    target.tongji_rishuju = null;
    target.tongji_yueshuju = null;
    target.date_current_date = null;
    target.date_del_rl = null;
    target.date_add_rl = null;
  }
}
