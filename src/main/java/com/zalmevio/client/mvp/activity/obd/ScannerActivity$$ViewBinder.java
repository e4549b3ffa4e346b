/*
 * Binds the QR scanner view under id zxingview to mQRCodeView and the title bar to gtl_base,
 * failing if either is missing from the layout, and nulls both fields on unbind.
 */
package com.zalmevio.client.mvp.activity.obd;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ScannerActivity$$ViewBinder<T extends ScannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.mQRCodeView = null;
    target.gtl_base = null;
  }
}
