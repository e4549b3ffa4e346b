/*
 * Binds the signature edit box and the remaining-characters counter into a ModifySignActivity by
 * id, and clears both on unbind.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.ClearEditText;

public class ModifySignActivity$$ViewBinder<T extends ModifySignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_content_et, "field 'sign_content_et'");
    // castView converts the found view to the field's type: ClearEditText here, and TextView for
    // the counter below.
    target.sign_content_et = finder.castView(view, R.id.sign_content_et, "field 'sign_content_et'");
    view = finder.findRequiredView(source, R.id.sign_text_count, "field 'sign_text_count'");
    target.sign_text_count = finder.castView(view, R.id.sign_text_count, "field 'sign_text_count'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no reference to either view.
    target.sign_content_et = null;
    target.sign_text_count = null;
  }
}
