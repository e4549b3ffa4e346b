/*
 * Fills the six view fields of an AccessHolder from the holder's view tree by id: avatar image,
 * name, rating bar, time, description text and image grid. Unbind nulls all six. Each lookup pairs
 * findRequiredView with castView, so a missing id or a view of the wrong class stops binding with
 * an error naming the field.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.GridViewInScrollView;

public class AccessHolder$$ViewBinder<T extends AccessHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, and each value is consumed by the
    // castView on the next line before it is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.iv_evaluate_icon, "field 'iv_evaluate_icon'");
    target.iv_evaluate_icon = (ImageView) finder.castView(view, R.id.iv_evaluate_icon, "field 'iv_evaluate_icon'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_name, "field 'tv_evaluate_name'");
    target.tv_evaluate_name = (TextView) finder.castView(view, R.id.tv_evaluate_name, "field 'tv_evaluate_name'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_level, "field 'rb_evaluate_level'");
    target.rb_evaluate_level = (RatingBar) finder.castView(view, R.id.rb_evaluate_level, "field 'rb_evaluate_level'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_time, "field 'tv_evaluate_time'");
    target.tv_evaluate_time = (TextView) finder.castView(view, R.id.tv_evaluate_time, "field 'tv_evaluate_time'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_desc, "field 'tv_evaluate_desc'");
    target.tv_evaluate_desc = (TextView) finder.castView(view, R.id.tv_evaluate_desc, "field 'tv_evaluate_desc'");
    view = finder.findRequiredView(source, R.id.gv_evaluate_imgs, "field 'gv_evaluate_imgs'");
    target.gv_evaluate_imgs = (GridViewInScrollView) finder.castView(view, R.id.gv_evaluate_imgs, "field 'gv_evaluate_imgs'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears exactly the fields that bind set, releasing the holder's references to the
    // layout's views.
    target.iv_evaluate_icon = null;
    target.tv_evaluate_name = null;
    target.rb_evaluate_level = null;
    target.tv_evaluate_time = null;
    target.tv_evaluate_desc = null;
    target.gv_evaluate_imgs = null;
  }
}
