/*
 * Binds the four views that KeepHandbookActivity uses to its fields. bind looks up each view id in
 * the source through the ButterKnife finder and casts it to the field's type, and unbind sets the
 * same four fields back to null so the activity stops holding the views.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

public class KeepHandbookActivity$$ViewBinder<T extends KeepHandbookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The quoted field name is the description the finder puts in its error when the id is
        // missing or the view has another type.
        target.lv_handbook = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_handbook, "field 'lv_handbook'"), R.id.lv_handbook, "field 'lv_handbook'");
        target.psl_handbook = (PageStatusLayout) finder.castView((View) finder.findRequiredView(source, R.id.psl_handbook, "field 'psl_handbook'"), R.id.psl_handbook, "field 'psl_handbook'");
        target.sv_handbook = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.sv_handbook, "field 'sv_handbook'"), R.id.sv_handbook, "field 'sv_handbook'");
        target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
    }

    @Override
    public void unbind(T target) {
        // Cleared in the same order they were bound.
        target.lv_handbook = null;
        target.psl_handbook = null;
        target.sv_handbook = null;
        target.gtl_base = null;
    }
}
