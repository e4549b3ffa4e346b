/*
 * Fills the five view fields of a HandbookHolder from its inflated item layout, and releases them
 * on unbind. bind looks up each view by resource id in source and casts it to the field's declared
 * type. It fails with the field's name in the message if a view is missing or of the wrong type.
 * unbind nulls the same five fields.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.CustomGridView;

public class HandbookHolder$$ViewBinder<T extends HandbookHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter. Each field is set independently from its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_handbook_name, "field 'tv_handbook_name'");
    target.tv_handbook_name = finder.castView(view, R.id.tv_handbook_name, "field 'tv_handbook_name'");
    view = finder.findRequiredView(source, R.id.gv_handbook_item, "field 'gv_handbook_item'");
    target.gv_handbook_item = finder.castView(view, R.id.gv_handbook_item, "field 'gv_handbook_item'");
    view = finder.findRequiredView(source, R.id.rl_handbook_position, "field 'rl_handbook_position'");
    target.rl_handbook_position = finder.castView(view, R.id.rl_handbook_position, "field 'rl_handbook_position'");
    view = finder.findRequiredView(source, R.id.timeline_bottom_content, "field 'timeline_bottom_content'");
    target.timeline_bottom_content = finder.castView(view, R.id.timeline_bottom_content, "field 'timeline_bottom_content'");
    view = finder.findRequiredView(source, R.id.more_item_arrom, "field 'more_item_arrom'");
    target.more_item_arrom = finder.castView(view, R.id.more_item_arrom, "field 'more_item_arrom'");
  }

  /**
   * Clears every field set by bind, so the holder no longer refers to the layout's views.
   */
  @Override public void unbind(T target) {
    target.tv_handbook_name = null;
    target.gv_handbook_item = null;
    target.rl_handbook_position = null;
    target.timeline_bottom_content = null;
    target.more_item_arrom = null;
  }
}
