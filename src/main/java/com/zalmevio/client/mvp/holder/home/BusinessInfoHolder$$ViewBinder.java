/*
 * Looks up each of the nine views named by BusinessInfoHolder's @Bind fields in the given source
 * and writes them into those fields, then clears the same fields on unbind. bind resolves every
 * view through the Finder's findRequiredView, so an id absent from the source stops binding with
 * an error that carries the quoted field description. castView converts each found view to the
 * field's declared type. unbind nulls exactly the fields that bind set, so the holder stops
 * referencing the views.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class BusinessInfoHolder$$ViewBinder<T extends BusinessInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_business_score, "field 'tv_business_score'");
    target.tv_business_score = finder.castView(view, R.id.tv_business_score, "field 'tv_business_score'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
    target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
    // The layout id tv_business_address fills the field tv_business_detail, and the description
    // names the field rather than the id, so an error here mentions tv_business_detail.
    view = finder.findRequiredView(source, R.id.tv_business_address, "field 'tv_business_detail'");
    target.tv_business_detail = finder.castView(view, R.id.tv_business_address, "field 'tv_business_detail'");
    view = finder.findRequiredView(source, R.id.tv_access_count, "field 'tv_access_count'");
    target.tv_access_count = finder.castView(view, R.id.tv_access_count, "field 'tv_access_count'");
    view = finder.findRequiredView(source, R.id.tv_business_time, "field 'tv_business_time'");
    target.tv_business_time = finder.castView(view, R.id.tv_business_time, "field 'tv_business_time'");
    // The id iv_call goes into tv_call, which is declared as an ImageView, so castView yields an
    // ImageView here.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'tv_call'");
    target.tv_call = finder.castView(view, R.id.iv_call, "field 'tv_call'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
    view = finder.findRequiredView(source, R.id.ll_business_info, "field 'll_business_info'");
    target.ll_business_info = finder.castView(view, R.id.ll_business_info, "field 'll_business_info'");
  }

  @Override public void unbind(T target) {
    target.tv_business_score = null;
    target.tv_business_name = null;
    target.tv_business_detail = null;
    target.tv_access_count = null;
    target.tv_business_time = null;
    target.tv_call = null;
    target.tv_distance = null;
    target.iv_arrow = null;
    target.ll_business_info = null;
  }
}
