/*
 * Binds the thirteen views of the OBD order form onto the target activity's fields by resource id,
 * each through findRequiredView and then castView to the field's type; unbind sets all thirteen
 * fields back to null.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.OrderEditText;
import com.zalmevio.client.view.PayView;

public class OrderOBDActivity$$ViewBinder<T extends OrderOBDActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the inflated layout that OrderOBDActivity.getContentView passes to
   * ButterKnife.bind. The description string names the field in the error raised when a required
   * view is missing or has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Four PayView rows follow, for product, amount, address header and city; the activity gives
    // them titles, icons and content.
    view = finder.findRequiredView(source, R.id.order_shop, "field 'order_shop'");
    target.order_shop = finder.<PayView>castView(view, R.id.order_shop, "field 'order_shop'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'order_money'");
    target.order_money = finder.<PayView>castView(view, R.id.order_money, "field 'order_money'");
    view = finder.findRequiredView(source, R.id.order_address, "field 'order_address'");
    target.order_address = finder.<PayView>castView(view, R.id.order_address, "field 'order_address'");
    view = finder.findRequiredView(source, R.id.order_city, "field 'order_city'");
    target.order_city = finder.<PayView>castView(view, R.id.order_city, "field 'order_city'");
    // Three OrderEditText inputs, which uploadUserInfo reads as the recipient name, the phone
    // number and the detailed address.
    view = finder.findRequiredView(source, R.id.order_details_user_ov, "field 'order_details_user_ov'");
    target.order_details_user_ov = finder.<OrderEditText>castView(view, R.id.order_details_user_ov, "field 'order_details_user_ov'");
    view = finder.findRequiredView(source, R.id.order_details_phone_ov, "field 'order_details_phone_ov'");
    target.order_details_phone_ov = finder.<OrderEditText>castView(view, R.id.order_details_phone_ov, "field 'order_details_phone_ov'");
    view = finder.findRequiredView(source, R.id.order_details_ov, "field 'order_details_ov'");
    target.order_details_ov = finder.<OrderEditText>castView(view, R.id.order_details_ov, "field 'order_details_ov'");
    // The submit button and the radio group from which uploadUserInfo reads the chosen payment
    // option.
    view = finder.findRequiredView(source, R.id.order_btn, "field 'order_btn'");
    target.order_btn = finder.<Button>castView(view, R.id.order_btn, "field 'order_btn'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'order_type'");
    target.order_type = finder.<RadioGroup>castView(view, R.id.order_type, "field 'order_type'");
    // Referrer inputs for account, name and phone, followed by the PayView header shown above
    // them.
    view = finder.findRequiredView(source, R.id.oet_refer_acc, "field 'oet_refer_acc'");
    target.oet_refer_acc = finder.<OrderEditText>castView(view, R.id.oet_refer_acc, "field 'oet_refer_acc'");
    view = finder.findRequiredView(source, R.id.oet_refer_name, "field 'oet_refer_name'");
    target.oet_refer_name = finder.<OrderEditText>castView(view, R.id.oet_refer_name, "field 'oet_refer_name'");
    view = finder.findRequiredView(source, R.id.oet_refer_phone, "field 'oet_refer_phone'");
    target.oet_refer_phone = finder.<OrderEditText>castView(view, R.id.oet_refer_phone, "field 'oet_refer_phone'");
    view = finder.findRequiredView(source, R.id.pv_referrer, "field 'pv_referrer'");
    target.pv_referrer = finder.<PayView>castView(view, R.id.pv_referrer, "field 'pv_referrer'");
  }

  /**
   * Clears every bound reference, so the activity no longer holds views from the layout after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.order_shop = null;
    target.order_money = null;
    target.order_address = null;
    target.order_city = null;
    target.order_details_user_ov = null;
    target.order_details_phone_ov = null;
    target.order_details_ov = null;
    target.order_btn = null;
    target.order_type = null;
    target.oet_refer_acc = null;
    target.oet_refer_name = null;
    target.oet_refer_phone = null;
    target.pv_referrer = null;
  }
}
