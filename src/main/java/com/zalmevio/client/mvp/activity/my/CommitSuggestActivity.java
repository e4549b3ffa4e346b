/*
 * Runs the feedback screen, where the user writes a suggestion and an optional phone number, and
 * the submit button sends them with the stored user id through the presenter. The text watcher set
 * in onCreate keeps a character counter and the submit button's enabled state in step with the
 * suggestion field. While a request runs, the page status layout shows its loading state, and
 * hideLoading returns it to the content. onActionResult closes the screen after a thank-you toast.
 * Tapping the title bar's right text opens the feedback history as a web page.
 */
package com.zalmevio.client.mvp.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.contract.OrderContract;
import com.zalmevio.client.mvp.presenter.FeedbackPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.ValidateUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class CommitSuggestActivity extends BaseTitleActivity implements View.OnClickListener, OrderContract.View2 {

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.tv_advice_count)
    TextView tv_advice_count;

    @Bind(R.id.et_advice)
    EditText et_advice;

    @Bind(R.id.tv_commit)
    TextView tv_commit;

    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.psl_commit_suggest)
    PageStatusLayout psl_commit_suggest;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_advice);
    }

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter only builds a FeedbackPresenter. onClick casts presenter to that type,
        // so the two must stay in step.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers run after super.onCreate because they use the bound view fields: gtl_base
        // through the title setters, and et_advice and tv_commit directly.
        initTitle();
        initListeners();
    }

    private void initListeners() {
        et_advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw, untrimmed length, so typing "ab " shows 3/140;
                // nothing in this method limits the text to 140.
                tv_advice_count.setText(editable.toString().length() + "/140");
                // The length is taken after trimming, so whitespace alone does not enable the button.
                // onClick trims the text the same way before sending it.
                tv_commit.setEnabled(editable.toString().trim().length() > 0);
            }
        });
        // The activity itself is the click listener; onClick dispatches by view id, so only
        // tv_commit reaches the submit branch.
        tv_commit.setOnClickListener(this);
    }

    private void initTitle() {
        setTitleCenter("建议反馈");
        // Clicks on this right-hand text arrive in onRightTextClick.
        setRightText("历史记录");
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // opens the feedback history page
        WebUrlLauncher.openUrlByType(2, WebUrlLauncher.appendDeviceParams(
                "https://wx5.app.example/weixin/app/v2/33/suggestHistory", this), this);

    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    protected FeedbackPresenter newPresenter() {
        return new FeedbackPresenter();
    }

    /**
     * In this screen, onActionResult is the submit-success callback: it shows a toast, then
     * finishes.
     */
    @Override
    public void onActionResult(String result) {
        AppUtils.showShortToast("感谢您的反馈!");
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Both inputs are trimmed, so a phone number typed with surrounding spaces is
                // validated and sent without them.
                String advice = et_advice.getText().toString().trim();
                String phoneNo = et_phone.getText().toString().trim();
                String userId = PreferenceUtils.getString(CommitSuggestActivity.this, "user_id");
                // the phone number is optional, but must be valid when given
                if (!TextUtils.isEmpty(phoneNo) && ValidateUtils.isPhoneNumber(phoneNo)) {
                    // The loading state is shown before the request, so it covers the page until
                    // hideLoading switches back to content.
                    psl_commit_suggest.showLoading();
                    ((FeedbackPresenter) presenter).submitFeedback(userId, advice, phoneNo);
                } else if (TextUtils.isEmpty(phoneNo)) {
                    // An empty phone number takes the same path as a valid one and is sent as an
                    // empty string.
                    psl_commit_suggest.showLoading();
                    ((FeedbackPresenter) presenter).submitFeedback(userId, advice, phoneNo);
                } else {
                    // Only a non-empty number that fails validation lands here; no request is made
                    // and the loading state is not shown.
                    AppUtils.showShortToast("手机号码格式错误");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Restores the content view after the loading state set in onClick.
        psl_commit_suggest.showContent();
    }

}
