/*
 * Shows a dialog for editing a mileage value as text, with cancel and confirm buttons. The
 * constructor fetches the InputMethodManager, inflates dialog_modify_mile, binds the views and
 * wires both buttons. show raises the soft keyboard and the overridden dismiss hides it; cancel
 * and a valid confirm both close through that override. Confirm validates the trimmed text and
 * passes the string itself, not a parsed number, to OnModifyMileListener.modify.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyMileDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.tv_type)
    protected TextView tv_title;
    @Bind(R.id.tv_cancel)
    protected TextView tv_cancel;
    @Bind(R.id.tv_sure)
    protected TextView tv_sure;
    @Bind(R.id.et_mile)
    protected TextView et_mile;
    @Bind(R.id.line)
    View line;

    private final Context context;
    private OnModifyMileListener onModifyMileListener;
    private final InputMethodManager imm;

    public ModifyMileDialog(Context context) {
        super(context, R.style.TMBJDialog);
        this.context = context;

        // show and dismiss use this manager to raise and hide the keyboard.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_modify_mile, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initEvent();
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Turns the dialog into a single-button dialog by hiding cancel and its divider and recoloring
     * the confirm text.
     */
    public void aloneBtn() {
        tv_cancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tv_sure.setTextColor(context.getResources().getColor(R.color.qtz_blue_bg));
    }

    @Override
    public void dismiss() {
        // Hiding uses et_mile's window token, so the keyboard raised in show closes together with
        // the dialog.
        imm.hideSoftInputFromWindow(et_mile.getWindowToken(), 0);

        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Input " 12.5 " trims to "12.5", parses to 12.5 and is passed on unchanged. Input
                // "-3" is negative and "abc" throws, so both show a toast and return with the
                // dialog still open.
                String mileStr = et_mile.getText().toString().trim();
                if (mileStr.length() > 0) {
                    boolean invalid;
                    try {
                        invalid = Double.valueOf(mileStr) < 0;
                    } catch (NumberFormatException e) {
                        invalid = true;
                    }
                    if (invalid) {
                        Toast.makeText(context, "请输入合法数值", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onModifyMileListener != null) {
                        onModifyMileListener.modify(mileStr);
                    }
                    dismiss();
                } else {
                    // Blank input shows a different toast and also leaves the dialog open.
                    Toast.makeText(context, "请输入里程", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setContent(String content) {
        et_mile.setText(content);
    }

    public void setOnModifyMileListener(OnModifyMileListener onModifyMileListener) {
        this.onModifyMileListener = onModifyMileListener;
    }

    public interface OnModifyMileListener {
        void modify(String mile);
    }

    /**
     * Writes into the tv_title view (id tv_type), not the window title. A String argument resolves
     * to this overload rather than to Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so the keyboard comes up with the dialog already displayed.
        imm.toggleSoftInput(2, 2);
    }

}
