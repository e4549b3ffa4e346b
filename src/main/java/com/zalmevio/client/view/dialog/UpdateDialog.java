/*
 * Drives an app-update prompt through three layouts in one dialog: a two-button choice
 * (setDouble), a single button (setSingle), and a download progress view (refreshUi plus
 * setProgress). Each layout method shows its own controls and hides the others', so the last one
 * called decides what is visible. Taps are forwarded to an UpdateCallBack. The dialog never
 * dismisses itself, so the callback owner must hide it or switch its layout.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.view.UpdateProgress;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    View view;
    protected TextView tv_update_title;
    protected TextView tv_update_content;
    protected TextView tv_update_sigle;
    protected TextView tv_update_cancel;
    protected TextView tv_update_double;
    protected UpdateProgress pb_update;
    protected TextView tv_update_msg;
    protected LinearLayout ll_choose_update;
    protected LinearLayout ll_update_content;
    protected ImageView iv_close_dialog;

    private Context mContext;
    private UpdateCallBack updateCallBack;

    public UpdateDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.mContext = context;
        init();
    }

    private void init() {
        view = View.inflate(mContext, R.layout.dialog_update, null);
        tv_update_title = (TextView) view.findViewById(R.id.tv_update_title);
        tv_update_content = (TextView) view.findViewById(R.id.tv_update_content);
        tv_update_sigle = (TextView) view.findViewById(R.id.tv_update_sigle);
        tv_update_cancel = (TextView) view.findViewById(R.id.tv_update_cancel);
        tv_update_double = (TextView) view.findViewById(R.id.tv_update_double);
        tv_update_double = (TextView) view.findViewById(R.id.tv_update_double);
        tv_update_msg = (TextView) view.findViewById(R.id.tv_update_msg);
        ll_choose_update = (LinearLayout) view.findViewById(R.id.ll_choose_update);
        ll_update_content = (LinearLayout) view.findViewById(R.id.ll_update_content);
        iv_close_dialog = (ImageView) view.findViewById(R.id.iv_close_dialog);
        pb_update = (UpdateProgress) view.findViewById(R.id.pb_update);
        tv_update_cancel.setOnClickListener(this);
        tv_update_sigle.setOnClickListener(this);
        tv_update_double.setOnClickListener(this);
        iv_close_dialog.setOnClickListener(this);
        // The progress view is centred and given a maximum of 100, so setProgress expects values
        // on that scale, e.g. 45 for 45 of 100.
        pb_update.setGravity(Gravity.CENTER);
        pb_update.setMax(100);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // No branch dismisses the dialog, and with no callback set every tap is ignored.
        switch (v.getId()) {
            case R.id.tv_update_cancel:
                if (updateCallBack != null) {
                    updateCallBack.onCancel();
                }
                break;
            case R.id.tv_update_sigle:
            // The single button and the right button of the pair both mean update, so they share
            // onUpdate.
            case R.id.tv_update_double:
                if (updateCallBack != null) {
                    updateCallBack.onUpdate();
                }
                break;
            case R.id.iv_close_dialog:
                if (updateCallBack != null) {
                    updateCallBack.onClose();
                }
                break;
        }
    }

    /**
     * 重设更新界面
     */
    public void refreshUi() {
        // Switches to the progress layout. Both button layouts are hidden, the title is replaced
        // with a fixed string, and the plain content text is shown in place of the
        // ll_update_content block.
        ll_choose_update.setVisibility(View.GONE);
        tv_update_sigle.setVisibility(View.GONE);
        pb_update.setVisibility(View.VISIBLE);
        String title = "提示";
        tv_update_title.setText(title);
        tv_update_content.setVisibility(View.VISIBLE);
        ll_update_content.setVisibility(View.GONE);
    }

    public void setCallBack(UpdateCallBack callBack) {
        this.updateCallBack = callBack;
    }

    public void setDialogContent(String str) {
        tv_update_content.setText(str);
    }

    /**
     * left labels the cancel button and right labels the update button. The progress view is
     * hidden here, so refreshUi must run again to show download progress.
     */
    public void setDouble(String left, String right) {
        ll_choose_update.setVisibility(View.VISIBLE);
        tv_update_sigle.setVisibility(View.GONE);
        pb_update.setVisibility(View.GONE);
        tv_update_cancel.setText(left);
        tv_update_double.setText(right);
    }

    public void setProgress(int progress) {
        pb_update.setProgress(progress);
    }

    /**
     * Unlike setDouble, no cancel button is shown here, and the one button reports onUpdate.
     */
    public void setSingle(String str) {
        ll_choose_update.setVisibility(View.GONE);
        pb_update.setVisibility(View.GONE);
        tv_update_sigle.setVisibility(View.VISIBLE);
        tv_update_sigle.setText(str);
    }

    public void setTitle(String str) {
        tv_update_title.setText(str);
    }

    public void setUpdateMsg(String updateMsg) {
        // The message is parsed as HTML, so tags in updateMsg become styling in tv_update_msg
        // rather than literal text.
        Spannable spannable = (Spannable) Html.fromHtml(updateMsg);
        tv_update_msg.setText(spannable);
    }

    public interface UpdateCallBack {
        void onCancel();

        void onClose();

        void onUpdate();
    }
}
