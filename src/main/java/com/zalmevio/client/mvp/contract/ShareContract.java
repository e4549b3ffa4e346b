/*
 * Declares View2, adding to TextCallback one callback that receives a ShareInfo bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.ShareInfoResponse;

public interface ShareContract {
    interface View2 extends TextCallback {
        void showShareInfo(ShareInfoResponse.ShareInfo shareInfo);
    }
}
