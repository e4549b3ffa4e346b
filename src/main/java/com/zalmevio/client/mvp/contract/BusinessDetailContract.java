/*
 * Declares View2, whose two callbacks, showBusinessDetail and showBusinessEdit, take the same
 * BusinessDetailBean type on top of TextCallback.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.BusinessDetailResponse;

public interface BusinessDetailContract {
    interface View2 extends TextCallback {
        void showBusinessDetail(BusinessDetailResponse.BusinessDetailBean businessDetail);

        void showBusinessEdit(BusinessDetailResponse.BusinessDetailBean businessDetailBean);
    }
}
