package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.OBDManagerResponse;
import com.zalmevio.client.mvp.contract.ObdManagerContract;

public class ObdPresenter extends BasePresenter<ObdManagerContract.View2> {
    /**
     * 获取OBD管理
     *
     * @param deviceId
     */
    public void loadObdInfo(String deviceId) {
        httpData.showObdInfo(deviceId, new BaseSubscriber<OBDManagerResponse>(getView()) {
            @Override
            public void onSuccess(OBDManagerResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showObdManager(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                // Only a failed request calls onLoadFailed; a non-zero code leaves the page with
                // nothing shown.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().onLoadFailed();
                }
            }
        });
    }

    /**
     * 删除OBD
     *
     * @param deviceId
     */
    public void removeObd(String deviceId) {
        // Deletion is keyed by deviceId alone; success reports the server message through
        // onActionResult.
        httpData.deleteObd(deviceId, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (isViewAttached() && base.code == 0) {
                    getView().onActionResult(base.massage);
                }
            }
        });
    }
}
