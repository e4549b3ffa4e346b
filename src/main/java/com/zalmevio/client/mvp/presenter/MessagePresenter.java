/*
 * Fetches a paged list of messages in a class for a user and updates that class's message status
 * on the server. The status call does not touch the view. On success it posts an
 * android.os.Message with what 10010 on the shared RxBus, for any subscriber listening for that
 * code.
 */
package com.zalmevio.client.mvp.presenter;

import android.os.Message;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.MsgListResponse;
import com.zalmevio.client.mvp.contract.MsgListContract;
import com.zalmevio.client.protocol.rx.RxBus;

public class MessagePresenter extends BasePresenter<MsgListContract.View2> {

    public void getUserMsgList(String userId, String classId, int pagePosition, int pageSize){
        httpData.getUserMsgList(userId, classId, pagePosition, pageSize, new BaseSubscriber<MsgListResponse>(getView()) {
            @Override
            public void onSuccess(MsgListResponse response) {
                // The list is shown without checking the reply code, so data is passed on exactly
                // as received.
                if (isViewAttached()){
                    getView().showMsgList(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()){
                    getView().hideLoading();
                }
            }
        });
    }

    public void setUserMsgStatus(String userId, String classId){
        httpData.setUserMsgStatus(userId, classId, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                // post event code 10010 on the RxBus
                Message message = Message.obtain();
                message.what = 10010;
                // The event is posted on any successful reply, without checking base.code or
                // whether a view is attached.
                RxBus.getInstance().send(message);
            }
        });
    }
}
