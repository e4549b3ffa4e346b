/*
 * Generated ButterKnife binder that looks up the three required child views of a MutiLineEditText
 * by id and assigns them to its package-visible fields.
 */
package com.zalmevio.client.views;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MutiLineEditText$$ViewBinder<T extends MutiLineEditText> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView and then cast to its field's type; the
     * description string is only used in the error when an id is absent or the view has the wrong
     * type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_other, "field 'rl_other'");
        target.rl_other = finder.castView(view, R.id.rl_other, "field 'rl_other'");
        view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
        target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    }

    /**
     * Clears all three references so the target stops holding the inflated views.
     */
    @Override public void unbind(T target) {
        target.rl_other = null;
        target.et_reason = null;
        target.tv_number = null;
    }
}
