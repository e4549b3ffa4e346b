/*
 * Wires a SearchEditText to its inflated layout. bind looks up four ids in source, casts each view
 * to its field's widget type and stores it on the target. unbind sets the same four fields back to
 * null.
 */
package com.zalmevio.client.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SearchEditText$$ViewBinder<T extends SearchEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a source that lacks one of these ids makes bind fail instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.<EditText>castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.<TextView>castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = finder.<ImageView>castView(view, R.id.iv_clear, "field 'iv_clear'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = finder.<TextView>castView(view, R.id.btn_search, "field 'btn_search'");
  }

  @Override public void unbind(T target) {
    target.et_search = null;
    target.tv_search = null;
    target.iv_clear = null;
    target.btn_search = null;
  }
}
