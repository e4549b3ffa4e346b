/*
 * Wires CarStateActivity's ten view fields to the views of its layout. bind looks each one up by
 * resource id in the given source, casts it to the field's type and stores it on the target.
 * unbind sets the same fields back to null so the activity stops holding the views. bind must run
 * before the activity touches any of these fields, and the fields must not be used after unbind.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class CarStateActivity$$ViewBinder<T extends CarStateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, rather
        // than leaving the field null, so later code may assume a non-null view; castView reports
        // a wrong view type with the same description.
        target.mv_car_state = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.mv_car_state, "field 'mv_car_state'"), R.id.mv_car_state, "field 'mv_car_state'");
        // The field name and the layout id differ here: btn_car_state_location is filled from
        // btn_my_car_location, the id that the activity's onClick switches on.
        target.btn_car_state_location = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_my_car_location, "field 'btn_car_state_location'"), R.id.btn_my_car_location, "field 'btn_car_state_location'");
        target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.tv_time_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_text, "field 'tv_time_text'"), R.id.tv_time_text, "field 'tv_time_text'");
        target.tv_car_engineSpeed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_engineSpeed, "field 'tv_car_engineSpeed'"), R.id.tv_car_engineSpeed, "field 'tv_car_engineSpeed'");
        target.tv_car_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_status, "field 'tv_car_status'"), R.id.tv_car_status, "field 'tv_car_status'");
        target.tv_car_speed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_speed, "field 'tv_car_speed'"), R.id.tv_car_speed, "field 'tv_car_speed'");
        target.rl_no_gps = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_gps, "field 'rl_no_gps'"), R.id.rl_no_gps, "field 'rl_no_gps'");
        target.psl_car_state = (PageStatusLayout) finder.castView((View) finder.findRequiredView(source, R.id.psl_car_state, "field 'psl_car_state'"), R.id.psl_car_state, "field 'psl_car_state'");
        target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, in the same order, so a new binding added above
        // needs its reset added here too.
        target.mv_car_state = null;
        target.btn_car_state_location = null;
        target.tv_time = null;
        target.tv_time_text = null;
        target.tv_car_engineSpeed = null;
        target.tv_car_status = null;
        target.tv_car_speed = null;
        target.rl_no_gps = null;
        target.psl_car_state = null;
        target.gtl_base = null;
    }
}
