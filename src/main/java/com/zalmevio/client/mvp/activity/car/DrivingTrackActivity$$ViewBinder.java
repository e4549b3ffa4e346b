/*
 * Binds the driving-track screen's thirteen layout views into the activity's fields and releases
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and assigns it. unbind sets the same thirteen fields back to null. bind must run
 * after the layout has been inflated, because every lookup is required, and once unbind has run
 * the activity must not use these fields.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

/**
 * The type bound lets one binder fill the activity or any subclass of it, because every field it
 * writes is declared on the activity itself.
 */
public class DrivingTrackActivity$$ViewBinder<T extends DrivingTrackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view. findRequiredView fails with an error naming the
        // quoted field when the id is missing from the layout, and castView checks the view
        // against the field's type. A layout change therefore fails here at bind time rather than
        // later as a null field.
        View view;
        view = finder.findRequiredView(source, R.id.mv_driving_track, "field 'mv_driving_track'");
        target.mv_driving_track = finder.castView(view, R.id.mv_driving_track, "field 'mv_driving_track'");
        view = finder.findRequiredView(source, R.id.rg_driving_track, "field 'rg_driving_track'");
        target.rg_driving_track = finder.castView(view, R.id.rg_driving_track, "field " +
                "'rg_driving_track'");
        view = finder.findRequiredView(source, R.id.rl_driving_record, "field " +
                "'rl_driving_record'");
        target.rl_driving_record = finder.castView(view, R.id.rl_driving_record, "field " +
                "'rl_driving_record'");
        view = finder.findRequiredView(source, R.id.lv_driving_record, "field 'lv_driving_record'");
        target.lv_driving_record = finder.castView(view, R.id.lv_driving_record, "field 'lv_driving_record'");
        view = finder.findRequiredView(source, R.id.ll_select_date, "field 'll_select_date'");
        target.ll_select_date = finder.castView(view, R.id.ll_select_date, "field " +
                "'ll_select_date'");
        view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date'");
        target.tv_select_date = finder.castView(view, R.id.tv_select_date, "field " +
                "'tv_select_date'");
        // The field ll_bottom_time is filled from the id rl_bottom_time, and the description names
        // the field, so an error for this view reports the field name rather than the id.
        view = finder.findRequiredView(source, R.id.rl_bottom_time, "field 'll_bottom_time'");
        target.ll_bottom_time = finder.castView(view, R.id.rl_bottom_time, "field " +
                "'ll_bottom_time'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
        target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
        view = finder.findRequiredView(source, R.id.tv_point_time, "field 'tv_point_time'");
        target.tv_point_time = finder.castView(view, R.id.tv_point_time, "field " +
                "'tv_point_time'");
        view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
        target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
        view = finder.findRequiredView(source, R.id.psl_driving_record, "field " +
                "'psl_driving_record'");
        target.psl_driving_record = finder.castView(view, R.id.psl_driving_record, "field " +
                "'psl_driving_record'");
        view = finder.findRequiredView(source, R.id.sv_driving_track, "field " +
                "'sv_driving_track'");
        target.sv_driving_track = finder.castView(view, R.id.sv_driving_track, "field " +
                "'sv_driving_track'");
    }

    /**
     * Clearing each bound field drops the activity's references to its views. After this, any
     * activity code that reads these fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.mv_driving_track = null;
        target.rg_driving_track = null;
        target.rl_driving_record = null;
        target.lv_driving_record = null;
        target.ll_select_date = null;
        target.tv_select_date = null;
        target.ll_bottom_time = null;
        target.tv_time = null;
        target.tv_select = null;
        target.tv_point_time = null;
        target.gtl_base = null;
        target.psl_driving_record = null;
        target.sv_driving_track = null;
    }
}
