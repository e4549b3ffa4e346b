/*
 * Fills the eight view fields of the car-editing activity from its layout and clears them again.
 * bind looks up each id in the source and assigns it to the matching field, and unbind sets the
 * same eight fields to null. The ids, field names and types here must stay in step with the @Bind
 * annotations on the activity.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.views.ModifyCarItem;

public class ModifyCarInfoActivity$$ViewBinder<T extends com.zalmevio.client.my.activity.ModifyCarInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent. castView
        // converts the view to the field's declared type, such as CarItemView for modify_car_cx or
        // EditText for modify_car_cphm.
        view = finder.findRequiredView(source, R.id.modify_car_cx, "field 'modify_car_cx'");
        target.modify_car_cx = finder.castView(view, R.id.modify_car_cx, "field 'modify_car_cx'");
        view = finder.findRequiredView(source, R.id.modify_car_pl, "field 'modify_car_pl'");
        target.modify_car_pl = finder.castView(view, R.id.modify_car_pl, "field 'modify_car_pl'");
        view = finder.findRequiredView(source, R.id.modify_car_cphm, "field 'modify_car_cphm'");
        target.modify_car_cphm = finder.castView(view, R.id.modify_car_cphm, "field 'modify_car_cphm'");
        view = finder.findRequiredView(source, R.id.modify_car_city_jc, "field 'modify_car_city_jc'");
        target.modify_car_city_jc = finder.castView(view, R.id.modify_car_city_jc, "field 'modify_car_city_jc'");
        view = finder.findRequiredView(source, R.id.modify_car_ryxh, "field 'modify_car_ryxh'");
        target.modify_car_ryxh = finder.castView(view, R.id.modify_car_ryxh, "field 'modify_car_ryxh'");
        view = finder.findRequiredView(source, R.id.modify_carinfo_lc, "field 'modify_carinfo_lc'");
        target.modify_carinfo_lc = finder.castView(view, R.id.modify_carinfo_lc, "field 'modify_carinfo_lc'");
        view = finder.findRequiredView(source, R.id.modify_carinfo_fdjh, "field 'modify_carinfo_fdjh'");
        target.modify_carinfo_fdjh = finder.castView(view, R.id.modify_carinfo_fdjh, "field 'modify_carinfo_fdjh'");
        view = finder.findRequiredView(source, R.id.modify_carinfo_cjh, "field 'modify_carinfo_cjh'");
        target.modify_carinfo_cjh = finder.castView(view, R.id.modify_carinfo_cjh, "field 'modify_carinfo_cjh'");
    }

    @Override public void unbind(T target) {
        // Setting every bound field to null releases the views so the activity does not keep them
        // after unbind.
        target.modify_car_cx = null;
        target.modify_car_pl = null;
        target.modify_car_cphm = null;
        target.modify_car_city_jc = null;
        target.modify_car_ryxh = null;
        target.modify_carinfo_lc = null;
        target.modify_carinfo_fdjh = null;
        target.modify_carinfo_cjh = null;
    }
}
