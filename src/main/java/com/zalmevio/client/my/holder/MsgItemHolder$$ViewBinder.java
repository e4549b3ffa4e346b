/*
 * Connects MsgItemHolder's nine fields to views in the bound layout: the header texts and icon,
 * plus the one-link and two-link layouts with their labels. unbind nulls them again.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MsgItemHolder$$ViewBinder<T extends MsgItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. Each findRequiredView fails with the quoted field name when the id
   * is missing. castView converts the found View to the field's declared type, so a view of a
   * different type fails here rather than later in refreshUI.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_base_name, "field 'message_base_name'");
    target.message_base_name = finder.castView(view, R.id.message_base_name, "field 'message_base_name'");
    view = finder.findRequiredView(source, R.id.message_base_icon, "field 'message_base_icon'");
    target.message_base_icon = finder.castView(view, R.id.message_base_icon, "field 'message_base_icon'");
    view = finder.findRequiredView(source, R.id.message_base_time, "field 'message_base_time'");
    target.message_base_time = finder.castView(view, R.id.message_base_time, "field 'message_base_time'");
    view = finder.findRequiredView(source, R.id.message_base_content, "field 'message_base_content'");
    target.message_base_content = finder.castView(view, R.id.message_base_content, "field 'message_base_content'");
    // message_base_one and message_base_two are the RelativeLayout containers that refreshUI shows
    // or hides according to how many links a message has.
    view = finder.findRequiredView(source, R.id.message_base_one, "field 'message_base_one'");
    target.message_base_one = finder.castView(view, R.id.message_base_one, "field 'message_base_one'");
    view = finder.findRequiredView(source, R.id.message_base_one_name, "field 'message_base_one_name'");
    target.message_base_one_name = finder.castView(view, R.id.message_base_one_name, "field 'message_base_one_name'");
    view = finder.findRequiredView(source, R.id.message_base_two, "field 'message_base_two'");
    target.message_base_two = finder.castView(view, R.id.message_base_two, "field 'message_base_two'");
    view = finder.findRequiredView(source, R.id.message_base_two_tv1, "field 'message_base_two_tv1'");
    target.message_base_two_tv1 = finder.castView(view, R.id.message_base_two_tv1, "field 'message_base_two_tv1'");
    view = finder.findRequiredView(source, R.id.message_base_two_tv2, "field 'message_base_two_tv2'");
    target.message_base_two_tv2 = finder.castView(view, R.id.message_base_two_tv2, "field 'message_base_two_tv2'");
  }

  /**
   * Every field bound above is cleared, so after unbind the holder keeps no view references and
   * refreshUI must not run until bind is called again.
   */
  @Override public void unbind(T target) {
    target.message_base_name = null;
    target.message_base_icon = null;
    target.message_base_time = null;
    target.message_base_content = null;
    target.message_base_one = null;
    target.message_base_one_name = null;
    target.message_base_two = null;
    target.message_base_two_tv1 = null;
    target.message_base_two_tv2 = null;
  }
}
