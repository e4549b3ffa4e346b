/*
 * Copies views out of an inflated layout into the seven view fields of UploadPhotoActivity and
 * clears them again. bind resolves each field by its resource id against the given source and
 * casts it to the field's declared type. unbind sets the same seven fields back to null, so the
 * activity must not touch them after that.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.UploadPhotoView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class UploadPhotoActivity$$ViewBinder<T extends UploadPhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails here
   * at bind time instead of leaving a null field for later code. The quoted string names the field
   * in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.upv_driver_front = finder.castView((View) finder.findRequiredView(source, R.id.upv_driver_front, "field 'upv_driver_front'"), R.id.upv_driver_front, "field 'upv_driver_front'");
    target.upv_driver_reverse = finder.castView((View) finder.findRequiredView(source, R.id.upv_driver_reverse, "field 'upv_driver_reverse'"), R.id.upv_driver_reverse, "field 'upv_driver_reverse'");
    target.upv_idCard_front = finder.castView((View) finder.findRequiredView(source, R.id.upv_idCard_front, "field 'upv_idCard_front'"), R.id.upv_idCard_front, "field 'upv_idCard_front'");
    target.upv_idCard_reverse = finder.castView((View) finder.findRequiredView(source, R.id.upv_idCard_reverse, "field 'upv_idCard_reverse'"), R.id.upv_idCard_reverse, "field 'upv_idCard_reverse'");
    target.psl_upload_photo = finder.castView((View) finder.findRequiredView(source, R.id.psl_upload_photo, "field 'psl_upload_photo'"), R.id.psl_upload_photo, "field 'psl_upload_photo'");
    target.tv_check_indent = finder.castView((View) finder.findRequiredView(source, R.id.tv_check_indent, "field 'tv_check_indent'"), R.id.tv_check_indent, "field 'tv_check_indent'");
    target.gtl_base = finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.upv_driver_front = null;
    target.upv_driver_reverse = null;
    target.upv_idCard_front = null;
    target.upv_idCard_reverse = null;
    target.psl_upload_photo = null;
    target.tv_check_indent = null;
    target.gtl_base = null;
  }
}
