/*
 * Binds the main screen's tab group, page container and new-message marker to MainActivity's
 * fields by id, casting each one to its field type. unbind nulls the same three fields, and a
 * missing id makes binding fail with the quoted description.
 */
package com.zalmevio.client.main;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_main, "field 'rg_main'");
    target.rg_main = finder.castView(view, R.id.rg_main, "field 'rg_main'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'main_viewpager'");
    target.main_viewpager = finder.castView(view, R.id.main_viewpager, "field 'main_viewpager'");
    view = finder.findRequiredView(source, R.id.tv_new_msg, "field 'tv_new_msg'");
    target.tv_new_msg = finder.castView(view, R.id.tv_new_msg, "field 'tv_new_msg'");
  }

  @Override public void unbind(T target) {
    target.rg_main = null;
    target.main_viewpager = null;
    target.tv_new_msg = null;
  }
}
