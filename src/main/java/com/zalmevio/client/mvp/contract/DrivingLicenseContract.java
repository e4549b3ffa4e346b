/*
 * Declares View2, in which a DrivingLicenseBean, a result string, a load-failure message and a
 * no-argument save notice each reach the view through a separate callback.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.DrivingLicenseResponse;

public interface DrivingLicenseContract {
    interface View2 extends TextCallback {
        void showDrivingLicense(DrivingLicenseResponse.DrivingLicenseBean drivingLicense);
        void onActionResult(String result);
        void onLicenseLoadFailed(String message);
        void onLicenseSaved();
    }
}
