/*
 * Fills CustomerItemView's two TextView fields by id from a view tree and clears them on unbind.
 * tv_title comes from the view with id tv_type.
 */
package com.zalmevio.client.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CustomerItemView$$ViewBinder<T extends CustomerItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is absent.
        target.tv_title = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_title'"),
                R.id.tv_type, "field 'tv_title'");
        target.tv_content = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"),
                R.id.tv_content, "field 'tv_content'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the target drop its view references.
        target.tv_title = null;
        target.tv_content = null;
    }
}
