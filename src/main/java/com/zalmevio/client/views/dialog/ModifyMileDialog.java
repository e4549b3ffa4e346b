/*
 * Asks for a mileage and passes it to a listener. The constructor inflates the layout, binds the
 * views through ButterKnife and hooks up both buttons. show forces the soft keyboard up, and
 * dismiss hides it again. On confirm, onClick validates the text, and only a non-negative whole
 * number reaches OnModifyMileListener, after which the dialog closes itself.
 */
package com.zalmevio.client.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * 修改里程数
 */
public class ModifyMileDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final InputMethodManager imm;
    private OnModifyMileListener onModifyMileListener;
    @Bind(R.id.tv_title)
    protected TextView tv_title;
    @Bind(R.id.tv_cancel)
    protected TextView tv_cancel;
    @Bind(R.id.tv_sure)
    protected TextView tv_sure;
    @Bind(R.id.et_mile)
    protected TextView et_mile;

    public ModifyMileDialog(Context context) {
        super(context, R.style.TMBJDialog);
        this.context = context;
        // Kept for the life of the dialog so that show and dismiss can open and close the
        // keyboard.
        imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_modify_mile, null);
        // Binding has to come before initEvent, because the click listeners are set on the bound
        // fields.
        ButterKnife.bind(this, view);
        setContentView(view);

        initEvent();
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setOnModifyMileListener(OnModifyMileListener onModifyMileListener) {
        this.onModifyMileListener = onModifyMileListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Trimmed so that input made only of spaces counts as empty.
                String mile = et_mile.getText().toString().trim();
                if (mile.length() > 0) {
                    // non-numeric or out-of-range input counts as invalid
                    int mileValue;
                    try {
                        // Examples: "12" gives 12 and passes. "-5" parses but fails the check
                        // below. "abc", or a value past int range such as "99999999999", throws
                        // and becomes -1, so both are refused with a toast.
                        mileValue = Integer.parseInt(mile);
                    } catch (NumberFormatException e) {
                        mileValue = -1;
                    }
                    if (mileValue < 0) {
                        Toast.makeText(context, "请输入合法数值", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onModifyMileListener != null) {
                        // The listener receives the trimmed text, not the parsed int.
                        onModifyMileListener.modify(mile);
                    }
                    this.dismiss();
                } else {
                    Toast.makeText(context, "请输入里程", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cancel:
                ModifyMileDialog.this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss, while et_mile is still attached and getWindowToken still
        // returns the window's token.
        imm.hideSoftInputFromWindow(et_mile.getWindowToken(), 0);
        super.dismiss();
    }

    public interface OnModifyMileListener {
        void modify(String mile);
    }
}
