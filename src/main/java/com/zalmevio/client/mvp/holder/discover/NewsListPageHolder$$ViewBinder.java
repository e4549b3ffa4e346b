/*
 * Connects NewsListPageHolder's four fields to a page layout whose ids carry access names: the
 * recycler, status and spring view fields come from the rv_access, psl_access and sv_access ids.
 * Each lookup is required, so a missing id fails during bind, and unbind clears all four fields.
 */
package com.zalmevio.client.mvp.holder.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

public class NewsListPageHolder$$ViewBinder<T extends NewsListPageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_to_top, "field 'iv_to_top'");
    target.iv_to_top = finder.castView(view, R.id.iv_to_top, "field 'iv_to_top'");
    view = finder.findRequiredView(source, R.id.rv_access, "field 'rv_news'");
    target.rv_news = finder.castView(view, R.id.rv_access, "field 'rv_news'");
    view = finder.findRequiredView(source, R.id.psl_access, "field 'psl_news'");
    target.psl_news = finder.castView(view, R.id.psl_access, "field 'psl_news'");
    view = finder.findRequiredView(source, R.id.sv_access, "field 'sv_news'");
    target.sv_news = finder.castView(view, R.id.sv_access, "field 'sv_news'");
  }

  @Override public void unbind(T target) {
    target.iv_to_top = null;
    target.rv_news = null;
    target.psl_news = null;
    target.sv_news = null;
  }
}
