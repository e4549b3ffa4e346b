/*
 * Connects DiscoverFragment's three view fields to the views with matching ids inside source, and
 * clears the fields again on unbind.
 */
package com.zalmevio.client.mvp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.magicindicator.MagicIndicator;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is missing from source, so the layout must
    // contain all three ids. castView then casts the view to the type of the field it is assigned
    // to.
    view = finder.findRequiredView(source, R.id.gtl_discover, "field 'gtl_discover'");
    target.gtl_discover = finder.castView(view, R.id.gtl_discover, "field 'gtl_discover'");
    view = finder.findRequiredView(source, R.id.mi_news, "field 'mi_news'");
    target.mi_news = finder.castView(view, R.id.mi_news, "field 'mi_news'");
    view = finder.findRequiredView(source, R.id.vp_news, "field 'vp_news'");
    target.vp_news = finder.castView(view, R.id.vp_news, "field 'vp_news'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the old view tree be released. The fragment must not use these
    // fields again until bind runs.
    target.gtl_discover = null;
    target.mi_news = null;
    target.vp_news = null;
  }
}
