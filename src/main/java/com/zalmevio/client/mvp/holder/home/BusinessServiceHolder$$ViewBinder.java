/*
 * Finds the nine views of a service row in the given source, stores them in
 * BusinessServiceHolder's fields, and nulls those same fields when unbinding. Each lookup goes
 * through findRequiredView, which stops with an error quoting the field description if the id is
 * absent from the source. Typed fields are converted with castView.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class BusinessServiceHolder$$ViewBinder<T extends BusinessServiceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_service_detail, "field 'tv_service_detail'");
    target.tv_service_detail = finder.castView(view, R.id.tv_service_detail, "field 'tv_service_detail'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tv_real_price'");
    target.tv_real_price = finder.castView(view, R.id.tv_real_price, "field 'tv_real_price'");
    view = finder.findRequiredView(source, R.id.cb_service, "field 'cb_service'");
    target.cb_service = finder.castView(view, R.id.cb_service, "field 'cb_service'");
    // ll_service_item is the row whose click listener in the holder reports the row position.
    view = finder.findRequiredView(source, R.id.ll_service_item, "field 'll_service_item'");
    target.ll_service_item = finder.castView(view, R.id.ll_service_item, "field 'll_service_item'");
    view = finder.findRequiredView(source, R.id.tv_goto_detail, "field 'tv_goto_detail'");
    target.tv_goto_detail = finder.castView(view, R.id.tv_goto_detail, "field 'tv_goto_detail'");
    // view_blank is declared as a plain View, so the found view is assigned without castView and
    // no type conversion can fail for it.
    view = finder.findRequiredView(source, R.id.view_blank, "field 'view_blank'");
    target.view_blank = view;
  }

  /**
   * Clears every reference set in bind, so the holder no longer keeps the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_service_type = null;
    target.tv_service_name = null;
    target.tv_service_detail = null;
    target.tv_price = null;
    target.tv_real_price = null;
    target.cb_service = null;
    target.ll_service_item = null;
    target.tv_goto_detail = null;
    target.view_blank = null;
  }
}
