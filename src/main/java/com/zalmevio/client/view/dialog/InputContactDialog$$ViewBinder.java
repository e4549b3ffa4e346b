/*
 * Connects the phone and code input fields, the get-code text and the bind button of an
 * InputContactDialog to its inflated layout by id, and nulls all four fields in unbind.
 */
package com.zalmevio.client.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class InputContactDialog$$ViewBinder<T extends InputContactDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are found and cast in layout order. A missing id fails the binding, and so does a view
   * whose type does not match its field, such as a non-Button under btn_bind_mobile.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bind_mobile, "field 'et_bind_mobile'");
    target.et_bind_mobile = finder.castView(view, R.id.et_bind_mobile, "field 'et_bind_mobile'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'et_verification_code'");
    target.et_verification_code = finder.castView(view, R.id.et_verification_code, "field 'et_verification_code'");
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'tv_get_verification_code'");
    target.tv_get_verification_code = finder.castView(view, R.id.tv_get_verification_code, "field 'tv_get_verification_code'");
    view = finder.findRequiredView(source, R.id.btn_bind_mobile, "field 'btn_bind_mobile'");
    target.btn_bind_mobile = finder.castView(view, R.id.btn_bind_mobile, "field 'btn_bind_mobile'");
  }

  /**
   * After this the dialog's click handlers and timer would act on null fields, so unbind belongs
   * after the dialog is finished with.
   */
  @Override public void unbind(T target) {
    target.et_bind_mobile = null;
    target.et_verification_code = null;
    target.tv_get_verification_code = null;
    target.btn_bind_mobile = null;
  }
}
