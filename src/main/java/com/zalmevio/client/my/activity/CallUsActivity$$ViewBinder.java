/*
 * Copies the five views that CallUsActivity reads out of an inflated layout into that activity's
 * fields, and clears them again. ButterKnife.bind in CallUsActivity.getContentView drives bind.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.MutiLineEditText;

public class CallUsActivity$$ViewBinder<T extends com.zalmevio.client.my.activity.CallUsActivity>
    implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source with findRequiredView, which fails with the quoted
     * field description when the id is absent. castView then casts it to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_contact_phone, "field 'll_contact_phone'");
        target.ll_contact_phone = finder.castView(view, R.id.ll_contact_phone, "field 'll_contact_phone'");
        view = finder.findRequiredView(source, R.id.ll_contact_qq, "field 'll_contact_qq'");
        target.ll_contact_qq = finder.castView(view, R.id.ll_contact_qq, "field 'll_contact_qq'");
        view = finder.findRequiredView(source, R.id.mtet_suggestion, "field 'mtet_suggestion'");
        target.mtet_suggestion = finder.castView(view, R.id.mtet_suggestion, "field 'mtet_suggestion'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    }

    /**
     * Nulls every field set in bind, so the activity no longer holds those views.
     */
    @Override public void unbind(T target) {
        target.ll_contact_phone = null;
        target.ll_contact_qq = null;
        target.mtet_suggestion = null;
        target.tv_commit = null;
        target.et_phone = null;
    }
}
