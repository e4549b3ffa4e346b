/*
 * Attaches the two selection icons and the title bar of a ModifySexActivity to their views by id
 * in bind, failing on any id the layout lacks, and nulls those three fields in unbind so the
 * activity drops its view references.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifySexActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.ModifySexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_info_sex_00_iv, "field 'my_info_sex_00_iv'");
    target.my_info_sex_00_iv = finder.castView(view, R.id.my_info_sex_00_iv, "field 'my_info_sex_00_iv'");
    view = finder.findRequiredView(source, R.id.my_info_sex_01_iv, "field 'my_info_sex_01_iv'");
    target.my_info_sex_01_iv = finder.castView(view, R.id.my_info_sex_01_iv, "field 'my_info_sex_01_iv'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.my_info_sex_00_iv = null;
    target.my_info_sex_01_iv = null;
    target.gtl_base = null;
  }
}
