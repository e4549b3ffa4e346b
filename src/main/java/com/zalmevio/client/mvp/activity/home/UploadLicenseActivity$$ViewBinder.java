/*
 * Connects the seven view fields of UploadLicenseActivity to their layout views and releases them
 * again. bind looks up each id in the given source through the ButterKnife Finder, casts the view
 * to the field's declared type and stores it on the target. unbind sets the same seven fields back
 * to null, so bind must run before any code that reads them.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.UploadPhotoView;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class UploadLicenseActivity$$ViewBinder<T extends UploadLicenseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, and the quoted field description goes along with it so that a
     * missing or wrongly typed view can be reported by name. The single local view variable is
     * reused for every id, so the order of the pairs does not matter.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.upv_driving_license_front, "field 'upv_driving_license_front'");
        target.upv_driving_license_front = finder.castView(view, R.id.upv_driving_license_front, "field 'upv_driving_license_front'");
        view = finder.findRequiredView(source, R.id.upv_driving_license_reverse, "field 'upv_driving_license_reverse'");
        target.upv_driving_license_reverse = finder.castView(view, R.id.upv_driving_license_reverse, "field 'upv_driving_license_reverse'");
        view = finder.findRequiredView(source, R.id.tv_sure_upload, "field 'tv_sure_upload'");
        target.tv_sure_upload = finder.castView(view, R.id.tv_sure_upload, "field 'tv_sure_upload'");
        view = finder.findRequiredView(source, R.id.tv_plate_number_title, "field 'tv_plate_number_title'");
        target.tv_plate_number_title = finder.castView(view, R.id.tv_plate_number_title, "field 'tv_plate_number_title'");
        view = finder.findRequiredView(source, R.id.iv_upload_back, "field 'iv_upload_back'");
        target.iv_upload_back = finder.castView(view, R.id.iv_upload_back, "field 'iv_upload_back'");
        view = finder.findRequiredView(source, R.id.psl_upload_license, "field 'psl_upload_license'");
        target.psl_upload_license = finder.castView(view, R.id.psl_upload_license, "field 'psl_upload_license'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    }

    /**
     * Clears exactly the fields that bind set, dropping the activity's references to its views.
     */
    @Override
    public void unbind(T target) {
        target.upv_driving_license_front = null;
        target.upv_driving_license_reverse = null;
        target.tv_sure_upload = null;
        target.tv_plate_number_title = null;
        target.iv_upload_back = null;
        target.psl_upload_license = null;
        target.rl_title = null;
    }
}
