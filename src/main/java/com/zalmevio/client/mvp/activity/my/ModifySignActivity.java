/*
 * Edits a personal signature and returns it to the caller. The starting text comes from the
 * content extra, and a label under the editor shows how many of 30 characters remain, updating on
 * every change. The keyboard is requested shortly after opening. Tapping the title's right-hand
 * save text returns the text under the key sign with RESULT_OK.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc: 修改个性签名页面.
 */
public class ModifySignActivity extends BaseTitleActivity {

    @Bind(R.id.sign_content_et)
    ClearEditText sign_content_et;
    @Bind(R.id.sign_text_count)
    TextView sign_text_count;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Holds the one-shot keyboard task so onDestroy can cancel it if the screen closes first.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSignEditor();
    }


    private void initSignEditor() {
        setTitleCenter(getString(R.string.qtz_model_my_xggxqm));
        setRightText(getString(R.string.my_bxjy_save));
        sign_content_et.setClearDrawable(null);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Missing extras give an empty string; a missing key gives null, which the isEmpty check
        // below also handles.
        String sign = extras == null ? "" : extras.getString("content");

        if (!TextUtils.isEmpty(sign)) {
            sign_content_et.setText(sign);
            sign_content_et.setSelection(sign.length());
            // The remaining count is 30 minus the length, so a 5-character sign shows 25.
            sign_text_count.setText(30 - sign_content_et.getText().toString().length() + "");
        } else {
            sign_text_count.setText("30");
        }

        sign_content_et.setClearIconVisible(false);
        sign_content_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Recomputes the same count as at start, so clearing the text shows 30.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    sign_text_count.setText(30 - s.length() + "");
                } else {
                    sign_text_count.setText("30");
                }
            }
        });

        // The task runs once, 998 ms after scheduling, on the timer's own thread, and asks the
        // input method to show the keyboard for the editor.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) sign_content_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(sign_content_et, 0);
            }
        }, 998);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        this.setContentView(R.layout.activity_modify_sign);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();

        // The text is returned untrimmed and may be empty; the count label does not itself limit
        // input.
        String sign = sign_content_et.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("sign", sign);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
