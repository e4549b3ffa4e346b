/*
 * Wires AbbreviationHolder's two TextView fields. bind looks up each required view by id in the
 * source and casts it into the matching target field, and unbind nulls both so the holder drops
 * its view references.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AbbreviationHolder$$ViewBinder<T extends com.zalmevio.client.my.holder.AbbreviationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.jc_item_0, "field 'jc_item_0'");
    target.jc_item_0 = finder.castView(view, R.id.jc_item_0, "field 'jc_item_0'");
    view = finder.findRequiredView(source, R.id.jc_item_1, "field 'jc_item_1'");
    target.jc_item_1 = finder.castView(view, R.id.jc_item_1, "field 'jc_item_1'");
  }

  @Override public void unbind(T target) {
    target.jc_item_0 = null;
    target.jc_item_1 = null;
  }
}
