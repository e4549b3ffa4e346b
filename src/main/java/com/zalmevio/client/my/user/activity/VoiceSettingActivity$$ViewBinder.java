/*
 * Binds and releases the voice settings screen's list view. bind looks up the required view by its
 * id and casts it into the target's voice_xlistview field. unbind sets that field back to null so
 * the target no longer holds the view.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.XListView;

public class VoiceSettingActivity$$ViewBinder<T extends VoiceSettingActivity>
        implements
            ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.voice_xlistview,
                "field 'voice_xlistview'");
        target.voice_xlistview = finder.castView(view, R.id.voice_xlistview,
                "field 'voice_xlistview'");
    }

    @Override
    public void unbind(T target) {
        target.voice_xlistview = null;
    }
}
