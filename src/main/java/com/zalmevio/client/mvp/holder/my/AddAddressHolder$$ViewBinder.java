/*
 * Binds the add-address button of an AddAddressHolder from its source view and sets the field back
 * to null on unbind.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AddAddressHolder$$ViewBinder<T extends AddAddressHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails with the quoted field name when the layout lacks this id, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address'");
    target.btn_add_address = finder.castView(view, R.id.btn_add_address, "field 'btn_add_address'");
  }

  @Override public void unbind(T target) {
    target.btn_add_address = null;
  }
}
