/*
 * Loads the unread message count and the home-screen info for a user. saveMainInfo writes the home
 * info to preferences before it is shown, so other screens can read contact numbers, the default
 * car and device fields, and the network settings from shared keys. Both requests ignore a null
 * reply or a nonzero code.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.MainInfoResponse;
import com.zalmevio.client.bean.MainInfoResult;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.mvp.contract.MainContract;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View2> {

    public void getMsgCount(String userId){
        httpData.getMsgCount(userId, new BaseSubscriber<MsgCountResponse>(getView()) {
            @Override
            public void onSuccess(MsgCountResponse msgCountResponse) {
                if (!isViewAttached()){
                    return;
                }
                // The null check lets a reply with no body pass silently.
                if (msgCountResponse != null && msgCountResponse.code == 0){
                    getView().showMsgCount(msgCountResponse.data);
                }
            }
        });
    }

    public void getMainInfo(String userId){
        httpData.getMainInfo(userId, new BaseSubscriber<MainInfoResponse>(getView()) {
            @Override
            public void onSuccess(MainInfoResponse response) {
                if (!isViewAttached()){
                    return;
                }
                if (response != null && response.code == 0){
                    MainInfoResult data = response.data;
                    // The data is stored before showMainInfo, so anything the view triggers can
                    // already read the new keys.
                    saveMainInfo(data);
                    getView().showMainInfo(data);
                }
            }
        });
    }

    /**
     * result must be non-null. The contact, cancel-order and service numbers are always
     * overwritten. The car keys come from the selected car, or are all cleared to null when the
     * list is null or empty.
     */
    private void saveMainInfo(MainInfoResult result) {
        PreferenceUtils.saveString(AppUtils.getAppContext(), "bind_mobile", result.linkmanTel);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "cancel_order_msg", result.cancelOrderMsg);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "customer_service_tel", result.kefuTel);
        List<UserCarInfo> userCarInfo = result.userCarInfo;
        // If several cars have selected set, each pass overwrites the keys, so the last selected
        // car wins; if none is selected, the old car keys stay as they were.
        if (userCarInfo != null && userCarInfo.size() > 0) {
            for (UserCarInfo info : userCarInfo) {
                if (info.selected) {
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_plate_number", info.plateNumber);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "device_model", info.deviceModel);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_id", info.id);
                    // For example, brandName A and modelName B are stored as "A-B"; a null part
                    // becomes the text null through string concatenation.
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_name", info.brandName + "-" + info.modelName);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "car_icon_url", info.iconUrl);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "device_id", info.deviceId);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "device_password", info.devicePassword);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "car_vin", info.VINcode);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "last_test_score", info.score);
                }
            }
        }else {
            // An empty or missing car list means there is no default car, so every car and device
            // key is reset.
            PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_id", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_name", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_plate_number", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "device_model", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "car_icon_url", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "device_id", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "device_password", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "car_vin", null);
            PreferenceUtils.saveString(AppUtils.getAppContext(), "last_test_score", null);
        }

        // The Wi-Fi and flow alarm settings are saved whatever the car list held.
        PreferenceUtils.saveBoolean(AppUtils.getAppContext(), "is_wifi_open", result.isWifi);
        PreferenceUtils.saveString(AppUtils.getAppContext(), "flow_alarm", result.flowAlarm);

    }
}
