package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.VoiceListResponse;
import com.zalmevio.client.mvp.contract.VoiceListContract;

public class VoiceListPresenter extends BasePresenter<VoiceListContract.View2> {

    /**
     * A non-zero code and a failed request both call hideLoading(); only a zero code calls
     * showVoices().
     */
    public void loadVoiceList(String deviceId, String phoneNo) {

        httpData.getUserVoiceList(deviceId, phoneNo, new BaseSubscriber<VoiceListResponse>(getData()) {
            @Override
            public void onSuccess(VoiceListResponse response) {

                if (hasData()) {
                    if (response.code == 0) {
                        getData().showVoices(response.data);
                    } else {
                        getData().hideLoading();
                    }
                }

            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (hasData()) {
                    getData().hideLoading();
                }
            }
        });

    }
}
