/*
 * Binds the twelve views of SearchServiceActivity's layout to its fields and clears them again.
 * bind looks up each id in source through the Finder and casts the found view to the field's
 * declared type. unbind sets the same twelve fields back to null. The two methods list the same
 * fields, so adding or removing a bound view in the activity means changing both.
 */
package com.zalmevio.client.mvp.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.SearchEditText;
import com.zalmevio.client.view.layout.FlowLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.SpringView;

/**
 * T is bounded by SearchServiceActivity so the assignments below can write its fields directly.
 * Those fields must therefore be non-private and in this package.
 */
public class SearchServiceActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.home.SearchServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. findRequiredView fails with the given
        // description when the id is not in source, so each of these ids must exist in the
        // inflated layout. castView then casts to the field's type and fails if the view has
        // another type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.set_search, "field 'set_search'");
        target.set_search = finder.castView(view, R.id.set_search, "field 'set_search'");
        view = finder.findRequiredView(source, R.id.fl_hot, "field 'fl_hot'");
        target.fl_hot = finder.castView(view, R.id.fl_hot, "field 'fl_hot'");
        view = finder.findRequiredView(source, R.id.fl_history, "field 'fl_history'");
        target.fl_history = finder.castView(view, R.id.fl_history, "field 'fl_history'");
        view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'tv_clear_history'");
        target.tv_clear_history = finder.castView(view, R.id.tv_clear_history, "field 'tv_clear_history'");
        view = finder.findRequiredView(source, R.id.sv_search, "field 'sv_search'");
        target.sv_search = finder.castView(view, R.id.sv_search, "field 'sv_search'");
        view = finder.findRequiredView(source, R.id.rv_search, "field 'rv_search'");
        target.rv_search = finder.castView(view, R.id.rv_search, "field 'rv_search'");
        view = finder.findRequiredView(source, R.id.psl_search_service, "field 'psl_search_service'");
        target.psl_search_service = finder.castView(view, R.id.psl_search_service, "field 'psl_search_service'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view = finder.findRequiredView(source, R.id.ll_hot, "field 'll_hot'");
        target.ll_hot = finder.castView(view, R.id.ll_hot, "field 'll_hot'");
        view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
        target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
        view = finder.findRequiredView(source, R.id.tv_no_history, "field 'tv_no_history'");
        target.tv_no_history = finder.castView(view, R.id.tv_no_history, "field 'tv_no_history'");
    }

    @Override
    public void unbind(T target) {
        // unbind only drops the references held by the activity. It does not touch the views
        // themselves or any listeners set on them.
        target.iv_back = null;
        target.set_search = null;
        target.fl_hot = null;
        target.fl_history = null;
        target.tv_clear_history = null;
        target.sv_search = null;
        target.rv_search = null;
        target.psl_search_service = null;
        target.tv_sure = null;
        target.ll_hot = null;
        target.ll_history = null;
        target.tv_no_history = null;
    }
}
