/*
 * Connects PhotoWallActivity's four view fields to views in the inflated layout and releases them
 * again. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target. unbind sets the same four fields back to null, so the target no longer holds the
 * views.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class PhotoWallActivity$$ViewBinder<T extends PhotoWallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_wall_grid, "field 'mPhotoWall'");
    target.mPhotoWall = finder.castView(view, R.id.photo_wall_grid, "field 'mPhotoWall'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    // The bottom layout field is a plain View, so the found view is stored without a cast.
    target.bottomLayout = view;
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.bottom_text, "field 'tvBottom'");
  }

  @Override public void unbind(T target) {
    target.mPhotoWall = null;
    target.gtl_base = null;
    target.bottomLayout = null;
    target.tvBottom = null;
  }
}
