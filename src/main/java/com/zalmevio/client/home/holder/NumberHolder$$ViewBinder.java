/*
 * Looks up NumberHolder's indicator image and code text views by id, casts each to its field type,
 * and sets both to null on unbind.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class NumberHolder$$ViewBinder<T extends NumberHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails at this lookup, with the field name given in the message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_number = null;
  }
}
