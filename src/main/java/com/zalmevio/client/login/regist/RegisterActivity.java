package com.zalmevio.client.login.regist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.login.password.SettingPwdActivity;
import com.zalmevio.client.utils.TimeCount;
import com.zalmevio.client.views.ClearEditText;
import com.zalmevio.client.webview.LocalWebViewActivity;
import com.zalmevio.lib.base.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.StringUtils;

/**
 * @className RegisterActivity
 * @classDescription 注册
 */
public class RegisterActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.tv2)
    TextView tv2;//g获取验证码
    @Bind(R.id.phone)
    ClearEditText phone;//手机号
    @Bind(R.id.code)
    ClearEditText code;//验证码
    @Bind(R.id.pwd_fwtk_tv)
    TextView pwd_fwtk_tv;//服务条款
    @Bind(R.id.sure_pwd)
    CheckBox sure_pwd;//同意服务条款
    @Bind(R.id.btn_reg)
    Button btn_reg;//注册按钮
    /*
    Service
     */
    private ISystemLogic mSystemLogic;//系统
    private TimeCount time;//60秒记时器

    @Override
    protected void initLogics() {
        super.initLogics();
        mSystemLogic=LogicFactory.getLogicByClass(ISystemLogic.class);
    }
    String msg="";
    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what){
            case 1342177281://关闭当前页
                close();
                break;
            case 536870915://验证码异常
                showError((String)msg.obj,"\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25");
                break;
            case 536870916://验证码成功
               showToast(((Base) msg.obj).getMassage());
                L.d("code\uff1a"+((Base) msg.obj).getCode());
                if((Base) msg.obj!=null&&"0".equals(((Base) msg.obj).getCode())){
                    time.start();
                }
                break;
            case 536870917://验证验证码成功
                if ((Base) msg.obj!=null){
                    String code=((Base) msg.obj).getCode();
                    if("0".equals(code)){
                        gotoSettingPwd(phone.getText().toString());
                    }else{
                        showToast(((Base) msg.obj).getMassage());
                    }
                }
                break;
            case 536870918://验证码不正确
                showError((String)msg.obj,"\u9a8c\u8bc1\u5931\u8d25\uff01");
                break;
        }
}
/*
显示异常信息
 */
    private void showError(String message,String msg) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
           showToast(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initEvent();
    }
    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_register, null);
        ButterKnife.bind(this,view);
        setTitle("\u6ce8\u518c");
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }
    //倒计时
    private void init(){
        time=new TimeCount(60000,1000,tv2){
            @Override
            public void onFinish() {//计时完毕时触发
                tv2.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            }
        };
    }
    //事件处理
    private void initEvent(){
        tv2.setOnClickListener(this);
        pwd_fwtk_tv.setOnClickListener(this);
        btn_reg.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        String phoneNum=phone.getText().toString().toString();
        String verification=code.getText().toString().trim();
        switch (v.getId())  {
            case R.id.tv2://获取验证码
                if(TextUtils.isEmpty(phoneNum)) {
                    showToast("\u8f93\u5165\u7684\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if (!StringUtils.isMobileNumber(phoneNum)) {
                    showToast("\u8f93\u5165\u7684\u53f7\u7801\u6709\u8bef,\u8bf7\u91cd\u65b0\u8f93\u5165!");
                    return;
                }
                mSystemLogic.sendVerificationCode(this, phoneNum, "1");
                break;
            case R.id.pwd_fwtk_tv://服务台条款
                Bundle bundle = new Bundle();
                bundle.putString("local_url", "file:///android_asset/fwtk.html");

                goTo(this, LocalWebViewActivity.class, bundle);
                break;
            case R.id.btn_reg:////注册按钮
                if(TextUtils.isEmpty(phoneNum)) {
                    showToast("\u8f93\u5165\u7684\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if(TextUtils.isEmpty(verification)){
                    showToast(getString(R.string.verification_code_hint));
                    return;
                }
                if(!sure_pwd.isChecked()){
                    showToast(getString(R.string.login_register_service_provision));
                    return;
                }else if(verification.length()<4||verification.length()>10){
                    showToast(getString(R.string.activity_resetpwd_code_yzm_hint01));
                    return;
                }else{
                    mSystemLogic.checkVerfication(this,phoneNum,verification);
                }
                break;
        }
    }

    /**
     * 跳转到设置密码页面
     */
    private void gotoSettingPwd(String phoneNumber) {//设置密码
        Intent intent=new Intent(this,SettingPwdActivity.class);
        intent.putExtra("phone",phoneNumber);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
