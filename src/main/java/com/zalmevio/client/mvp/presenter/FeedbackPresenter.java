/*
 * Sends a user's feedback text and phone number to the server and reports the outcome to the view.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.mvp.contract.OrderContract;

public class FeedbackPresenter extends BasePresenter<OrderContract.View2> {
    /**
     * 提交用户建议
     *
     * @param userId
     * @param content
     * @param phone
     */
    public void submitFeedback(String userId, String content, String phone) {
        httpData.saveUserAdviceInfo(userId, content, phone, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (isViewAttached()) {
                    // Code 0 passes the server message to onActionResult; any other code only
                    // hides the loading indicator, so the view gets no message.
                    if (base.code == 0) {
                        getView().onActionResult(base.massage);
                    } else {
                        getView().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // The base error handling runs first, then hideLoading, so a failed request also
                // ends the loading state.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
