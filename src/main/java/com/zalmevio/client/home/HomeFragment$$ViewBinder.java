/*
 * Binds the three views HomeFragment marks with Bind: each id is looked up in the source and cast
 * into the matching fragment field, and unbind sets the fields back to null. findRequiredView
 * fails when an id is absent and castView converts to the field's type, so layout ids and field
 * types must stay in step with the fragment.
 */
package com.zalmevio.client.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.SuperSwipeRefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_home_title_bar, "field 'rl_home_title_bar'");
        target.rl_home_title_bar = finder.castView(view, R.id.rl_home_title_bar, "field 'rl_home_title_bar'");
        view = finder.findRequiredView(source, R.id.ssrl_home, "field 'ssrl_home'");
        target.ssrl_home = finder.castView(view, R.id.ssrl_home, "field 'ssrl_home'");
        view = finder.findRequiredView(source, R.id.rv_home, "field 'rv_home'");
        target.rv_home = finder.castView(view, R.id.rv_home, "field 'rv_home'");
    }

    @Override
    public void unbind(T target) {
        target.rl_home_title_bar = null;
        target.ssrl_home = null;
        target.rv_home = null;
    }

}
