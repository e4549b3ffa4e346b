/*
 * Loads a user's profile, uploads an image string and updates profile fields for a
 * FindUserContract.View2. All three requests return early once the view has detached and act only
 * on a zero code; non-zero codes and failed requests get no view call from this class.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.FindUserResponse;
import com.zalmevio.client.bean.UploadResponse;
import com.zalmevio.client.mvp.contract.FindUserContract;

public class UserInfoPresenter extends BasePresenter<FindUserContract.View2> {
    /**
     * A non-zero code and a failed request both leave the view without a call.
     */
    public void loadUserInfo(String userId) {
        httpData.findUserInfo(userId, new BaseSubscriber<FindUserResponse>(getView()) {
            @Override
            public void onSuccess(FindUserResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showFindUser(response.data);
                }
            }
        });

    }

    /**
     * httpData.uploadImg takes imgStr first and userId second, the reverse of this method's parameter
     * order.
     */
    public void uploadImg(String userId, String imgStr) {
        // Only a zero code reaches showUpload(), which receives the reply's data as is.
        httpData.uploadImg(imgStr, userId, new BaseSubscriber<UploadResponse>(getView()) {
            @Override
            public void onSuccess(UploadResponse response) {

                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showUpload(response.data);
                }

            }
        });

    }

    /**
     * sex is sent as an int; on a zero code the server's massage text goes to onActionResult().
     */
    public void updateUserInfo(String user_id, String user_name, int sex, String sign, String driverYear, String userIcon) {
        // All six values are sent in one request; the view receives the server's massage text, not
        // updated user data.
        httpData.updateUserInfo(user_id, user_name, sex, sign, driverYear, userIcon, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().onActionResult(response.massage);
                }

            }
        });
    }
}
