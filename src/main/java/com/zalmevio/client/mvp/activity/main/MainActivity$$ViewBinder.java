/*
 * Binds the main screen's RadioGroup from the layout to the target's rg_main field in bind, with
 * the field label reported if the view is missing or of the wrong type, and nulls that field again
 * in unbind.
 */
package com.zalmevio.client.mvp.activity.main;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rg_main, "field 'rg_main'");
    target.rg_main = (RadioGroup) finder.castView(view, R.id.rg_main, "field 'rg_main'");
  }

  @Override
  public void unbind(T target) {
    target.rg_main = null;
  }
}
