/*
 * Connects FlowHolder's three text fields to views inside the layout passed to ButterKnife.bind,
 * and clears them again on unbind.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class FlowHolder$$ViewBinder<T extends FlowHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up under source and cast to the field's type. A missing id makes
   * findRequiredView fail, naming the field from its quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cz_item_name, "field 'cz_item_name'");
    target.cz_item_name = finder.castView(view, R.id.cz_item_name, "field 'cz_item_name'");
    view = finder.findRequiredView(source, R.id.cz_item_content, "field 'cz_item_content'");
    target.cz_item_content = finder.castView(view, R.id.cz_item_content, "field 'cz_item_content'");
    view = finder.findRequiredView(source, R.id.cz_item_price, "field 'cz_item_price'");
    target.cz_item_price = finder.castView(view, R.id.cz_item_price, "field 'cz_item_price'");
  }

  @Override public void unbind(T target) {
    target.cz_item_name = null;
    target.cz_item_content = null;
    target.cz_item_price = null;
  }
}
