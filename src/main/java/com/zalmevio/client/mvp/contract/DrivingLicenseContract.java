package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.DrivingLicenseResponse;

public interface DrivingLicenseContract {
    interface View2 extends TextCallback {
        void showDrivingLicense(DrivingLicenseResponse.DrivingLicenseBean drivingLicense);
        void onActionResult(String result);
        /**
         * The mileage arrives as a String, not a number, so any parsing falls to the implementer.
         */
        void submitMileage(String mileage);
        void subscribeBus();
    }
}
