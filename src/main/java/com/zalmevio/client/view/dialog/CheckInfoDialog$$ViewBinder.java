/*
 * Binds the five views of the check-info layout to the matching fields of a CheckInfoDialog and
 * clears them again. bind must run on the inflated layout before any field is read, and unbind
 * leaves every field null.
 */
package com.zalmevio.client.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CustomerItemView;

public class CheckInfoDialog$$ViewBinder<T extends CheckInfoDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id under source and then cast to the field's declared type.
   * findRequiredView fails on a missing id, and the quoted string names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_underwrite_SALI, "field 'civ_underwrite_SALI'");
    target.civ_underwrite_SALI = finder.castView(view, R.id.civ_underwrite_SALI, "field 'civ_underwrite_SALI'");
    view = finder.findRequiredView(source, R.id.civ_underwrite_commercial, "field 'civ_underwrite_commercial'");
    target.civ_underwrite_commercial = finder.castView(view, R.id.civ_underwrite_commercial, "field 'civ_underwrite_commercial'");
    view = finder.findRequiredView(source, R.id.civ_underwrite_allcost, "field 'civ_underwrite_allcost'");
    target.civ_underwrite_allcost = finder.castView(view, R.id.civ_underwrite_allcost, "field 'civ_underwrite_allcost'");
    view = finder.findRequiredView(source, R.id.civ_underwrite_cancel, "field 'civ_underwrite_cancel'");
    target.civ_underwrite_cancel = finder.castView(view, R.id.civ_underwrite_cancel, "field 'civ_underwrite_cancel'");
    view = finder.findRequiredView(source, R.id.civ_underwrite_submit, "field 'civ_underwrite_submit'");
    target.civ_underwrite_submit = finder.castView(view, R.id.civ_underwrite_submit, "field 'civ_underwrite_submit'");
  }

  /**
   * Nulls the same five fields that bind set, so the target no longer holds the views. The
   * dialog's setters and click handlers would then meet null fields.
   */
  @Override public void unbind(T target) {
    target.civ_underwrite_SALI = null;
    target.civ_underwrite_commercial = null;
    target.civ_underwrite_allcost = null;
    target.civ_underwrite_cancel = null;
    target.civ_underwrite_submit = null;
  }
}
