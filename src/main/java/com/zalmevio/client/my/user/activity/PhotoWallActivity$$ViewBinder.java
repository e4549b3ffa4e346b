/*
 * Wires the photo wall screen's grid, bottom bar and selection counter text to the activity's
 * fields by looking each up by id in the source view. findRequiredView fails with the quoted field
 * description when a view is absent, and castView converts the view to the field's declared type.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class PhotoWallActivity$$ViewBinder<T extends com.zalmevio.client.my.user.activity.PhotoWallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_wall_grid, "field 'mPhotoWall'");
    target.mPhotoWall = finder.castView(view, R.id.photo_wall_grid, "field 'mPhotoWall'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    // bottomLayout is declared as a plain View, so the found view is assigned without a cast.
    target.bottomLayout = view;
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.bottom_text, "field 'tvBottom'");
  }

  @Override public void unbind(T target) {
    target.mPhotoWall = null;
    target.bottomLayout = null;
    target.tvBottom = null;
  }
}
