/*
 * Connects the four view fields of GiftCardDetailActivity to views by id in bind and clears the
 * same four in unbind.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class GiftCardDetailActivity$$ViewBinder<T extends GiftCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the required lookup fail with the quoted field
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.pv_preview = finder.castView((View) finder.findRequiredView(source, R.id.pv_preview, "field 'pv_preview'"), R.id.pv_preview, "field 'pv_preview'");
    target.liv_long = finder.castView((View) finder.findRequiredView(source, R.id.liv_long, "field 'liv_long'"), R.id.liv_long, "field 'liv_long'");
    target.gtl_base = finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
    target.psl_gift_card_detail = finder.castView((View) finder.findRequiredView(source, R.id.psl_gift_card_detail, "field 'psl_gift_card_detail'"), R.id.psl_gift_card_detail, "field 'psl_gift_card_detail'");
  }

  /**
   * After unbind the activity's view fields are null.
   */
  @Override public void unbind(T target) {
    target.pv_preview = null;
    target.liv_long = null;
    target.gtl_base = null;
    target.psl_gift_card_detail = null;
  }
}
