/*
 * Fills the two entry layouts of a HomeEnterHolder from its item view, and nulls them on unbind.
 * Each view is looked up by id and cast to LinearLayout, failing with the field name in the
 * message if it is missing.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HomeEnterHolder$$ViewBinder<T extends HomeEnterHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the holder's constructor, so both fields are set before any refresh.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_maintain_manual, "field 'll_maintain_manual'");
    target.ll_maintain_manual = finder.castView(view, R.id.ll_maintain_manual, "field 'll_maintain_manual'");
    view = finder.findRequiredView(source, R.id.ll_maintain_plan, "field 'll_maintain_plan'");
    target.ll_maintain_plan = finder.castView(view, R.id.ll_maintain_plan, "field 'll_maintain_plan'");
  }

  @Override public void unbind(T target) {
    target.ll_maintain_manual = null;
    target.ll_maintain_plan = null;
  }
}
