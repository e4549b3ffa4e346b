/*
 * Connects the payment screen's fields to the views of its layout and clears them again. bind
 * looks up six view ids in source through the finder, casts each view to its field's type and
 * stores it on the target. unbind sets the same six fields back to null. The quoted field label
 * goes with each lookup and cast, so a missing id or a wrong view type is reported against the
 * field that needed it.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.MyFramentView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class SimplePayActivity$$ViewBinder<T extends SimplePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is first fetched as a plain View and only then cast to the declared type, so a
    // missing view and a view of the wrong class are separate failures with the same label.
    view = (View) finder.findRequiredView(source, R.id.mfv_simple_price, "field 'mfv_simple_price'");
    target.mfv_simple_price = (MyFramentView) finder.castView(view, R.id.mfv_simple_price, "field 'mfv_simple_price'");
    view = (View) finder.findRequiredView(source, R.id.v2_simpay_type, "field 'v2_simpay_type'");
    target.v2_simpay_type = (RadioGroup) finder.castView(view, R.id.v2_simpay_type, "field 'v2_simpay_type'");
    view = (View) finder.findRequiredView(source, R.id.v2_simpay_btn, "field 'v2_simpay_btn'");
    target.v2_simpay_btn = (Button) finder.castView(view, R.id.v2_simpay_btn, "field 'v2_simpay_btn'");
    view = (View) finder.findRequiredView(source, R.id.rl_tv_simple_paying_agent, "field 'rl_tv_simple_paying_agent'");
    target.rl_tv_simple_paying_agent = (RelativeLayout) finder.castView(view, R.id.rl_tv_simple_paying_agent, "field 'rl_tv_simple_paying_agent'");
    view = (View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = (View) finder.findRequiredView(source, R.id.psl_simple_pay, "field 'psl_simple_pay'");
    target.psl_simple_pay = (PageStatusLayout) finder.castView(view, R.id.psl_simple_pay, "field 'psl_simple_pay'");
  }

  /**
   * Unbinding nulls every field that bind filled, so the target keeps no references to the views
   * after it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.mfv_simple_price = null;
    target.v2_simpay_type = null;
    target.v2_simpay_btn = null;
    target.rl_tv_simple_paying_agent = null;
    target.gtl_base = null;
    target.psl_simple_pay = null;
  }
}
