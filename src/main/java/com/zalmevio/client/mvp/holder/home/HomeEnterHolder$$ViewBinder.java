/*
 * Binds the two entry layouts of HomeEnterHolder. The ll_ fields are filled from the rl_ ids and
 * cast to RelativeLayout, and a missing view raises an error that names the field. unbind sets
 * both fields back to null.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HomeEnterHolder$$ViewBinder<T extends HomeEnterHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ll_maintain_manual = finder.castView(finder.findRequiredView(source, R.id.rl_maintain_manual, "field 'll_maintain_manual'"), R.id.rl_maintain_manual, "field 'll_maintain_manual'");
        target.ll_maintain_plan = finder.castView(finder.findRequiredView(source, R.id.rl_maintain_plan, "field 'll_maintain_plan'"), R.id.rl_maintain_plan, "field 'll_maintain_plan'");
    }

    @Override
    public void unbind(T target) {
        target.ll_maintain_manual = null;
        target.ll_maintain_plan = null;
    }
}
