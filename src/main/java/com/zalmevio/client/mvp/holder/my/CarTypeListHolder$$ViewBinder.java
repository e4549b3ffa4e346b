/*
 * Binds the name text, row container and state checkbox of a CarTypeListHolder from the source
 * view, and nulls all three on unbind. Each lookup is required, so a missing id fails with the
 * quoted field name.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarTypeListHolder$$ViewBinder<T extends CarTypeListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txsz_name, "field 'txsz_name'");
    target.txsz_name = finder.castView(view, R.id.txsz_name, "field 'txsz_name'");
    view = finder.findRequiredView(source, R.id.tixing_item_rt, "field 'tixing_item_rt'");
    target.tixing_item_rt = finder.castView(view, R.id.tixing_item_rt, "field 'tixing_item_rt'");
    view = finder.findRequiredView(source, R.id.txsz_state, "field 'txsz_state'");
    target.txsz_state = finder.castView(view, R.id.txsz_state, "field 'txsz_state'");
  }

  /**
   * Clears the same three fields that bind assigns; keep both methods in step when a view is
   * added.
   */
  @Override public void unbind(T target) {
    target.txsz_name = null;
    target.tixing_item_rt = null;
    target.txsz_state = null;
  }
}
