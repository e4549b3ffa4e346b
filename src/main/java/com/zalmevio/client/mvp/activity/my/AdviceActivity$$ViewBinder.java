/*
 * Binds the four required views of the contact-us screen, the title bar and the rows ll_qq,
 * ll_suggest and ll_phone, into an AdviceActivity, and unbind nulls them again. Each view is
 * looked up by ID, cast to its declared type and assigned to the field of the same name. A missing
 * ID or a wrong type stops bind with an error naming that field.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class AdviceActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.AdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'll_qq'");
    target.ll_qq = (LinearLayout) finder.castView(view, R.id.ll_qq, "field 'll_qq'");
    view = finder.findRequiredView(source, R.id.ll_suggest, "field 'll_suggest'");
    target.ll_suggest = (LinearLayout) finder.castView(view, R.id.ll_suggest, "field 'll_suggest'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = (LinearLayout) finder.castView(view, R.id.ll_phone, "field 'll_phone'");
  }

  @Override
  public void unbind(T target) {
    target.gtl_base = null;
    target.ll_qq = null;
    target.ll_suggest = null;
    target.ll_phone = null;
  }
}
