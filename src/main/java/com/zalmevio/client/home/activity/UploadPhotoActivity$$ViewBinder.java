/*
 * Connects the four UploadPhotoView slots and the "check order" TextView of UploadPhotoActivity to
 * a layout, and releases them again. bind finds each required view by resource id in source, casts
 * it to the field type and stores it. unbind nulls the same five fields.
 */
package com.zalmevio.client.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.UploadPhotoView;

public class UploadPhotoActivity$$ViewBinder<T extends UploadPhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup is required, so if the layout lacks any of the five ids the Finder reports the
   * failure using the field name given in the string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upv_driver_front, "field 'upv_driver_front'");
    target.upv_driver_front = finder.castView(view, R.id.upv_driver_front, "field 'upv_driver_front'");
    view = finder.findRequiredView(source, R.id.upv_driver_reverse, "field 'upv_driver_reverse'");
    target.upv_driver_reverse = finder.castView(view, R.id.upv_driver_reverse, "field 'upv_driver_reverse'");
    view = finder.findRequiredView(source, R.id.upv_idCard_front, "field 'upv_idCard_front'");
    target.upv_idCard_front = finder.castView(view, R.id.upv_idCard_front, "field 'upv_idCard_front'");
    view = finder.findRequiredView(source, R.id.upv_idCard_reverse, "field 'upv_idCard_reverse'");
    target.upv_idCard_reverse = finder.castView(view, R.id.upv_idCard_reverse, "field 'upv_idCard_reverse'");
    view = finder.findRequiredView(source, R.id.tv_check_indent, "field 'tv_check_indent'");
    target.tv_check_indent = finder.castView(view, R.id.tv_check_indent, "field 'tv_check_indent'");
  }

  /**
   * Releases exactly the five references that bind set.
   */
  @Override public void unbind(T target) {
    target.upv_driver_front = null;
    target.upv_driver_reverse = null;
    target.upv_idCard_front = null;
    target.upv_idCard_reverse = null;
    target.tv_check_indent = null;
  }
}
