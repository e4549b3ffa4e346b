package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.ShareInfoResponse;
import com.zalmevio.client.mvp.contract.ShareContract;

public class SharePresenter extends BasePresenter<ShareContract.View2> {
    /**
     * Loads share info for the share code and object id; the view gets data only for a zero code while
     * isViewAttached() holds.
     */
    public void loadShareInfo(String shareCode, String objId) {
        httpData.getShareInfo(shareCode, objId, new BaseSubscriber<ShareInfoResponse>(getView()) {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showShareInfo(response.data);
                }
            }
        });

    }
}
