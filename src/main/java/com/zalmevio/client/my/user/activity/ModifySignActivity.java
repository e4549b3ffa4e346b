/*
 * Edits the user's signature and shows a live count of characters left out of 30. initView fills
 * the box from the "content" extra, keeps the counter in step through a TextWatcher, and asks for
 * the soft keyboard about a second later from a Timer. The right title button sends the raw text
 * through IUserLogic.updateUserInfo with type 3. handleStateMessage then shows the reply, closes
 * the screen and stores the trimmed text under the signature preference key.
 */
package com.zalmevio.client.my.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 签名界面
 */
public class ModifySignActivity extends BaseTitleActivity {
    @Bind(R.id.sign_content_et)
    ClearEditText sign_content_et;
    @Bind(R.id.sign_text_count)
    TextView sign_text_count;
    private IUserLogic mUserLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    /**
     * Last success reply; only handleStateMessage reads it.
     */
    Base base;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL:  // 用户信息修改失败
                showToast((String) msg.obj);
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:  // 用户信息修改成功
                base = (Base) msg.obj;
                if (base != null) {
                    showToast(base.getMassage());
                    this.close();
                }
                // Runs for every success message, even when obj is null; it stores the trimmed
                // text, while onRightClick sent the text as typed.
                SPUtils.setValue("tmbj_login_save_usersign", sign_content_et.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void initView() {
        setTitle(getString(R.string.qtz_model_my_xggxqm));
        setRightTitle(getString(R.string.my_bxjy_save));
        sign_content_et.setClearDrawable(null);
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle is treated as an empty signature.
        String content = bundle == null ? "" : bundle.getString("content");
        if (!TextUtils.isEmpty(content)) {
            sign_content_et.setText(content);
            sign_content_et.setSelection(content.length());
            // The counter shows characters left: a 12-character signature reads 30 - 12 = 18; the
            // subtraction runs before the + "" conversion because the operators evaluate left to
            // right.
            sign_text_count.setText(30 - sign_content_et.getText().toString().length() + "");
        } else {
            sign_text_count.setText("30");
        }
        sign_content_et.setClearIconVisible(false);
        sign_content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on each change as 30 minus the new length; an empty box resets the
                // counter to 30.
                if (!TextUtils.isEmpty(s)) {
                    sign_text_count.setText(30 - s.length() + "");
                } else {
                    sign_text_count.setText("30");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard request runs on the Timer's own thread after 998 ms, and timer.cancel
        // inside run ends the timer after that single task.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) sign_content_et.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(sign_content_et, 0);
                timer.cancel();
            }
        };
        timer.schedule(task, 998);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected View getContentView() {
        View localView = View.inflate(this, R.layout.activity_modify_sign, null);
        ButterKnife.bind(this, localView);
        return localView;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        String content = sign_content_et.getText().toString();

        // Sends the text exactly as typed, with type 3; there is no empty-text check on this
        // screen.
        mUserLogic.updateUserInfo(this, SPUtils.getString("tmbj_login_save_userid"), content, 3);
    }
}
