/*
 * Binds the four view fields of an UploadPhotoView to views found by id under the given source,
 * and clears them again on unbind. Butter Knife's findRequiredView fails when an id is missing
 * from the inflated tree, and the description string names the field in that error. bind has to
 * run before the target touches any of these fields.
 */
package com.zalmevio.client.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class UploadPhotoView$$ViewBinder<T extends UploadPhotoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up one view and casts it to the declared field type; a view of the wrong
        // type fails in castView rather than later in the target.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
        target.iv_photo = (ImageView) finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
        view = finder.findRequiredView(source, R.id.ll_upload_photo, "field 'll_upload_photo'");
        target.ll_upload_photo = (RelativeLayout) finder.castView(view, R.id.ll_upload_photo, "field 'll_upload_photo'");
        view = finder.findRequiredView(source, R.id.rl_uploading, "field 'rl_uploading'");
        target.rl_uploading = (RelativeLayout) finder.castView(view, R.id.rl_uploading, "field 'rl_uploading'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.iv_photo = null;
        target.ll_upload_photo = null;
        target.rl_uploading = null;
    }
}
