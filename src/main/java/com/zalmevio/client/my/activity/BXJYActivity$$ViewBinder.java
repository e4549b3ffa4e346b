/*
 * Binds BXJYActivity's single RelativeLayout rl_rescue by resource ID, throwing with the field's
 * name if it is missing, and nulls it on unbind.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class BXJYActivity$$ViewBinder<T extends BXJYActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_rescue, "field 'rl_rescue'");
    target.rl_rescue = finder.castView(view, R.id.rl_rescue, "field 'rl_rescue'");
  }

  @Override public void unbind(T target) {
    target.rl_rescue = null;
  }
}
