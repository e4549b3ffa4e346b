/*
 * Declares View2, which receives the order detail, a Complete bean and a list of InsureItem
 * entries nested inside OrderDetailBean, each through its own callback.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CompleteResponse;
import com.zalmevio.client.bean.OrderDetailResponse;

import java.util.List;

public interface OrderDetailContract {
    interface View2 extends TextCallback {
        void showOrderDetail(OrderDetailResponse.OrderDetailBean orderDetailBean);

        void showComplete(CompleteResponse.Complete complete);

        void showInsureItems(List<OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem> insureItems);

        void onActionResult(String result);

        void hideLoading();

        /**
         * Takes no argument, so the reason for the failure is not passed to the view.
         */
        void onCompleteFailed();
    }
}
