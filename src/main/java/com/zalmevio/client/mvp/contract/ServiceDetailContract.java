/*
 * Declares View2, adding to TextCallback one callback that receives a ServiceDetail bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.ServiceDetailResponse;

public interface ServiceDetailContract {
    interface View2 extends TextCallback {
        void showServiceDetail(ServiceDetailResponse.ServiceDetail serviceDetail);
    }
}
