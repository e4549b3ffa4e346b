/*
 * Declares View2, adding to TextCallback one callback that receives a MyInfo bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.MyInfoResponse;

public interface MyInfoContract {
    interface View2 extends TextCallback {
        void showMyInfo(MyInfoResponse.MyInfo myInfo);
    }
}
