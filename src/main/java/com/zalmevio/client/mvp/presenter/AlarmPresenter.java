package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.QueryMainAlarmResponse;
import com.zalmevio.client.mvp.contract.SettingListContract;

public class AlarmPresenter extends BasePresenter<SettingListContract.View2> {

    public void queryMain(String userId, String planId){
        httpData.queryMain(userId, planId, new BaseSubscriber<QueryMainAlarmResponse>(getData()) {
            @Override
            public void onSuccess(QueryMainAlarmResponse response) {
                if (!hasData()){
                    return;
                }
                if (response.code == 0){
                    getData().showSettings(response.data);
                }
            }
        });
    }
}
