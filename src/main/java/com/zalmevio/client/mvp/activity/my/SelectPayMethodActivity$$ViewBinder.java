/*
 * Connects SelectPayMethodActivity's confirm button, its two lists and its title bar to views in
 * the inflated layout. bind finds each id in the source, casts the view to the field's type and
 * assigns it to the target. unbind clears all four fields, so the target stops referencing the
 * views after unbinding.
 */
package com.zalmevio.client.mvp.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class SelectPayMethodActivity$$ViewBinder<T extends SelectPayMethodActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and is used when reporting a failed lookup or cast.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
    view = finder.findRequiredView(source, R.id.rv_pay_method, "field 'rv_pay_method'");
    target.rv_pay_method = finder.castView(view, R.id.rv_pay_method, "field 'rv_pay_method'");
    view = finder.findRequiredView(source, R.id.rv_delivery_method, "field 'rv_delivery_method'");
    target.rv_delivery_method = finder.castView(view, R.id.rv_delivery_method, "field 'rv_delivery_method'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.btn_sure = null;
    target.rv_pay_method = null;
    target.rv_delivery_method = null;
    target.gtl_base = null;
  }
}
