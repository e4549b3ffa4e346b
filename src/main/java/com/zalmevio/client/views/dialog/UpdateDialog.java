/*
 * Update prompt that moves between display modes by toggling view visibility. setSingle shows one
 * update button, and setDouble shows a cancel and update pair. refreshUi switches to a download
 * state showing the progress bar, which setProgress then moves. Clicks are only reported to
 * UpdateCallBack; the dialog never dismisses itself, so closing it is up to the callback.
 */
package com.zalmevio.client.views.dialog;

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
    protected TextView tv_update_msg;
    protected TextView tv_update_content;
    protected TextView tv_update_sigle;
    protected TextView tv_update_double;
    protected TextView tv_update_cancel;
    protected LinearLayout ll_choose_update;
    protected LinearLayout ll_update_content;
    protected ImageView iv_close_dialog;
    protected UpdateProgress pb_update;
    private Context mContext;
    private UpdateCallBack callBack;

    public UpdateDialog(Context context) {
        super(context, R.style.dialogTheme);
        mContext = context;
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
        pb_update.setGravity(Gravity.CENTER);
        setContentView(view);
    }

    /**
     * Single-button mode hides the two-button row and the progress bar, and content becomes the
     * button's label.
     */
    public void setSingle(String content) {
        ll_choose_update.setVisibility(View.GONE);
        pb_update.setVisibility(View.GONE);
        tv_update_sigle.setVisibility(View.VISIBLE);
        tv_update_sigle.setText(content);
    }

    /**
     * Two-button mode: left labels the cancel button and right labels the update button.
     */
    public void setDouble(String left, String right) {
        ll_choose_update.setVisibility(View.VISIBLE);
        tv_update_sigle.setVisibility(View.GONE);
        pb_update.setVisibility(View.GONE);
        tv_update_cancel.setText(left);
        tv_update_double.setText(right);
    }

    public void setTitle(String title) {
        tv_update_title.setText(title);
    }

    /**
     * Fills tv_update_content, the text view that refreshUi makes visible.
     */
    public void setDialogContent(String content) {
        tv_update_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                if (callBack != null) {
                    callBack.onClose();
                }
                break;
            case R.id.tv_update_sigle:
            // Both update buttons, single or paired, report the same onUpdate.
            case R.id.tv_update_double:
                if (callBack != null) {
                    callBack.onUpdate();
                }
                break;
            case R.id.tv_update_cancel:
                if (callBack != null) {
                    callBack.onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Download mode hides both button layouts and ll_update_content, shows the progress bar and
     * tv_update_content, and resets the title. setProgress is only seen after this runs, because
     * setSingle and setDouble hide pb_update.
     */
    public void refreshUi() {
        ll_choose_update.setVisibility(View.GONE);
        tv_update_sigle.setVisibility(View.GONE);
        pb_update.setVisibility(View.VISIBLE);
        tv_update_title.setText("提示");
        tv_update_content.setVisibility(View.VISIBLE);
        ll_update_content.setVisibility(View.GONE);
    }

    public void setCallBack(UpdateCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Passed straight to pb_update, with no clamping here.
     */
    public void setProgress(int progress) {
        pb_update.setProgress(progress);
    }

    /**
     * msg is parsed as HTML, so tags such as <br> show as formatting rather than as literal text.
     */
    public void setUpdateMsg(String msg) {
        Spannable message = (Spannable) Html.fromHtml(msg);
        tv_update_msg.setText(message);
    }

    public interface UpdateCallBack {
        void onUpdate();

        void onCancel();

        void onClose();
    }
}
