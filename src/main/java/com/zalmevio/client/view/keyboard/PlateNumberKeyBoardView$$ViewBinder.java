/*
 * Binds the RecyclerView with id rv and the TextView with id tv_sure into the target's fields,
 * failing with the field description if either id is missing, and nulls both on unbind.
 */
package com.zalmevio.client.view.keyboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class PlateNumberKeyBoardView$$ViewBinder<T extends com.zalmevio.client.view.keyboard.PlateNumberKeyBoardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.<RecyclerView>castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.<TextView>castView(view, R.id.tv_sure, "field 'tv_sure'");
  }

  /**
   * Releases both view references so the target no longer holds them.
   */
  @Override public void unbind(T target) {
    target.rv = null;
    target.tv_sure = null;
  }
}
