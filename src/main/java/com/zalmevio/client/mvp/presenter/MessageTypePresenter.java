/*
 * Loads the message type list for a user and gives its data to the message list view while a view
 * is attached. The reply code is not checked, so the data goes through as received.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.MessageBean;
import com.zalmevio.client.mvp.contract.MessageListContract;

public class MessageTypePresenter extends BasePresenter<MessageListContract.View2> {
    public void getUserMsgTypeList(String userId){
        httpData.getUserMsgTypeList(userId, new BaseSubscriber<MessageBean>(getView()) {
            @Override
            public void onSuccess(MessageBean messageBean) {
                if (isViewAttached()){
                    getView().showMessages(messageBean.data);
                }
            }
        });
    }
}
