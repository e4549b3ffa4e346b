/*
 * Wires BusinessMapActivity's map view, shop detail labels, locate button, detail panel and title
 * bar. bind finds each required id in the source and casts it to the field's type. unbind clears
 * the same nine fields.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class BusinessMapActivity$$ViewBinder<T extends BusinessMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, naming the quoted field, so all nine ids must
   * exist in the layout the activity sets.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The activity later obtains its BaiduMap from this view in initMap.
    view = finder.findRequiredView(source, R.id.mv_business_map, "field 'mv_business_map'");
    target.mv_business_map = finder.castView(view, R.id.mv_business_map, "field 'mv_business_map'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
    target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
    view = finder.findRequiredView(source, R.id.tv_business_score, "field 'tv_business_score'");
    target.tv_business_score = finder.castView(view, R.id.tv_business_score, "field 'tv_business_score'");
    view = finder.findRequiredView(source, R.id.tv_business_address, "field 'tv_business_address'");
    target.tv_business_address = finder.castView(view, R.id.tv_business_address, "field 'tv_business_address'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    view = finder.findRequiredView(source, R.id.iv_find_business, "field 'iv_find_business'");
    target.iv_find_business = finder.castView(view, R.id.iv_find_business, "field 'iv_find_business'");
    view = finder.findRequiredView(source, R.id.rl_business_detail, "field 'rl_business_detail'");
    target.rl_business_detail = finder.castView(view, R.id.rl_business_detail, "field 'rl_business_detail'");
    // getTitleBar returns this field, so it is null after unbind.
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * A null mv_business_map is the case the activity's location listener checks for, so a location
   * fix arriving after unbind is dropped instead of touching the map.
   */
  @Override public void unbind(T target) {
    target.mv_business_map = null;
    target.tv_business_name = null;
    target.tv_business_score = null;
    target.tv_business_address = null;
    target.tv_distance = null;
    target.tv_service_price = null;
    target.iv_find_business = null;
    target.rl_business_detail = null;
    target.gtl_base = null;
  }
}
