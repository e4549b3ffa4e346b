/*
 * Lets the user pick one of two sex options and saves the choice at once. onCreate reads the
 * current value from the "sex" extra to highlight one of two image views, then wires the two
 * option views to onClick. Each tap moves the highlight and calls IUserLogic.updateUserInfo with
 * the saved user id, "1" or "2", and 2. The result comes back later as a state message to
 * handleStateMessage, which closes the screen only when the returned code is "0".
 */
package com.zalmevio.client.my.user.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * 性别界面
 */

public class ModifySexActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.my_info_sex_00_iv)
    ImageView my_info_sex_00_iv;
    @Bind(R.id.my_info_sex_01_iv)
    ImageView my_info_sex_01_iv;

    /**
     * Obtained from LogicFactory in initLogics; onClick uses it to send each update.
     */
    private IUserLogic mUserLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        // A failure message carries a String in obj, while a success message carries a Base whose
        // code decides whether the screen closes.
        switch (msg.what) {
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL:  // 用户信息修改失败
                    showToast((String) msg.obj);
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:  // 用户信息修改成功
                base = (Base) msg.obj;
                // Only code "0" counts as success; any other code keeps the screen open and shows
                // the returned message, so the user can tap again.
                if (base != null && "0".equals(base.getCode())) {
                    showToast("数据更新成功！");
                    close();
                } else {
                    showToast(base.getMassage());
                }
                break;
            default:
                break;
        }
    }
    /**
     * Holds the last success reply; only handleStateMessage reads it.
     */
    Base base;
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Value 1 highlights the first option and 2 the second; any other value, including the 0
        // that getInt returns for a missing key, leaves both plain.
        int sex = bundle.getInt("sex");
        if (sex == 1) {
            my_info_sex_00_iv.setBackgroundResource(R.mipmap.select_sex_state);
        } else if (sex == 2) {
            my_info_sex_01_iv.setBackgroundResource(R.mipmap.select_sex_state);
        }
    }

    private void initEvent() {
        // Listeners go on the my_info_sex_00 and my_info_sex_01 views rather than on the bound
        // image views, and onClick switches on these ids.
        findViewById(R.id.my_info_sex_00).setOnClickListener(this);
        findViewById(R.id.my_info_sex_01).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initEvent, so the stored value is shown before any tap can change
        // it.
        initView();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View rootView = View.inflate(this, R.layout.activity_choose_sex, null);
        ButterKnife.bind(this, rootView);
        setTitle(getString(R.string.my_userinfo_gender));
        return rootView;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_info_sex_00:
                my_info_sex_00_iv.setBackgroundResource(R.mipmap.select_sex_state);
                // Clearing the other view keeps exactly one option highlighted; the request is
                // sent right away, with no separate save step.
                my_info_sex_01_iv.setBackgroundDrawable(null);
                mUserLogic.updateUserInfo(this, SPUtils.getString("tmbj_login_save_userid"), "1", 2);
                break;
            case R.id.my_info_sex_01:
                my_info_sex_01_iv.setBackgroundResource(R.mipmap.select_sex_state);
                my_info_sex_00_iv.setBackgroundDrawable(null);
                mUserLogic.updateUserInfo(this, SPUtils.getString("tmbj_login_save_userid"), "2", 2);
                break;

            default:
                break;
        }
    }
}
