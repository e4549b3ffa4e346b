/*
 * Loads a user's voice list for one device into a VoiceListContract.View2 and ends loading on each
 * unsuccessful outcome: a non-zero code and a failed request both call hideLoading() while the
 * view is attached.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.VoiceListResponse;
import com.zalmevio.client.mvp.contract.VoiceListContract;

public class VoiceListPresenter extends BasePresenter<VoiceListContract.View2> {

    public void loadVoiceList(String userId, String deviceId) {

        httpData.getUserVoiceList(userId, deviceId, new BaseSubscriber<VoiceListResponse>(getView()) {
            @Override
            public void onSuccess(VoiceListResponse response) {

                // A zero code calls showVoices() but not hideLoading(), so on that path the view
                // must end loading itself.
                if (isViewAttached()) {
                    if (response.code == 0) {
                        getView().showVoices(response.data);
                    } else {
                        getView().hideLoading();
                    }
                }

            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });

    }
}
