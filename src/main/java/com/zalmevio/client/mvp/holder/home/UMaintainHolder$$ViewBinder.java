/*
 * ButterKnife view binder for UMaintainHolder. bind finds the five annotated TextViews in source
 * by id and fails with the field name if one is missing or of the wrong type. unbind sets those
 * fields back to null.
 */
package com.zalmevio.client.mvp.holder.home;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class UMaintainHolder$$ViewBinder<T extends UMaintainHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // This runs from ButterKnife.bind in UMaintainHolder's constructor, so the fields are set
        // before initListeners attaches the button click.
        target.tv_title_u_maintain = finder.castView(finder.findRequiredView(source, R.id.tv_title_u_maintain, "field 'tv_title_u_maintain'"), R.id.tv_title_u_maintain, "field 'tv_title_u_maintain'");
        target.tv_u_maintain_desc = finder.castView(finder.findRequiredView(source, R.id.tv_u_maintain_desc, "field 'tv_u_maintain_desc'"), R.id.tv_u_maintain_desc, "field 'tv_u_maintain_desc'");
        target.tv_u_maintain_price = finder.castView(finder.findRequiredView(source, R.id.tv_u_maintain_price, "field 'tv_u_maintain_price'"), R.id.tv_u_maintain_price, "field 'tv_u_maintain_price'");
        target.tv_u_maintain_btn = finder.castView(finder.findRequiredView(source, R.id.tv_u_maintain_btn, "field 'tv_u_maintain_btn'"), R.id.tv_u_maintain_btn, "field 'tv_u_maintain_btn'");
        target.tv_retail_price = finder.castView(finder.findRequiredView(source, R.id.tv_retail_price, "field 'tv_retail_price'"), R.id.tv_retail_price, "field 'tv_retail_price'");
    }

    @Override
    public void unbind(T target) {
        // Once unbound, the holder drops its view references, and render or onClick would then hit
        // null fields.
        target.tv_title_u_maintain = null;
        target.tv_u_maintain_desc = null;
        target.tv_u_maintain_price = null;
        target.tv_u_maintain_btn = null;
        target.tv_retail_price = null;
    }
}
