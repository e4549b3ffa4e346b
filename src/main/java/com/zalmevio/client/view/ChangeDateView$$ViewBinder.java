/*
 * Wires ChangeDateView's two arrow buttons and its date label to views found by id in the given
 * source. bind looks up and casts each required view, and unbind nulls the same three fields.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ChangeDateView$$ViewBinder<T extends com.zalmevio.client.view.ChangeDateView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Through ButterKnife, the description string names the field in the error raised when the
        // id is missing.
        view = finder.findRequiredView(source, R.id.btn_left_arrow, "field 'btn_left_arrow'");
        target.btn_left_arrow = finder.castView(view, R.id.btn_left_arrow, "field 'btn_left_arrow'");
        view = finder.findRequiredView(source, R.id.btn_right_arrow, "field 'btn_right_arrow'");
        target.btn_right_arrow = finder.castView(view, R.id.btn_right_arrow, "field 'btn_right_arrow'");
        view = finder.findRequiredView(source, R.id.tv_text_date, "field 'tv_text_date'");
        target.tv_text_date = finder.castView(view, R.id.tv_text_date, "field 'tv_text_date'");
    }

    /**
     * Drops the view references held by the target.
     */
    @Override public void unbind(T target) {
        target.btn_left_arrow = null;
        target.btn_right_arrow = null;
        target.tv_text_date = null;
    }
}
