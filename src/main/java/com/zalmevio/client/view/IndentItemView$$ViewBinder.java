/*
 * Looks up the three child views of an IndentItemView by resource id and assigns them to its
 * fields, then clears those fields again on unbind. findRequiredView fails if an id is absent from
 * the source, so the item layout must contain the icon, name and count views.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class IndentItemView$$ViewBinder<T extends IndentItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_icon, "field 'iv_item_icon'");
    target.iv_item_icon = finder.castView(view, R.id.iv_item_icon, "field 'iv_item_icon'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.tv_item_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.tv_msg_count, "field 'tv_msg_count'");
    target.tv_msg_count = finder.castView(view, R.id.tv_msg_count, "field 'tv_msg_count'");
  }

  /**
   * Once these are null, any IndentItemView method that touches the icon, name or count field
   * would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.iv_item_icon = null;
    target.tv_item_name = null;
    target.tv_msg_count = null;
  }
}
