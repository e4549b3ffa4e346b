/*
 * Binds the four views of the access page layout to AccessPageHolder's fields and releases them
 * again. bind looks up each id in source through the finder, which fails when a required view is
 * missing, and casts it to the field's type. unbind sets the same four fields back to null so the
 * holder no longer refers to the layout.
 */
package com.zalmevio.client.mvp.holder.access;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

public class AccessPageHolder$$ViewBinder<T extends AccessPageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_to_top, "field 'iv_to_top'");
    target.iv_to_top = (ImageView) finder.castView(view, R.id.iv_to_top, "field 'iv_to_top'");
    view = finder.findRequiredView(source, R.id.rv_access, "field 'rv_access'");
    target.rv_access = (RecyclerView) finder.castView(view, R.id.rv_access, "field 'rv_access'");
    view = finder.findRequiredView(source, R.id.psl_access, "field 'psl_access'");
    target.psl_access = (PageStatusLayout) finder.castView(view, R.id.psl_access, "field 'psl_access'");
    view = finder.findRequiredView(source, R.id.sv_access, "field 'sv_access'");
    target.sv_access = (SpringView) finder.castView(view, R.id.sv_access, "field 'sv_access'");
  }

  /**
   * Clears exactly the fields bind assigned, so a field added to one method must be added to the
   * other.
   */
  @Override public void unbind(T target) {
    target.iv_to_top = null;
    target.rv_access = null;
    target.psl_access = null;
    target.sv_access = null;
  }
}
