/*
 * Connects the seven view fields of a ShareActivity (the cancel button, five share items and the
 * page status layout) to views found by resource id, and clears them again. bind looks up each id
 * in source and casts it to the field's type. unbind sets every one of those fields back to null.
 */
package com.zalmevio.client.mvp.activity.share;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes bind throw at that field
    // instead of leaving it null.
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
    view = finder.findRequiredView(source, R.id.psl_share, "field 'psl_share'");
    // The view must actually be a PageStatusLayout, since requestShareInfo and showShareInfo call
    // its loading and content methods.
    target.psl_share = finder.castView(view, R.id.psl_share, "field 'psl_share'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields bind assigned. Any click or status call on them after this
    // would meet null.
    target.share_cancel_btn = null;
    target.share_item_01 = null;
    target.share_item_02 = null;
    target.share_item_03 = null;
    target.share_item_04 = null;
    target.share_item_05 = null;
    target.psl_share = null;
  }
}
