/*
 * Connects the five view fields of GiftCardActivity to the views in source with matching ids when
 * bind runs, and sets the same five fields back to null in unbind.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class GiftCardActivity$$ViewBinder<T extends GiftCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops with the quoted field description when an id is not found in source.
   * castView does the same when the view found cannot be cast to the field's type. So a layout
   * lacking any of these ids halts binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vp_gift_card = finder.castView((View) finder.findRequiredView(source, R.id.vp_gift_card, "field 'vp_gift_card'"), R.id.vp_gift_card, "field 'vp_gift_card'");
    target.tv_gift_card_detail = finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_card_detail, "field 'tv_gift_card_detail'"), R.id.tv_gift_card_detail, "field 'tv_gift_card_detail'");
    target.tv_gift_card_had_sale = finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_card_had_sale, "field 'tv_gift_card_had_sale'"), R.id.tv_gift_card_had_sale, "field 'tv_gift_card_had_sale'");
    target.gtl_base = finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
    target.psl_gift_card = finder.castView((View) finder.findRequiredView(source, R.id.psl_gift_card, "field 'psl_gift_card'"), R.id.psl_gift_card, "field 'psl_gift_card'");
  }

  /**
   * Nulling the fields lets the activity drop its views, and any use of them after unbind sees
   * null.
   */
  @Override public void unbind(T target) {
    target.vp_gift_card = null;
    target.tv_gift_card_detail = null;
    target.tv_gift_card_had_sale = null;
    target.gtl_base = null;
    target.psl_gift_card = null;
  }
}
