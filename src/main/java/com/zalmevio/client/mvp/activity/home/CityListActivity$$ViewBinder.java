/*
 * Assigns the seven views of a CityListActivity from its layout in bind and nulls the same fields
 * in unbind. Each lookup goes through findRequiredView, which fails with the quoted field
 * description instead of returning null. castView then converts the view to the field's type.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_city_list, "field 'lv_city_list'");
    target.lv_city_list = finder.castView(view, R.id.lv_city_list, "field 'lv_city_list'");
    view = finder.findRequiredView(source, R.id.tv_overlay, "field 'tv_overlay'");
    target.tv_overlay = finder.castView(view, R.id.tv_overlay, "field 'tv_overlay'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.psl_city, "field 'psl_city'");
    target.psl_city = finder.castView(view, R.id.psl_city, "field 'psl_city'");
    // The id and the field name differ here (cityLetterListView fills letterListView), so the
    // error text names the field, not the id.
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'letterListView'");
    target.letterListView = finder.castView(view, R.id.cityLetterListView, "field 'letterListView'");
    // ll_city_List is filled from id ll_city_list; the description quotes the field's capitalized
    // spelling.
    view = finder.findRequiredView(source, R.id.ll_city_list, "field 'll_city_List'");
    target.ll_city_List = finder.castView(view, R.id.ll_city_list, "field 'll_city_List'");
    view = finder.findRequiredView(source, R.id.tv_city_location_text, "field 'tv_city_location_text'");
    target.tv_city_location_text = finder.castView(view, R.id.tv_city_location_text, "field 'tv_city_location_text'");
  }

  @Override public void unbind(T target) {
    target.lv_city_list = null;
    target.tv_overlay = null;
    target.gtl_base = null;
    target.psl_city = null;
    target.letterListView = null;
    target.ll_city_List = null;
    target.tv_city_location_text = null;
  }
}
