/*
 * Declares View2, which receives a list of MsgItemBean entries and a no-argument hideLoading call.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.MsgListResponse;

import java.util.List;

public interface MsgListContract {

    interface View2 extends TextCallback {
        void showMsgList(List<MsgListResponse.MsgItemBean> data);

        void hideLoading();
    }
}
