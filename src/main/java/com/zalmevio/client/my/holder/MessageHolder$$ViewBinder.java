/*
 * Connects MessageHolder's icon and four text fields to views in the bound layout, and releases
 * them on unbind. bind must run before refreshUI touches any field. unbind sets each reference
 * back to null so the holder stops keeping the views alive.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MessageHolder$$ViewBinder<T extends MessageHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id under source and cast to its field type. findRequiredView fails with
   * the quoted field name if the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_type_icon, "field 'message_type_icon'");
    target.message_type_icon = finder.castView(view, R.id.message_type_icon, "field 'message_type_icon'");
    view = finder.findRequiredView(source, R.id.no_read_message, "field 'no_read_message'");
    target.no_read_message = finder.castView(view, R.id.no_read_message, "field 'no_read_message'");
    view = finder.findRequiredView(source, R.id.message_type_name, "field 'message_type_name'");
    target.message_type_name = finder.castView(view, R.id.message_type_name, "field 'message_type_name'");
    view = finder.findRequiredView(source, R.id.message_type_content, "field 'message_type_content'");
    target.message_type_content = finder.castView(view, R.id.message_type_content, "field 'message_type_content'");
    view = finder.findRequiredView(source, R.id.message_type_time, "field 'message_type_time'");
    target.message_type_time = finder.castView(view, R.id.message_type_time, "field 'message_type_time'");
  }

  /**
   * After this every field is null, so the holder must be bound again before refreshUI runs.
   */
  @Override public void unbind(T target) {
    target.message_type_icon = null;
    target.no_read_message = null;
    target.message_type_name = null;
    target.message_type_content = null;
    target.message_type_time = null;
  }
}
