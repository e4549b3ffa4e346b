/*
 * Copies views from an inflated layout into the matching fields of a CommitAccessActivity, and
 * later clears them again. bind looks up each view by its resource id in the given source, casts
 * it to the field's declared type and assigns it. unbind sets the same eighteen fields back to
 * null. Each field has to be bound before the activity touches it, and it holds null after unbind.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

// Generated code from Butter Knife. Do not modify!
public class CommitAccessActivity$$ViewBinder<T extends CommitAccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs top to bottom. If a lookup or cast fails partway, the fields before it are
   * already set and the ones after it keep their old values. The quoted string passed with each id
   * names the field and serves as the description in Butter Knife's error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and castView throws when the
    // found view is not of the declared type. A layout that drops or retypes any of these ids
    // therefore breaks binding as a whole.
    view = (View) finder.findRequiredView(source, R.id.civ_access_orderNo, "field 'civ_access_orderNo'");
    target.civ_access_orderNo = (CustomerItemView) finder.castView(view, R.id.civ_access_orderNo, "field 'civ_access_orderNo'");
    view = (View) finder.findRequiredView(source, R.id.civ_access_orderTime, "field 'civ_access_orderTime'");
    target.civ_access_orderTime = (CustomerItemView) finder.castView(view, R.id.civ_access_orderTime, "field 'civ_access_orderTime'");
    // This id is bound as a plain ImageView, unlike the two CustomerItemView fields above it, so
    // the layout must declare an ImageView or a subclass under it.
    view = (View) finder.findRequiredView(source, R.id.civ_access_shopImg, "field 'civ_access_shopImg'");
    target.civ_access_shopImg = (ImageView) finder.castView(view, R.id.civ_access_shopImg, "field 'civ_access_shopImg'");
    view = (View) finder.findRequiredView(source, R.id.civ_access_orderName, "field 'civ_access_orderName'");
    target.civ_access_orderName = (TextView) finder.castView(view, R.id.civ_access_orderName, "field 'civ_access_orderName'");
    view = (View) finder.findRequiredView(source, R.id.civ_access_service_type, "field 'civ_access_service_type'");
    target.civ_access_service_type = (TextView) finder.castView(view, R.id.civ_access_service_type, "field 'civ_access_service_type'");
    view = (View) finder.findRequiredView(source, R.id.rb_access_qualityScore, "field 'rb_access_qualityScore'");
    target.rb_access_qualityScore = (RatingBar) finder.castView(view, R.id.rb_access_qualityScore, "field 'rb_access_qualityScore'");
    view = (View) finder.findRequiredView(source, R.id.rb_access_attitudeScore, "field 'rb_access_attitudeScore'");
    target.rb_access_attitudeScore = (RatingBar) finder.castView(view, R.id.rb_access_attitudeScore, "field 'rb_access_attitudeScore'");
    view = (View) finder.findRequiredView(source, R.id.rb_access_prescriptionScore, "field 'rb_access_prescriptionScore'");
    target.rb_access_prescriptionScore = (RatingBar) finder.castView(view, R.id.rb_access_prescriptionScore, "field 'rb_access_prescriptionScore'");
    view = (View) finder.findRequiredView(source, R.id.cb_access_status, "field 'cb_access_status'");
    target.cb_access_status = (CheckBox) finder.castView(view, R.id.cb_access_status, "field 'cb_access_status'");
    view = (View) finder.findRequiredView(source, R.id.tv_access_send, "field 'tv_access_send'");
    target.tv_access_send = (TextView) finder.castView(view, R.id.tv_access_send, "field 'tv_access_send'");
    view = (View) finder.findRequiredView(source, R.id.et_access, "field 'et_access'");
    target.et_access = (EditText) finder.castView(view, R.id.et_access, "field 'et_access'");
    view = (View) finder.findRequiredView(source, R.id.tv_access_length, "field 'tv_access_length'");
    target.tv_access_length = (TextView) finder.castView(view, R.id.tv_access_length, "field 'tv_access_length'");
    view = (View) finder.findRequiredView(source, R.id.tv_access_shopname, "field 'tv_access_shopname'");
    target.tv_access_shopname = (TextView) finder.castView(view, R.id.tv_access_shopname, "field 'tv_access_shopname'");
    // The four photo slots are bound as ImageViews. The activity loads picked images into them and
    // toggles their visibility one slot at a time.
    view = (View) finder.findRequiredView(source, R.id.rl_access_photo_1, "field 'rl_access_photo_1'");
    target.rl_access_photo_1 = (ImageView) finder.castView(view, R.id.rl_access_photo_1, "field 'rl_access_photo_1'");
    view = (View) finder.findRequiredView(source, R.id.rl_access_photo_2, "field 'rl_access_photo_2'");
    target.rl_access_photo_2 = (ImageView) finder.castView(view, R.id.rl_access_photo_2, "field 'rl_access_photo_2'");
    view = (View) finder.findRequiredView(source, R.id.rl_access_photo_3, "field 'rl_access_photo_3'");
    target.rl_access_photo_3 = (ImageView) finder.castView(view, R.id.rl_access_photo_3, "field 'rl_access_photo_3'");
    view = (View) finder.findRequiredView(source, R.id.rl_access_photo_4, "field 'rl_access_photo_4'");
    target.rl_access_photo_4 = (ImageView) finder.castView(view, R.id.rl_access_photo_4, "field 'rl_access_photo_4'");
    // getTitleBar returns this title layout. It is assigned only when binding reaches this line.
    view = (View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Releases every view reference taken in bind, in the same order. It only nulls the fields; it
   * leaves alone any listeners or images already set on the views.
   */
  @Override public void unbind(T target) {
    target.civ_access_orderNo = null;
    target.civ_access_orderTime = null;
    target.civ_access_shopImg = null;
    target.civ_access_orderName = null;
    target.civ_access_service_type = null;
    target.rb_access_qualityScore = null;
    target.rb_access_attitudeScore = null;
    target.rb_access_prescriptionScore = null;
    target.cb_access_status = null;
    target.tv_access_send = null;
    target.et_access = null;
    target.tv_access_length = null;
    target.tv_access_shopname = null;
    target.rl_access_photo_1 = null;
    target.rl_access_photo_2 = null;
    target.rl_access_photo_3 = null;
    target.rl_access_photo_4 = null;
    target.gtl_base = null;
  }
}
