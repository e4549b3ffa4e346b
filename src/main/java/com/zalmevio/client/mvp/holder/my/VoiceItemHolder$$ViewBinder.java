/*
 * Wires a VoiceItemHolder to its inflated item layout. bind looks up each of the four views by id
 * under source, casts it to the field's type and stores it in the holder, and unbind clears those
 * same fields. The holder's fields must stay non-private because they are assigned directly from
 * here.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.TripRecordView;

public class VoiceItemHolder$$ViewBinder<T extends VoiceItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.voice_bg, "field 'voice_bg'");
        target.voice_bg = finder.castView(view, R.id.voice_bg, "field 'voice_bg'");
        view = finder.findRequiredView(source, R.id.voice_content, "field 'voice_content'");
        target.voice_content = finder.castView(view, R.id.voice_content, "field 'voice_content'");
        view = finder.findRequiredView(source, R.id.iv_voice_state, "field 'voice_state'");
        target.voice_state = finder.castView(view, R.id.iv_voice_state, "field 'voice_state'");
        view = finder.findRequiredView(source, R.id.voice_play_state, "field 'voice_play_state'");
        target.voice_play_state = finder.castView(view, R.id.voice_play_state, "field 'voice_play_state'");
    }

    @Override
    public void unbind(T target) {
        target.voice_bg = null;
        target.voice_content = null;
        target.voice_state = null;
        target.voice_play_state = null;
    }
}
