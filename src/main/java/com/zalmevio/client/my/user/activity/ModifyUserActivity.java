/*
 * Edits one profile text field, chosen by the "type" extra: type 1 is limited to 15 characters,
 * and type 4 to 4 digits or dots with a value from 0 up to but not including 80. initView sets the
 * title, input filter and key listener for the type, then asks for the keyboard after a short
 * delay. onRightClick checks the text and sends it through IUserLogic.updateUserInfo.
 * handleStateMessage shows the reply, caches the trimmed text locally only for type 1, and closes
 * the screen.
 */
package com.zalmevio.client.my.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置昵称界面
 */
public class ModifyUserActivity extends BaseTitleActivity {
    @Bind(R.id.person_content_et)
    EditText person_content_et;
    private IUserLogic mUserLogic;
    /**
     * Is -1 when there are no extras or no "type" key; then initView sets no title or filter, and
     * onRightClick sends nothing for non-empty text.
     */
    int type;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL:  // 用户信息修改失败
                showToast((String) msg.obj);
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:  // 用户信息修改成功
                Base base = (Base) msg.obj;
                showToast(base.getMassage());
                // Only type 1 text is cached in preferences; a type 4 value is sent but not stored
                // here.
                if (type == 1) {
                    SPUtils.setValue("tmbj_login_save_username", person_content_et.getText().toString().trim());
                }
                this.close();
                break;
            default:
                break;
        }
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        String content = bundle == null ? "" : bundle.getString("content");
        if (!TextUtils.isEmpty(content)) {
            person_content_et.setText(content);
            person_content_et.setSelection(content.length());
        }
        setRightTitle(getString(R.string.my_bxjy_save));
        type = bundle != null ? bundle.getInt("type", -1) : -1;
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) person_content_et.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(person_content_et, 0);
                timer.cancel();
            }
        };
        // Same delayed keyboard request as the signature screen: 998 ms on the Timer thread, then
        // the timer cancels itself.
        timer.schedule(task, 998);
        if (type == 1) {
            setTitle(getString(R.string.qtz_model_my_xgmz));
            // LengthFilter(15) drops any characters that would push the text past 15.
            InputFilter[] filters = { new InputFilter.LengthFilter(15) };
            person_content_et.setFilters(filters);
        } else if (type == 4) {
            setTitle(getString(R.string.qtz_model_my_xgjl));
            InputFilter[] filters = { new InputFilter.LengthFilter(4) };
            person_content_et.setFilters(filters);
            // 限制数字和点输入
            String digits = ".0123456789";
            // Typing is limited to the listed characters, so "12.5" can be entered but letters or
            // a minus sign cannot; text such as "1..2" can still be typed and is caught by the
            // parse below.
            person_content_et.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        String content = person_content_et.getText().toString();
        // Empty text shows the prompt for every type; for a type other than 1 or 4, non-empty text
        // is ignored without feedback.
        if (!TextUtils.isEmpty(content)) {
            if (type == 4) {
                double i;
                try {
                    // For example, "79.9" parses and is sent, while "80" fails the < 80 check and
                    // "1..2" throws; both show the same range toast.
                    i = Double.parseDouble(content);
                } catch (NumberFormatException e) {
                    // 输入如 "." 无法解析时按超出范围处理
                    i = -1;
                }
                if (i < 80 && i >= 0) {
                    mUserLogic.updateUserInfo(this, SPUtils.getString("tmbj_login_save_userid"), content, type);
                } else {
                    showToast(getString(R.string.car_age_cb));
                }
            } else if (type == 1) {
                mUserLogic.updateUserInfo(this, SPUtils.getString("tmbj_login_save_userid"), content, type);
            }
        } else {
            showToast(getString(R.string.qtz_model_my_qsrlr));
        }
    }

    @Override
    protected View getContentView() {
        View localView = View.inflate(this, R.layout.activity_modify_user, null);
        ButterKnife.bind(this, localView);
        return localView;
    }
}
