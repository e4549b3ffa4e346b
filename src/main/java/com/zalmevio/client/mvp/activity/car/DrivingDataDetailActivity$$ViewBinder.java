/*
 * Connects each view field of the trip detail screen to its view in the layout, and clears those
 * fields again when the screen is torn down. `bind` looks up every view by resource id and casts
 * it to the field's declared type, then stores it on the target activity. `unbind` sets every
 * field that `bind` filled back to null. The activity can then drop its view references once it no
 * longer needs them.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.R;
import com.zalmevio.client.view.TripRecordView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * 行程详情页 ButterKnife「黄油刀」
 * */
public class DrivingDataDetailActivity$$ViewBinder<T extends DrivingDataDetailActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Each assignment looks up a required view by id and casts it to the field's declared type.
	 * The quoted "field ..." text names the field in the error raised when the id is missing from
	 * the layout or the view has another type. So a layout without any of these ids fails here,
	 * not later on first use.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {

		target.mv_driving_detail = (MapView) finder.castView(
				(View) finder.findRequiredView(source, R.id.mv_driving_detail,
						"field 'mv_driving_detail'"), R.id.mv_driving_detail,
				"field 'mv_driving_detail'");
		target.tv_idling_time = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_idling_time,
						"field 'tv_idling_time'"), R.id.tv_idling_time,
				"field 'tv_idling_time'");
		target.tv_avg_speed = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_avg_speed,
						"field 'tv_avg_speed'"), R.id.tv_avg_speed,
				"field 'tv_avg_speed'");
		target.tv_avg_oil = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_avg_oil,
						"field 'tv_avg_oil'"), R.id.tv_avg_oil,
				"field 'tv_avg_oil'");
		target.trv_total_time = (TripRecordView) finder.castView(
				(View) finder.findRequiredView(source, R.id.trv_total_time,
						"field 'trv_total_time'"), R.id.trv_total_time,
				"field 'trv_total_time'");
		target.trv_mile = (TripRecordView) finder.castView(
				(View) finder.findRequiredView(source, R.id.trv_mile,
						"field 'trv_mile'"), R.id.trv_mile, "field 'trv_mile'");
		target.trv_oil = (TripRecordView) finder.castView(
				(View) finder.findRequiredView(source, R.id.trv_oil,
						"field 'trv_oil'"), R.id.trv_oil, "field 'trv_oil'");
		target.trv_end_time = (TripRecordView) finder.castView(
				(View) finder.findRequiredView(source, R.id.trv_end_time,
						"field 'trv_end_time'"), R.id.trv_end_time,
				"field 'trv_end_time'");
		target.rl_no_gps = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.rl_no_gps,
						"field 'rl_no_gps'"), R.id.rl_no_gps,
				"field 'rl_no_gps'");
		// The field name and the resource id differ here: `tv_accelerate` is bound to
		// `R.id.tv_acceleration`. Keep both in step with the `@Bind` annotation on the activity.
		target.tv_accelerate = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_acceleration,
						"field 'tv_accelerate'"), R.id.tv_acceleration,
				"field 'tv_accelerate'");
		target.tv_over_speed = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_over_speed,
						"field 'tv_over_speed'"), R.id.tv_over_speed,
				"field 'tv_over_speed'");
		// Same as above: `tv_decelerate` is bound to `R.id.tv_deceleration`, not to an id named
		// after the field.
		target.tv_decelerate = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_deceleration,
						"field 'tv_decelerate'"), R.id.tv_deceleration,
				"field 'tv_decelerate'");
		target.tv_sharp_turn = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_sharp_turn,
						"field 'tv_sharp_turn'"), R.id.tv_sharp_turn,
				"field 'tv_sharp_turn'");
		target.ll_sharp_turn = (LinearLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.ll_sharp_turn,
						"field 'll_sharp_turn'"), R.id.ll_sharp_turn,
				"field 'll_sharp_turn'");
		target.gtl_base = (GenericTitleLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.gtl_base,
						"field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
	}

	/**
	 * Nulls the same set of fields that `bind` assigned, so the activity holds no view references
	 * after unbinding. A field added to `bind` should also be cleared here.
	 */
	@Override
	public void unbind(T target) {

		target.mv_driving_detail = null;
		target.tv_idling_time = null;
		target.tv_avg_speed = null;
		target.tv_avg_oil = null;
		target.trv_total_time = null;
		target.trv_mile = null;
		target.trv_oil = null;
		target.trv_end_time = null;
		target.rl_no_gps = null;
		target.tv_accelerate = null;
		target.tv_over_speed = null;
		target.tv_decelerate = null;
		target.tv_sharp_turn = null;
		target.ll_sharp_turn = null;
		target.gtl_base = null;
	}
}
