/*
 * Declares View2, adding to TextCallback one callback that receives a single CustomerInfoBean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CustomerInfo;

public interface CustomerInfoContract {
    interface View2 extends TextCallback {
        void showCustomerInfo(CustomerInfo.CustomerInfoBean customerInfoBean);
    }
}
