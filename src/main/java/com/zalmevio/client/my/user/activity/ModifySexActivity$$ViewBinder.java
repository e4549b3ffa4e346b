/*
 * Binds the two image views of the sex picker into a ModifySexActivity by resource id, and clears
 * them again on unbind.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifySexActivity$$ViewBinder<T extends ModifySexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text only names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.my_info_sex_00_iv, "field 'my_info_sex_00_iv'");
    target.my_info_sex_00_iv = finder.castView(view, R.id.my_info_sex_00_iv, "field 'my_info_sex_00_iv'");
    view = finder.findRequiredView(source, R.id.my_info_sex_01_iv, "field 'my_info_sex_01_iv'");
    target.my_info_sex_01_iv = finder.castView(view, R.id.my_info_sex_01_iv, "field 'my_info_sex_01_iv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields lets the activity drop its view references after unbind.
    target.my_info_sex_00_iv = null;
    target.my_info_sex_01_iv = null;
  }
}
