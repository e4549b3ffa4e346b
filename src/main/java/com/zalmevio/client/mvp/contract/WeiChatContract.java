/*
 * Declares View2, which, unlike most contracts here, does not extend TextCallback; it receives a
 * WeiChatBean and a WeiChatUserInfo, plus hideLoading and onAccessTokenFailed.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.bean.WeiChatUserInfo;

public interface WeiChatContract {
    interface View2 {
        void showWeiChat(WeiChatBean weiChatBean);

        void hideLoading();

        void showWeiChatUser(WeiChatUserInfo weiChatUserInfo);

        void onAccessTokenFailed();
    }
}
