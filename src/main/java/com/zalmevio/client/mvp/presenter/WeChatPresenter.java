package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.mvp.contract.WeiChatContract;
import g.b_2;
import g.d_2;
import g.l;

/**
 * These callbacks are d_2 instances with two a() overloads, one taking a response and one taking a
 * Throwable. Both return early when hasData() is false.
 */
public class WeChatPresenter extends BasePresenter<WeiChatContract.View2> {
    /**
     * A null body and a Throwable both end in hideLoading(), so the view gets no user on either
     * path.
     */
    public void fetchWeChatUserInfo(String accessToken, String openId) {
        httpData.getWXUserInfo(accessToken, openId, new d_2<WeiChatUserInfo>() {
            @Override
            public void a(b_2<WeiChatUserInfo> call, l<WeiChatUserInfo> response) {
                if (!hasData()) return;

                WeiChatUserInfo body = response.d();
                if (body != null) {
                    getData().showWeiChatUser(body);
                } else {
                    getData().hideLoading();
                }
            }

            @Override
            public void a(b_2<WeiChatUserInfo> call, Throwable t) {
                if (!hasData()) return;

                getData().hideLoading();
            }
        });
    }

    public void requestAccessToken(final String appId, String secret, final String code, final String grantType) {
        httpData.accessToken(appId, secret, code, grantType, new d_2<WeiChatBean>() {
            @Override
            public void a(b_2<WeiChatBean> call, l<WeiChatBean> response) {
                if (!hasData()) return;

                WeiChatBean body = response.d();
                if (body != null) {
                    // The user-info request is started before showWeiChat(body) runs. It uses the
                    // access_token and openid from this same body.
                    fetchWeChatUserInfo(body.access_token, body.openid);
                    getData().showWeiChat(body);
                } else {
                    // A null body and a Throwable both end in checkLoginState().
                    getData().checkLoginState();
                }
            }

            @Override
            public void a(b_2<WeiChatBean> call, Throwable t) {
                if (!hasData()) return;

                getData().checkLoginState();
            }
        });
    }
}
