/*
 * Looks up the signature editor, its remaining-count label and the title bar of a
 * ModifySignActivity by id and assigns them in bind, failing for an id the layout lacks; unbind
 * sets all three fields back to null.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifySignActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.ModifySignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_content_et, "field 'sign_content_et'");
    target.sign_content_et = finder.castView(view, R.id.sign_content_et, "field 'sign_content_et'");
    view = finder.findRequiredView(source, R.id.sign_text_count, "field 'sign_text_count'");
    target.sign_text_count = finder.castView(view, R.id.sign_text_count, "field 'sign_text_count'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.sign_content_et = null;
    target.sign_text_count = null;
    target.gtl_base = null;
  }
}
