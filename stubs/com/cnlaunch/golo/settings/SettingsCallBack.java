// Stand-in for the golo box settings SDK's callback.
package com.cnlaunch.golo.settings;

public interface SettingsCallBack {
    void onConnectStatus(int status, String message);

    void onSuccess(goloWiFiBean bean);
}
