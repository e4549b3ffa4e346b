/*
 * Attaches MessageActivity's list, page-status and title views from the layout in bind, and nulls
 * those three fields in unbind. Each field is assigned directly, so none of them can be private.
 */
package com.zalmevio.client.mvp.activity.message;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class MessageActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.message.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an exception quoting the field description; a
    // view of the wrong type fails in castView the same way.
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lv_message'");
    target.lv_message = (ListView) finder.castView(view, R.id.lv_message, "field 'lv_message'");
    view = finder.findRequiredView(source, R.id.psl_message, "field 'psl_message'");
    target.psl_message = (PageStatusLayout) finder.castView(view, R.id.psl_message, "field 'psl_message'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override
  public void unbind(T target) {
    target.lv_message = null;
    target.psl_message = null;
    target.gtl_base = null;
  }
}
