/*
 * Fills SystemItemHolder's content text and status icon fields from an inflated row layout and
 * clears them on unbind. Each lookup is required, so a layout missing either id fails during bind
 * instead of leaving a null field.
 */
package com.zalmevio.client.mvp.holder.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SystemItemHolder$$ViewBinder<T extends SystemItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.iv_status = null;
  }
}
