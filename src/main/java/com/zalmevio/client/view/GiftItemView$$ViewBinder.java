/*
 * Fills GiftItemView's icon and name fields by id from a view tree, and nulls them on unbind.
 */
package com.zalmevio.client.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class GiftItemView$$ViewBinder<T extends GiftItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is missing.
        target.iv_icon = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"),
                R.id.iv_icon, "field 'iv_icon'");
        target.tv_name = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"),
                R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's view references.
        target.iv_icon = null;
        target.tv_name = null;
    }
}
