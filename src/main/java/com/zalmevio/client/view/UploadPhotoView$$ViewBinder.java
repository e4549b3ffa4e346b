/*
 * Binds UploadPhotoView's name, photo, click area, tips, uploading overlay and background views on
 * the target. Each id is required, and a missing one makes binding throw with the quoted field
 * name. Unbind nulls all six references.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class UploadPhotoView$$ViewBinder<T extends UploadPhotoView> implements ButterKnife.ViewBinder<T> {
  /**
   * The source here is the separately inflated layout view, which UploadPhotoView passes in before
   * adding it to itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.ll_upload_photo, "field 'll_upload_photo'");
    target.ll_upload_photo = finder.castView(view, R.id.ll_upload_photo, "field 'll_upload_photo'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.rl_uploading, "field 'rl_uploading'");
    target.rl_uploading = finder.castView(view, R.id.rl_uploading, "field 'rl_uploading'");
    view = finder.findRequiredView(source, R.id.iv_upload_bg, "field 'iv_upload_bg'");
    target.iv_upload_bg = finder.castView(view, R.id.iv_upload_bg, "field 'iv_upload_bg'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.iv_photo = null;
    target.ll_upload_photo = null;
    target.tv_tips = null;
    target.rl_uploading = null;
    target.iv_upload_bg = null;
  }
}
