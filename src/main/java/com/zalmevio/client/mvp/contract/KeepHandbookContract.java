/*
 * Declares View2, adding to TextCallback one callback that receives a single KeepHandbook bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.KeepHandbookResponse;

public interface KeepHandbookContract {
    interface View2 extends TextCallback {
        void showKeepHandbook(KeepHandbookResponse.KeepHandbook keepHandbook);
    }
}
