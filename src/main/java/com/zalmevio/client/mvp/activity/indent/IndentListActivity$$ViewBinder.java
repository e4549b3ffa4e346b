/*
 * Binds an IndentListActivity's four annotated view fields under the ButterKnife binder contract.
 * bind looks up each id in the source, throws if one is absent, and casts it to the field's type.
 * unbind sets those fields back to null.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class IndentListActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.indent.IndentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding order has no effect; each view is looked up independently by its id.
    view = finder.findRequiredView(source, R.id.lv_indent_list, "field 'lv_indent_list'");
    target.lv_indent_list = finder.castView(view, R.id.lv_indent_list, "field 'lv_indent_list'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.sv_indent_list, "field 'sv_indent_list'");
    target.sv_indent_list = finder.castView(view, R.id.sv_indent_list, "field 'sv_indent_list'");
    view = finder.findRequiredView(source, R.id.psl_indent_list, "field 'psl_indent_list'");
    target.psl_indent_list = finder.castView(view, R.id.psl_indent_list, "field 'psl_indent_list'");
  }

  @Override
  public void unbind(T target) {
    target.lv_indent_list = null;
    target.gtl_base = null;
    target.sv_indent_list = null;
    target.psl_indent_list = null;
  }
}
