/*
 * Connects the six view fields of a CarPositionShareActivity to views found by resource id, and
 * clears them again. bind looks up each id in source and casts it to the field's declared type
 * before assigning it. unbind sets the same six fields back to null. bind must run once the layout
 * holding these ids is in place, because every lookup here is required.
 */
package com.zalmevio.client.mvp.activity.share;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarPositionShareActivity$$ViewBinder<T extends CarPositionShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when an id is absent, so a layout missing
    // any of these ids stops binding at that field. The quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.tv_car_positionn_share_cancle, "field 'tv_car_positionn_share_cancle'");
    target.tv_car_positionn_share_cancle = finder.castView(view, R.id.tv_car_positionn_share_cancle, "field 'tv_car_positionn_share_cancle'");
    view = finder.findRequiredView(source, R.id.ll_car_position_share_qq, "field 'll_car_position_share_qq'");
    target.ll_car_position_share_qq = finder.castView(view, R.id.ll_car_position_share_qq, "field 'll_car_position_share_qq'");
    view = finder.findRequiredView(source, R.id.ll_car_position_share_wx, "field 'll_car_position_share_wx'");
    target.ll_car_position_share_wx = finder.castView(view, R.id.ll_car_position_share_wx, "field 'll_car_position_share_wx'");
    view = finder.findRequiredView(source, R.id.tv_car_position_share_landmark, "field 'tv_car_position_share_landmark'");
    target.tv_car_position_share_landmark = finder.castView(view, R.id.tv_car_position_share_landmark, "field 'tv_car_position_share_landmark'");
    view = finder.findRequiredView(source, R.id.tv_car_position_share_address, "field 'tv_car_position_share_address'");
    target.tv_car_position_share_address = finder.castView(view, R.id.tv_car_position_share_address, "field 'tv_car_position_share_address'");
    view = finder.findRequiredView(source, R.id.iv_car_position_share_image, "field 'iv_car_position_share_image'");
    target.iv_car_position_share_image = finder.castView(view, R.id.iv_car_position_share_image, "field 'iv_car_position_share_image'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so the target no longer holds these views until
    // bind runs again.
    target.tv_car_positionn_share_cancle = null;
    target.ll_car_position_share_qq = null;
    target.ll_car_position_share_wx = null;
    target.tv_car_position_share_landmark = null;
    target.tv_car_position_share_address = null;
    target.iv_car_position_share_image = null;
  }
}
