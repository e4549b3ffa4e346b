/*
 * Builds a two-button confirmation dialog from the dialog_tmbj layout, with a title, a message,
 * and left and right buttons separated by a divider line. Both buttons go to onClick, which calls
 * the matching Callback method when one is set and then dismisses the dialog. Callers set the
 * text, colors and single-button mode through the setters before showing it.
 */
package com.zalmevio.client.component.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmevio.client.R;

/**
 * Description: 弹出框自定义
 */
public class TMBJDialog extends Dialog implements View.OnClickListener {

  private Context context;
  /**
   * Optional; when it is null, a button press only dismisses the dialog.
   */
  private Callback callback;

  private TextView tvTitle;
  private TextView tvContent;
  private TextView tvLeft;
  private TextView tvRight;
  private View line;

  public TMBJDialog(Context context) {
    super(context, R.style.TMBJDialog);

    this.context = context;

    init();
  }

  private void init() {
    View view = View.inflate(context, R.layout.dialog_tmbj, null);
    tvTitle = (TextView) view.findViewById(R.id.title);
    tvContent = (TextView) view.findViewById(R.id.content);
    tvLeft = (TextView) view.findViewById(R.id.left);
    tvRight = (TextView) view.findViewById(R.id.right);
    line = view.findViewById(R.id.line);

    tvLeft.setOnClickListener(this);
    tvRight.setOnClickListener(this);

    setContentView(view);
  }

  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  public void setContent(String content) {
    tvContent.setText(content);
  }

  /**
   * Single-button mode hides the left button and the divider, leaving only the right button with
   * its text replaced; the overload without arguments keeps the existing right text.
   */
  public void setSingle(String right) {
    tvLeft.setVisibility(View.GONE);
    line.setVisibility(View.GONE);
    tvRight.setText(right);
  }

  public void setSingle() {
    tvLeft.setVisibility(View.GONE);
    line.setVisibility(View.GONE);
  }

  /**
   * The colors go straight to setTextColor, so they must be resolved color values, not resource
   * ids.
   */
  public void setLeftRight(String left, String right, int leftColor, int rightColor) {
    tvLeft.setText(left);
    tvLeft.setTextColor(leftColor);
    tvRight.setText(right);
    tvRight.setTextColor(rightColor);
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left:
        if (callback != null) {
          callback.onLeft();
        }
        dismiss();
        break;
      case R.id.right:
        if (callback != null) {
          callback.onRight();
        }
        dismiss();
        break;
    }
  }

  public interface Callback {
    void onLeft();

    void onRight();
  }
}
