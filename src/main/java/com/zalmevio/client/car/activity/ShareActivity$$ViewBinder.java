/*
 * Wires the views of a ShareActivity to its six bound fields and clears them again. bind looks up
 * each id in the given source, casts it to the field's declared type and stores it on the target,
 * and unbind sets the same six fields back to null.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source, so the
    // layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.share_cancel_btn, "field 'share_cancel_btn'");
    target.share_cancel_btn = finder.castView(view, R.id.share_cancel_btn, "field 'share_cancel_btn'");
    view = finder.findRequiredView(source, R.id.share_item_01, "field 'share_item_01'");
    target.share_item_01 = finder.castView(view, R.id.share_item_01, "field 'share_item_01'");
    view = finder.findRequiredView(source, R.id.share_item_02, "field 'share_item_02'");
    target.share_item_02 = finder.castView(view, R.id.share_item_02, "field 'share_item_02'");
    view = finder.findRequiredView(source, R.id.share_item_03, "field 'share_item_03'");
    target.share_item_03 = finder.castView(view, R.id.share_item_03, "field 'share_item_03'");
    view = finder.findRequiredView(source, R.id.share_item_04, "field 'share_item_04'");
    target.share_item_04 = finder.castView(view, R.id.share_item_04, "field 'share_item_04'");
    view = finder.findRequiredView(source, R.id.share_item_05, "field 'share_item_05'");
    target.share_item_05 = finder.castView(view, R.id.share_item_05, "field 'share_item_05'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the target drop its view references once unbinding is done.
    target.share_cancel_btn = null;
    target.share_item_01 = null;
    target.share_item_02 = null;
    target.share_item_03 = null;
    target.share_item_04 = null;
    target.share_item_05 = null;
  }
}
