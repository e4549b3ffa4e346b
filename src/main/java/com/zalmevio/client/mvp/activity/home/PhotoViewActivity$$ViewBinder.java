/*
 * Connects PhotoViewActivity's back icon, title and pager fields to the views of its layout,
 * casting each found view to the field's type, and nulls the three fields again in unbind.
 */
package com.zalmevio.client.mvp.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The pager field pv_photo_view is bound from the id vp_photo_view; the quoted text uses the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.vp_photo_view, "field 'pv_photo_view'");
    target.pv_photo_view = (ViewPager) finder.castView(view, R.id.vp_photo_view, "field 'pv_photo_view'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.pv_photo_view = null;
  }
}
