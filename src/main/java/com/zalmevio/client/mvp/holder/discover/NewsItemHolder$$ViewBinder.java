/*
 * Fills NewsItemHolder's image and title fields from a news row layout, failing at bind time if
 * either id is missing. Both fields are cleared on unbind.
 */
package com.zalmevio.client.mvp.holder.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class NewsItemHolder$$ViewBinder<T extends NewsItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_news, "field 'iv_news'");
    target.iv_news = finder.castView(view, R.id.iv_news, "field 'iv_news'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.iv_news = null;
    target.tv_title = null;
  }
}
