/*
 * Binds CarType01Holder's single name TextView by id from the source, failing if it is missing,
 * and unbind clears that field to null.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarType01Holder$$ViewBinder<T extends com.zalmevio.client.my.holder.CarType01Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txsz_name01, "field 'txsz_name01'");
    target.txsz_name01 = finder.castView(view, R.id.txsz_name01, "field 'txsz_name01'");
  }

  @Override public void unbind(T target) {
    target.txsz_name01 = null;
  }
}
