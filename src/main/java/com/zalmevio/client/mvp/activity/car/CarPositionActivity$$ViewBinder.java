/*
 * Binds the five required views of the car position layout into the activity's fields and clears
 * them again. bind looks up each id through the finder, which reports the quoted field name if a
 * view is missing, then casts the view to the field's type. unbind nulls the same five fields so
 * the activity stops holding the views.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class CarPositionActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.car.CarPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched and then cast with the same id and description, so a view of the wrong
    // type is reported under that field's name.
    view = finder.findRequiredView(source, R.id.mv_car_position, "field 'mv_car_position'");
    target.mv_car_position = (MapView) finder.castView(view, R.id.mv_car_position, "field 'mv_car_position'");
    view = finder.findRequiredView(source, R.id.iv_car_position_nav, "field 'iv_car_position_nav'");
    target.iv_car_position_nav = (ImageView) finder.castView(view, R.id.iv_car_position_nav, "field 'iv_car_position_nav'");
    view = finder.findRequiredView(source, R.id.iv_car_position_car, "field 'iv_car_position_car'");
    target.iv_car_position_car = (ImageView) finder.castView(view, R.id.iv_car_position_car, "field 'iv_car_position_car'");
    view = finder.findRequiredView(source, R.id.psl_car_position, "field 'psl_car_position'");
    target.psl_car_position = (PageStatusLayout) finder.castView(view, R.id.psl_car_position, "field 'psl_car_position'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override
  public void unbind(T target) {
    // This must name the same fields that bind sets, so any field added to bind needs a matching
    // null here.
    target.mv_car_position = null;
    target.iv_car_position_nav = null;
    target.iv_car_position_car = null;
    target.psl_car_position = null;
    target.gtl_base = null;
  }
}
