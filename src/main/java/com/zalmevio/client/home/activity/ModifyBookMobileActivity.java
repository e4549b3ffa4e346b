/*
 * Screen where the user binds a mobile number or replaces the current one by confirming a
 * verification code sent by text. onCreate first reads the optional "userMobile" extra to choose
 * between bind mode and change mode, then creates the 60-second resend countdown and the click
 * listeners. Each button click checks the input locally and then hands the work to ISystemLogic,
 * which sends the code, or to IUserLogic, which changes the number. The results come back as
 * Message objects in handleStateMessage. That method shows toasts, starts the countdown, or
 * returns BIND_MOBILE_SUCCESS to the caller and closes the screen.
 */
package com.zalmevio.client.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.tools.TimeCount;
import com.zalmevio.client.view.ClearEditText;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.utils.ValidateUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * @类名: ModifyBookMobileActivity
 * @描述：修改购车人手机号码
 */
public class ModifyBookMobileActivity extends BaseTitleActivity implements View.OnClickListener {


    // 验证码
    @Bind(R.id.cet_code)
    protected ClearEditText cet_code;

    // 手机号码
    @Bind(R.id.cet_mobile)
    protected ClearEditText cet_mobile;

    // 绑定按钮
    @Bind(R.id.btn_bind)
    protected Button btn_bind;

    // 获取验证码
    @Bind(R.id.btn_get_code)
    protected Button btn_get_code;

    //绑定手机号码
    @Bind(R.id.rl_bind_number)
    protected RelativeLayout rl_bind_number;

    //手机号码
    @Bind(R.id.tv_bind_number)
    protected TextView tv_bind_number;

    // 倒计时
    private TimeCount time;

    /**
     * Sends verification codes. It is obtained in initLogics and used from onClick.
     */
    private ISystemLogic systemLogic;

    /**
     * Performs the number change. Its success or failure arrives as CHANGE_MOBILE_SUCCESS or
     * CHANGE_MOBILE_FAIL.
     */
    private IUserLogic userLogic;

    /**
     * 绑定成功
     */
    public static final int BIND_MOBILE_SUCCESS = 98;

    @Override
    protected void initLogics() {
        // The super call comes first, and then the two logic objects are fetched from LogicFactory
        // by interface. onClick expects both to be set.
        super.initLogics();
        systemLogic = LogicFactory.getLogicByClass(ISystemLogic.class);
        userLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.CHANGE_MOBILE_SUCCESS:
                Base base = (Base) msg.obj;
                showToast(base.getMassage());
                // The caller receives 98 as the result code, and only this success path sets it
                // before finish().
                setResult(BIND_MOBILE_SUCCESS);
                finish();
                break;
            // On failure msg.obj is a String that is shown as it is, while the success cases carry
            // a Base.
            case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_FAIL://手机验证码
                showToast((String) msg.obj);
                break;
            case MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS:
                showToast(((Base) msg.obj).getMassage());
                L.d("code：" + ((Base) msg.obj).getCode());
                // The countdown, which locks the resend button, starts only when the reply's code
                // is "0". Any other code shows the toast and leaves the button usable straight
                // away.
                if (((Base) msg.obj != null) && "0".equals(((Base) msg.obj).getCode())) {
                    time.start();
                }
                break;
            case MessageStates.UserMessage.CHANGE_MOBILE_FAIL:
                //绑定手机失败
                showToast((String) msg.obj);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled here, so that a timer still running cannot keep changing
        // btn_get_code after the screen is gone.
        time.cancel();
        super.onDestroy();
    }

    @Override
    protected View getContentView() {
        // Inflates the layout and binds its views, then sets the default title. initView changes
        // that title in change mode.
        View view = View.inflate(this, R.layout.activity_modify_mobile, null);
        ButterKnife.bind(this, view);
        setTitle("联系手机号");
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    private void initEvent() {
        // Counts 60000 ms in steps of 1000 ms, which is 60 ticks, and drives btn_get_code while it
        // runs. The countdown is not started here, only in handleStateMessage once a code has been
        // sent.
        time = new TimeCount(60000, 1000, btn_get_code) {
            @Override
            public void onFinish() {// 计时完毕
                super.onFinish();
            }
        };
        // Gives TimeCount the drawable resource id shape_et_stroke.
        time.setResId(R.drawable.shape_et_stroke);
        btn_bind.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The number stays null when there are no extras or no "userMobile" key. In that case, as
        // with an empty string, the screen runs in bind mode.
        String  userMobile=null;
        if(bundle!=null){
            userMobile = bundle.getString("userMobile");
        }
        if(TextUtils.isEmpty(userMobile)){
            // In bind mode the row showing the current number is hidden. The phone field gets a 68
            // dp top margin, converted with DensityUtils.dip2px, to take the space the hidden row
            // leaves.
            rl_bind_number.setVisibility(View.GONE);
            // The cast assumes that the phone field's parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cet_mobile.getLayoutParams();
            params.topMargin= DensityUtils.dip2px(this,68);
            cet_mobile.setLayoutParams(params);
        }else{
            setTitle("更换手机号");
            btn_bind.setText("确定更换");
            rl_bind_number.setVisibility(View.VISIBLE);
            // Filling tv_bind_number here is what allows onClick to reject entering the same
            // number again.
            tv_bind_number.setText(userMobile);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both fields are read and trimmed before the switch, so " 123 " is checked as "123" in
        // either branch.
        String phoneNum = cet_mobile.getText().toString().trim();
        String verification = cet_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_get_code://获得验证码
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("输入的手机号码不能为空！");
                    return;
                } else if (phoneNum.equals(tv_bind_number.getText().toString())){
                    showToast("不能绑定相同的手机号!");
                    return;
                } else if (ValidateUtils.isPhoneNumber(phoneNum)) {
                    // Only a number that passes ValidateUtils.isPhoneNumber is sent, together with
                    // the fixed argument "100". The countdown waits for the success reply.
                    systemLogic.sendVerificationCode(this, phoneNum, "100");
                } else{
                    showToast("输入的号码有误,请重新输入!");
                    return;
                }
                break;
            case R.id.btn_bind://绑定
                // The bind branch checks only that the number is not empty, and it does not
                // compare it with the current number.
                if(TextUtils.isEmpty(phoneNum)){
                    showToast("输入的手机号码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(verification)) {
                    showToast(getString(R.string.verification_code_hint));
                    return;
                } else if (verification.length() < 4 || verification.length() > 10) {
                    showToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
                    return;
                }
                // The outcome arrives later as a CHANGE_MOBILE_SUCCESS or CHANGE_MOBILE_FAIL
                // message.
                userLogic.changeMobile(phoneNum, verification);
                break;
        }
    }
}
