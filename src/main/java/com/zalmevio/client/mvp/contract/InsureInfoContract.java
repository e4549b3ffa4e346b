/*
 * Declares View2, adding to TextCallback one callback that receives a single InsureInfo bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.InsureInfoResponse;

public interface InsureInfoContract {
    interface View2 extends TextCallback {
        void showInsureInfo(InsureInfoResponse.InsureInfo insureInfo);
    }
}
