/*
 * Connects the four view fields of the car report screen to their views in the layout, and clears
 * them again on unbind. The fields are the report list, the page status layout, the title bar and
 * the pull-to-refresh container. Each field is looked up by resource id and cast to its declared
 * type.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

/**
 * 我的车辆报告页面 ButterKnife「黄油刀」
 * */
public class MyCarReportActivity$$ViewBinder<T extends MyCarReportActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each lookup is required: a missing id, or a view of another type, raises an error naming the
	 * quoted field.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {

		target.lv_car_report = (ListView) finder.castView((View) finder
				.findRequiredView(source, R.id.lv_car_report,
						"field 'lv_car_report'"), R.id.lv_car_report,
				"field 'lv_car_report'");
		target.psl_my_car_report = (PageStatusLayout) finder.castView((View) finder
				.findRequiredView(source, R.id.psl_my_car_report,
						"field 'psl_my_car_report'"), R.id.psl_my_car_report,
				"field 'psl_my_car_report'");
		target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base,
				"field 'gtl_base'");
		target.sv_my_car_report = (SpringView) finder.castView((View) finder
				.findRequiredView(source, R.id.sv_my_car_report,
						"field 'sv_my_car_report'"), R.id.sv_my_car_report,
				"field 'sv_my_car_report'");
	}

	/**
	 * Clears exactly the four fields that `bind` assigned.
	 */
	@Override
	public void unbind(T target) {

		target.lv_car_report = null;
		target.psl_my_car_report = null;
		target.gtl_base = null;
		target.sv_my_car_report = null;
	}
}
