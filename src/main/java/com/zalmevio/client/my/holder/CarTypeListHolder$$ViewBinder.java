/*
 * Wires CarTypeListHolder's name TextView, row RelativeLayout and state CheckBox. bind finds each
 * required view by id in the source and casts it to its field type, and unbind nulls all three so
 * the holder releases them.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarTypeListHolder$$ViewBinder<T extends com.zalmevio.client.my.holder.CarTypeListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails at once with the quoted field named, not later in refreshUI.
    view = finder.findRequiredView(source, R.id.txsz_name, "field 'txsz_name'");
    target.txsz_name = finder.castView(view, R.id.txsz_name, "field 'txsz_name'");
    view = finder.findRequiredView(source, R.id.tixing_item_rt, "field 'tixing_item_rt'");
    target.tixing_item_rt = finder.castView(view, R.id.tixing_item_rt, "field 'tixing_item_rt'");
    view = finder.findRequiredView(source, R.id.txsz_state, "field 'txsz_state'");
    target.txsz_state = finder.castView(view, R.id.txsz_state, "field 'txsz_state'");
  }

  /**
   * Clears in the same order as bind; none of the three is kept.
   */
  @Override public void unbind(T target) {
    target.txsz_name = null;
    target.tixing_item_rt = null;
    target.txsz_state = null;
  }
}
