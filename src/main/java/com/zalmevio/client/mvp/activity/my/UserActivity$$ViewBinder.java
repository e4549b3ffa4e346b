/*
 * Looks up the seven views of UserActivity by resource id and stores them in its fields, casting
 * each to the field's type. bind must run after the layout is set, since each lookup is required
 * and ButterKnife fails when the id is missing or the view is of another type. unbind sets the
 * same seven fields back to null.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CircleImageView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The error text passed with each id names the field, so a failed lookup reports which field
   * could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.edit_nicheng = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_nicheng, "field 'edit_nicheng'"), R.id.edit_nicheng, "field 'edit_nicheng'");
    target.edit_zhanghao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_zhanghao, "field 'edit_zhanghao'"), R.id.edit_zhanghao, "field 'edit_zhanghao'");
    target.edit_sex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_sex, "field 'edit_sex'"), R.id.edit_sex, "field 'edit_sex'");
    target.edit_qianmingdang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_qianmingdang, "field 'edit_qianmingdang'"), R.id.edit_qianmingdang, "field 'edit_qianmingdang'");
    target.person_car_jialing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.person_car_jialing, "field 'person_car_jialing'"), R.id.person_car_jialing, "field 'person_car_jialing'");
    target.profile = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.profile, "field 'profile'"), R.id.profile, "field 'profile'");
    target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Clears exactly the fields bind filled, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.edit_nicheng = null;
    target.edit_zhanghao = null;
    target.edit_sex = null;
    target.edit_qianmingdang = null;
    target.person_car_jialing = null;
    target.profile = null;
    target.gtl_base = null;
  }
}
