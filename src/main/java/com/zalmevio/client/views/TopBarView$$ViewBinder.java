/*
 * Looks up eleven child views of a TopBarView by resource id inside the given source and assigns
 * each to the matching field, then nulls those same fields on unbind. ButterKnife.bind on a
 * TopBarView reaches this binder, so the bar's layout must already be inflated when bind runs. The
 * quoted strings name the field and appear in the error raised when a lookup fails.
 */
package com.zalmevio.client.views;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TopBarView$$ViewBinder<T extends TopBarView> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView raises an error naming the quoted field when an id is absent, so every id
	 * below must exist in the source's layout. castView then returns the view as the field's
	 * declared type, e.g. ImageView for left_btn02.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The one view variable is reused for each lookup, and only the cast result is kept in a
		// field.
		view = (View) finder.findRequiredView(source, R.id.left_btn02, "field 'left_btn02'");
	    target.left_btn02 = finder.castView(view, R.id.left_btn02, "field 'left_btn02'");
		view = (View) finder.findRequiredView(source, R.id.left_tv01, "field 'left_tv01'");
	    target.left_tv01 = finder.castView(view, R.id.left_tv01, "field 'left_tv01'");
		view = (View) finder.findRequiredView(source, R.id.tp_left01, "field 'tp_left01'");
	    target.tp_left01 = finder.castView(view, R.id.tp_left01, "field 'tp_left01'");
	    view = (View) finder.findRequiredView(source, R.id.car_list_sp, "field 'car_list_sp'");
		target.car_list_sp = finder.castView(view, R.id.car_list_sp, "field 'car_list_sp'");
		// Field tp_center is filled from id tp_center01, so the field name and the id differ here.
		view = (View) finder.findRequiredView(source, R.id.tp_center01, "field 'tp_center'");
	    target.tp_center = finder.castView(view, R.id.tp_center01, "field 'tp_center'");
		view = (View) finder.findRequiredView(source, R.id.tp_right01, "field 'tp_right01'");
	    target.tp_right01 = finder.castView(view, R.id.tp_right01, "field 'tp_right01'");
		view = (View) finder.findRequiredView(source, R.id.right_btn01, "field 'right_btn01'");
	    target.right_btn01 = finder.castView(view, R.id.right_btn01, "field 'right_btn01'");
		view = (View) finder.findRequiredView(source, R.id.right_tv01, "field 'right_tv01'");
	    target.right_tv01 = finder.castView(view, R.id.right_tv01, "field 'right_tv01'");
		view = (View) finder.findRequiredView(source, R.id.ll_left, "field 'll_left'");
	    target.ll_left = finder.castView(view, R.id.ll_left, "field 'll_left'");
	    // Field tv_add_car is filled from id iv_add_car, and the quoted string uses the field
	    // name.
	    view = (View) finder.findRequiredView(source, R.id.iv_add_car, "field 'tv_add_car'");
		target.tv_add_car = finder.castView(view, R.id.iv_add_car, "field 'tv_add_car'");
		view = (View) finder.findRequiredView(source, R.id.iv_arrow_down, "field 'iv_arrow_down'");
		target.iv_arrow_down = finder.castView(view, R.id.iv_arrow_down, "field 'iv_arrow_down'");
	}

	/**
	 * Clears every field that bind sets, so any field added to bind needs a matching line here.
	 */
	@Override public void unbind(T target) {
		target.left_btn02 = null;
		target.left_tv01 = null;
		target.tp_left01 = null;
		target.car_list_sp = null;
		target.tp_center = null;
		target.tp_right01 = null;
		target.right_btn01 = null;
		target.right_tv01 = null;
		target.ll_left = null;
		target.tv_add_car = null;
		target.iv_arrow_down = null;
	}
}
