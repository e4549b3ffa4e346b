/*
 * Signs a user in with an account and password or with a third-party profile, then stores the
 * returned login data in preferences before telling the login view. On code 0, both paths run
 * saveLoginInfo, set the is_weichat_login flag, report the sign-in to the analytics agent and call
 * showLogin. Any other code passes the server message to onActionResult. The third-party path also
 * sends the profile's nickname, sex and avatar to the server through updateUserInfo.
 */
package com.zalmevio.client.mvp.presenter;

import android.text.TextUtils;

import com.analytics.agent.AnalyticsAgent;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.LoginBean;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.mvp.contract.LoginFlowContract;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DesUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

public class LoginPresenter2 extends BasePresenter<LoginFlowContract.View2> {
    public void login(final String account, final String password) {
        httpData.login(account, password, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse response) {
                // A null reply or a detached view ends the callback with no effect.
                if (response == null || !isViewAttached()) {
                    return;
                }
                if (response.code == 0) {
                    // The data is saved before the view is told, so screens opened from showLogin
                    // can already read user_id and the other keys.
                    saveLoginInfo(response.data, account, password);
                    if (isViewAttached()) {
                        // false marks a password login; loginWithWeChat writes true under the same
                        // key.
                        PreferenceUtils.saveBoolean(AppUtils.getAppContext(), "is_weichat_login", false);
                        AnalyticsAgent.trackSignIn(response.data.userId);
                        getView().showLogin(response.data);
                    }
                } else {
                    getView().onActionResult(response.massage);
                }
            }
        });
    }

    public void loginWithWeChat(WeiChatUserInfo userInfo) {
        httpData.WXLogin(userInfo.openid, userInfo.unionid, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse response) {
                if (response == null || !isViewAttached()) {
                    return;
                }
                if (response.code == 0) {
                    LoginBean data = response.data;
                    // A null account and password make saveLoginInfo skip the account, bind_mobile
                    // and password keys and keep only the server's data.
                    saveLoginInfo(data, null, null);
                    // sign and driverYear are sent as null, and the reply to this follow-up
                    // request is not checked.
                    updateUserInfo(data.userId, userInfo.nickname, userInfo.sex, null, null, userInfo.headimgurl);
                    PreferenceUtils.saveBoolean(AppUtils.getAppContext(), "is_weichat_login", true);
                    AnalyticsAgent.trackProviderSignIn("weixin", data.userId);
                    getView().showLogin(data);
                } else {
                    getView().onActionResult(response.massage);
                }
            }
        });
    }

    /**
     * Writes the account keys only when an account is given, and the password only in
     * DES-encrypted form, then the user, push alias and count fields from data. If encryption
     * throws, the error is printed and the remaining keys are still saved. data must be non-null,
     * because its fields are read without a check.
     */
    private void saveLoginInfo(LoginBean data, String account, String password) {
        if (!TextUtils.isEmpty(account)) {
            PreferenceUtils.saveString(AppUtils.getAppContext(), "tmbj_login_save_account", account);
            // The login account doubles as the bound mobile number, which MainPresenter later
            // overwrites with linkmanTel.
            PreferenceUtils.saveString(AppUtils.getAppContext(), "bind_mobile", account);
        }
        if (!TextUtils.isEmpty(password)) {
            try {
                PreferenceUtils.saveString(AppUtils.getAppContext(), "tmbj_login_save_password", DesUtils.encryptDes(password, "YOUR_DES_KEY"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PreferenceUtils.saveString(AppUtils.getAppContext(), "user_id", data.userId);
        // Registers the server's alias with the push client and keeps a copy under xiaomi_alias.
        MiPushClient.setAlias(AppUtils.getAppContext(), data.miPushAlias, null);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "xiaomi_alias", data.miPushAlias);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "user_icon", data.userIcon);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "user_name", data.userName);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "user_sign", data.sign);
        PreferenceUtils.saveBoolean(AppUtils.getAppContext(), "is_add_car", data.isAddCar);
        PreferenceUtils.saveInt(AppUtils.getAppContext(), "couponCount", data.couponCount);
        PreferenceUtils.saveInt(AppUtils.getAppContext(), "csorder_count", data.cSOrderCount);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "flow_count_mb", data.flowCountMb);
        PreferenceUtils.saveInt(AppUtils.getAppContext(), "othersOrderCount", data.othersOrderCount);
    }

    /**
     * Sends profile fields to the server; the reply is accepted without any action.
     */
    public void updateUserInfo(String userId, String nickname, int sex, String sign, String driverYear, String header) {
        httpData.updateUserInfo(userId, nickname, sex, sign, driverYear, header, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {

            }
        });
    }
}
