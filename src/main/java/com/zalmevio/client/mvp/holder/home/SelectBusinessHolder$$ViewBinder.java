/*
 * Binds the shop name, address, distance, checkbox and the clickable root layout of a
 * SelectBusinessHolder from the source view, and clears all five references on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SelectBusinessHolder$$ViewBinder<T extends SelectBusinessHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id stops binding with an error naming the field.
    // castView checks that the found view fits the field's type, such as CheckBox for cb_select.
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
    view = finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tv_shop_distance'");
    target.tv_shop_distance = finder.castView(view, R.id.tv_shop_distance, "field 'tv_shop_distance'");
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cb_select'");
    target.cb_select = finder.castView(view, R.id.cb_select, "field 'cb_select'");
    view = finder.findRequiredView(source, R.id.rl_select_root, "field 'rl_select_root'");
    target.rl_select_root = finder.castView(view, R.id.rl_select_root, "field 'rl_select_root'");
  }

  /**
   * Nulling the fields drops the holder's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_distance = null;
    target.cb_select = null;
    target.rl_select_root = null;
  }
}
