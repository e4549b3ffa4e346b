/*
 * Connects DetailTypeMessageActivity's four view fields to the views of its inflated layout, and
 * clears them again. bind looks up each id in source, casts the view to the field's type and
 * assigns it straight to the field, so those fields cannot be private. unbind sets the same four
 * fields back to null.
 */
package com.zalmevio.client.mvp.activity.message;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

public class DetailTypeMessageActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.message.DetailTypeMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent from the layout, findRequiredView fails with an exception quoting this
    // description string, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.lv_message_list, "field 'lv_message_list'");
    target.lv_message_list = (ListView) finder.castView(view, R.id.lv_message_list, "field 'lv_message_list'");
    view = finder.findRequiredView(source, R.id.psl_message_list, "field 'psl_message_list'");
    target.psl_message_list = (PageStatusLayout) finder.castView(view, R.id.psl_message_list, "field 'psl_message_list'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.sv_message, "field 'sv_message'");
    target.sv_message = (SpringView) finder.castView(view, R.id.sv_message, "field 'sv_message'");
  }

  @Override
  public void unbind(T target) {
    target.lv_message_list = null;
    target.psl_message_list = null;
    target.gtl_base = null;
    target.sv_message = null;
  }
}
