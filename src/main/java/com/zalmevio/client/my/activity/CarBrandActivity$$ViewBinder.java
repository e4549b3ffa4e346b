/*
 * Copies CarBrandActivity's three views (the overlay text, the brand list and the letter bar) from
 * an inflated layout into its fields, and clears them on unbind.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.MyLetterListView;

public class CarBrandActivity$$ViewBinder<T extends com.zalmevio.client.my.activity.CarBrandActivity>
    implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field name when an id is missing, so the layout must
     * contain all three ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.car_overlay, "field 'car_overlay'");
        target.car_overlay = finder.castView(view, R.id.car_overlay, "field 'car_overlay'");
        view = finder.findRequiredView(source, R.id.car_type_list, "field 'car_type_list'");
        target.car_type_list = finder.castView(view, R.id.car_type_list, "field 'car_type_list'");
        view = finder.findRequiredView(source, R.id.car_ListView, "field 'car_ListView'");
        target.car_ListView = finder.castView(view, R.id.car_ListView, "field 'car_ListView'");
    }

    /**
     * Drops the references so the activity stops holding the views.
     */
    @Override public void unbind(T target) {
        target.car_overlay = null;
        target.car_type_list = null;
        target.car_ListView = null;
    }
}
