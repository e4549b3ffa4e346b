/*
 * Wires the views of an order-list row into an IndentListHolder and releases them again. bind
 * looks up each of twelve views by resource id in the source, casts it to the field's type and
 * stores it on the target. unbind sets the same twelve fields back to null. ButterKnife.bind in
 * IndentListHolder.createView reaches the holder's @Bind fields through this class, so a field
 * added there with no matching pair of lines here stays null.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * The bound T lets a subclass of IndentListHolder use this binder too, and the fields are assigned
 * directly, so they must not be private in the holder.
 */
public class IndentListHolder$$ViewBinder<T extends IndentListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not found in the
    // source, so every id here must exist in the item_indent_list layout that createView inflates.
    // castView fails the same way when the view is not of the field's type, for example an
    // ImageView id bound to a TextView field.
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
    target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
    view = finder.findRequiredView(source, R.id.iv_service_icon, "field 'iv_service_icon'");
    target.iv_service_icon = finder.castView(view, R.id.iv_service_icon, "field 'iv_service_icon'");
    view = finder.findRequiredView(source, R.id.iv_indent_arrow, "field 'iv_indent_arrow'");
    target.iv_indent_arrow = finder.castView(view, R.id.iv_indent_arrow, "field 'iv_indent_arrow'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_indent_status, "field 'tv_indent_status'");
    target.tv_indent_status = finder.castView(view, R.id.tv_indent_status, "field 'tv_indent_status'");
    view = finder.findRequiredView(source, R.id.tv_orderRealPrice, "field 'tv_orderRealPrice'");
    target.tv_orderRealPrice = finder.castView(view, R.id.tv_orderRealPrice, "field 'tv_orderRealPrice'");
    view = finder.findRequiredView(source, R.id.btn_last, "field 'btn_last'");
    target.btn_last = finder.castView(view, R.id.btn_last, "field 'btn_last'");
    view = finder.findRequiredView(source, R.id.btn_before_last, "field 'btn_before_last'");
    target.btn_before_last = finder.castView(view, R.id.btn_before_last, "field 'btn_before_last'");
    view = finder.findRequiredView(source, R.id.iv_business_icon, "field 'iv_business_icon'");
    target.iv_business_icon = finder.castView(view, R.id.iv_business_icon, "field 'iv_business_icon'");
    view = finder.findRequiredView(source, R.id.rl_indent_list_shopinfo, "field 'rl_indent_list_shopinfo'");
    target.rl_indent_list_shopinfo = finder.castView(view, R.id.rl_indent_list_shopinfo, "field 'rl_indent_list_shopinfo'");
    view = finder.findRequiredView(source, R.id.rl_item_menu, "field 'rl_item_menu'");
    target.rl_item_menu = finder.castView(view, R.id.rl_item_menu, "field 'rl_item_menu'");
    view = finder.findRequiredView(source, R.id.tv_service_count, "field 'tv_service_count'");
    target.tv_service_count = finder.castView(view, R.id.tv_service_count, "field 'tv_service_count'");
  }

  /**
   * Clears exactly the twelve fields that bind set, so the holder drops its references to the row
   * views. Any use of them in bindData after this throws a NullPointerException until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.tv_business_name = null;
    target.iv_service_icon = null;
    target.iv_indent_arrow = null;
    target.tv_service_name = null;
    target.tv_indent_status = null;
    target.tv_orderRealPrice = null;
    target.btn_last = null;
    target.btn_before_last = null;
    target.iv_business_icon = null;
    target.rl_indent_list_shopinfo = null;
    target.rl_item_menu = null;
    target.tv_service_count = null;
  }
}
