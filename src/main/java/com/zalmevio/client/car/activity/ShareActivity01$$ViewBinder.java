/*
 * Binds the three views that ShareActivity01 uses (an image, a button and a title text) from the
 * given source, and clears them in unbind.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ShareActivity01$$ViewBinder<T extends ShareActivity01> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is missing or the view cannot be
    // cast to the field's type.
    view = finder.findRequiredView(source, R.id.share_qm_iv, "field 'share_qm_iv'");
    target.share_qm_iv = finder.castView(view, R.id.share_qm_iv, "field 'share_qm_iv'");
    view = finder.findRequiredView(source, R.id.yjqm_share_btn, "field 'yjqm_share_btn'");
    target.yjqm_share_btn = finder.castView(view, R.id.yjqm_share_btn, "field 'yjqm_share_btn'");
    view = finder.findRequiredView(source, R.id.qmba_title, "field 'qmba_title'");
    target.qmba_title = finder.castView(view, R.id.qmba_title, "field 'qmba_title'");
  }

  @Override public void unbind(T target) {
    target.share_qm_iv = null;
    target.yjqm_share_btn = null;
    target.qmba_title = null;
  }
}
