/*
 * Wires MaintainManualHolder's icon, name and clickable row container to views found by id in the
 * source layout, then nulls all three on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MaintainManualHolder$$ViewBinder<T extends MaintainManualHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        // The row container is bound as a LinearLayout, so castView fails if the layout declares a
        // different view type at that id.
        view = finder.findRequiredView(source, R.id.ll_maintain_project_item, "field 'll_maintain_project_item'");
        target.ll_maintain_project_item = finder.castView(view, R.id.ll_maintain_project_item, "field 'll_maintain_project_item'");
    }

    /**
     * Clearing the fields lets the holder outlive its views without still referencing them.
     */
    @Override public void unbind(T target) {
        target.iv_icon = null;
        target.tv_name = null;
        target.ll_maintain_project_item = null;
    }
}
