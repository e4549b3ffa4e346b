/*
 * Binds the keypad grid and the text field of an InputMethodDialog by id under the given source,
 * and nulls both on unbind. A missing id makes findRequiredView fail.
 */
package com.zalmevio.client.views.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class InputMethodDialog$$ViewBinder<T extends InputMethodDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_input_method, "field 'rv_input_method'");
        target.rv_input_method = (RecyclerView) finder.castView(view, R.id.rv_input_method, "field 'rv_input_method'");
        view = finder.findRequiredView(source, R.id.et_test, "field 'et_test'");
        target.et_test = (EditText) finder.castView(view, R.id.et_test, "field 'et_test'");
    }

    @Override
    public void unbind(T target) {
        // Key taps write to et_test, so they throw once it is null.
        target.rv_input_method = null;
        target.et_test = null;
    }
}
