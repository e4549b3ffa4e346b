/*
 * Binds the recommendation pager and the "more" text view of a RecommendBusinessHolder from the
 * source view, and nulls both fields on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class RecommendBusinessHolder$$ViewBinder<T extends RecommendBusinessHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when its id is missing, so the view passed to
    // ButterKnife.bind must contain both ids.
    view = finder.findRequiredView(source, R.id.vp_recommend, "field 'vp_recommend'");
    target.vp_recommend = finder.castView(view, R.id.vp_recommend, "field 'vp_recommend'");
    view = finder.findRequiredView(source, R.id.tv_more_business, "field 'tv_more_business'");
    target.tv_more_business = finder.castView(view, R.id.tv_more_business, "field 'tv_more_business'");
  }

  @Override public void unbind(T target) {
    target.vp_recommend = null;
    target.tv_more_business = null;
  }
}
