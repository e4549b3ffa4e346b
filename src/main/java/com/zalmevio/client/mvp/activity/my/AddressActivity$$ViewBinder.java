/*
 * Binds the three required views of the address-list screen (rv_address, gtl_base, psl_address)
 * from the source into an AddressActivity, and unbind clears the same three fields. If an ID is
 * missing from the source or its view has the wrong type, bind fails with an error that names the
 * field from its description string.
 */
package com.zalmevio.client.mvp.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class AddressActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rv_address'");
    target.rv_address = (RecyclerView) finder.castView(view, R.id.rv_address, "field 'rv_address'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.psl_address, "field 'psl_address'");
    target.psl_address = (PageStatusLayout) finder.castView(view, R.id.psl_address, "field 'psl_address'");
  }

  /**
   * Only the target's field references are dropped; the views themselves are not changed.
   */
  @Override
  public void unbind(T target) {
    target.rv_address = null;
    target.gtl_base = null;
    target.psl_address = null;
  }
}
