/*
 * Connects HomeWeatherHolder's three weather TextView fields to views under a given layout root,
 * and releases them again on unbind.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HomeWeatherHolder$$ViewBinder<T extends HomeWeatherHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is absent; castView matches
    // the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_service_weather, "field 'tv_service_weather'");
    target.tv_service_weather = finder.castView(view, R.id.tv_service_weather, "field 'tv_service_weather'");
    view = finder.findRequiredView(source, R.id.tv_service_temp, "field 'tv_service_temp'");
    target.tv_service_temp = finder.castView(view, R.id.tv_service_temp, "field 'tv_service_temp'");
    view = finder.findRequiredView(source, R.id.tv_service_suggest, "field 'tv_service_suggest'");
    target.tv_service_suggest = finder.castView(view, R.id.tv_service_suggest, "field 'tv_service_suggest'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder drop its references to the layout's views.
    target.tv_service_weather = null;
    target.tv_service_temp = null;
    target.tv_service_suggest = null;
  }
}
