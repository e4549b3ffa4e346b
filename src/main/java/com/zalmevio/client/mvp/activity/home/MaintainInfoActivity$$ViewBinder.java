/*
 * Binds the nine views of MaintainInfoActivity to its fields: six PayView rows for mileage, dates
 * and insurance, the page status layout, the tag text and the title bar. bind resolves each id in
 * the source with the ButterKnife finder and casts it to the field's type. unbind nulls all nine
 * fields so the activity no longer refers to views after unbinding.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class MaintainInfoActivity$$ViewBinder<T extends MaintainInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The six PayView rows come first and are all found through the same required lookup; a
        // missing id or a view of another type fails here, with the quoted field name as the
        // description.
        target.pv_mile = (PayView) finder.castView((View) finder.findRequiredView(source, R.id.pv_mile, "field 'pv_mile'"), R.id.pv_mile, "field 'pv_mile'");
        target.pv_first_drive_time = (PayView) finder.castView((View) finder.findRequiredView(source, R.id.pv_first_drive_time, "field 'pv_first_drive_time'"), R.id.pv_first_drive_time, "field 'pv_first_drive_time'");
        target.pv_last_maintain_mile = (PayView) finder.castView((View) finder.findRequiredView(source, R.id.pv_last_maintain_mile, "field 'pv_last_maintain_mile'"), R.id.pv_last_maintain_mile, "field 'pv_last_maintain_mile'");
        target.pv_last_maintain_time = (PayView) finder.castView((View) finder.findRequiredView(source, R.id.pv_last_maintain_time, "field 'pv_last_maintain_time'"), R.id.pv_last_maintain_time, "field 'pv_last_maintain_time'");
        target.pv_buy_insure_time = (PayView) finder.castView((View) finder.findRequiredView(source, R.id.pv_buy_insure_time, "field 'pv_buy_insure_time'"), R.id.pv_buy_insure_time, "field 'pv_buy_insure_time'");
        target.pv_insure_over_time = (PayView) finder.castView((View) finder.findRequiredView(source, R.id.pv_insure_over_time, "field 'pv_insure_over_time'"), R.id.pv_insure_over_time, "field 'pv_insure_over_time'");
        // The status layout is what the activity switches between loading, content and error.
        target.psl_maintain_info = (PageStatusLayout) finder.castView((View) finder.findRequiredView(source, R.id.psl_maintain_info, "field 'psl_maintain_info'"), R.id.psl_maintain_info, "field 'psl_maintain_info'");
        // The tag text is shown or hidden by the activity depending on whether any maintenance
        // value came back.
        target.tv_maintain_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_maintain_tag, "field 'tv_maintain_tag'"), R.id.tv_maintain_tag, "field 'tv_maintain_tag'");
        target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a view added to bind needs a matching null
        // assignment.
        target.pv_mile = null;
        target.pv_first_drive_time = null;
        target.pv_last_maintain_mile = null;
        target.pv_last_maintain_time = null;
        target.pv_buy_insure_time = null;
        target.pv_insure_over_time = null;
        target.psl_maintain_info = null;
        target.tv_maintain_tag = null;
        target.gtl_base = null;
    }
}
