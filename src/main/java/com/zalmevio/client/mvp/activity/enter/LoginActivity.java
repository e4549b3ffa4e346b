/*
 * Login screen. It restores the saved account and password into the form, then starts either an
 * account/password login or a WeChat authorisation through LoginPresenter2. psl_login shows a
 * loading state until the presenter calls back with showLogin, onRequestFailed or onActionResult.
 * A global layout listener hides the WeChat button and the logos while the soft keyboard is open.
 * An RxBus subscription also receives WeChat user info, or a "login" string, to start a login from
 * elsewhere.
 */
package com.zalmevio.client.mvp.activity.enter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplicationLike;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.LoginBean;
import com.zalmevio.client.bean.Version;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.mvp.contract.LoginFlowContract;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.login.password.FindPwdActivity;
import com.zalmevio.client.login.regist.RegisterActivity;
import com.zalmevio.client.mvp.presenter.LoginPresenter2;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DesUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.ValidateUtils;
import com.zalmevio.client.view.LoginEditText;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.vino.tencent.WX;

import rx.functions.Action1;

/**
 * @className LoginActivity
 * @description 登录页面
 */
public class LoginActivity extends BaseTitleActivity
        implements View.OnClickListener, LoginFlowContract.View2 {

    /** Logo */
    @Bind(R.id.iv_logo) protected ImageView iv_logo;

    /** 爱车图标 */
    @Bind(R.id.iv_love_car) protected ImageView iv_love_car;

    /** 标题布局 */
    @Bind(R.id.gtl_base) protected GenericTitleLayout gtl_base;

    /** 微信登录 */
    @Bind(R.id.tv_wx_login) TextView tv_wx_login;
    /** 忘记密码 */
    @Bind(R.id.tv_login_forget_pwd) TextView tv_login_forget_pwd;
    /** 新用户注册 */
    @Bind(R.id.tv_login_reg) TextView tv_login_reg;
    /** 登录 */
    @Bind(R.id.btn_login) Button btn_login;
    /** 手机号码 */
    @Bind(R.id.cet_login_zh) public LoginEditText cet_login_zh;
    /** 密码 */
    @Bind(R.id.cet_login_password) public LoginEditText cet_login_password;
    /** 页面加载状态提示 */
    @Bind(R.id.psl_login) protected PageStatusLayout psl_login;

    /** 微信登录按钮默认高度 */
    private int wxLoginHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLoginForm runs before bindListeners, so the stored account is filled in before the
        // listener that moves focus after 11 characters is attached.
        initLoginForm();
        readUpdateInfo();
        bindListeners();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * 调整登录按钮布局
     * @param wxHeight 微信登录按钮高度
     * @param isSlide 是否执行动画
     * @param logoVisibility Logo显示状态
     */
    private void adjustLoginLayout(int wxHeight, boolean isSlide, int logoVisibility) {
        // A height of 0 collapses the WeChat button. The keyboard listener treats a measured
        // height of 0 as the sign that the layout is already collapsed.
        tv_wx_login.setHeight(wxHeight);
        gtl_base.doAnim(isSlide);
        iv_logo.setVisibility(logoVisibility);
        iv_love_car.setVisibility(logoVisibility);
    }

    /**
     * 更新提示
     */
    private void readUpdateInfo() {
        // SplashActivity.onUpdateFound passes a found update in under "updateApp". A launch
        // without extras, or without that key, shows no dialog.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            Version version = (Version) bundle.getSerializable("updateApp");
            if (null != version) {
                showUpdateDialog(version);
            }
        }
    }

    /**
     * 首次打开页面，初始化视图
     */
    private void initLoginForm() {
        // The application's logout is called every time this screen is created, before the form is
        // filled.
        TMBJApplicationLike.getInstance().logout(this);
        setTitleCenter(AppUtils.getStringRes(R.string.app_name));
        setLeftIconVisible(View.GONE);
        gtl_base.doAnim(false);
        // The account field takes numbers only, which matches the phone-number check in onClick.
        cet_login_zh.setLetInputType(InputType.TYPE_CLASS_NUMBER);
        cet_login_password.setPassword(true);
        cet_login_password.setLetTransformationMethod(PasswordTransformationMethod.getInstance());
        cet_login_zh.setContent(PreferenceUtils.getString(this, "tmbj_login_save_account"));
        // These are the same preference keys that the RxBus "login" event reads later.
        String pwd = PreferenceUtils.getString(this, "tmbj_login_save_password");
        // 解密，失败则直接显示保存的内容
        try {
            String pwd1 = DesUtils.decryptDes(pwd, "YOUR_DES_KEY");
            cet_login_password.setContent(pwd1);
        } catch (Exception e) {
            e.printStackTrace();
            cet_login_password.setContent(pwd);
        }
        // measure(0, 0) passes UNSPECIFIED specs, which gives the button's natural height before
        // layout. That height is kept so it can be restored when the keyboard closes.
        tv_wx_login.measure(0, 0);
        wxLoginHeight = tv_wx_login.getMeasuredHeight();
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        tv_wx_login.setOnClickListener(this);
        tv_login_forget_pwd.setOnClickListener(this);
        tv_login_reg.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        cet_login_zh.setAfterTextChangeListener(new LoginEditText.AfterTextChangeListener() {
            @Override
            public void afterTextChange(Editable editable) {
                String zh = editable.toString();
                // Typing the 11th character moves focus to the password field. Any later edit that
                // leaves 11 or more characters does the same.
                if (!TextUtils.isEmpty(zh) && zh.length() >= 11) {
                    cet_login_zh.clearFocus();
                    cet_login_password.requestFocus();
                }
            }
        });
        // 监听软键盘弹出事件
        gtl_base.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view's height minus the title layout's height is taken as the keyboard
                // height. Example: a 1920 px root with an 1100 px gtl_base gives 820 px. That is
                // above 150 dp (450 px at density 3), so the keyboard counts as open.
                int softKeyHeight = gtl_base.getRootView().getHeight() - gtl_base.getHeight();
                int wx_login_height = tv_wx_login.getMeasuredHeight();
                if (softKeyHeight > AppUtils.dipToPx(150.0F)) {
                    // These height checks mean each branch acts only when the state changes, so
                    // repeated layout passes don't rerun the animation or reset the height.
                    if (wx_login_height > 0) {
                        adjustLoginLayout(0, true, View.GONE);
                    }
                } else {
                    if (wx_login_height == 0) {
                        adjustLoginLayout(wxLoginHeight, false, View.VISIBLE);
                    }
                }
            }
        });
        // The subscription is kept in the inherited loadSubscription field.
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // A WeiChatUserInfo event goes straight to the presenter's WeChat login.
                if (o instanceof WeiChatUserInfo) {
                    WeiChatUserInfo userInfo = (WeiChatUserInfo) o;
                    ((LoginPresenter2)presenter).loginWithWeChat(userInfo);
                } else if (o instanceof String) {
                    // A "login" string reruns the password login from the saved account and the
                    // decrypted password. If decryption fails, the error is only printed: doLogin
                    // is never reached and no loading state appears.
                    if ("login".equals(o)) {
                        try {
                            String account = PreferenceUtils //获取账号
                                    .getString(LoginActivity.this, "tmbj_login_save_account");
                            String pwd1 = PreferenceUtils //获取密码
                                    .getString(LoginActivity.this, "tmbj_login_save_password");
                            String pwd = DesUtils.decryptDes(pwd1, "YOUR_DES_KEY");
                            doLogin(account, pwd);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 创建Presenter对象
     */
    protected LoginPresenter2 createLoginPresenter() {
        // Subclasses can override this to supply a different LoginPresenter2. The casts of
        // presenter to LoginPresenter2 in this class depend on that type.
        return new LoginPresenter2();
    }

    @Override
    protected BasePresenter createPresenter() {
        LoginPresenter2 presenter = createLoginPresenter();
        return presenter;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen from another one clears any loading state left by the tap that
        // opened it.
        psl_login.showContent();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void onRequestFailed(String msg) {
        // Clearing the loading state on failure makes the form usable again.
        super.onRequestFailed(msg);
        psl_login.showContent();
    }

    @Override
    public void showLogin(LoginBean loginBean) {
        psl_login.showContent();
        LogUtils.logError("zhangsan", "登录成功=======================================");
        // This uses AppUtils.startActivity rather than the startActivityAndFinish used by the
        // guide and splash screens.
        AppUtils.startActivity(this, MainActivity.class);
    }

    @Override
    public void onActionResult(String msg) {
        psl_login.showContent();
        AppUtils.showShortToast(msg);
    }

    @Override
    public void onClick(View view) {
        String account;
        String pwd;
        switch (view.getId()) {
            case R.id.tv_wx_login:
                // Loading is shown before the WeChat request. startWeChatLogin clears it itself
                // when WeChat is unavailable.
                psl_login.showLoading();
                startWeChatLogin();
                break;
            case R.id.tv_login_forget_pwd:
                AppUtils.startActivity(this, FindPwdActivity.class);
                break;
            case R.id.tv_login_reg:
                AppUtils.startActivity(this, RegisterActivity.class);
                break;
            case R.id.btn_login:
                account = cet_login_zh.getContent();
                pwd = cet_login_password.getContent();
                // The checks run in order and stop at the first failure: empty account, then empty
                // password, then phone format, each with its own toast. Only a form that passes
                // all three reaches doLogin.
                if (TextUtils.isEmpty(account)) {
                    AppUtils.showShortToast(AppUtils.getStringRes(R.string.account_empty));
                } else if (TextUtils.isEmpty(pwd)) {
                    AppUtils.showShortToast(AppUtils.getStringRes(R.string.password_empty));
                } else if (!ValidateUtils.isPhoneNumber(account)) {
                    AppUtils.showShortToast(AppUtils.getStringRes(R.string.not_phone_number));
                } else {
                    com.d.a.b_2.a(this, "login");
                    doLogin(account, pwd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 账号密码登录
     * @param account 账号
     * @param pwd 密码
     */
    private void doLogin(String account, String pwd) {
        // Both the button and the RxBus "login" event come through here, so both show loading
        // until a presenter callback clears it.
        psl_login.showLoading();
        ((LoginPresenter2) this.presenter).login(account, pwd);
    }

    /**
     * 唤起微信客户端授权
     */
    private void startWeChatLogin() {
        if (isWeChatAvailable()) {
            final SendAuth.Req req = new SendAuth.Req();
            // The scope requests the user's profile information, and the state string is returned
            // with the authorisation response.
            req.scope = "snsapi_userinfo";
            req.state = "wx-login";
            WX.api.sendReq(req);
        } else {
            psl_login.showContent();
            AppUtils.showShortToast(getString(R.string.plese_install_wx));
        }
    }

    /**
     * @return 微信是否可用
     */
    private boolean isWeChatAvailable() {
        return WX.api.isWXAppInstalled() && WX.api.isWXAppSupportAPI();
    }
}
