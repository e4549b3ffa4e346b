/*
 * Reads and saves driving-license data for a user's car on behalf of a
 * DrivingLicenseContract.View2. Both requests stop early once the view detaches, and both report a
 * non-zero code to the view with the server's massage text. Neither overrides onErrorFinished, so
 * failed requests get no view call from this class.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.DrivingLicenseResponse;
import com.zalmevio.client.mvp.contract.DrivingLicenseContract;

public class TravelCardPresenter extends BasePresenter<DrivingLicenseContract.View2> {

    /**
     * A zero code passes the license data to showDrivingLicense(); otherwise the server's massage
     * text goes to onLicenseLoadFailed().
     */
    public void loadTravelCard(String userId, String carId) {

        httpData.getTravelCardInfo(userId, carId, new BaseSubscriber<DrivingLicenseResponse>(getView()) {
            @Override
            public void onSuccess(DrivingLicenseResponse response) {

                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showDrivingLicense(response.data);
                } else {
                    getView().onLicenseLoadFailed(response.massage);
                }
            }
        });
    }

    /**
     * A zero code calls onLicenseSaved(); otherwise the server's massage text goes to
     * onActionResult().
     */
    public void saveTravelCard(String userId, String carId, String frontIcon, String backIcon, String carIcon, String type) {

        // The three image values and type are sent together with the user and car ids; a zero code
        // carries no data, only the onLicenseSaved() signal.
        httpData.saveTravelCard(userId, carId, frontIcon, backIcon, carIcon, type, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().onLicenseSaved();
                } else {
                    getView().onActionResult(response.massage);
                }
            }
        });

    }
}
