/*
 * Copies views from an inflated HandbookHolder layout into the holder's fields and clears them
 * again. bind looks up each id in the source view, fails if the view is absent, casts it to the
 * field's type and assigns it. unbind sets the same five fields back to null, so the holder must
 * not use them after unbinding until it is bound again.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.GridViewInScrollView;

public class HandbookHolder$$ViewBinder<T extends com.zalmevio.client.mvp.holder.home.HandbookHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup carries the field description, so a missing or wrongly typed view reports
        // which field could not be filled.
        target.tv_handbook_name = finder.castView(finder.findRequiredView(source, R.id.tv_handbook_name, "field 'tv_handbook_name'"), R.id.tv_handbook_name, "field 'tv_handbook_name'");
        target.gv_handbook_item = finder.castView(finder.findRequiredView(source, R.id.gv_handbook_item, "field 'gv_handbook_item'"), R.id.gv_handbook_item, "field 'gv_handbook_item'");
        target.rl_handbook_position = finder.castView(finder.findRequiredView(source, R.id.rl_handbook_position, "field 'rl_handbook_position'"), R.id.rl_handbook_position, "field 'rl_handbook_position'");
        target.timeline_bottom_content = finder.castView(finder.findRequiredView(source, R.id.timeline_bottom_content, "field 'timeline_bottom_content'"), R.id.timeline_bottom_content, "field 'timeline_bottom_content'");
        target.more_item_arrom = finder.castView(finder.findRequiredView(source, R.id.more_item_arrom, "field 'more_item_arrom'"), R.id.more_item_arrom, "field 'more_item_arrom'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be released while the holder object itself lives
        // on.
        target.tv_handbook_name = null;
        target.gv_handbook_item = null;
        target.rl_handbook_position = null;
        target.timeline_bottom_content = null;
        target.more_item_arrom = null;
    }
}
