/*
 * Declares View2, adding to TextCallback one callback that receives a UMaintainSuggest bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.UMaintainSuggestResponse;

public interface MaintainSuggestContract {
    interface View2 extends TextCallback {
        void showMaintainSuggest(UMaintainSuggestResponse.UMaintainSuggest maintainSuggest);
    }
}
