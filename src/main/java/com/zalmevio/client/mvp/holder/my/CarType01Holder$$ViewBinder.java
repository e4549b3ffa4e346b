/*
 * Binds the single name text view of a CarType01Holder from its source view and nulls it on
 * unbind; a missing view fails with the quoted field name.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarType01Holder$$ViewBinder<T extends CarType01Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txsz_name01, "field 'txsz_name01'");
    target.txsz_name01 = finder.castView(view, R.id.txsz_name01, "field 'txsz_name01'");
  }

  @Override public void unbind(T target) {
    target.txsz_name01 = null;
  }
}
