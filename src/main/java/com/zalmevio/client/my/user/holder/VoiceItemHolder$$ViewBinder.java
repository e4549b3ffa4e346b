/*
 * Binds and releases the four view fields of VoiceItemHolder: bind looks up each id in the source
 * view and casts it to the field's type, and unbind clears them all.
 */
package com.zalmevio.client.my.user.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.TripRecordView;

public class VoiceItemHolder$$ViewBinder<T extends com.zalmevio.client.my.user.holder.VoiceItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so every one of
    // these ids must exist in the inflated item_voice layout.
    view = finder.findRequiredView(source, R.id.voice_bg, "field 'voice_bg'");
    target.voice_bg = finder.castView(view, R.id.voice_bg, "field 'voice_bg'");
    view = finder.findRequiredView(source, R.id.voice_content, "field 'voice_content'");
    target.voice_content = finder.castView(view, R.id.voice_content, "field 'voice_content'");
    view = finder.findRequiredView(source, R.id.voice_state, "field 'voice_state'");
    target.voice_state = finder.castView(view, R.id.voice_state, "field 'voice_state'");
    view = finder.findRequiredView(source, R.id.voice_play_state, "field 'voice_play_state'");
    target.voice_play_state = finder.castView(view, R.id.voice_play_state, "field 'voice_play_state'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.voice_bg = null;
    target.voice_content = null;
    target.voice_state = null;
    target.voice_play_state = null;
  }
}
