/*
 * Fills the five banner image fields of HomeActivityHolder from its inflated layout and clears
 * them on unbind. bind finds each id in the source view, fails if it is missing, and casts the
 * result to ImageView. unbind nulls the same five fields, so the views can be released while the
 * holder remains.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HomeActivityHolder$$ViewBinder<T extends HomeActivityHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error raised when the id is absent or the
        // view has the wrong type.
        target.iv_activity_1 = finder.castView(finder.findRequiredView(source, R.id.iv_activity_1, "field 'iv_activity_1'"), R.id.iv_activity_1, "field 'iv_activity_1'");
        target.iv_activity_2 = finder.castView(finder.findRequiredView(source, R.id.iv_activity_2, "field 'iv_activity_2'"), R.id.iv_activity_2, "field 'iv_activity_2'");
        target.iv_activity_3 = finder.castView(finder.findRequiredView(source, R.id.iv_activity_3, "field 'iv_activity_3'"), R.id.iv_activity_3, "field 'iv_activity_3'");
        target.iv_activity_4 = finder.castView(finder.findRequiredView(source, R.id.iv_activity_4, "field 'iv_activity_4'"), R.id.iv_activity_4, "field 'iv_activity_4'");
        target.iv_activity_5 = finder.castView(finder.findRequiredView(source, R.id.iv_activity_5, "field 'iv_activity_5'"), R.id.iv_activity_5, "field 'iv_activity_5'");
    }

    @Override
    public void unbind(T target) {
        target.iv_activity_1 = null;
        target.iv_activity_2 = null;
        target.iv_activity_3 = null;
        target.iv_activity_4 = null;
        target.iv_activity_5 = null;
    }
}
