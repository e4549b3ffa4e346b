/*
 * Looks up KeepProjectHolder's label and icon views by id in a layout root, casts them to the
 * field types, and clears both fields on unbind.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class KeepProjectHolder$$ViewBinder<T extends KeepProjectHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails at this lookup, with the field name in the message.
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
    target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
  }

  @Override
  public void unbind(T target) {
    target.tv_service = null;
    target.iv_icon = null;
  }
}
