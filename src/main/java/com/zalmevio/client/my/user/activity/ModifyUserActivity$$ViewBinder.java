/*
 * Binds the single edit box of ModifyUserActivity by id and nulls it on unbind.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyUserActivity$$ViewBinder<T extends ModifyUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no person_content_et, so the layout must define
    // that id.
    view = finder.findRequiredView(source, R.id.person_content_et, "field 'person_content_et'");
    target.person_content_et = finder.castView(view, R.id.person_content_et, "field 'person_content_et'");
  }

  @Override
  public void unbind(T target) {
    target.person_content_et = null;
  }
}
