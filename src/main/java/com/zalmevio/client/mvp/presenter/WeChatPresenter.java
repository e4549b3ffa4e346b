/*
 * Carries out a WeChat sign-in in two requests. requestAccessToken exchanges the code argument for
 * a token and an openid, and fetchWeChatUserInfo then uses them to load the user's profile.
 * Results go to a WeiChatContract.View2. These requests use a Retrofit Callback instead of a
 * BaseSubscriber, so there is no code field to check; a non-null body is the test for success.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.mvp.contract.WeiChatContract;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * These callbacks are Retrofit Callbacks: onResponse takes a response and onFailure a
 * Throwable. Both return early when isViewAttached() is false.
 */
public class WeChatPresenter extends BasePresenter<WeiChatContract.View2> {
    public void fetchWeChatUserInfo(String accessToken, String openId) {
        httpData.getWXUserInfo(accessToken, openId, new Callback<WeiChatUserInfo>() {
            @Override
            public void onResponse(Call<WeiChatUserInfo> call, Response<WeiChatUserInfo> response) {
                if (!isViewAttached()) return;

                // Retrofit gives a null body for a non-2xx response, so the else branch also
                // covers HTTP errors.
                WeiChatUserInfo body = response.body();
                if (body != null) {
                    getView().showWeiChatUser(body);
                } else {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(Call<WeiChatUserInfo> call, Throwable t) {
                if (!isViewAttached()) return;

                getView().hideLoading();
            }
        });
    }

    public void requestAccessToken(final String appId, String secret, final String code, final String grantType) {
        httpData.accessToken(appId, secret, code, grantType, new Callback<WeiChatBean>() {
            @Override
            public void onResponse(Call<WeiChatBean> call, Response<WeiChatBean> response) {
                if (!isViewAttached()) return;

                WeiChatBean body = response.body();
                if (body != null) {
                    // The profile request starts before showWeiChat() runs. Its result arrives
                    // later through its own callback, which has its own isViewAttached() check.
                    fetchWeChatUserInfo(body.access_token, body.openid);
                    getView().showWeiChat(body);
                } else {
                    // A null body and a Throwable both end in onAccessTokenFailed().
                    getView().onAccessTokenFailed();
                }
            }

            @Override
            public void onFailure(Call<WeiChatBean> call, Throwable t) {
                if (!isViewAttached()) return;

                getView().onAccessTokenFailed();
            }
        });
    }
}
