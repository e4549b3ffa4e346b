/*
 * Declares View2, adding to TextCallback one callback that receives a single GoodDetail bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.GoodDetailResponse;

public interface GoodDetailContract {
    interface View2 extends TextCallback {
        void showGoodDetail(GoodDetailResponse.GoodDetail goodDetail);
    }
}
