/*
 * Declares Callback rather than View2, receiving an OBDActive bean and a message string through
 * two callbacks.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.ValidateDeviceResponse;

public interface ValidateDeviceContract {

    interface Callback  extends TextCallback {

        void showObdActive(ValidateDeviceResponse.OBDActive obdActive);

        void onObdActivated(String message);
    }
}
