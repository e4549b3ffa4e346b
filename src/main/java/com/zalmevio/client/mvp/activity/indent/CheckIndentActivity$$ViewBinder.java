/*
 * Binds the 22 views of CheckIndentActivity's layout to its matching fields and later clears those
 * fields again. bind looks up each view by resource id in source through the ButterKnife Finder,
 * casts it to the field's declared type and assigns it to the target. unbind sets the same 22
 * fields back to null, so the activity stops holding its views. The field list in bind, the field
 * list in unbind and the @Bind fields in the activity must name the same fields, and bind must run
 * before any code reads those fields.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * The type bound T lets this binder serve CheckIndentActivity or any subclass, because every
 * assigned field is declared on CheckIndentActivity.
 */
public class CheckIndentActivity$$ViewBinder<T extends CheckIndentActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids stops binding at that view. The
   * quoted description names the field in the library's error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries each found view into the castView
    // call that follows.
    View view;
    // findRequiredView searches source, which is the activity or view given by the caller, and
    // fails instead of returning null when the id is absent.
    view = finder.findRequiredView(source, R.id.civ_add_address, "field 'civ_add_address'");
    // castView converts the found view to the declared type of civ_add_address, here
    // CustomerItemView, and fails with the field description if the view has a different class.
    target.civ_add_address = finder.castView(view, R.id.civ_add_address, "field 'civ_add_address'");
    view = finder.findRequiredView(source, R.id.rl_add_address, "field 'rl_add_address'");
    target.rl_add_address = finder.castView(view, R.id.rl_add_address, "field 'rl_add_address'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_goods_count = finder.castView(view, R.id.tv_goods_count, "field 'tv_goods_count'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.rl_select_method, "field 'rl_select_method'");
    target.rl_select_method = finder.castView(view, R.id.rl_select_method, "field 'rl_select_method'");
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tv_pay_method'");
    target.tv_pay_method = finder.castView(view, R.id.tv_pay_method, "field 'tv_pay_method'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tv_express'");
    target.tv_express = finder.castView(view, R.id.tv_express, "field 'tv_express'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'iv_good'");
    target.iv_good = finder.castView(view, R.id.iv_good, "field 'iv_good'");
    view = finder.findRequiredView(source, R.id.civ_check_indent_carriage, "field 'civ_check_indent_carriage'");
    target.civ_check_indent_carriage = finder.castView(view, R.id.civ_check_indent_carriage, "field 'civ_check_indent_carriage'");
    view = finder.findRequiredView(source, R.id.civ_check_indent_price, "field 'civ_check_indent_price'");
    target.civ_check_indent_price = finder.castView(view, R.id.civ_check_indent_price, "field 'civ_check_indent_price'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
    view = finder.findRequiredView(source, R.id.tv_contact_detail, "field 'tv_contact_detail'");
    target.tv_contact_detail = finder.castView(view, R.id.tv_contact_detail, "field 'tv_contact_detail'");
    view = finder.findRequiredView(source, R.id.civ_indent_coupon, "field 'civ_indent_coupon'");
    target.civ_indent_coupon = finder.castView(view, R.id.civ_indent_coupon, "field 'civ_indent_coupon'");
    view = finder.findRequiredView(source, R.id.tv_address_hint, "field 'tv_address_hint'");
    target.tv_address_hint = finder.castView(view, R.id.tv_address_hint, "field 'tv_address_hint'");
    view = finder.findRequiredView(source, R.id.tv_check_indent_create, "field 'tv_check_indent_create'");
    target.tv_check_indent_create = finder.castView(view, R.id.tv_check_indent_create, "field 'tv_check_indent_create'");
    view = finder.findRequiredView(source, R.id.et_order_message, "field 'et_order_message'");
    target.et_order_message = finder.castView(view, R.id.et_order_message, "field 'et_order_message'");
    view = finder.findRequiredView(source, R.id.tv_good_group, "field 'tv_good_group'");
    target.tv_good_group = finder.castView(view, R.id.tv_good_group, "field 'tv_good_group'");
    view = finder.findRequiredView(source, R.id.civ_coupon_price, "field 'civ_coupon_price'");
    target.civ_coupon_price = finder.castView(view, R.id.civ_coupon_price, "field 'civ_coupon_price'");
    // gtl_base is the title bar that the activity returns from getTitleBar, so it has to be bound
    // before the base class asks for it.
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.civ_invite, "field 'civ_invite'");
    target.civ_invite = finder.castView(view, R.id.civ_invite, "field 'civ_invite'");
  }

  /**
   * Clears the fields in the same order they were bound. After this runs, any access to these
   * views through the activity sees null, so callbacks that arrive after unbind must not touch
   * them.
   */
  @Override
  public void unbind(T target) {
    target.civ_add_address = null;
    target.rl_add_address = null;
    target.tv_goods_name = null;
    target.tv_goods_count = null;
    target.tv_goods_price = null;
    target.rl_select_method = null;
    target.tv_pay_method = null;
    target.tv_express = null;
    target.iv_good = null;
    target.civ_check_indent_carriage = null;
    target.civ_check_indent_price = null;
    target.tv_total_price = null;
    target.tv_contact_name = null;
    target.tv_contact_detail = null;
    target.civ_indent_coupon = null;
    target.tv_address_hint = null;
    target.tv_check_indent_create = null;
    target.et_order_message = null;
    target.tv_good_group = null;
    target.civ_coupon_price = null;
    target.gtl_base = null;
    target.civ_invite = null;
  }
}
