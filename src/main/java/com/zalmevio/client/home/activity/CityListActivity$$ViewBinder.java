/*
 * Finds the six views that CityListActivity marks with @Bind inside a given source view, casts
 * each one to its field type and stores it on the target activity. unbind clears the same fields.
 * The quoted field description goes with each lookup so that ButterKnife can name the field in its
 * error messages.
 */
package com.zalmevio.client.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.MyLetterListView;

public class CityListActivity$$ViewBinder<T extends com.zalmevio.client.home.activity.CityListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. If an id is missing from source, or the view has another type,
   * ButterKnife throws instead of leaving the field null, so the inflated layout must contain all
   * six ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_list, "field 'mCityLit'");
    target.mCityLit = (ListView) finder.castView(view, R.id.city_list, "field 'mCityLit'");
    view = finder.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.overlay = (TextView) finder.castView(view, R.id.overlay, "field 'overlay'");
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'letterListView'");
    target.letterListView = (MyLetterListView) finder.castView(view, R.id.cityLetterListView, "field 'letterListView'");
    view = finder.findRequiredView(source, R.id.home_dingweichengshi_rl, "field 'home_dingweichengshi_rl'");
    target.home_dingweichengshi_rl = (RelativeLayout) finder.castView(view, R.id.home_dingweichengshi_rl, "field 'home_dingweichengshi_rl'");
    view = finder.findRequiredView(source, R.id.dw_city_tv, "field 'dw_city_tv'");
    target.dw_city_tv = (TextView) finder.castView(view, R.id.dw_city_tv, "field 'dw_city_tv'");
    view = finder.findRequiredView(source, R.id.fl_connect_success, "field 'fl_connect_success'");
    target.fl_connect_success = (FrameLayout) finder.castView(view, R.id.fl_connect_success, "field 'fl_connect_success'");
  }

  /**
   * Drops the references so the activity stops holding the views. The fields stay null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.mCityLit = null;
    target.overlay = null;
    target.letterListView = null;
    target.home_dingweichengshi_rl = null;
    target.dw_city_tv = null;
    target.fl_connect_success = null;
  }
}
