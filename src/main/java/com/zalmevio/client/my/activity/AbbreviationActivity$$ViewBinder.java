/*
 * Looks up the city_item_jc GridView in the inflated view and stores it on the activity, then
 * clears it on unbind. findRequiredView fails at bind time when the id is missing, rather than
 * leaving the field null.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AbbreviationActivity$$ViewBinder<T extends com.zalmevio.client.my.activity.AbbreviationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_item_jc, "field 'city_item_jc'");
    target.city_item_jc = (GridView) finder.castView(view, R.id.city_item_jc, "field 'city_item_jc'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the grid be released together with its layout after unbind.
    target.city_item_jc = null;
  }
}
