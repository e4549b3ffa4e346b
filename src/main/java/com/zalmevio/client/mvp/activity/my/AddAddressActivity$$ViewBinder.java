/*
 * Wires the views of the add-address screen into an AddAddressActivity target. bind looks up each
 * of seven required view IDs in the source, casts the view to the declared widget type and stores
 * it in the field of the same name; unbind nulls the same seven fields. The IDs and field names
 * match the @Bind annotations on the activity, so the layout must already be set when bind runs.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class AddAddressActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a description string that the finder uses to name the field when the
    // view is missing from the source or has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_add_contact, "field 'll_add_contact'");
    target.ll_add_contact = (LinearLayout) finder.castView(view, R.id.ll_add_contact, "field 'll_add_contact'");
    view = finder.findRequiredView(source, R.id.civ_area, "field 'civ_area'");
    target.civ_area = (CarItemView) finder.castView(view, R.id.civ_area, "field 'civ_area'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'et_detail_address'");
    target.et_detail_address = (EditText) finder.castView(view, R.id.et_detail_address, "field 'et_detail_address'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.sw_address, "field 'sw_address'");
    target.sw_address = (Switch) finder.castView(view, R.id.sw_address, "field 'sw_address'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Only the target's references are cleared so the views can be released; the target object
   * itself and the views are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.ll_add_contact = null;
    target.civ_area = null;
    target.et_detail_address = null;
    target.et_phone = null;
    target.et_name = null;
    target.sw_address = null;
    target.gtl_base = null;
  }
}
