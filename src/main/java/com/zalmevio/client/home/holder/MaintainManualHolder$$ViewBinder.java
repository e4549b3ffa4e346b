/*
 * Fills MaintainManualHolder's icon, name and row-container fields from views found by id under a
 * source view, and sets them back to null on unbind.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MaintainManualHolder$$ViewBinder<T extends MaintainManualHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails with the field name, and castView matches the
    // view to the field type, such as ImageView or LinearLayout.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_maintain_project_item, "field 'll_maintain_project_item'");
    target.ll_maintain_project_item = finder.castView(view, R.id.ll_maintain_project_item, "field 'll_maintain_project_item'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null releases the row's views from the holder.
    target.iv_icon = null;
    target.tv_name = null;
    target.ll_maintain_project_item = null;
  }
}
