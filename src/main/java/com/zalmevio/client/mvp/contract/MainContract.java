/*
 * Declares View2, which gets a MsgCount bean and a whole MainInfoResult through two callbacks
 * added to TextCallback.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.MainInfoResult;
import com.zalmevio.client.bean.MsgCountResponse;

public interface MainContract {
    interface View2 extends TextCallback {
        void showMsgCount(MsgCountResponse.MsgCount msgCount);

        void showMainInfo(MainInfoResult mainInfoResult);
    }
}
