/*
 * Connects the six view fields of ModifyBookMobileActivity to the views in a layout and
 * disconnects them again. bind looks up each view by resource id in source through the Finder,
 * casts it to the field's type and assigns it to the target. unbind sets the same six fields back
 * to null.
 */
package com.zalmevio.client.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.ClearEditText;

public class ModifyBookMobileActivity$$ViewBinder<T extends ModifyBookMobileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses findRequiredView for every id, so the layout behind source must contain all six views.
   * The string argument names the field and is used in the Finder's error message when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_mobile, "field 'cet_mobile'");
    target.cet_mobile = finder.castView(view, R.id.cet_mobile, "field 'cet_mobile'");
    view = finder.findRequiredView(source, R.id.cet_code, "field 'cet_code'");
    target.cet_code = finder.castView(view, R.id.cet_code, "field 'cet_code'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code'");
    target.btn_get_code = finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btn_bind'");
    target.btn_bind = finder.castView(view, R.id.btn_bind, "field 'btn_bind'");
    view = finder.findRequiredView(source, R.id.rl_bind_number, "field 'rl_bind_number'");
    target.rl_bind_number = finder.castView(view, R.id.rl_bind_number, "field 'rl_bind_number'");
    view = finder.findRequiredView(source, R.id.tv_bind_number, "field 'tv_bind_number'");
    target.tv_bind_number = finder.castView(view, R.id.tv_bind_number, "field 'tv_bind_number'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.cet_mobile = null;
    target.cet_code = null;
    target.btn_get_code = null;
    target.btn_bind = null;
    target.rl_bind_number = null;
    target.tv_bind_number = null;
  }
}
