/*
 * Finds the three PayView rows and the confirm button of EnsureBookActivity in a source view by
 * id, casts each one to its field type and assigns it. Every lookup is required, so a missing id
 * or a wrong view type makes bind throw.
 */
package com.zalmevio.client.home.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.PayView;

public class EnsureBookActivity$$ViewBinder<T extends com.zalmevio.client.home.activity.EnsureBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_shop, "field 'pv_shop'");
    target.pv_shop = (PayView) finder.castView(view, R.id.pv_shop, "field 'pv_shop'");
    view = finder.findRequiredView(source, R.id.pv_service, "field 'pv_service'");
    target.pv_service = (PayView) finder.castView(view, R.id.pv_service, "field 'pv_service'");
    view = finder.findRequiredView(source, R.id.pv_phone, "field 'pv_phone'");
    target.pv_phone = (PayView) finder.castView(view, R.id.pv_phone, "field 'pv_phone'");
    view = finder.findRequiredView(source, R.id.btn_ensure_book, "field 'btn_ensure_book'");
    target.btn_ensure_book = (Button) finder.castView(view, R.id.btn_ensure_book, "field 'btn_ensure_book'");
  }

  /**
   * Sets all four fields back to null, releasing the views until the next bind.
   */
  @Override public void unbind(T target) {
    target.pv_shop = null;
    target.pv_service = null;
    target.pv_phone = null;
    target.btn_ensure_book = null;
  }
}
