/*
 * Requests the main alarm settings for a user and device, and hands the settings to the view only
 * when the reply code is 0; any other code is dropped without notice.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.QueryMainAlarmResponse;
import com.zalmevio.client.mvp.contract.SettingListContract;

public class AlarmPresenter extends BasePresenter<SettingListContract.View2> {

    public void queryMain(String userId, String deviceId){
        httpData.queryMain(userId, deviceId, new BaseSubscriber<QueryMainAlarmResponse>(getView()) {
            @Override
            public void onSuccess(QueryMainAlarmResponse response) {
                // The reply arrives in a callback, and the view may have been detached by then.
                if (!isViewAttached()){
                    return;
                }
                if (response.code == 0){
                    getView().showSettings(response.data);
                }
            }
        });
    }
}
