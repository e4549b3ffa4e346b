/*
 * Wires UserActivity's five text fields and circular profile image to their views by id in the
 * source view. Each lookup is required, so findRequiredView fails with the quoted field
 * description when a view is absent, and castView converts the found view to the field's declared
 * type.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CircleImageView;

public class UserActivity$$ViewBinder<T extends com.zalmevio.client.my.user.activity.UserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_nicheng, "field 'edit_nicheng'");
    target.edit_nicheng = finder.castView(view, R.id.edit_nicheng, "field 'edit_nicheng'");
    view = finder.findRequiredView(source, R.id.edit_zhanghao, "field 'edit_zhanghao'");
    target.edit_zhanghao = finder.castView(view, R.id.edit_zhanghao, "field 'edit_zhanghao'");
    view = finder.findRequiredView(source, R.id.edit_sex, "field 'edit_sex'");
    target.edit_sex = finder.castView(view, R.id.edit_sex, "field 'edit_sex'");
    view = finder.findRequiredView(source, R.id.edit_qianmingdang, "field 'edit_qianmingdang'");
    target.edit_qianmingdang = finder.castView(view, R.id.edit_qianmingdang, "field 'edit_qianmingdang'");
    view = finder.findRequiredView(source, R.id.person_car_jialing, "field 'person_car_jialing'");
    target.person_car_jialing = finder.castView(view, R.id.person_car_jialing, "field 'person_car_jialing'");
    view = finder.findRequiredView(source, R.id.profile, "field 'profile'");
    target.profile = finder.castView(view, R.id.profile, "field 'profile'");
  }

  /**
   * Clears all six fields so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.edit_nicheng = null;
    target.edit_zhanghao = null;
    target.edit_sex = null;
    target.edit_qianmingdang = null;
    target.person_car_jialing = null;
    target.profile = null;
  }
}
