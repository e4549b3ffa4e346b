/*
 * Shows a dialog with optional interview-number and insurance-number rows, plus cancel and submit
 * buttons. The constructor inflates layout_interview, binds the four views through ButterKnife and
 * then wires the two buttons, so the setters work as soon as the object exists. Callers fill the
 * rows with setInterviewNo and setTrafficInsureNo and register an OnInterviewListener. Each setter
 * hides its row when given a null or empty string. Submit closes the dialog and then notifies that
 * listener.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CustomerItemView;

public class InterviewDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public  String  orderNo;
    @Bind(R.id.civ_interview_name)
    CustomerItemView civ_interview_name;
    @Bind(R.id.civ_insure)
    CustomerItemView civ_insure;
    @Bind(R.id.civ_interview_cancel)
    TextView         civ_interview_cancel;
    @Bind(R.id.civ_interview_submit)
    TextView         civ_interview_submit;
    private OnInterviewListener onInterviewListener;

    public InterviewDialog(Context context) {
        super(context, R.style.TMBJDialog);
        this.context = context;
        // init must run before initEvent, because the button fields stay null until
        // ButterKnife.bind fills them.
        init();
        initEvent();
    }

    private void init() {
        View view = View.inflate(context, R.layout.layout_interview, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    private void initEvent() {
        civ_interview_cancel.setOnClickListener(this);
        civ_interview_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_interview_cancel:
                dismiss();
                break;
            case R.id.civ_interview_submit:
                // dismiss runs before onSubmit, so the callback sees the dialog already closed.
                // Without a listener, submit behaves like cancel.
                dismiss();
                if (onInterviewListener != null) {
                    onInterviewListener.onSubmit();
                }
                break;
        }
    }

    public void setInterviewNo(String interviewNo) {
        // For example, "A123" shows the row with that text, while null or "" hides it with GONE so
        // it takes no space.
        if (!TextUtils.isEmpty(interviewNo)) {
            civ_interview_name.setVisibility(View.VISIBLE);
            civ_interview_name.setContent(interviewNo);
        } else {
            civ_interview_name.setVisibility(View.GONE);
        }

    }

    public interface OnInterviewListener {
        void onSubmit();
    }

    public void setListener(OnInterviewListener onInterviewListener) {
        this.onInterviewListener = onInterviewListener;
    }

    public void setTrafficInsureNo(String insureNo) {
        if (!TextUtils.isEmpty(insureNo)) {
            civ_insure.setVisibility(View.VISIBLE);
            civ_insure.setContent(insureNo);
        } else {
            civ_insure.setVisibility(View.GONE);
        }

    }
}
