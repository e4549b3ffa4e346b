/*
 * Binds four required views of the gift card screen to the activity's fields: each one is looked
 * up by resource id in the source, cast to the field's type and assigned. unbind sets the same
 * four fields back to null.
 */
package com.zalmevio.client.home.activity;

import android.view.View;

import com.zalmevio.client.R;

public class GiftCardActivity$$ViewBinder<T extends com.zalmevio.client.home.activity.GiftCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used to build the error message ButterKnife raises when the
    // view is absent. A missing id fails binding rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.vp_gift_card, "field 'vp_gift_card'");
    target.vp_gift_card = finder.castView(view, R.id.vp_gift_card, "field 'vp_gift_card'");
    view = finder.findRequiredView(source, R.id.tv_gift_card_detail, "field 'tv_gift_card_detail'");
    target.tv_gift_card_detail = finder.castView(view, R.id.tv_gift_card_detail, "field 'tv_gift_card_detail'");
    view = finder.findRequiredView(source, R.id.tv_gift_card_had_sale, "field 'tv_gift_card_had_sale'");
    target.tv_gift_card_had_sale = finder.castView(view, R.id.tv_gift_card_had_sale, "field 'tv_gift_card_had_sale'");
    view = finder.findRequiredView(source, R.id.ll_gift_card, "field 'll_gift_card'");
    target.ll_gift_card = finder.castView(view, R.id.ll_gift_card, "field 'll_gift_card'");
  }

  /**
   * Clears only the fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.vp_gift_card = null;
    target.tv_gift_card_detail = null;
    target.tv_gift_card_had_sale = null;
    target.ll_gift_card = null;
  }
}
