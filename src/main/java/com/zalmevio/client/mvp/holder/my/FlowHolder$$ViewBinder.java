/*
 * Connects the three text fields of a FlowHolder to their views by resource id and clears them
 * again. bind finds each required view and casts it. unbind nulls the same fields.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class FlowHolder$$ViewBinder<T extends FlowHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cz_item_name, "field 'cz_item_name'");
    target.cz_item_name = finder.castView(view, R.id.cz_item_name, "field 'cz_item_name'");
    view = finder.findRequiredView(source, R.id.cz_item_content, "field 'cz_item_content'");
    target.cz_item_content = finder.castView(view, R.id.cz_item_content, "field 'cz_item_content'");
    view = finder.findRequiredView(source, R.id.cz_item_price, "field 'cz_item_price'");
    target.cz_item_price = finder.castView(view, R.id.cz_item_price, "field 'cz_item_price'");
  }

  /**
   * Clears the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.cz_item_name = null;
    target.cz_item_content = null;
    target.cz_item_price = null;
  }
}
