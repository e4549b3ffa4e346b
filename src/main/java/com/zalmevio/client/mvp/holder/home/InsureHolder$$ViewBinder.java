/*
 * Looks up the three text views of an insurance row by id and stores them in InsureHolder's fields
 * in the order name, status, check; unbind sets all three back to null.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class InsureHolder$$ViewBinder<T extends InsureHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails naming the field if its id is missing, and castView
        // fails if the view found is not a TextView.
        view = finder.findRequiredView(source, R.id.tv_insure_name, "field 'tv_insure_name'");
        target.tv_insure_name = finder.castView(view, R.id.tv_insure_name, "field 'tv_insure_name'");
        view = finder.findRequiredView(source, R.id.tv_insure_status, "field 'tv_insure_status'");
        target.tv_insure_status = finder.castView(view, R.id.tv_insure_status, "field 'tv_insure_status'");
        view = finder.findRequiredView(source, R.id.tv_insure_check, "field 'tv_insure_check'");
        target.tv_insure_check = finder.castView(view, R.id.tv_insure_check, "field 'tv_insure_check'");
    }

    @Override public void unbind(T target) {
        target.tv_insure_name = null;
        target.tv_insure_status = null;
        target.tv_insure_check = null;
    }
}
