/*
 * Wires the seven views of an address row into an AddressHolder's fields and later clears them.
 * bind resolves each id inside the source with findRequiredView, then castView converts the view
 * to the field's declared type: TextView, CheckBox or RelativeLayout. unbind sets the same fields
 * back to null, so the holder stops referencing the view tree.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AddressHolder$$ViewBinder<T extends AddressHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here with a message
   * naming the field instead of producing a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.cb_default_address, "field 'cb_default_address'");
    target.cb_default_address = finder.castView(view, R.id.cb_default_address, "field 'cb_default_address'");
    view = finder.findRequiredView(source, R.id.rl_address_item, "field 'rl_address_item'");
    target.rl_address_item = finder.castView(view, R.id.rl_address_item, "field 'rl_address_item'");
  }

  /**
   * Must clear exactly the fields bind assigns; a field added to bind but left out here would keep
   * holding its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_delete = null;
    target.tv_edit = null;
    target.cb_default_address = null;
    target.rl_address_item = null;
  }
}
