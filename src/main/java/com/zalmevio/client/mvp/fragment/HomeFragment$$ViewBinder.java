/*
 * Connects HomeFragment's five view fields to the views with matching ids in source and clears
 * them on unbind. The five views are the title bar container, the SpringView, the
 * NestedScrollView, the PageStatusLayout and the content LinearLayout.
 */
package com.zalmevio.client.mvp.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent, so the layout must hold all five ids.
    // castView checks that each view fits the declared type of its field.
    view = finder.findRequiredView(source, R.id.rl_home_title_bar, "field 'rl_home_title_bar'");
    target.rl_home_title_bar = finder.castView(view, R.id.rl_home_title_bar, "field 'rl_home_title_bar'");
    view = finder.findRequiredView(source, R.id.sv_home, "field 'sv_home'");
    target.sv_home = finder.castView(view, R.id.sv_home, "field 'sv_home'");
    view = finder.findRequiredView(source, R.id.scv_home, "field 'scv_home'");
    target.scv_home = finder.castView(view, R.id.scv_home, "field 'scv_home'");
    view = finder.findRequiredView(source, R.id.psl_home, "field 'psl_home'");
    target.psl_home = finder.castView(view, R.id.psl_home, "field 'psl_home'");
    view = finder.findRequiredView(source, R.id.ll_home, "field 'll_home'");
    target.ll_home = finder.castView(view, R.id.ll_home, "field 'll_home'");
  }

  @Override
  public void unbind(T target) {
    // Only these five references are cleared. HomeFragment's holder fields and their views are not
    // reset here, so they keep whatever they held from the earlier view.
    target.rl_home_title_bar = null;
    target.sv_home = null;
    target.scv_home = null;
    target.psl_home = null;
    target.ll_home = null;
  }
}
