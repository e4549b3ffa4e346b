/*
 * Looks up R.id.message_lv in the source, casts it to the target's XListView field message_lv, and
 * sets that field back to null on unbind so the activity stops holding the view.
 */
package com.zalmevio.client.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.XListView;

public class MessageActivity$$ViewBinder<T extends com.zalmevio.client.my.activity.MessageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message_lv, "field 'message_lv'");
        target.message_lv = finder.castView(view, R.id.message_lv, "field 'message_lv'");
    }

    @Override public void unbind(T target) {
        target.message_lv = null;
    }
}
